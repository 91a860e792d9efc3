package widgets;

import android.content.Context;
import android.widget.FrameLayout;

// A container view whose layout is requested again from a posted task.
public class ContentView extends FrameLayout {
    public ContentView(Context context) {
        super(context);
    }
}
