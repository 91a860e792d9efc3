package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

// Context lookups that work on every API level.
public final class ColorResolver {
    private ColorResolver() {
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
