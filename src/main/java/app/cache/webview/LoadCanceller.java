/*
 * Cancels a WebView page load on the view's own thread. It stops loading and puts in a plain
 * WebViewClient, so the previous client's callbacks stop firing.
 */
package app.cache.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.reactivex.functions.Cancellable;

/**
 * Obj to stop loading request in WebView.
 */
public final class LoadCanceller implements Cancellable {
    public final WebView view;

    @Override
    public final void cancel() {
        // post only queues the work, so cancel returns before loading has actually stopped.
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
