package display;

import android.graphics.Rect;

// The bounds a window is laid out in.
public final class WindowLayout {
    public final Rect bounds;

    public WindowLayout(Rect bounds) {
        this.bounds = bounds;
    }
}
