/*
 * Holds the crop-and-search screen's views: ten arrive through the public constructor and are
 * stored unchecked, while the hint text is found by id in the root as the last step. That lookup
 * goes through BindingViews.require, so a root without the hintLayout id makes the constructor
 * throw with that id's resource name, even though every passed view was valid.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elmevia.searchbylens.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/** Binding of reverse_image_search, built by ReverseImageSearchFragment. */
public final class ReverseImageSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button BackButton;
    public final Button progressBanner;
    public final ImageButton cancelProceed;
    public final CropImageView cropImageView;
    public final ConstraintLayout cropLayout;
    public final ImageButton imageProceed;
    public final ImageButton rotateLayout;
    public final CropImageView imageToSend;
    public final ImageButton rotatedoneLayout;
    public final ImageButton SettingsImage;
    /** The crop hint; not among the fragment's constructor views, so found here. */
    public final TextView hintLayout;

    public ReverseImageSearchBinding(ConstraintLayout rootView, Button backButton, Button progressBanner, ImageButton cancelProceed, CropImageView cropImageView, ConstraintLayout cropLayout, ImageButton imageProceed, ImageButton rotateLayout, CropImageView imageToSend, ImageButton rotatedoneLayout, ImageButton settingsImage) {
        this.rootView = rootView;
        // The parameters backButton and settingsImage are stored in the capitalised fields
        // BackButton and SettingsImage, so callers must use those field names.
        this.BackButton = backButton;
        this.progressBanner = progressBanner;
        this.cancelProceed = cancelProceed;
        this.cropImageView = cropImageView;
        this.cropLayout = cropLayout;
        this.imageProceed = imageProceed;
        this.rotateLayout = rotateLayout;
        this.imageToSend = imageToSend;
        this.rotatedoneLayout = rotatedoneLayout;
        this.SettingsImage = settingsImage;
        // Runs after every other field is set and needs only the root.
        this.hintLayout = BindingViews.require(rootView, R.id.hintLayout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
