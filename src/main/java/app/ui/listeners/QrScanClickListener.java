/*
 * Starts a barcode scan from MainActivity. A click clears the search field's error, fills a
 * ScanRequest with prompt, camera, beep, orientation, image and torch options, and launches it
 * through the given ActivityResultLauncher. It then records a qr_scan event with PremiumGate.
 */
package app.ui.listeners;

import android.view.View;

import com.elmevia.searchbylens.R;
import com.elmevia.searchbylens.activities.CaptureActivityPortrait;
import com.elmevia.searchbylens.activities.MainActivity;


import androidx.activity.result.ActivityResultLauncher;
import com.journeyapps.barcodescanner.ScanOptions;

import scanner.ScanRequest;

import app.storage.PremiumGate;

public final class QrScanClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final ActivityResultLauncher<ScanOptions> scanLauncher;

  public QrScanClickListener(MainActivity activity, ActivityResultLauncher<ScanOptions> scanLauncher) {
    this.activity = activity;
    this.scanLauncher = scanLauncher;
  }

  @Override
  public final void onClick(View it) {
    activity.getBinding().searchField.setError(null);
    ScanRequest scanRequest = new ScanRequest();
    String prompt = activity.getString(R.string.qr_scan_prompt);
    // The prompt option is set only when the string resource resolves to non-null.
    if (prompt != null) {
      // putOption takes the value first and the key second.
      scanRequest.putOption(prompt, "PROMPT_MESSAGE");
    }
    scanRequest.putOption(0, "SCAN_CAMERA_ID");
    Boolean bool = Boolean.TRUE;
    scanRequest.putOption(bool, "BEEP_ENABLED");
    scanRequest.putOption(bool, "SCAN_ORIENTATION_LOCKED");
    // captureActivity is set directly on the request as a class, not through putOption.
    scanRequest.captureActivity = CaptureActivityPortrait.class;
    scanRequest.putOption(bool, "BARCODE_IMAGE_ENABLED");
    scanRequest.putOption(Boolean.FALSE, "TORCH_ENABLED");
    scanLauncher.launch(scanRequest);
    // launch returns before any scan result arrives, so tracking runs whether or not a code is
    // read.
    PremiumGate.track("qr_scan");
  }
}
