/*
 * Holds the views of the text-to-image results screen: a loading overlay, an image, a RecyclerView
 * list, the prompt text and three icons. bind casts the given root to FrameLayout, and the
 * constructor fetches all seven views through BindingViews.require, so the binding exists only
 * when every id is found. The inflate methods inflate the layout, optionally attach it to a
 * parent, and then bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elmevia.searchbylens.R;

/** Binding of activity_ai_result: the text-to-image results. */
public final class ActivityAiResultBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout loadingOverlay;
    public final ImageView imageView;
    public final RecyclerView list;
    public final TextView promptText;
    public final ImageView backListener;
    public final ImageView save;
    public final ImageView alert;

    /**
     * Each lookup searches the whole tree under the root, so the views may sit at any depth. The
     * first missing id throws, and no binding is returned.
     */
    private ActivityAiResultBinding(FrameLayout rootView) {
        this.rootView = rootView;
        loadingOverlay = BindingViews.require(rootView, R.id.loadingOverlay);
        imageView = BindingViews.require(rootView, R.id.imageView);
        list = BindingViews.require(rootView, R.id.list);
        promptText = BindingViews.require(rootView, R.id.promptText);
        backListener = BindingViews.require(rootView, R.id.backListener);
        save = BindingViews.require(rootView, R.id.save);
        alert = BindingViews.require(rootView, R.id.alert);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityAiResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAiResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAiResultBinding bind(View rootView) {
        return new ActivityAiResultBinding((FrameLayout) rootView);
    }
}
