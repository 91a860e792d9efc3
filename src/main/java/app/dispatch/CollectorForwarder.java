package app.dispatch;

// Forwards candidate points to the current collector, if one is set.
public final class CollectorForwarder implements com.google.zxing.ResultPointCallback {
    public ResultCollector collector;

    @Override
    public final void foundPossibleResultPoint(com.google.zxing.ResultPoint point) {
        ResultCollector target = this.collector;
        // Points arriving while no collector is set are dropped.
        if (target != null) {
            target.foundPossibleResultPoint(point);
        }
    }
}
