/*
 * Base web view client that forwards page start, finish and error events to a WebViewCallback, and
 * funnels resource interception into one overridable hook. Both shouldInterceptRequest overloads
 * log the URL and then call interceptRequest with the URL as a string. The request-based overload
 * also passes the start offset parsed from a Range header; the string overload always passes null.
 * The default hook returns null, so a subclass that does not override it lets every resource load
 * normally.
 */
package sdk.core.crosspromo.ui.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import sdk.core.crosspromo.log.CrossPromoLogs;
import app.sdk.log.Logger2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LanviTecWebViewClient extends WebViewClient {

    @NotNull
    public final WebViewCallback callback;

    public LanviTecWebViewClient(@NotNull WebViewCallback webViewCallback) {
        super();
        this.callback = webViewCallback;
    }

    /**
     * Supplies the default for rangeStart: when bit 2 of mask is set it becomes null, whatever was
     * passed. A non-null handler is rejected with UnsupportedOperationException.
     */
    public static WebResourceResponse interceptRequest$default(LanviTecWebViewClient client, String url, Integer rangeStart, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: interceptRequest");
        }
        if ((mask & 2) != 0) {
            rangeStart = null;
        }
        return client.interceptRequest(url, rangeStart);
    }

    // Reads the start offset from a "Range: bytes=start-end" request header.
    public final Integer getRangeStart(WebResourceRequest request) {
        String rangeValue;
        Map<String, String> requestHeaders;
        String startValue;
        Integer rangeStart = null;
        if (request != null) {
            requestHeaders = request.getRequestHeaders();
        } else {
            requestHeaders = null;
        }
        // A null request or a null header map means no range. The header is then looked up under
        // the exact key "Range".
        if (requestHeaders == null) {
            return null;
        }
        String rangeHeader = requestHeaders.get("Range");
        if (rangeHeader != null) {
            // Example: "bytes=500-999" gives "500-999", then "500", then 500. A header without
            // "bytes=" is used whole. "bytes=-500" leaves an empty start string, so toIntOrNull
            // gives null.
            rangeValue = StringsKt.substringAfter(rangeHeader, "bytes=", rangeHeader);
        } else {
            rangeValue = null;
        }
        if (rangeValue != null) {
            startValue = StringsKt.substringBefore(rangeValue, "-", rangeValue);
        } else {
            startValue = null;
        }
        if (startValue != null) {
            rangeStart = StringsKt.toIntOrNull(startValue);
        }
        return rangeStart;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(@NotNull WebView view, @NotNull String url) {
        super.onPageFinished(view, url);
        CrossPromoLogs.logger.info("show: onPageFinished");
        // The superclass handler runs before the callback is told.
        this.callback.onPageFinished();
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(@NotNull WebView view, @NotNull String url, @Nullable Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        CrossPromoLogs.logger.info("show: onPageStarted");
        this.callback.onPageStarted();
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceError error) {
        super.onReceivedError(view, request, error);
        CrossPromoLogs.logger.info("show: onPageErrorReceived " + error.getDescription());
        // Every failed load reported to this overload triggers onPageError, with no check of which
        // resource failed.
        this.callback.onPageError();
    }

    @Override // android.webkit.WebViewClient
    @Nullable
    public WebResourceResponse shouldInterceptRequest(@Nullable WebView view, @Nullable WebResourceRequest request) {
        Uri url;
        Logger2 logger = CrossPromoLogs.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("show: shouldInterceptRequest: ");
        String requestUrl = null;
        if (request != null) {
            url = request.getUrl();
        } else {
            url = null;
        }
        sb.append(url);
        logger.info(sb.toString());
        if (request != null) {
            Uri url2 = request.getUrl();
            if (url2 != null) {
                requestUrl = url2.toString();
            }
        }
        // getRangeStart tolerates a null request, so both arguments may be null here.
        return interceptRequest(requestUrl, getRangeStart(request));
    }

    @Override // android.webkit.WebViewClient
    @Nullable
    public WebResourceResponse shouldInterceptRequest(@Nullable WebView view, @Nullable String url) {
        CrossPromoLogs.logger.info("show: shouldInterceptRequest: " + url);
        // Sets bit 2 in the mask, so the range start is forced to null for URL-only requests.
        return interceptRequest$default(this, url, null, 2, null);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(@NotNull WebView view, int errorCode, @NotNull String description, @NotNull String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        CrossPromoLogs.logger.info("show: onPageErrorReceived " + description);
        this.callback.onPageError();
    }

    @Nullable
    public WebResourceResponse interceptRequest(@Nullable String url, @Nullable Integer rangeStart) {
        // Returning null hands the request back to the web view's normal loading.
        return null;
    }
}
