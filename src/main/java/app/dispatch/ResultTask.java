/*
 * Runs one deferred action chosen by taskId with two untyped values, payload and argument, each
 * cast to the type its case expects. The main case finishes a barcode scan: it takes the decode
 * result and frame from a ScanResultHolder, may save the frame as a JPEG, packs text, format,
 * bytes and metadata into a SCAN result Intent, sets it as the activity's OK result and calls the
 * owner's a(). Other cases run a task under given thread settings, complete a future from a
 * callable, notify layout callbacks, or arm a one-shot camera preview callback.
 */
package app.dispatch;

import executors.CallableFuture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.StrictMode;
import android.util.Log;

import com.applovin.impl.h2_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.r1_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.t2_2;
import com.applovin.impl.t5_2;
import com.applovin.impl.v1_2;
import com.applovin.impl.y7_2;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.b_2;
import com.vungle.ads.i0_2;
import com.vungle.ads.internal.load.c_2;

import io.appmetrica.analytics.impl.Dg;
import io.appmetrica.analytics.impl.tg;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ResultTask implements Runnable {
    /**
     * Fixed at construction; ids not listed, negative ones included, reach the default case, which
     * expects a Throwable argument.
     */
    public final int taskId;
    public final Object payload;
    public final Object argument;

    public ResultTask(int taskId, Object payload, Object argument) {
        this.taskId = taskId;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 6:
                com.applovin.adview.AppLovinFullscreenActivity.c(((com.applovin.adview.AppLovinFullscreenActivity) payload), ((java.lang.Long) argument));
                break;
            case 7:
                h2_2.a(((h2_2) payload), ((Context) argument));
                break;
            case 8:
                MaxFullscreenAdImpl.c(((MaxFullscreenAdImpl) payload), ((String) argument));
                break;
            case 9:
                MaxFullscreenAdImpl.b_2.f(((MaxFullscreenAdImpl.b_2) payload), ((t2_2) argument));
                break;
            case 10:
                r1_2.k(((r1_2) payload), ((String) argument));
                break;
            case 11:
                s3_2.f(((s3_2) payload), ((String) argument));
                break;
            case 12:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener)payload, (com.applovin.impl.sdk.ad.b_2) argument);
                break;
            case 13:
                com.applovin.impl.sdk.k_2.m((com.applovin.impl.sdk.k_2)payload, (AppLovinSdk.SdkInitializationListener)argument);
                break;
            case 4:
                reporting.ParameterReporter.report((reporting.ParameterReporter) payload, (HashMap) argument);
                break;
            case 16:
                v1_2.F((v1_2) payload, (String) argument);
                break;
            case 5:
                display.WindowLayout windowRect = (display.WindowLayout) argument;
                synchronized (((windowing.LayoutTracker) payload).lock) {
                    ArrayList listeners = ((windowing.LayoutTracker) payload).callbacks;
                    // The size is read once under the lock, and callbacks run while it is held, so
                    // other code locking it waits until every callback is notified.
                    int size = listeners.size();
                    for (int index = 0; index < size; index++) {
                        ((windowing.LayoutCallback) listeners.get(index)).onLayoutChanged(windowRect, false);
                    }
                }
                break;
            case 14:
                com.applovin.impl.sdk.utils.ImageViewUtils.d(((android.net.Uri) argument), (android.widget.ImageView)payload);
                break;
            case 2:
                // Apply the thread priority and policy, then run the task.
                executors.ThreadSettings settings = (executors.ThreadSettings) this.payload;
                Runnable runnable = (Runnable) this.argument;
                // Priority and policy apply to whichever thread runs this task and stay set after
                // the runnable returns.
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    // A null policy leaves the thread's current StrictMode policy unchanged.
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                break;
            case 3:
                Callable callable = (Callable) this.payload;
                futures.ResolvableFuture future = ((CallableFuture.Runner) this.argument).this$0;
                try {
                    // Any Exception from call, checked or not, fails the future instead of leaving
                    // run; an Error is not caught and propagates.
                    future.complete(callable.call());
                } catch (Exception e) {
                    future.fail(e);
                }
                break;
            case 17:
                y7_2.e((y7_2) payload, (String) argument);
                break;
            case 18:
                com.vungle.ads.internal.i.a((com.vungle.ads.internal.i)payload, (i0_2) argument);
                break;
            case 0:
                b_2.a listener = (b_2.a) payload;
                ScanResultHolder holder = (ScanResultHolder) argument;
                com.google.zxing.Result result = holder.result;
                SourceFrame frame = holder.frame;
                String path = null;
                com.journeyapps.barcodescanner.b_2 outer = listener.this$0;
                CaptureActivity activity = outer.a;

                // Optionally save the scanned frame as a JPEG in the cache directory.
                if (outer.d) {
                    RawImage source = frame.image;
                    int rotation = frame.rotation;
                    android.graphics.Rect rect = new android.graphics.Rect(0, 0, source.width, source.height);
                    // The raw bytes are wrapped with the frame's own image format and full size,
                    // then compressed to JPEG at quality 90 over the whole frame rectangle.
                    android.graphics.YuvImage yuv = new android.graphics.YuvImage(source.data, frame.imageFormat, source.width, source.height, null);
                    java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream();
                    yuv.compressToJpeg(rect, 90, os);
                    byte[] bytes = os.toByteArray();
                    android.graphics.BitmapFactory.Options bfo = new android.graphics.BitmapFactory.Options();
                    // inSampleSize 2 halves each side on decode, so a 1280x720 frame becomes a
                    // 640x360 bitmap with a quarter of the pixels.
                    bfo.inSampleSize = 2;
                    Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bfo);
                    if (rotation != 0) {
                        Bitmap temp = bitmap;
                        android.graphics.Matrix matrix = new android.graphics.Matrix();
                        // createBitmap takes the bounds of the rotated image, so a 90 degree turn
                        // of a 640x360 bitmap yields 360x640.
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, false);
                    }
                    try {
                        // createTempFile picks a unique name starting with barcodeimage and ending
                        // in .jpg inside the activity's cache directory.
                        File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        java.io.FileOutputStream fos = new java.io.FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        path = file.getAbsolutePath();
                    } catch (IOException e) {
                        // The failure is only logged; path stays null, and the result is still
                        // returned without an image path extra.
                        Log.w("b", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // getText and getBarcodeFormat are used without null checks, so the result must
                // carry both.
                intent.putExtra("SCAN_RESULT", result.getText());
                Object format = result.getBarcodeFormat();
                intent.putExtra("SCAN_RESULT_FORMAT", format.toString());
                // payload
                byte[] rawBytes = result.getRawBytes();
                // Raw bytes are added only when present and non-empty; otherwise no
                // SCAN_RESULT_BYTES extra is set.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                // extension + metadata
                Map resultMetadata = result.getResultMetadata();
                if (resultMetadata != null) {
                    // EAN extension
                    if (resultMetadata.containsKey(com.google.zxing.ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION",
                                resultMetadata.get(com.google.zxing.ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }
                    // orientation
                    Number orientation = (Number) resultMetadata.get(com.google.zxing.ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    // error correction level
                    String ecLevel = (String) resultMetadata.get(com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
                    }
                    // byte segments
                    Iterable<byte[]> byteSegments = (Iterable<byte[]>) resultMetadata.get(com.google.zxing.ResultMetadataType.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        int i = 0;
                        for (byte[] segment : byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, segment);
                            i++;
                        }
                    }
                }
                if (path != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", path);
                }
                // -1 is Activity.RESULT_OK; the result is set before outer.a() is called.
                activity.setResult(-1, intent);
                outer.a();
                break;
            case 20:
                com.vungle.ads.internal.network.e_2.a((com.vungle.ads.internal.network.e_2)payload, (String) argument);
                break;
            case 1:
                // Hand the next preview frame to the given callback.
                capture.CameraSession receiver = (capture.CameraSession) payload;
                PreviewDecoder.FrameCallback observer = (PreviewDecoder.FrameCallback) argument;
                capture.CameraController o = receiver.manager;
                Camera camera = o.camera;
                // Without an open camera that is previewing, the observer is dropped and never
                // called for this request.
                if (camera != null && o.previewing) {
                    capture.CameraController.PreviewForwarder extend = o.previewCallback;
                    // The shared forwarder's target is set before registering, so the next single
                    // preview frame goes to this observer; a later request replaces the target.
                    extend.target = observer;
                    camera.setOneShotPreviewCallback(extend);
                }
                break;
            case 15:
                t5_2.i((t5_2) payload, (MaxErrorImpl) argument);
                break;
            case 19:
                c_2.c.b((com.vungle.ads.internal.load.c_2) payload, (com.vungle.ads.internal.downloader.c_2) argument);
                break;
            default:
                tg.b((Dg) payload, (Throwable) argument);
                break;
        }
    }
}
