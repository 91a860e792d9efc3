package app.dispatch;

// Pairs a decode result with the camera frame it was decoded from.
public final class ScanResultHolder {
    public com.google.zxing.Result result;
    public SourceFrame frame;

    @Override
    public final String toString() {
        // Returns only the decoded text, and throws if result is null.
        return result.getText();
    }
}
