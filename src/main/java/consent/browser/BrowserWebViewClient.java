/*
 * Routes WebView callbacks into two abstract hooks, so subclasses handle URL overrides and load
 * errors once at every platform level. Both forms of shouldOverrideUrlLoading pass the URL string
 * to handleUrlOverride, and both forms of onReceivedError pass the error code to handleLoadError.
 */
package consent.browser;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client.
 */
public abstract class BrowserWebViewClient extends WebViewClient {

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return handleUrlOverride(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return handleUrlOverride(url);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        handleLoadError(errorCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This callback also reports failures of subresources such as images, so only main-frame
        // errors are forwarded.
        if (request.isForMainFrame()) {
            handleLoadError(error.getErrorCode());
        }
    }

    /**
     * Returns whether loading of the target url should be overridden.
     */
    public abstract boolean handleUrlOverride(String url);

    /**
     * Called when there is an error while loading the page.
     */
    public abstract void handleLoadError(int errorCode);
}
