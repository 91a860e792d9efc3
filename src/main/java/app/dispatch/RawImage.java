package app.dispatch;

// The bytes of one camera frame with its size.
public final class RawImage {
    public final byte[] data;
    public final int width;
    public final int height;

    public RawImage(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
