package scanner;

import com.journeyapps.barcodescanner.ScanOptions;

/** Scanner options set as (value, key) pairs, with the capture screen as a field. */
public class ScanRequest extends ScanOptions {
    public Class<?> captureActivity;

    public ScanRequest putOption(Object value, String key) {
        addExtra(key, value);
        return this;
    }

    @Override
    public Class<?> getCaptureActivity() {
        return captureActivity != null ? captureActivity : super.getCaptureActivity();
    }
}
