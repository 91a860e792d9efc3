/*
 * Holds the views of the main layout, whose root is a DrawerLayout holding the ad container, the
 * fragment container, the search controls, the icon row, the camera button and the navigation
 * view. Both inflate methods end in bind, which casts the root and lets the constructor look up
 * fourteen views by id, failing on the first missing one. After the lookups, the constructor fills
 * three alias fields that point at views it already holds rather than finding new ones.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import com.elmevia.searchbylens.R;
import com.google.android.material.navigation.NavigationView;

/** Binding of activity_main: the drawer, the search home and the fragment container. */
public final class MainActivityBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final ConstraintLayout adContainer;
    public final FrameLayout fragmentContainer;
    public final TextView tvSearch;
    public final ImageView ivProfile;
    public final ImageView ivHistory;
    public final ImageView ivTranslate;
    public final ImageView ivQr;
    public final ImageView ivHamburger;
    public final ImageView ivSpeech;
    public final ImageView ivClose;
    public final ImageView ivPremium;
    public final Button btCamera;
    public final NavigationView navigationView;
    public final EditText searchField;
    /** The root. */
    public final DrawerLayout drawerLayout;
    /** The search field, under the name each caller uses for it. */
    public final EditText spPlans;
    /** The search field, under the name each caller uses for it. */
    public final EditText searchInput;

    private MainActivityBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        adContainer = BindingViews.require(rootView, R.id.adContainer);
        // The field is found under the fragment_container id, whose spelling differs from the
        // field name, so a layout edit must keep that id.
        fragmentContainer = BindingViews.require(rootView, R.id.fragment_container);
        tvSearch = BindingViews.require(rootView, R.id.tvSearch);
        ivProfile = BindingViews.require(rootView, R.id.ivProfile);
        ivHistory = BindingViews.require(rootView, R.id.ivHistory);
        ivTranslate = BindingViews.require(rootView, R.id.ivTranslate);
        ivQr = BindingViews.require(rootView, R.id.ivQr);
        ivHamburger = BindingViews.require(rootView, R.id.ivHamburger);
        ivSpeech = BindingViews.require(rootView, R.id.ivSpeech);
        ivClose = BindingViews.require(rootView, R.id.ivClose);
        ivPremium = BindingViews.require(rootView, R.id.ivPremium);
        btCamera = BindingViews.require(rootView, R.id.btCamera);
        navigationView = BindingViews.require(rootView, R.id.navigationView);
        searchField = BindingViews.require(rootView, R.id.searchField);
        // The root itself, so drawerLayout and getRoot return the same DrawerLayout and no lookup
        // is needed.
        drawerLayout = rootView;
        // Both aliases refer to the one EditText found as searchField. Text read or listeners set
        // through any of the three names act on that single field.
        spPlans = searchField;
        searchInput = searchField;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a DrawerLayout, or the cast throws ClassCastException.
     */
    public static MainActivityBinding bind(View rootView) {
        return new MainActivityBinding((DrawerLayout) rootView);
    }
}
