package app.dispatch;

import java.util.ArrayList;

/**
 * Keeps candidate points in arrival order, duplicates included.
 */
public class ResultCollector implements barcode.PointCallback {
    public final barcode.BarcodeReader factory;
    public final ArrayList listeners;

    public ResultCollector(barcode.BarcodeReader factory) {
        this.listeners = new ArrayList();
        this.factory = factory;
    }

    @Override
    public final void add(barcode.CandidatePoint collector) {
        this.listeners.add(collector);
    }

    /**
     * Each call wraps the luminance data in a new locally binarized image.
     */
    public barcode.BinaryImage createRequest(barcode.LuminanceData hints) {
        return new barcode.BinaryImage(new binarize.LocalBinarizer(hints));
    }
}
