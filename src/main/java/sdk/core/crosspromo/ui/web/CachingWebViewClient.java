package sdk.core.crosspromo.ui.web;

import android.content.Context;
import android.os.Build;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.campaign.cache.model.CacheState;
import app.lanvitec.cache.CacheFileResolver;
import sdk.core.crosspromo.log.CrossPromoLogs;
import k.d0.o_2;
import k.n_2;
import k.s.a0;
import k.w.k_2;
import k.x.d.g_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CachingWebViewClient extends LanviTecWebViewClient {

    @NotNull
    public final CacheState campaignCacheState;

    @NotNull
    public final CacheFileResolver cacheFileProvider;

    @NotNull
    public final Context context;

    @NotNull
    public final Map<String, byte[]> memoryCache;

    /**
     * Bit 8 of mask replaces the given resolver with a new CacheFileResolver. The marker argument
     * is not used.
     */
    public CachingWebViewClient(Context context, WebViewCallback webViewCallback, CacheState cacheState, CacheFileResolver cacheFileResolver, int mask, g_2 marker) {
        this(context, webViewCallback, cacheState, (mask & 8) != 0 ? new CacheFileResolver() : cacheFileResolver);
    }

    @Override // sdk.core.crosspromo.ui.web.LanviTecWebViewClient
    @Nullable
    public WebResourceResponse interceptRequest(@Nullable String url, @Nullable Integer rangeStart) {
        WebResourceResponse webResourceResponse;
        WebResourceResponse result = null;
        // A null return here or below makes the WebView fetch the resource itself.
        if (url == null) {
            return null;
        }
        try {
            byte[] cachedBytes = readCachedBytes(url);
            if (cachedBytes == null) {
                webResourceResponse = loadFromNetwork(url);
            } else if (rangeStart == null) {
                webResourceResponse = buildResponse(url, cachedBytes);
            } else {
                webResourceResponse = buildRangeResponse(url, cachedBytes, rangeStart.intValue());
            }
            result = webResourceResponse;
        } catch (Exception e) {
            CrossPromoLogs.logger.error("Exception during intercepting request: " + e.getMessage());
        }
        return result;
    }

    /**
     * Checks run in order and the first match wins. An unrecognised URL gets an empty MIME type.
     */
    public final String getMimeType(String url) {
        if (o_2.p(url, "mp4", false, 2, null)) {
            return "video/mp4";
        }
        if (o_2.p(url, "jpg", false, 2, null)) {
            return "image/jpeg";
        }
        if (o_2.p(url, "gif", false, 2, null)) {
            return "image/gif";
        }
        if (o_2.p(url, "flv", false, 2, null)) {
            return "video/x-flv";
        }
        if (o_2.p(url, "3gp", false, 2, null)) {
            return "video/3gpp";
        }
        if (o_2.p(url, "mov", false, 2, null)) {
            return "video/quicktime";
        }
        if (o_2.p(url, "avi", false, 2, null)) {
            return "video/x-msvideo";
        }
        return "";
    }

    /**
     * Checks memory first, then disk, and keeps a disk hit in memoryCache for later requests.
     * Returns null on a miss, which the caller treats as a network load.
     */
    public final byte[] readCachedBytes(String url) throws IOException {
        byte[] bytes;
        if (this.memoryCache.containsKey(url)) {
            CrossPromoLogs.logger.info("Get data from in memory cache: " + url);
            return this.memoryCache.get(url);
        }
        File cachedFile = this.cacheFileProvider.getCachedFile(this.context, this.campaignCacheState, url);
        if (cachedFile != null && cachedFile.exists()) {
            CrossPromoLogs.logger.info("Get data from disk cache: " + url);
            bytes = k_2.a(cachedFile);
            this.memoryCache.put(url, bytes);
        } else {
            CrossPromoLogs.logger.info("Get data from network: " + url);
            bytes = null;
        }
        return bytes;
    }

    public final WebResourceResponse buildResponse(String url, byte[] bytes) {
        CrossPromoLogs.logger.info("show: loading from cache: " + url);
        return new WebResourceResponse(getMimeType(url), "", new ByteArrayInputStream(bytes));
    }

    // Answers a Range request from the cache with a 206 partial-content response.
    public final WebResourceResponse buildRangeResponse(String url, byte[] bytes, int rangeStart) {
        // The WebResourceResponse constructor taking a status code and headers exists only from
        // API 21. Below that, null is returned and the WebView loads the resource itself.
        if (Build.VERSION.SDK_INT < 21) {
            return null;
        }
        CrossPromoLogs.logger.info("show: loading with range from cache: " + url);
        int length = bytes.length;
        String mimeType = getMimeType(url);
        // Example: 1000 cached bytes and rangeStart 200 give Content-Range "bytes 200-999/1000".
        return new WebResourceResponse(mimeType, "", 206, "OK", a0.f(n_2.a("Content-Range", "bytes " + rangeStart + "-" + (length - 1) + "/" + length), n_2.a("Content-Type", mimeType), n_2.a("Content-Length", String.valueOf(length))), new ByteArrayInputStream(bytes));
    }

    /**
     * Always returns null, so the WebView performs the network load itself.
     */
    public final WebResourceResponse loadFromNetwork(String url) {
        CrossPromoLogs.logger.info("show: loading from network: " + url);
        return null;
    }

    public CachingWebViewClient(@NotNull Context context, @NotNull WebViewCallback webViewCallback, @NotNull CacheState cacheState, @NotNull CacheFileResolver cacheFileResolver) {
        super(webViewCallback);
        this.context = context;
        this.campaignCacheState = cacheState;
        this.cacheFileProvider = cacheFileResolver;
        // Insertion-ordered map with no size limit. Nothing in this class removes entries.
        this.memoryCache = new LinkedHashMap<>();
    }
}
