/*
 * Holds typed references to every view that the text-to-image layout must contain, looked up once
 * when the binding is built. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root to bind. The constructor
 * fetches each view with BindingViews.require, so a layout lacking any listed id fails at
 * construction with that id's resource name instead of yielding a half-filled binding. stylesImage
 * is a second name for the bannerTextStyle view, not a separate one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elmevia.searchbylens.R;

/** Binding of activity_ai_art: the text-to-image setup; the lock icons mark premium options. */
public final class ActivityAiArtBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind casts to FrameLayout, so the layout root
     * must be one or the cast throws ClassCastException.
     */
    private final FrameLayout rootView;
    public final ImageView textClose;
    public final EditText promptInput;
    public final TextView bannerTextStyle;
    public final TextView btnStyles;
    public final TextView dialogStyles;
    public final TextView advance;
    public final Button generateNow;
    public final ImageView close2;
    public final TextView Portrait;
    public final TextView Landscape;
    public final TextView styles2;
    public final TextView persistentButton2;
    public final Button generateNow2;
    public final TextView Portrait2;
    public final TextView Landscape2;
    public final TextView styles3;
    public final TextView persistentButton3;
    public final Button generateNow3;
    public final ImageView bannerAd;
    public final ImageView bannerAd1;
    public final ImageView land;
    public final ImageView banner;
    public final ImageView closeBanner;
    public final ImageView dialog;
    public final ImageView landing2;
    public final ImageView port2;
    public final ImageView bannerAd2;
    public final ImageView bannerAd3;
    public final ImageView land4;
    public final FrameLayout loadingOverlay;
    /** The style label, as StyleSheetFragment names it. */
    public final TextView stylesImage;

    /**
     * Private, so bindings are only built through bind, which supplies the cast root. The lookups
     * below run in declaration order, and the first missing id stops construction.
     */
    private ActivityAiArtBinding(FrameLayout rootView) {
        this.rootView = rootView;
        textClose = BindingViews.require(rootView, R.id.textClose);
        promptInput = BindingViews.require(rootView, R.id.promptInput);
        bannerTextStyle = BindingViews.require(rootView, R.id.bannerTextStyle);
        btnStyles = BindingViews.require(rootView, R.id.btnStyles);
        dialogStyles = BindingViews.require(rootView, R.id.dialogStyles);
        advance = BindingViews.require(rootView, R.id.advance);
        generateNow = BindingViews.require(rootView, R.id.generateNow);
        close2 = BindingViews.require(rootView, R.id.close2);
        Portrait = BindingViews.require(rootView, R.id.Portrait);
        Landscape = BindingViews.require(rootView, R.id.Landscape);
        styles2 = BindingViews.require(rootView, R.id.styles2);
        persistentButton2 = BindingViews.require(rootView, R.id.persistentButton2);
        generateNow2 = BindingViews.require(rootView, R.id.generateNow2);
        Portrait2 = BindingViews.require(rootView, R.id.Portrait2);
        Landscape2 = BindingViews.require(rootView, R.id.Landscape2);
        styles3 = BindingViews.require(rootView, R.id.styles3);
        persistentButton3 = BindingViews.require(rootView, R.id.persistentButton3);
        generateNow3 = BindingViews.require(rootView, R.id.generateNow3);
        bannerAd = BindingViews.require(rootView, R.id.bannerAd);
        bannerAd1 = BindingViews.require(rootView, R.id.bannerAd1);
        land = BindingViews.require(rootView, R.id.land);
        banner = BindingViews.require(rootView, R.id.banner);
        closeBanner = BindingViews.require(rootView, R.id.closeBanner);
        dialog = BindingViews.require(rootView, R.id.dialog);
        landing2 = BindingViews.require(rootView, R.id.landing2);
        port2 = BindingViews.require(rootView, R.id.port2);
        bannerAd2 = BindingViews.require(rootView, R.id.bannerAd2);
        bannerAd3 = BindingViews.require(rootView, R.id.bannerAd3);
        land4 = BindingViews.require(rootView, R.id.land4);
        loadingOverlay = BindingViews.require(rootView, R.id.loadingOverlay);
        // Set last, from a field already filled, so both names refer to one TextView. Text or
        // visibility set through either name shows on the same view.
        stylesImage = bannerTextStyle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityAiArtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attach set to false, so the root gets layout
     * params of the parent's type while the returned view stays the layout root and not the
     * parent. The root is then added by hand, and when attachToParent is true the parent must not
     * be null.
     */
    public static ActivityAiArtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_art, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAiArtBinding bind(View rootView) {
        return new ActivityAiArtBinding((FrameLayout) rootView);
    }
}
