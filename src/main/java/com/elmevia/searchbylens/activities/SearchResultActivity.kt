/*
 * Shows the results of one query in four embedded web views, each pointed at a different search
 * engine, and lets the user switch between them with tabs. onCreate reads either an image name or
 * a text query from the intent. A non-empty text selects text search; otherwise the image name is
 * placed inside a percent-encoded storage URL, and every image request uses that URL. The Google
 * view loads last and shows a blocking progress dialog, which its first page start dismisses,
 * while the Bing view's first page start triggers the Yandex load. Long-pressing an image
 * downloads it, and back steps through the visible view's history before leaving the screen.
 */
package com.elmevia.searchbylens.activities

import app.storage.PremiumGate
import app.ui.listeners.BaseActivity

import com.elmevia.searchbylens.R

import databinding.ActivitySearchResultBinding

import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupMenu
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

class SearchResultActivity :
    BaseActivity<ActivitySearchResultBinding>() {
    /**
     * Text query from the intent; null or empty means the screen runs an image search instead.
     */
    var searchText: String? = null
    var imageUrl: String? = null
    /**
     * Set once in onCreate and decides, for Google, Bing and Yandex, whether the escaped query or
     * the encoded image URL is sent.
     */
    var isTextSearch: Boolean = false
    /**
     * Already percent-encoded, so it is appended to query strings as is; TinEye instead gets its
     * Uri.decode form, because it is typed into a form field.
     */
    var encodedImageUrl: String? = null

    var progressDialog: ProgressDialog? = null

    lateinit var anchorMenu: PopupMenu
    /**
     * Created near the end of onCreate; the more button reads it with ?., so a click before that
     * point does nothing.
     */
    var overflowMenu: PopupMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PremiumGate.logEvent("image_search")

        imageUrl = intent.getStringExtra("url")

        searchText = intent.getStringExtra("text")

        // An empty string counts as no text, so an intent with text set to "" still runs an image
        // search from "url".
        if (searchText != null && searchText != "") {
            isTextSearch = true
        }

        // The image name is spliced in without Uri.encode, between the encoded path prefix and the
        // encoded query suffix.
        encodedImageUrl = "https%3A%2F%2Ffirebasestorage.googleapis.com%2Fv0%2Fb%2Fphoto-bucket.example%2Fo%2F" + imageUrl + "%3Falt%3Dmedia%26token%3DYOUR_STORAGE_TOKEN"

        // The user cannot cancel the dialog; only the Google view's onPageStarted, onStop or
        // onDestroy dismisses it.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setTitle(getString(R.string.title_please_wait))
        progressDialog!!.setMessage(getString(R.string.searching_image))
        progressDialog!!.setCancelable(false)

        // JavaScript must be on, because both the TinEye form fill and the Google element removal
        // run scripts in the page.
        binding.browser.settings.javaScriptEnabled = true
        binding.bingWeb.settings.javaScriptEnabled = true
        binding.yandexWeb.settings.javaScriptEnabled = true
        binding.tineEyeWebView.settings.javaScriptEnabled = true

        // LOAD_NO_CACHE makes each search fetch a fresh page rather than a cached result.
        binding.browser.settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        binding.bingWeb.settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        binding.yandexWeb.settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        binding.tineEyeWebView.settings.cacheMode =
            WebSettings.LOAD_NO_CACHE

        binding.tineEyeWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // On the start page of an image search, fills the plain image URL into the page's
                // form and submits it
                if (imageUrl == null || url != "https://tineye.com/") return
                // Only the exact start URL passes the check, so the results page loaded by the
                // click does not submit again; in a text search with no url extra, imageUrl is
                // null and the form stays empty.
                view?.loadUrl(
                    "javascript:document.getElementById('url_box').value=\"" + Uri.decode(encodedImageUrl) + "\";\ndocument.getElementById('url_submit').click();"
                )

            }
        }
        if (!isTextSearch) {
            // Bing receives the encoded image URL as an imgurl: query term.
            binding.bingWeb.loadUrl(
                "https://www.bing.com/images/search?&view=detailv2&iss=sbi&FORM=IRSBIQ&rtpu=https%3A%2F%2Fwww.bing.com%2Fimages%2Fdiscover%3FFORM%3DILPMFT&q=imgurl:$encodedImageUrl"
            )
        } else {
            // Uri.encode escapes the query, so "red car" becomes "red%20car".
            binding.bingWeb.loadUrl("https://www.bing.com/images/search?q=${Uri.encode(searchText)}")
        }

        // TinEye is loaded in both modes, but only image searches fill its form.
        binding.tineEyeWebView.loadUrl("https://tineye.com/")

        binding.browser.webViewClient = object : WebViewClient() {
            // The same three removals run in onLoadResource, onPageStarted and onPageFinished, so
            // they are tried again each time the page loads more content; the null callback
            // discards each script's result.
            override fun onLoadResource(view: WebView, url: String) {
                // Removes page elements from the Google results
                binding.browser.evaluateJavascript(
                    "document.getElementById(\"kO001e\").remove();",
                    null
                )

                binding.browser.evaluateJavascript(
                    "document.getElementsByClassName(\"v\")[0].remove();",
                    null
                )

                binding.browser.evaluateJavascript(
                    "document.getElementsByTagName(\"header\")[0].remove()",
                    null
                )

                super.onLoadResource(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.browser.evaluateJavascript(
                    "document.getElementById(\"kO001e\").remove();",
                    null
                )

                binding.browser.evaluateJavascript(
                    "document.getElementsByClassName(\"v\")[0].remove();",
                    null
                )

                binding.browser.evaluateJavascript(
                    "document.getElementsByTagName(\"header\")[0].remove()",
                    null
                )

                super.onPageFinished(view, url)
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                // The first page start of the Google view closes the dialog that is shown right
                // after loadUrl below; later starts find it already hidden.
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                }
                binding.browser.evaluateJavascript(
                    "document.getElementById(\"kO001e\").remove();",
                    null
                )

                binding.browser.evaluateJavascript(
                    "document.getElementsByClassName(\"v\")[0].remove();",
                    null
                )

                binding.browser.evaluateJavascript(
                    "document.getElementsByTagName(\"header\")[0].remove()",
                    null
                )

                super.onPageStarted(view, url, favicon)
            }

        }

        binding.bingWeb.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                // Only the first page start loads the third engine, so later ones keep where the
                // user went there.
                if (binding.yandexWeb.url == null) {
                    // Yandex receives the same encoded URL or escaped text as Bing.
                    if (!isTextSearch) {
                        binding.yandexWeb.loadUrl("https://yandex.com/images/search?rpt=imageview&url=$encodedImageUrl")
                    } else {
                        binding.yandexWeb.loadUrl("https://yandex.com/images/search?text=${Uri.encode(searchText)}")
                    }
                }

                super.onPageStarted(view, url, favicon)
            }
        }

        // SearchWebViewClient overrides nothing, so having a client set keeps link navigation
        // inside the Yandex view with default handling.
        binding.yandexWeb.webViewClient = SearchWebViewClient()

        // show() runs right after loadUrl, and onPageStarted arrives later, so the dismiss there
        // still finds the dialog showing.
        if (!isTextSearch) {
            binding.browser.loadUrl("https://www.google.com/searchbyimage?&image_url=$encodedImageUrl&client=app")
            progressDialog!!.show()
        } else {
            binding.browser.loadUrl("https://www.google.com/search?q=${Uri.encode(searchText)}&hl=en&tbm=isch")
            progressDialog!!.show()
        }

        // The title returns the screen to choosing a search.
        binding.resultTitle.setOnClickListener(app.alledor.listeners.ClickDispatcher(this, 3))
        // Each tab makes exactly one of the four views visible and hides the others; the back
        // callback relies on this to choose which history to walk.
        binding.googleTab.setOnClickListener {
            showResults()
            binding.browser.visibility = View.VISIBLE
            binding.bingWeb.visibility = View.GONE
            binding.yandexWeb.visibility = View.GONE
            binding.tineEyeWebView.visibility = View.GONE
        }
        binding.bingTab.setOnClickListener {
            showResults()
            binding.browser.visibility = View.GONE
            binding.bingWeb.visibility = View.VISIBLE
            binding.yandexWeb.visibility = View.GONE
            binding.tineEyeWebView.visibility = View.GONE
        }
        binding.yandexTab.setOnClickListener {
            showResults()
            binding.browser.visibility = View.GONE
            binding.bingWeb.visibility = View.GONE
            binding.yandexWeb.visibility = View.VISIBLE
            binding.tineEyeWebView.visibility = View.GONE
        }
        binding.tinEyeTab.setOnClickListener {
            showResults()
            binding.browser.visibility = View.GONE
            binding.bingWeb.visibility = View.GONE
            binding.yandexWeb.visibility = View.GONE
            binding.tineEyeWebView.visibility = View.VISIBLE
        }
        // For image hits, hitTestResult.extra holds the image URL; returning false for any other
        // hit lets the default long-press handling run. TinEye has no such listener.
        binding.browser.setOnLongClickListener {
            val webview = binding.browser.hitTestResult
            when (webview.type) {
                WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                    downloadImage(webview.extra!!)
                    return@setOnLongClickListener true
                }

                else -> {
                    return@setOnLongClickListener false
                }
            }
        }
        binding.bingWeb.setOnLongClickListener {
            val webview = binding.bingWeb.hitTestResult
            when (webview.type) {
                WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                    downloadImage(webview.extra!!)
                    return@setOnLongClickListener true
                }

                else -> {
                    return@setOnLongClickListener false
                }
            }
        }
        binding.yandexWeb.setOnLongClickListener {
            val webview = binding.yandexWeb.hitTestResult
            when (webview.type) {
                WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                    downloadImage(webview.extra!!)
                    return@setOnLongClickListener true
                }

                else -> {
                    return@setOnLongClickListener false
                }
            }
        }
        binding.moreButton.setOnClickListener {
            overflowMenu?.show()
        }

        // item1 opens the downloads list with a slide-in; any other item is consumed and does
        // nothing.
        overflowMenu = PopupMenu(this, binding.moreButton)
        overflowMenu!!.inflate(R.menu.multi_item_list)
        overflowMenu!!.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item1 -> {
                    startActivity(Intent(this@SearchResultActivity, ShowDownloadsActivity::class.java))
                    overridePendingTransition(R.anim.slide_in_left, R.anim.no_change)
                    true
                }

                else -> {
                    true
                }
            }
        }

        // Each branch goes back inside the visible view; once that view has no history, the
        // callback disables itself and re-dispatches, so the default back handling closes the
        // screen. It stays disabled afterwards.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.browser.visibility == View.VISIBLE) {
                    if (binding.browser.canGoBack()) {
                        binding.browser.goBack()
                    } else {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                } else if (binding.bingWeb.visibility == View.VISIBLE) {
                    if (binding.bingWeb.canGoBack()) {
                        binding.bingWeb.goBack()
                    } else {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                } else if (binding.yandexWeb.visibility == View.VISIBLE) {
                    if (binding.yandexWeb.canGoBack()) {
                        binding.yandexWeb.goBack()
                    } else {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                } else if (binding.tineEyeWebView.visibility == View.VISIBLE) {
                    if (binding.tineEyeWebView.canGoBack()) {
                        binding.tineEyeWebView.goBack()
                    } else {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    /**
     * Also covers the case where the user leaves before the Google page ever starts.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * Hands the file to the system DownloadManager and returns at once, so the "downloaded" toast
     * means the request was queued, not that the file is complete. Names take the form
     * img_<current millis>.jpg and go into Download/Reverse Image Search, the folder that
     * ShowDownloadsActivity lists. Any exception shows the failure toast, for example the
     * IllegalArgumentException that Request throws for a non-HTTP URL.
     */
    fun downloadImage(url: String) {
        try {
            val imageName = "img_" + System.currentTimeMillis() + ".jpg"
            val downloadManager =
                getSystemService(DOWNLOAD_SERVICE) as DownloadManager

            val request = DownloadManager.Request(Uri.parse(url))

            request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or
                        DownloadManager.Request.NETWORK_MOBILE
            )
            request.setTitle(imageName)
            request.setDescription("Downloading.")

            request.allowScanningByMediaScanner()

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "/Reverse Image Search/$imageName"
            )

            request.setMimeType("*/*")
            downloadManager.enqueue(request)

            Toast.makeText(
                this@SearchResultActivity,
                getString(R.string.image_downloaded),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Toast.makeText(
                this@SearchResultActivity,
                getString(R.string.image_download_failed), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /** An engine tab brings the results and the header back after the title hid them for the search options. */
    private fun showResults() {
        binding.resultContent.visibility = View.VISIBLE
        binding.resultHeader.visibility = View.VISIBLE
        binding.resultTitle.visibility = View.VISIBLE
        binding.searchOptionsView.visibility = View.GONE
        binding.searchOptionsTitle.visibility = View.GONE
    }

    class SearchWebViewClient : WebViewClient()

    override fun createBinding(): ActivitySearchResultBinding {
        return ActivitySearchResultBinding.inflate(layoutInflater)
    }

    override fun getThemeResId(): Int {
        return R.style.Theme_SearchByLens
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
