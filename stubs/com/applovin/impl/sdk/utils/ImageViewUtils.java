// Stand-in for an AppLovin SDK internal (not served) (ad image loading); does nothing here.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void d(android.net.Uri uri, android.widget.ImageView view) {
    }
}
