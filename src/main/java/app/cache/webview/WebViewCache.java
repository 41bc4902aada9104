package app.cache.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.cache.errors.CacheException;
import app.sdk.lanvitec.log.LanviTecLogs;
import app.sdk.lanvitec.model.Campaign2;

import j.b.s;
import j.b.t;
import j.b.x;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k.d0.c;
import k.r;
import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * WebView caching.
 */
public final class WebViewCache implements WebCacheApi {

    /**
     * Needed to construct the WebView in prerender.
     */
    public final Context context;
    /**
     * Null until prerender runs and again after dispose; while it is null, loadInnerUrls fails its
     * stream.
     */
    public WebView webView;

    public WebViewCache(@NotNull Context context) {
        k_2.e(context, "context");
        this.context = context;
    }

    /**
     * Collect all URLs requested while loading the campaign URL, timing out after 60 seconds.
     *
     * @param campaign Campaign with target url
     * @return stream with the requested URLs.
     */
    @NotNull
    @Override
    public x<List<String>> getInnerUrls(@NotNull Campaign2 campaign) {
        k_2.e(campaign, "campaign");

        // TimeoutErrorMapper reports a timeout as CacheException(-8). WebView load errors arrive
        // as CacheException carrying the WebView's own code.
        x<List<String>> innerUrls = loadInnerUrls(campaign.getUrl())
                .N0()
                .y(UrlListCopier.INSTANCE)
                .L(60L, TimeUnit.SECONDS)
                .D(TimeoutErrorMapper.INSTANCE);
        return innerUrls;
    }

    /**
     * Create WebView with no-cache mode and JavaScript enabled, laid out to the given resolution.
     *
     * @param resolution device screen resolution
     */
    @Override
    public void prerender(@NotNull final Point resolution) {
        k_2.e(resolution, "resolution");

        j.b.b.t(new j.b.g0.a() {
            @Override
            public final void run() {
                WebView view = new WebView(WebViewCache.this.context);
                WebSettings settings = view.getSettings();
                k_2.d(settings, "settings");
                // No-cache mode makes the page come from the network each time rather than from
                // the WebView's own cache.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                WebSettings settings2 = view.getSettings();
                k_2.d(settings2, "settings");
                // JavaScript is enabled so that requests made by page scripts are also issued and
                // collected.
                settings2.setJavaScriptEnabled(true);

                // Sizing the view to the screen resolution makes the page lay out at the device's
                // size.
                view.layout(0, 0, resolution.x, resolution.y);
                r unit = r.a;

                webView = view;
            }
        })
                .E(j.b.c0.c.a.a())
                .i();
    }

    /**
     * Dispose web view
     */
    @Override
    public void dispose() {
        j.b.b.t(new j.b.g0.a() {
            @Override
            public final void run() {
                // Disposing without a prior prerender does nothing. Clearing the field makes later
                // loads fail until prerender runs again.
                WebView view = webView;
                if (view != null) {
                    view.destroy();
                }
                WebViewCache.this.webView = null;
            }
        }).E(j.b.c0.c.a.a()).i();
    }

