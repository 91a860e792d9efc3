/*
 * Tests the search results screen, which shows one WebView per engine: Google, Bing, Yandex and
 * TinEye. open starts it with a text or url extra. url, pageStarted and pageFinished read each
 * WebView's last loaded address and pass it back to its client, because Robolectric loads no
 * pages. Tests cover tab switching, the overflow and title actions, each engine's query URL,
 * TinEye's form filling, and long-press downloads with back navigation.
 */
package com.elmevia.searchbylens.activities;

import static android.view.View.*;
import static com.elmevia.searchbylens.activities.MainActivityTest.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.elmevia.searchbylens.R;
import databinding.ActivitySearchResultBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {
  SearchResultActivity a;
  ActivitySearchResultBinding b;

  void open(String key, String value) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra(key, value);
    a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    b = a.binding;
  }

  static String url(WebView web) { return shadowOf(web).getLastLoadedUrl(); }

  static void pageStarted(WebView web) { web.getWebViewClient().onPageStarted(web, url(web), null); }

  static void pageFinished(WebView web) { web.getWebViewClient().onPageFinished(web, url(web)); }

  @Test public void tabsShowOneEngineEachAndOverflowOpensDownloads() {
    open("text", "cats");
    View[] tabs = {b.googleTab, b.bingTab, b.yandexTab, b.tinEyeTab};
    WebView[] engines = {b.browser, b.bingWeb, b.yandexWeb, b.tineEyeWebView};
    // Tabs are clicked from last to first, and after each click only that tab's WebView may be
    // visible.
    for (int i = 3; i >= 0; i--) {
      click(tabs[i]);
      for (int j = 0; j < 4; j++) assertEquals(i == j ? VISIBLE : GONE, engines[j].getVisibility());
    }
    click(b.moreButton);
    // The popup menu's item1 must open the downloads screen.
    ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.item1, 0);
    assertEquals(ShowDownloadsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    // Interstitial requests are counted before the title click so an increase of exactly one can
    // be checked.
    int ads = com.zipoapps.premiumhelper.PremiumHelper.getInstance().interstitialRequests;
    click(b.resultTitle); // ClickDispatcher kind 3: back to choosing a search, after an interstitial
    assertEquals(GONE, b.resultContent.getVisibility());
    assertEquals(VISIBLE, b.searchOptionsView.getVisibility());
    assertEquals(ads + 1, com.zipoapps.premiumhelper.PremiumHelper.getInstance().interstitialRequests);
    click(b.bingTab); // an engine brings its results and the header back; download and share stay hidden
    View[] shown = {b.bingWeb, b.resultContent, b.resultHeader, b.resultTitle, b.searchOptionsView, b.searchOptionsTitle, b.resultDownloadView, b.resultShareView};
    for (int i = 0; i < shown.length; i++) assertEquals(i < 4, shown[i].isShown());
  }

  @Test public void textSearchLoadsEachEngineWithTheText() {
    open("text", "cats & dogs");
    // The space and the ampersand must be percent-encoded as %20 and %26 in every engine's query.
    assertEquals("https://www.google.com/search?q=cats%20%26%20dogs&hl=en&tbm=isch", url(b.browser));
    assertEquals("https://www.bing.com/images/search?q=cats%20%26%20dogs", url(b.bingWeb));
    // Yandex is checked only after Bing's page has started, and it is expected to have loaded by
    // then.
    pageStarted(b.bingWeb);
    assertEquals("https://yandex.com/images/search?text=cats%20%26%20dogs", url(b.yandexWeb));
    pageFinished(b.tineEyeWebView); // no image: TinEye's form is left alone
    assertEquals("https://tineye.com/", url(b.tineEyeWebView));
  }

  @Test public void imageSearchSendsTheImageUrlToEachEngineAndTinEyeForm() {
    open("url", "reverseimagesearch_1.jpg");
    String image = a.getEncodedImageUrl();
    // Slashes and the question mark appear encoded, so the whole image address is passed to each
    // engine as one encoded value.
    assertTrue(image.contains("%2Freverseimagesearch_1.jpg%3F"));
    assertEquals("https://www.google.com/searchbyimage?&image_url=" + image + "&client=app", url(b.browser));
    // The Bing query must end with the same encoded image address.
    assertTrue(url(b.bingWeb).endsWith("&q=imgurl:" + image));
    pageStarted(b.bingWeb);
    assertEquals("https://yandex.com/images/search?rpt=imageview&url=" + image, url(b.yandexWeb));
    pageFinished(b.tineEyeWebView);
    // On TinEye's page end, a javascript URL fills its url_box with the image's download address,
    // which is written unencoded here.
    assertTrue(url(b.tineEyeWebView).startsWith("javascript:document.getElementById('url_box').value=\"https://firebasestorage.googleapis.com/v0/b/photo-bucket.example/o/reverseimagesearch_1.jpg?alt=media&token="));
    b.tineEyeWebView.loadUrl("https://tineye.com/search/1");
    pageFinished(b.tineEyeWebView); // the results page is not submitted again
    // The last loaded address stays the results page, so no new javascript was loaded.
    assertEquals("https://tineye.com/search/1", url(b.tineEyeWebView));
  }

  @Test public void longPressedImageIsDownloadedAndBackLeavesAfterEngineHistory() {
    open("text", "cats");
    // The hit test reports an image at this address, as a long press on a picture would.
    shadowOf(b.browser).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://example.org/a.jpg"));
    assertTrue(shadowOf(b.browser).getOnLongClickListener().onLongClick(b.browser));
    DownloadManager.Request request = shadowOf(a.getSystemService(DownloadManager.class)).getRequest(0);
    assertEquals("https://example.org/a.jpg", shadowOf(request).getUri().toString());
    // The download goes to a numbered img file in the Reverse Image Search folder under Download;
    // the pattern allows several slashes between the two folder names.
    assertTrue(shadowOf(request).getDestination().getPath().matches(".*/Download/+Reverse Image Search/img_\\d+\\.jpg"));
    assertEquals(a.getString(R.string.image_downloaded), ShadowToast.getTextOfLatestToast());
    shadowOf(b.browser).setCanGoBack(true);
    // While the browser can go back, back must step through its history once and keep the screen
    // open.
    a.getOnBackPressedDispatcher().onBackPressed();
    assertEquals(1, shadowOf(b.browser).getGoBackInvocations());
    assertFalse(a.isFinishing());
    shadowOf(b.browser).setCanGoBack(false);
    // With no history left, back must finish the screen.
    a.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(a.isFinishing());
  }
}
