// Stand-in for an unidentified library internal (K6.B_2): holds the view a click is forwarded to.
package K6;

import android.view.View;

public class B_2 {
    public final View b;

    public B_2(View b) {
        this.b = b;
    }
}
