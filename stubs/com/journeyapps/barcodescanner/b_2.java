// Stand-in for zxing-android-embedded's CaptureManager internals (private in 4.3.0): a is its
// capture activity, d asks for the scanned image file, a() closes and finishes.
package com.journeyapps.barcodescanner;

public class b_2 {
    public final CaptureActivity a;
    public boolean d;

    public b_2(CaptureActivity activity) {
        this.a = activity;
    }

    public void a() {
        a.finish();
    }

    // Stand-in for CaptureManager's barcode callback; this$0 is its manager.
    public static class a {
        public final b_2 this$0;

        public a(b_2 manager) {
            this.this$0 = manager;
        }
    }
}
