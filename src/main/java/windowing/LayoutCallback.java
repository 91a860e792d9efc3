/*
 * Receives a window layout together with a boolean fromCache flag.
 */
package windowing;

import display.WindowLayout;

public interface LayoutCallback {
    void onLayoutChanged(WindowLayout layout, boolean fromCache);
}
