/*
 * Inflates activity_create_img_to_img and finds each view by id through BindingViews.require while
 * the binding is built. inflate creates the layout and then calls bind; bind wraps a root view
 * that already exists. The eight cardOption and tvOption fields are second names for the four tab
 * cards and labels. Both names refer to the same view objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.elmevia.searchbylens.R;
import databinding.BindingViews;

/** Binding of activity_create_img_to_img: photo, prompt, the four-tab image-count strip and generate. */
public final class AiActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView selectedImage;
    public final EditText promptInput;
    public final Button generateButton;
    public final CardView tabOneCard;
    public final CardView tabTwoCard;
    public final CardView tabThreeCard;
    public final CardView tabFourCard;
    public final TextView tabOneText;
    public final TextView tabTwoText;
    public final TextView tabThreeText;
    public final TextView tabFourText;
    /** Tab 1's card, as LogsClickHandler names it. */
    public final CardView cardOption1;
    /** Tab 2's card, as LogsClickHandler names it. */
    public final CardView cardOption2;
    /** Tab 3's card, as LogsClickHandler names it. */
    public final CardView cardOption3;
    /** Tab 4's card, as LogsClickHandler names it. */
    public final CardView cardOption4;
    /** Tab 1's label, as LogsClickHandler names it. */
    public final TextView tvOption1;
    /** Tab 2's label, as LogsClickHandler names it. */
    public final TextView tvOption2;
    /** Tab 3's label, as LogsClickHandler names it. */
    public final TextView tvOption3;
    /** Tab 4's label, as LogsClickHandler names it. */
    public final TextView tvOption4;

    /**
     * Private: every instance comes from bind. All id lookups run once here, so reading a field
     * later does no lookup.
     */
    private AiActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = BindingViews.require(rootView, R.id.backButton);
        selectedImage = BindingViews.require(rootView, R.id.selectedImage);
        promptInput = BindingViews.require(rootView, R.id.promptInput);
        generateButton = BindingViews.require(rootView, R.id.generateButton);
        tabOneCard = BindingViews.require(rootView, R.id.tabOneCard);
        tabTwoCard = BindingViews.require(rootView, R.id.tabTwoCard);
        tabThreeCard = BindingViews.require(rootView, R.id.tabThreeCard);
        tabFourCard = BindingViews.require(rootView, R.id.tabFourCard);
        tabOneText = BindingViews.require(rootView, R.id.tabOneText);
        tabTwoText = BindingViews.require(rootView, R.id.tabTwoText);
        tabThreeText = BindingViews.require(rootView, R.id.tabThreeText);
        tabFourText = BindingViews.require(rootView, R.id.tabFourText);
        // These aliases are copied from fields that are already set, not looked up again, so they
        // must come after those lookups. For example, cardOption1 and tabOneCard are the same
        // CardView.
        cardOption1 = tabOneCard;
        cardOption2 = tabTwoCard;
        cardOption3 = tabThreeCard;
        cardOption4 = tabFourCard;
        tvOption1 = tabOneText;
        tvOption2 = tabTwoText;
        tvOption3 = tabThreeText;
        tvOption4 = tabFourText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AiActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static AiActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachment off, so the root's layout params come from
        // parent; attachment is decided just below instead. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_create_img_to_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AiActivityBinding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new AiActivityBinding((LinearLayout) rootView);
    }
}
