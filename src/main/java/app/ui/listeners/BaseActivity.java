package app.ui.listeners;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Base of every screen: inflates the screen's binding, shows its root and applies the screen's theme or colour hook.
 * A hook may return a style (applied as the theme) or a colour (applied to the status bar).
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    public VB getBinding() {
        return binding;
    }

    public VB binding() {
        return binding;
    }

    protected ViewBinding createBinding() {
        return inflateBinding();
    }

    protected ViewBinding inflateBinding() {
        return null;
    }

    @Override
    public int getThemeResId() {
        return super.getThemeResId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int layoutId() {
        return getLayoutId();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        int theme = getThemeResId();
        if (isType(theme, "style")) setTheme(theme);
        super.onCreate(savedInstanceState);
        binding = (VB) createBinding();
        if (binding != null) setContentView(binding.getRoot());
        for (int colour : new int[]{theme, layoutId()}) {
            if (isType(colour, "color")) getWindow().setStatusBarColor(ContextCompat.getColor(this, colour));
        }
    }

    private boolean isType(int id, String type) {
        return id != 0 && type.equals(getResources().getResourceTypeName(id));
    }
}
