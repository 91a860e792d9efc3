/*
 * Robolectric tests of small barcode-scanner helpers: a result collector fed through a forwarder,
 * listeners that finish the capture activity, a scan result holder's text form, and a surface
 * listener that passes the surface size on. Each test builds the helper around a real ZXing or
 * capture object and checks the state it leaves behind.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.a_2;
import com.journeyapps.barcodescanner.b_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerHelpersTest {
    @Test
    public void collectorKeepsPointsInOrderAndBinarizes() {
        ResultCollector collector = new ResultCollector(new QRCodeReader());
        CollectorForwarder forwarder = new CollectorForwarder();
        ResultPoint first = new ResultPoint(1, 2);
        ResultPoint second = new ResultPoint(3, 4);
        // A point found before the collector is attached is dropped; after that each point is kept
        // in arrival order, duplicates included, giving [second, second].
        forwarder.foundPossibleResultPoint(first);
        forwarder.collector = collector;
        forwarder.foundPossibleResultPoint(second);
        forwarder.foundPossibleResultPoint(second);
        assertEquals(Arrays.asList(second, second), collector.listeners);

        // createRequest wraps the luminance source in a binary bitmap of the same width, 4 here,
        // and each call returns a new bitmap.
        BinaryBitmap image = collector.createRequest(new RGBLuminanceSource(4, 3, new int[12]));
        assertEquals(4, image.getWidth());
        assertTrue(image != collector.createRequest(new RGBLuminanceSource(4, 3, new int[12])));
    }

    @Test
    public void exitListenersFinishTheCaptureActivity() {
        CaptureActivity cancelled = Robolectric.buildActivity(CaptureActivity.class).get();
        new ExitOnCancelListener(new b_2(cancelled)).onCancel(null);
        CaptureActivity clicked = Robolectric.buildActivity(CaptureActivity.class).get();
        // -2 is DialogInterface.BUTTON_NEGATIVE; both the cancel and the click listener must
        // finish their activity.
        new ExitOnClickListener(new b_2(clicked)).onClick(null, -2);
        assertTrue(cancelled.isFinishing() && clicked.isFinishing());
    }

    @Test
    public void holderPrintsTextAndSurfaceSizesPassOn() {
        ScanResultHolder holder = new ScanResultHolder();
        holder.result = new Result("42", null, null, null);
        // The holder's text form is the result's text alone.
        assertEquals("42", holder.toString());

        a_2 preview = new a_2();
        // The 640x480 surface size reaches the preview, whose q.height reads 480, and previewing
        // starts.
        new SurfaceListener(preview).onSurfaceTextureAvailable(null, 640, 480);
        assertEquals(480, preview.q.height);
        assertTrue(preview.previewStarted);
    }
}
