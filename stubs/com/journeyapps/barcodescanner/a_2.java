// Stand-in for zxing-android-embedded's CameraPreview internals (private in 4.3.0): q is the
// current surface size, g() starts the preview once a surface size is known.
package com.journeyapps.barcodescanner;

public class a_2 {
    public app.dispatch.FrameSize q;
    public boolean previewStarted;

    public void g() {
        previewStarted = q != null;
    }
}
