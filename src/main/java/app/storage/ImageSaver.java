/*
 * Saves a bitmap as a PNG, named from the shared prompt and a position, into a Pictures subfolder
 * called AI_Generated. On Android Q and later it inserts a MediaStore record and writes through
 * the content resolver, deleting the record if writing fails. On older versions it writes a file
 * directly in public external storage. Success shows a saved toast, logs a photo_saved event and
 * calls PremiumGate.show; an IOException is printed and shows a failure toast instead.
 */
package app.storage;

import app.util.JsonUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elmevia.searchbylens.AI.activities.AlleDorActivity;
import com.elmevia.searchbylens.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaver {

    /**
     * Reads the prompt from AlleDorActivity's static field at call time, so that field must be set
     * before saving; a null prompt yields a name starting with "null".
     */
    public static void saveBitmap(AppCompatActivity activity, Bitmap bitmap, int position) {
        String prompt = AlleDorActivity.prompt;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Scoped storage: insert the image through MediaStore
            ContentValues contentValues = new ContentValues();

            // For prompt "sunset" and position 2, the name is "sunset _ 2.png".
            String fileName = prompt + " _ " + position + ".png";
            // Column keys are literal strings for the MediaStore display name, MIME type and
            // relative path columns.
            contentValues.put("_display_name", fileName);
            contentValues.put("mime_type", "image/png");
            // Gives Pictures/AI_Generated in shared storage; this branch creates no directory
            // itself.
            String relativePath = Environment.DIRECTORY_PICTURES + "/AI_Generated";
            contentValues.put("relative_path", relativePath);
            ContentResolver contentResolver = activity.getContentResolver();
            Uri uri = null;
            try {
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null insert result becomes an IOException, so the outer catch reports the
                // failure.
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                // If this returns null, the write, the toast and the logging are all skipped.
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                try {
                    if (outputStream != null) {
                        OutputStream fileOutputStream = outputStream;
                        Bitmap bitmapSync = bitmap;
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                        int quality = 100;
                        // PNG is lossless, so the quality of 100 does not change the output.
                        if (!bitmapSync.compress(compressFormat, quality, fileOutputStream)) {
                            // Thrown inside the inner try, so the stream gets closed and the outer
                            // catch deletes the MediaStore record.
                            throw new IOException("Failed to write the image.");
                        }
                        // Closed before the toast so the data is flushed before success is
                        // reported.
                        outputStream.close();
                        Toast.makeText(activity, R.string.image_saved, Toast.LENGTH_SHORT).show();
                        String featureName = "photo_saved";
                        // Logging and PremiumGate.show run only after the bytes have been written
                        // and the stream closed.
                        PremiumGate.logEvent(featureName);
                        int number = 500;
                        PremiumGate.show(activity, number);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // Closes the stream while keeping th as the primary error, then rethrows
                        // so the outer handler sees it.
                        JsonUtils.closeFinally(outputStream, th);
                        throw th2;
                    }
                }
                // Close on the normal path through the same helper, with no pending error.
                JsonUtils.closeFinally(outputStream, null);
            } catch (IOException e) {
                e.printStackTrace();
                // Remove the incomplete MediaStore record
                if (uri != null) {
                    // Deletion runs only when insert returned a record, so a failed insert leaves
                    // nothing to remove.
                    contentResolver.delete(uri, null, null);
                }
                Toast.makeText(activity, R.string.image_save_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The legacy path writes a real file under the public Pictures directory, matching the
            // write permission StoragePermissions requests below API 29.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AI_Generated");
            if (!file.exists()) {
                // If the folder cannot be created, the stream constructor below throws
                // FileNotFoundException, an IOException, which leads to the failure toast.
                file.mkdirs();
            }
            // An existing file with the same prompt and position is overwritten, because
            // FileOutputStream truncates it.
            File imageFile = new File(file, prompt + " _ " + position + ".png");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                int quality = 100;
                boolean written = bitmap.compress(compressFormat, quality, fileOutputStream);
                // Closed before the compress result is checked, so the file handle is released
                // even when writing fails.
                fileOutputStream.close();
                if (!written) {
                    throw new IOException("Failed to write the image.");
                }
                Toast.makeText(activity, R.string.image_saved, Toast.LENGTH_SHORT).show();
                String featureName = "photo_saved";
                PremiumGate.logEvent(featureName);
                int number = 500;
                PremiumGate.show(activity, number);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, R.string.image_save_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
