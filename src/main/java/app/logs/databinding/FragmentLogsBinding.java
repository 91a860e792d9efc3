/*
 * Holds the logs screen's root, its back and share icons, a layout, a WebView and the log list,
 * each exactly as the constructor receives it. Nothing is inflated or looked up here, so whoever
 * builds the binding decides which views these fields refer to. getRoot returns the same root that
 * was given.
 */
package app.logs.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_logs, built by LogsFragment. */
public final class FragmentLogsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivShareLog;
    public final ConstraintLayout logsOpenLayout;
    public final WebView webView;
    public final RecyclerView rvLogs;

    public FragmentLogsBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivShareLog, ConstraintLayout logsOpenLayout, WebView webView, RecyclerView rvLogs) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivShareLog = ivShareLog;
        this.logsOpenLayout = logsOpenLayout;
        this.webView = webView;
        this.rvLogs = rvLogs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
