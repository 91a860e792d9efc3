package app.dispatch;

// A camera preview frame: its image, the android.graphics.ImageFormat of the bytes and the
// clockwise rotation in degrees.
public final class SourceFrame {
    public final RawImage image;
    public final int imageFormat;
    public final int rotation;

    public SourceFrame(RawImage image, int imageFormat, int rotation) {
        this.image = image;
        this.imageFormat = imageFormat;
        this.rotation = rotation;
    }
}
