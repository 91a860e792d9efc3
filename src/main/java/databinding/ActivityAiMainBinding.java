/*
 * Holds the back button and the two entry cards of the AI hub layout, each found by id when the
 * binding is built. Both inflate methods end in bind, which casts the root to LinearLayout and
 * lets the constructor look up the three views. If any of them is absent, construction fails with
 * the missing id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.elmevia.searchbylens.R;

/** Binding of activity_ai_main: the AI hub's two entries. */
public final class ActivityAiMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final CardView textToImageCard;
    public final CardView imageToImageCard;

    private ActivityAiMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = BindingViews.require(rootView, R.id.backButton);
        textToImageCard = BindingViews.require(rootView, R.id.textToImageCard);
        imageToImageCard = BindingViews.require(rootView, R.id.imageToImageCard);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAiMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument inflate calls this with a null parent and attach false, so the new root
     * is returned unattached.
     */
    public static ActivityAiMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAiMainBinding bind(View rootView) {
        return new ActivityAiMainBinding((LinearLayout) rootView);
    }
}
