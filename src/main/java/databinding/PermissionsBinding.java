/*
 * Holds the permissions screen's root, its storage permission card and the button text view,
 * exactly as passed to the public constructor. No view is looked up or checked here, and there is
 * no inflate or bind method.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of activity_permissions, built by PermissionsActivity. */
public final class PermissionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CardView storagePermissionContainer;
    public final TextView permissionButton;

    public PermissionsBinding(LinearLayout rootView, CardView storagePermissionContainer, TextView permissionButton) {
        this.rootView = rootView;
        this.storagePermissionContainer = storagePermissionContainer;
        this.permissionButton = permissionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