    /**
     * Load url and emit every URL it requests; all requests except the target get an empty response.
     *
     * @param targetUrl - endpoint URl
     * @return stream of all requested URLs like images, js and css.
     */
    public final j.b.r<String> loadInnerUrls(final String targetUrl) {
        j.b.r observable = j.b.r.q(new t<String>() {
            @Override
            public final void a(@NotNull s<String> emitter) {
                k_2.e(emitter, "emitter");

                try {
                    WebView view = WebViewCache.this.webView;
                    // This is thrown rather than returned so that the catch below hands it to the
                    // stream as an error.
                    if (view == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    // Each load installs a fresh client bound to this emitter, replacing any
                    // client left on the view by an earlier load.
                    view.setWebViewClient(new WebViewClient() {
                        // Both onReceivedError variants share the same handling, because the
                        // platform calls one or the other depending on API level.
                        @Override
                        public void onReceivedError(@NotNull WebView view, int errorCode, @NotNull String description, @NotNull String failingUrl) {
                            k_2.e(view, "view");
                            k_2.e(description, "description");
                            k_2.e(failingUrl, "failingUrl");
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            LanviTecLogs.LanviTecLogger.log("cache: onPageErrorReceived " + description);
                            if (!emitter.i()) {
                                // Any reported load error fails the stream with the WebView's
                                // error code instead of completing it.
                                emitter.onError(new CacheException(errorCode));
                            }
                        }


                        @Override
                        public void onReceivedError(@NotNull WebView webView, @NotNull WebResourceRequest request, @NotNull WebResourceError error) {
                            k_2.e(webView, "view");
                            k_2.e(request, "request");
                            k_2.e(error, "error");
                            super.onReceivedError(webView, request, error);
                            LanviTecLogs.LanviTecLogger.log("cache: onPageErrorReceived " + error.getDescription());
                            if (!emitter.i()) {
                                emitter.onError(new CacheException(error.getErrorCode()));
                            }
                        }

                        @Override
                        public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                            k_2.e(view, "view");
                            k_2.e(url, "url");
                            super.onPageFinished(view, url);
                            LanviTecLogs.LanviTecLogger.log("cache: onPageFinished: " + url);

                            if (!emitter.i()) {
                                // Completion depends on the finished URL passing the check against
                                // targetUrl. Otherwise only an error or the 60-second limit in
                                // getInnerUrls ends the stream.
                                if (k_2.a(url, targetUrl)) {
                                    emitter.onComplete();
                                }
                            }
                        }

                        @Override
                        public void onPageStarted(@NotNull WebView view, @NotNull String url, @Nullable Bitmap favicon) {
                            k_2.e(view, "view");
                            k_2.e(url, "url");
                            super.onPageStarted(view, url, favicon);
                            LanviTecLogs.LanviTecLogger.log("cache: onPageStarted " + url);
                        }

                        // Both shouldInterceptRequest variants record the URL and answer
                        // non-target requests the same way.
                        @Override
                        @Nullable
                        public WebResourceResponse shouldInterceptRequest(@Nullable WebView view, @Nullable String url) {
                            WebResourceResponse webResourceResponse = null;
                            LanviTecLogs.LanviTecLogger.log("cache: shouldInterceptRequest: " + url);

                            // A null URL is not emitted but still goes through the target check
                            // below.
                            if (url != null) {
                                if (!emitter.i()) {
                                    emitter.onNext(url);
                                }
                            }

                            if (!k_2.a(url, targetUrl)) {
                               byte[] bytes = "".getBytes(c.a);
                                k_2.d(bytes, "(this as java.lang.String).getBytes(charset)");
                                ByteArrayInputStream data = new ByteArrayInputStream(bytes);
                                // An empty body stops the real resource from being fetched.
                                // Returning null for the target lets the WebView load it normally.
                                webResourceResponse = new WebResourceResponse("", "", data);
                            }
                            return webResourceResponse;
                        }

                        @Override
                        @Nullable
                        public WebResourceResponse shouldInterceptRequest(@Nullable WebView webView, @Nullable WebResourceRequest request) {
                            Uri url;
                            WebResourceResponse webResourceResponse = null;
                            LanviTecLogs.LanviTecLogger.log("cache: shouldInterceptRequest: " + (request != null ? request.getUrl() : null));
                            // A missing request or URL emits nothing, and uri below is then null
                            // for the target check.
                            if (!(request == null || (url = request.getUrl()) == null)) {
                                if (!emitter.i()) {
                                    emitter.onNext(url.toString());
                                }
                            }
                            String uri = (request == null || (url = request.getUrl()) == null) ? null : url.toString();
                            String str = targetUrl;
                            if (!k_2.a(uri, str)) {
                                byte[] bytes = "".getBytes(c.a);
                                k_2.d(bytes, "(this as java.lang.String).getBytes(charset)");
                                ByteArrayInputStream data = new ByteArrayInputStream(bytes);
                                webResourceResponse = new WebResourceResponse("", "", data);
                            }
                            return webResourceResponse;
                        }
                    });
                    // The canceller stops the load and swaps in a plain client, which detaches
                    // these callbacks from the emitter.
                    LoadCanceller loadCanceller = new LoadCanceller(view);
                    emitter.a(loadCanceller);

                    LanviTecLogs.LanviTecLogger.log("cache: load started url: " + targetUrl);
                    // The load starts only after the client and canceller are in place, so no
                    // request or callback is missed.
                    view.loadUrl(targetUrl);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).p0().A0(j.b.c0.c.a.a());
        k_2.d(observable, "Observable\n            .\u2026dSchedulers.mainThread())");
        return observable;
    }


}
