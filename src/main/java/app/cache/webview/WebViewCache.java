/*
 * Finds the resources a campaign page requests by loading the page in a single off-screen WebView
 * and recording each URL the WebView asks for. prerender must run first to create the view;
 * getInnerUrls then loads the campaign URL and gathers the URLs into a list without duplicates;
 * dispose destroys the view. The webView field is the shared state: prerender and dispose write it
 * on the main thread, and loadInnerUrls reads it there. Every request except the target page gets
 * a blank response, so the page loads but its resources are not downloaded.
 */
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
import sdk.core.crosspromo.log.CrossPromoLogs;
import app.lanvitec.model.BaseCampaign;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * WebView caching.
 */
public final class WebViewCache implements WebCacheApi {

    public final Context context;
    /**
     * Null until prerender runs and again after dispose; loadInnerUrls fails with
     * IllegalArgumentException while it is null.
     */
    public WebView webView;

    public WebViewCache(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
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
    public Single<List<String>> getInnerUrls(@NotNull BaseCampaign campaign) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");

        // The 60-second timeout covers the whole load, because toList emits only when the URL
        // stream completes. A load whose target URL never reports finished therefore ends as
        // CacheException -8, and load errors pass through the mapper unchanged.
        Single<List<String>> innerUrls = loadInnerUrls(campaign.getUrlToCache())
                .toList()
                .map(UrlListCopier.INSTANCE)
                .timeout(60L, TimeUnit.SECONDS)
                .onErrorResumeNext(TimeoutErrorMapper.INSTANCE);
        return innerUrls;
    }

    /**
     * Create WebView with no-cache mode and JavaScript enabled, laid out to the given resolution.
     *
     * @param resolution device screen resolution
     */
    @Override
    public void prerender(@NotNull final Point resolution) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");

        // The view is built on the Android main thread, and blockingAwait makes the caller wait
        // until it is assigned, so getInnerUrls can run as soon as prerender returns.
        io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                WebView view = new WebView(WebViewCache.this.context);
                WebSettings settings = view.getSettings();
                Intrinsics.checkNotNullExpressionValue(settings, "settings");
                // With LOAD_NO_CACHE the WebView skips its HTTP cache, so every run requests each
                // resource again and all of them get reported.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                WebSettings settings2 = view.getSettings();
                Intrinsics.checkNotNullExpressionValue(settings2, "settings");
                settings2.setJavaScriptEnabled(true);

                // The view has no parent to lay it out, so this gives it a real size that matches
                // the given resolution.
                view.layout(0, 0, resolution.x, resolution.y);
                Unit unit = Unit.INSTANCE;

