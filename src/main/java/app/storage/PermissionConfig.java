/*
 * Immutable pair of a context and a request code, handed to the forward-to-settings callback.
 */
package app.storage;

import android.content.Context;

public final class PermissionConfig {
    public final Context context;
    public final int requestCode;

    public PermissionConfig(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }
}
