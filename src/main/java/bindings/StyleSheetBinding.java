/*
 * Holds the view references of the style_sheet layout and returns the outer FrameLayout as the
 * binding root. Two fields are aliases: stylesRecyclerView and loadingLayout hold the same objects
 * as stylesRecycler and ShimmerViewContainer, so code using either name reaches the same view.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of style_sheet, built by StyleSheetFragment. */
public final class StyleSheetBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot().
     */
    private final FrameLayout rootView;
    public final ImageView styleClear;
    public final FrameLayout rootLayout;
    public final LinearLayout ShimmerViewContainer;
    public final RecyclerView stylesRecycler;
    public final View divider;
    /** The style list, as ResultCallback names it. */
    public final RecyclerView stylesRecyclerView;
    /** The loading placeholder, as ResultCallback names it. */
    public final LinearLayout loadingLayout;

    public StyleSheetBinding(FrameLayout rootView, ImageView styleClear, FrameLayout rootLayout, LinearLayout ShimmerViewContainer, RecyclerView stylesRecycler, View divider) {
        this.rootView = rootView;
        this.styleClear = styleClear;
        this.rootLayout = rootLayout;
        this.ShimmerViewContainer = ShimmerViewContainer;
        this.stylesRecycler = stylesRecycler;
        this.divider = divider;
        // The aliases share one instance with their originals, so a change made through either
        // field shows under both names.
        this.stylesRecyclerView = stylesRecycler;
        this.loadingLayout = ShimmerViewContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
