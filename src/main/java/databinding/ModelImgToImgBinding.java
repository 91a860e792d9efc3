/*
 * Holds the model list screen's views, passed in ready-made through the public constructor: a back
 * button, a loading layout, the models RecyclerView and a bottom view. No lookup or check runs,
 * and samplesRecyclerView is set from the same argument as modelsRecycler.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_model_img_to_img, built by ModelImgToImgActivity. */
public final class ModelImgToImgBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final LinearLayout loadingLayout;
    public final RecyclerView modelsRecycler;
    public final View bottomView;
    /** The model list, as ResultCallback names it. */
    public final RecyclerView samplesRecyclerView;

    public ModelImgToImgBinding(ConstraintLayout rootView, ImageView backButton, LinearLayout loadingLayout, RecyclerView modelsRecycler, View bottomView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.loadingLayout = loadingLayout;
        this.modelsRecycler = modelsRecycler;
        this.bottomView = bottomView;
        // Because of this aliasing, an adapter or layout manager set through either name is the
        // one both names see.
        this.samplesRecyclerView = modelsRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
