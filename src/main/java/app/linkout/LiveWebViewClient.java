/*
 * WebViewClient for the link-out fragment's live store page that sets toolbar visibility by URL,
 * times each page load and logs diagnostics. onPageStarted stamps pageStartTime in the fragment's
 * shared LinkOutPageState. onPageFinished measures the load time from that stamp, appends the URL
 * to browsingHistory and clears launchPoint, so only the first finished page is logged as a launch
 * point. Load errors are logged with the history so far plus the failing URL. Both log calls go to
 * the platform LogSink under the event name StoreLiveWebView.
 */
package app.linkout;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miroro.glass.auth.ui.linkout.LinkOutFragment;

import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;

import events.EventSource;
import app.module3.ApiRegistry;
import text.Gs1Joiner;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class LiveWebViewClient extends WebViewClient {

    public final LinkOutFragment fragment;

    public LiveWebViewClient(LinkOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.webkit.WebViewClient
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        LinkOutFragment fragment = this.fragment;
        // The toolbar is only fully shown on live and cart pages.
        if (url != null && StringsKt.contains(url, "/live", false) || url != null && StringsKt.contains(url, "/cart", false)) {
            fragment.binding.webView.setVisibility(View.VISIBLE);
            fragment.binding.toolbar.setVisibility(View.VISIBLE);
            fragment.binding.toolbarTitle.setVisibility(View.VISIBLE);
            fragment.binding.toolbarIcon.setVisibility(View.VISIBLE);
        } else {
            // The web view and toolbar are not touched here, so they stay visible once a live or
            // cart page has shown them.
            fragment.binding.toolbarTitle.setVisibility(View.GONE);
            fragment.binding.toolbarIcon.setVisibility(View.INVISIBLE);
        }
        super.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        LinkOutPageState linkOutPageState = this.fragment.sessionTimer;
        // The history gets the raw url, before the null check below; pageUrl is only the copy that
        // is logged.
        linkOutPageState.browsingHistory = Gs1Joiner.join(linkOutPageState.browsingHistory, url, " ");
        String pageUrl = url;
        if (pageUrl == null) {
            pageUrl = "";
        }
        long currentTimeMillis = System.currentTimeMillis();
        // This is the time since the last onPageStarted; for example, a start at 1000 ms and a
        // finish at 1350 ms logs "350". Before any onPageStarted, it counts from when the page
        // state was created.
        String loadTime = String.valueOf(currentTimeMillis - linkOutPageState.pageStartTime);
        String isLaunchPoint = String.valueOf(linkOutPageState.launchPoint);
        // This is a case-sensitive check for live-next anywhere in the URL, logged as "true" or
        // "false".
        String isLiveNext = String.valueOf(Boolean.valueOf(StringsKt.contains(pageUrl, "live-next", false)));
        LogSink platformApi = ApiRegistry.getPlatformApi(LogSink.class);
        Pair[] pairs = new Pair[4];
        EventSource owner = EventSource.IDENTITY;
        pairs[0] = TuplesKt.to("pageUrl", pageUrl);
        pairs[1] = TuplesKt.to("loadTime", loadTime);
        pairs[2] = TuplesKt.to("isLaunchPoint", isLaunchPoint);
        pairs[3] = TuplesKt.to("isLiveNext", isLiveNext);
        Map extras = MapsKt.mapOf(pairs);
        platformApi.logEvent("StoreLiveWebView", new DiagnosticMetaData(owner, "StoreLiveWebView", extras), "updated visited history");
        // The flag is cleared after the first finished page, so only that page logs isLaunchPoint
        // as true.
        linkOutPageState.launchPoint = false;
        super.onPageFinished(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // Resets the stamp that onPageFinished subtracts from when it computes loadTime.
        this.fragment.sessionTimer.pageStartTime = System.currentTimeMillis();
        super.onPageStarted(webView, url, bitmap);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // The URL is appended with no separator, unlike the space-joined history in
        // onPageFinished, and a missing request is logged as the text null.
        String history = this.fragment.sessionTimer.browsingHistory + String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        // A missing error gives "null" for both the code and the description instead of throwing.
        String errorCode = String.valueOf(webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null);
        String description = String.valueOf(webResourceError != null ? webResourceError.getDescription() : null);
        LogSink platformApi = ApiRegistry.getPlatformApi(LogSink.class);
        Pair[] pairs = new Pair[3];
        EventSource owner = EventSource.IDENTITY;
        pairs[0] = TuplesKt.to("browsingHistory", history);
        pairs[1] = TuplesKt.to("errorCode", errorCode);
        pairs[2] = TuplesKt.to("description", description);
        Map extras = MapsKt.mapOf(pairs);
        platformApi.logEvent("StoreLiveWebView", new DiagnosticMetaData(owner, "StoreLiveWebView", extras), "invalid url reached");
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }
}
