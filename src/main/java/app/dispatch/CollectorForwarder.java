package app.dispatch;

// Forwards candidate points to the current collector, if one is set.
public final class CollectorForwarder implements barcode.PointCallback {
    public ResultCollector collector;

    @Override
    public final void add(barcode.CandidatePoint collector) {
        ResultCollector target = this.collector;
        // Points arriving while no collector is set are dropped.
        if (target != null) {
            target.add(collector);
        }
    }
}
