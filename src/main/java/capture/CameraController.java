/*
 * Holds the open camera, whether its preview runs, the rotation stamped on frames, and one preview
 * callback per controller. On each frame, PreviewForwarder reads the preview size and format,
 * wraps the bytes in a RawImage and a SourceFrame, and passes them to whichever FrameCallback
 * target holds at that moment.
 */
package capture;

import android.hardware.Camera;

import app.dispatch.PreviewDecoder;
import app.dispatch.RawImage;
import app.dispatch.SourceFrame;

// Holds the camera, whether its preview runs, and one shared preview forwarder.
public final class CameraController {
    public Camera camera;
    public boolean previewing;
    public int rotation;
    public final PreviewForwarder previewCallback = new PreviewForwarder(this);

    // Hands each preview frame to the observer set last.
    public static final class PreviewForwarder implements Camera.PreviewCallback {
        private final CameraController controller;
        public PreviewDecoder.FrameCallback target;

        PreviewForwarder(CameraController controller) {
            this.controller = controller;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Reading target once keeps the null check and the call on the same observer even if
            // the field changes meanwhile.
            PreviewDecoder.FrameCallback observer = target;
            // Frames are dropped while no observer is set or no buffer arrived.
            if (observer == null || data == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            RawImage image = new RawImage(data, size.width, size.height);
            // Rotation is read when the frame is delivered, so a later change applies to the next
            // frame.
            observer.onPreview(new SourceFrame(image, parameters.getPreviewFormat(), controller.rotation));
        }
    }
}
