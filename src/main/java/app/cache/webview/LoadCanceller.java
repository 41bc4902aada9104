package app.cache.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import j.b.g0.e_2;

/**
 * Obj to stop loading request in WebView.
 */
public final class LoadCanceller implements e_2 {
    public final WebView view;

    @Override
    public final void cancel() {
        // post runs the work on the WebView's UI thread. The fresh WebViewClient detaches the
        // capture callbacks from the old emitter.
        this.view.post(new Runnable() {
            @Override
            public final void run() {
                LoadCanceller.this.view.stopLoading();
                LoadCanceller.this.view.setWebViewClient(new WebViewClient());
            }
        });
    }

    public LoadCanceller(WebView webView) {
        this.view = webView;
    }
}
