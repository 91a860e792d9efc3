/*
 * Holds the image-to-image result screen's views, passed in ready-made through the public
 * constructor with no lookups or checks. The constructor stores each argument in its same-named
 * field, then makes progressView a second name for the loading layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_img_to_img_result, built by ImgToImgResultActivity. */
public final class ImgToImgResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final CardView actionCard;
    public final RelativeLayout loadingLayout;
    public final RecyclerView resultRecycler;
    public final ImageView resultImage;
    public final CardView navigateCard;
    public final View bottomView;
    /** The loading layer, as LogsClickHandler names it. */
    public final RelativeLayout progressView;

    public ImgToImgResultBinding(ConstraintLayout rootView, ImageView backButton, CardView actionCard, RelativeLayout loadingLayout, RecyclerView resultRecycler, ImageView resultImage, CardView navigateCard, View bottomView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.actionCard = actionCard;
        this.loadingLayout = loadingLayout;
        this.resultRecycler = resultRecycler;
        this.resultImage = resultImage;
        this.navigateCard = navigateCard;
        this.bottomView = bottomView;
        // Set from the same argument as loadingLayout, so both final fields always hold one
        // RelativeLayout. Hiding the loading layer through either name hides it for both.
        this.progressView = loadingLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
