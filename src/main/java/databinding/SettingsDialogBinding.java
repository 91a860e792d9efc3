/*
 * Holds the settings dialog's seed EditText and save Button, found by id under a LinearLayout root
 * when the binding is built. Callers inflate the dialog layout, optionally attaching it to a
 * parent, or pass an inflated root to bind. A missing id or a root of another type stops
 * construction with an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.elmevia.searchbylens.R;

/** Binding of dialog_settings: the generation settings dialog. */
public final class SettingsDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText seedInput;
    public final Button saveButton;

    private SettingsDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The seed field is handed out as an EditText, and its text is not read or checked here.
        seedInput = BindingViews.require(rootView, R.id.seedInput);
        saveButton = BindingViews.require(rootView, R.id.saveButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsDialogBinding bind(View rootView) {
        return new SettingsDialogBinding((LinearLayout) rootView);
    }
}