                webView = view;
            }
        })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .blockingAwait();
    }

    /**
     * Dispose web view
     */
    @Override
    public void dispose() {
        io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // When prerender never ran there is nothing to destroy. The field is cleared so
                // later loads fail at the null check instead of using a destroyed view.
                WebView view = webView;
                if (view != null) {
                    view.destroy();
                }
                WebViewCache.this.webView = null;
            }
        }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).blockingAwait();
    }

    /**
     * Load url and emit every URL it requests; all requests except the target get an empty response.
     *
     * @param targetUrl - endpoint URl
     * @return stream of all requested URLs like images, js and css.
     */
    public final io.reactivex.Observable<String> loadInnerUrls(final String targetUrl) {
        // Each subscription installs a new WebViewClient on the shared view and replaces the
        // previous one, so only the latest load gets callbacks. serialize is needed because
        // shouldInterceptRequest runs on a WebView background thread while the other callbacks run
        // on the main thread. subscribeOn runs this setup and loadUrl on the main thread.
        io.reactivex.Observable observable = io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter<String> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");

                try {
                    WebView view = WebViewCache.this.webView;
                    if (view == null) {
                        // Thrown inside the try, so the catch sends it to the subscriber through
                        // the emitter instead of letting it escape subscribe.
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    view.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedError(@NotNull WebView view, int errorCode, @NotNull String description, @NotNull String failingUrl) {
                            Intrinsics.checkNotNullParameter(view, "view");
                            Intrinsics.checkNotNullParameter(description, "description");
                            Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            CrossPromoLogs.logger.log("cache: onPageErrorReceived " + description);
                            // The isDisposed checks stop callbacks that fire after cancellation or
                            // completion from signalling the emitter.
                            if (!emitter.isDisposed()) {
                                // This older overload and the WebResourceError overload below both
                                // end the stream with a CacheException holding the WebView's error
                                // code.
                                emitter.onError(new CacheException(errorCode));
                            }
                        }


                        @Override
                        public void onReceivedError(@NotNull WebView webView, @NotNull WebResourceRequest request, @NotNull WebResourceError error) {
                            Intrinsics.checkNotNullParameter(webView, "view");
                            Intrinsics.checkNotNullParameter(request, "request");
                            Intrinsics.checkNotNullParameter(error, "error");
                            super.onReceivedError(webView, request, error);
                            CrossPromoLogs.logger.log("cache: onPageErrorReceived " + error.getDescription());
                            if (!emitter.isDisposed()) {
                                emitter.onError(new CacheException(error.getErrorCode()));
                            }
                        }

                        @Override
                        public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                            Intrinsics.checkNotNullParameter(view, "view");
                            Intrinsics.checkNotNullParameter(url, "url");
                            super.onPageFinished(view, url);
                            CrossPromoLogs.logger.log("cache: onPageFinished: " + url);

                            if (!emitter.isDisposed()) {
                                // Only the target URL finishing completes the stream. If the page
                                // finishes under a different URL, for example after a redirect,
                                // the stream stays open until the 60-second timeout in
                                // getInnerUrls.
                                if (Intrinsics.areEqual(url, targetUrl)) {
                                    emitter.onComplete();
                                }
                            }
                        }

                        @Override
                        public void onPageStarted(@NotNull WebView view, @NotNull String url, @Nullable Bitmap favicon) {
                            Intrinsics.checkNotNullParameter(view, "view");
                            Intrinsics.checkNotNullParameter(url, "url");
                            super.onPageStarted(view, url, favicon);
                            CrossPromoLogs.logger.log("cache: onPageStarted " + url);
                        }

                        @Override
                        @Nullable
                        public WebResourceResponse shouldInterceptRequest(@Nullable WebView view, @Nullable String url) {
                            WebResourceResponse webResourceResponse = null;
                            CrossPromoLogs.logger.log("cache: shouldInterceptRequest: " + url);

                            if (url != null) {
                                if (!emitter.isDisposed()) {
                                    // Every requested URL is emitted, including the target itself.
                                    emitter.onNext(url);
                                }
                            }

                            // Returning null for the target lets the WebView fetch the page
                            // normally. Any other URL, including a null one, gets a blank
                            // response, so it is recorded without being downloaded.
                            if (!Intrinsics.areEqual(url, targetUrl)) {
                               byte[] bytes = "".getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                                ByteArrayInputStream data = new ByteArrayInputStream(bytes);
                                webResourceResponse = new WebResourceResponse("", "", data);
                            }
                            return webResourceResponse;
                        }

                        @Override
                        @Nullable
                        public WebResourceResponse shouldInterceptRequest(@Nullable WebView webView, @Nullable WebResourceRequest request) {
                            Uri url;
                            WebResourceResponse webResourceResponse = null;
                            CrossPromoLogs.logger.log("cache: shouldInterceptRequest: " + (request != null ? request.getUrl() : null));
                            // This overload applies the same rule as the String overload, taking
                            // the URL from the request object.
                            if (!(request == null || (url = request.getUrl()) == null)) {
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(url.toString());
                                }
                            }
                            String uri = (request == null || (url = request.getUrl()) == null) ? null : url.toString();
                            String str = targetUrl;
                            if (!Intrinsics.areEqual(uri, str)) {
                                byte[] bytes = "".getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                                ByteArrayInputStream data = new ByteArrayInputStream(bytes);
                                webResourceResponse = new WebResourceResponse("", "", data);
                            }
                            return webResourceResponse;
                        }
                    });
                    // The cancellable is set before loadUrl, so a subscriber that disposes during
                    // the load stops the WebView and detaches this client.
                    LoadCanceller loadCanceller = new LoadCanceller(view);
                    emitter.setCancellable(loadCanceller);

                    CrossPromoLogs.logger.log("cache: load started url: " + targetUrl);
                    view.loadUrl(targetUrl);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).serialize().subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observable, "Observable\n            .\u2026dSchedulers.mainThread())");
        return observable;
    }


}
