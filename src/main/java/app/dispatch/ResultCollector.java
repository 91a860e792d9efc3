/*
 * Gathers every candidate point reported while decoding into one list and wraps a luminance source
 * as a binarized bitmap.
 */
package app.dispatch;

import java.util.ArrayList;

public class ResultCollector implements com.google.zxing.ResultPointCallback {
    public final com.google.zxing.Reader factory;
    public final ArrayList listeners;

    public ResultCollector(com.google.zxing.Reader factory) {
        this.listeners = new ArrayList();
        this.factory = factory;
    }

    @Override
    public final void foundPossibleResultPoint(com.google.zxing.ResultPoint collector) {
        this.listeners.add(collector);
    }

    public com.google.zxing.BinaryBitmap createRequest(com.google.zxing.LuminanceSource hints) {
        // Each call builds a new HybridBinarizer, so requests share no binarization.
        return new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(hints));
    }
}
