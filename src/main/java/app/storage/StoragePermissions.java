/*
 * Chooses which storage permissions to ask for by Android version, checks whether they are
 * granted, and wires a PermissionRequest with grant, explain-reason and forward-to-settings
 * callbacks. initImageUpload sets all three callbacks before calling request(), so they are in
 * place when the request runs.
 */
package app.storage;

import app.callback.CallbackAdapter;
import app.listener.ListenerAdapter;
import app.permission.PermissionRequest;
import app.permission.Permissions;

import android.content.Context;
import android.os.Build;

public final class StoragePermissions {

    public static String[] getStoragePermissions() {
        // Below API 29 it asks for both write and read, from API 29 to 32 only read, and from API
        // 33 only READ_MEDIA_IMAGES; for example, API 31 returns one entry.
        if (Build.VERSION.SDK_INT < 29) {
            return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        } else if (Build.VERSION.SDK_INT < 33) {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        } else {
            return new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }
    }

    /**
     * Returns true for an empty array, and returns false at the first permission that is neither
     * granted nor covered by the partial-access rule.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // On Android 14+ partial access to selected photos also counts as granted
            if (!Permissions.isGranted(context, permission) && (Build.VERSION.SDK_INT < 34 || !permission.equals("android.permission.READ_MEDIA_IMAGES")
                    || !Permissions.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))) {
                return false;
            }
        }
        return true;
    }

    public static void initImageUpload(Context context, PermissionRequest permissionRequest, Listener listener, int quality, int requestCode) {
        ListenerAdapter listenerAdapter = new ListenerAdapter(listener, 2);

        CallbackAdapter callbackAdapter = new CallbackAdapter(listenerAdapter, 1);

        // The listener reaches the grant callback through two adapter layers.
        permissionRequest.requestCallback = callbackAdapter;
        ImageConfig imageConfig = new ImageConfig(context, permissionRequest, quality);

        permissionRequest.explainReasonCallback = new app.permission.ExplainReasonCallback(imageConfig, 0);

        PermissionConfig permissionConfig = new PermissionConfig(context, requestCode);

        permissionRequest.forwardToSettingsCallback = new app.permission.ForwardToSettingsCallback(permissionConfig);

        permissionRequest.request();
    }

    public interface Listener {
        void onDone();
    }
}
