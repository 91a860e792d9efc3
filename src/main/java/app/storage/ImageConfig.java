/*
 * Immutable bundle of a context, the PermissionRequest it serves and an image quality, handed to
 * the explain-reason callback when storage permission is requested.
 */
package app.storage;

import app.permission.PermissionRequest;

import android.content.Context;

public final class ImageConfig {
    public final Context context;
    public final PermissionRequest host;
    public final int quality;

    public ImageConfig(Context context, PermissionRequest host, int quality) {
        this.context = context;
        this.host = host;
        this.quality = quality;
    }
}
