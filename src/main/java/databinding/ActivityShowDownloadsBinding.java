/*
 * Holds the downloads screen's views: a title, a back button, a container frame, a loading layout
 * and a RecyclerView. bind casts the root to FrameLayout, then the constructor looks up the five
 * views by id and fails with the id's resource name if one is missing. As its last step, it points
 * previewLayout at the container it already found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elmevia.searchbylens.R;

/** Binding of activity_show_downloads. */
public final class ActivityShowDownloadsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView titleText;
    public final ImageView backButton;
    public final FrameLayout fragmentContainer;
    public final LinearLayout loadingLayout;
    public final RecyclerView recyclerView;
    /** The preview of a picked image is the fragment container (addressFragment). */
    public final FrameLayout previewLayout;

    private ActivityShowDownloadsBinding(FrameLayout rootView) {
        this.rootView = rootView;
        titleText = BindingViews.require(rootView, R.id.titleText);
        backButton = BindingViews.require(rootView, R.id.backButton);
        // Looked up by the addressFragment id rather than an id matching the field name, so the
        // layout must keep that id for construction to succeed.
        fragmentContainer = BindingViews.require(rootView, R.id.addressFragment);
        loadingLayout = BindingViews.require(rootView, R.id.loadingLayout);
        recyclerView = BindingViews.require(rootView, R.id.recyclerView);
        // Same object as fragmentContainer, so children added or visibility changed through either
        // name affect one frame.
        previewLayout = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityShowDownloadsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShowDownloadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShowDownloadsBinding bind(View rootView) {
        return new ActivityShowDownloadsBinding((FrameLayout) rootView);
    }
}
