package databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a binding's required view; a missing one fails with its resource name, as generated bindings do. */
public final class BindingViews {
    private BindingViews() {
    }

    public static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
