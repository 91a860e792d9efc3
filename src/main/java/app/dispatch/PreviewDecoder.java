package app.dispatch;

// Receives camera preview frames for decoding.
public final class PreviewDecoder {
    private PreviewDecoder() {
    }

    public interface FrameCallback {
        void onPreview(SourceFrame frame);
    }
}
