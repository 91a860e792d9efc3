/*
 * Holds the image-pick screen's views exactly as handed to the public constructor: a back button,
 * a pick card, a model image and a bottom view under a ConstraintLayout root. It has no inflate or
 * bind methods and checks none of the views, so the fields hold whatever the caller passed.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_img_select, built by ImgSelectActivity. */
public final class ImgSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final CardView pickCard;
    public final ImageView modelImage;
    public final View bottomView;

    public ImgSelectBinding(ConstraintLayout rootView, ImageView backButton, CardView pickCard, ImageView modelImage, View bottomView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.pickCard = pickCard;
        this.modelImage = modelImage;
        this.bottomView = bottomView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
