/*
 * Holds the views of the search results layout: four WebViews, a text tab for each, the more
 * button, a content frame with its progress bar, an options panel, and a header with a title,
 * download and share icons. bind casts the root to LinearLayout, and the constructor fills all
 * seventeen view fields by id through BindingViews.require, failing on the first absent id. The
 * WebView fields and the tab fields are separate views, and this class does not link a tab to its
 * WebView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elmevia.searchbylens.R;

/** Binding of activity_search_result: four engines' WebViews, their tabs and the result header. */
public final class ActivitySearchResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final WebView browser;
    public final WebView bingWeb;
    public final WebView yandexWeb;
    public final WebView tineEyeWebView;
    public final TextView googleTab;
    public final TextView bingTab;
    public final TextView yandexTab;
    public final TextView tinEyeTab;
    public final ImageView moreButton;
    public final FrameLayout resultContent;
    public final ProgressBar resultProgress;
    public final LinearLayout searchOptionsView;
    public final LinearLayout resultHeader;
    public final TextView resultTitle;
    public final TextView searchOptionsTitle;
    public final ImageView resultDownloadView;
    public final ImageView resultShareView;

    /**
     * Lookups use ids that match the field names one to one, so renaming a view in the layout
     * means renaming its field here. A failure message names the missing id.
     */
    private ActivitySearchResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        browser = BindingViews.require(rootView, R.id.browser);
        bingWeb = BindingViews.require(rootView, R.id.bingWeb);
        yandexWeb = BindingViews.require(rootView, R.id.yandexWeb);
        tineEyeWebView = BindingViews.require(rootView, R.id.tineEyeWebView);
        googleTab = BindingViews.require(rootView, R.id.googleTab);
        bingTab = BindingViews.require(rootView, R.id.bingTab);
        yandexTab = BindingViews.require(rootView, R.id.yandexTab);
        tinEyeTab = BindingViews.require(rootView, R.id.tinEyeTab);
        moreButton = BindingViews.require(rootView, R.id.moreButton);
        resultContent = BindingViews.require(rootView, R.id.resultContent);
        resultProgress = BindingViews.require(rootView, R.id.resultProgress);
        searchOptionsView = BindingViews.require(rootView, R.id.searchOptionsView);
        resultHeader = BindingViews.require(rootView, R.id.resultHeader);
        resultTitle = BindingViews.require(rootView, R.id.resultTitle);
        searchOptionsTitle = BindingViews.require(rootView, R.id.searchOptionsTitle);
        resultDownloadView = BindingViews.require(rootView, R.id.resultDownloadView);
        resultShareView = BindingViews.require(rootView, R.id.resultShareView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent only to size the root's layout params keeps the return value the layout
     * root. Calling this with attachToParent true and a null parent throws.
     */
    public static ActivitySearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casting a root that is not a LinearLayout throws ClassCastException before any lookup runs.
     */
    public static ActivitySearchResultBinding bind(View rootView) {
        return new ActivitySearchResultBinding((LinearLayout) rootView);
    }
}
