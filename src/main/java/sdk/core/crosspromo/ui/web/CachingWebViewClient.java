/*
 * Serves web view resource requests from cached campaign files, and keeps each file's bytes in
 * memory after the first disk read. interceptRequest first looks the URL up in the memory map,
 * then asks the cache file resolver for a file on disk. A hit becomes a full response, or a 206
 * partial response when the request carries a range start. A miss is logged and returns null,
 * which leaves the web view to load the resource as usual. Any exception while reading or building
 * a response is logged and also yields null.
 */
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
import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CachingWebViewClient extends LanviTecWebViewClient {

    @NotNull
    public final CacheState campaignCacheState;

    @NotNull
    public final CacheFileResolver cacheFileProvider;

    @NotNull
    public final Context context;

    /**
     * Entries are added on each disk hit and never removed, so every cached file read stays held
     * for as long as this client lives.
     */
    @NotNull
    public final Map<String, byte[]> memoryCache;

    public CachingWebViewClient(Context context, WebViewCallback webViewCallback, CacheState cacheState, CacheFileResolver cacheFileResolver, int mask, DefaultConstructorMarker marker) {
        // When bit 8 of mask is set, the given resolver is ignored and a new CacheFileResolver is
        // used instead. No other mask bit has any effect here.
        this(context, webViewCallback, cacheState, (mask & 8) != 0 ? new CacheFileResolver() : cacheFileResolver);
    }

    @Override // sdk.core.crosspromo.ui.web.LanviTecWebViewClient
    @Nullable
    public WebResourceResponse interceptRequest(@Nullable String url, @Nullable Integer rangeStart) {
        WebResourceResponse webResourceResponse;
        WebResourceResponse result = null;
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
     * Matches only on how the URL ends, and case-sensitively. So "clip.mp4?v=1" or "CLIP.MP4"
     * falls through to the empty MIME type.
     */
    public final String getMimeType(String url) {
        if (StringsKt.endsWith(url, "mp4", false)) {
            return "video/mp4";
        }
        if (StringsKt.endsWith(url, "jpg", false)) {
            return "image/jpeg";
        }
        if (StringsKt.endsWith(url, "gif", false)) {
            return "image/gif";
        }
        if (StringsKt.endsWith(url, "flv", false)) {
            return "video/x-flv";
        }
        if (StringsKt.endsWith(url, "3gp", false)) {
            return "video/3gpp";
        }
        if (StringsKt.endsWith(url, "mov", false)) {
            return "video/quicktime";
        }
        if (StringsKt.endsWith(url, "avi", false)) {
            return "video/x-msvideo";
        }
        return "";
    }

    public final byte[] readCachedBytes(String url) throws IOException {
        byte[] bytes;
        if (this.memoryCache.containsKey(url)) {
            CrossPromoLogs.logger.info("Get data from in memory cache: " + url);
            return this.memoryCache.get(url);
        }
        File cachedFile = this.cacheFileProvider.getCachedFile(this.context, this.campaignCacheState, url);
        // A null or missing file counts as a miss. Misses are not stored in memory, so the
        // resolver is asked again on every later request for the same URL.
        if (cachedFile != null && cachedFile.exists()) {
            CrossPromoLogs.logger.info("Get data from disk cache: " + url);
            bytes = FilesKt.readBytes(cachedFile);
            this.memoryCache.put(url, bytes);
        } else {
            CrossPromoLogs.logger.info("Get data from network: " + url);
            bytes = null;
        }
        return bytes;
    }

    public final WebResourceResponse buildResponse(String url, byte[] bytes) {
        CrossPromoLogs.logger.info("show: loading from cache: " + url);
        // The encoding is an empty string, and the stream reads straight from the cached array.
        return new WebResourceResponse(getMimeType(url), "", new ByteArrayInputStream(bytes));
    }

    // Answers a Range request from the cache with a 206 partial-content response.
    public final WebResourceResponse buildRangeResponse(String url, byte[] bytes, int rangeStart) {
        // The constructor that takes a status and headers needs API 21. On older devices null is
        // returned, so the web view fetches the resource itself.
        if (Build.VERSION.SDK_INT < 21) {
            return null;
        }
        CrossPromoLogs.logger.info("show: loading with range from cache: " + url);
        int length = bytes.length;
        String mimeType = getMimeType(url);
        // Example: for 1000 cached bytes and rangeStart 200, Content-Range is "bytes
        // 200-999/1000", Content-Length is 800, and the stream covers bytes 200 through 999. Any
        // end offset in the request is ignored, and the data always runs to the last byte.
        return new WebResourceResponse(mimeType, "", 206, "OK", MapsKt.mapOf(TuplesKt.to("Content-Range", "bytes " + rangeStart + "-" + (length - 1) + "/" + length), TuplesKt.to("Content-Type", mimeType), TuplesKt.to("Content-Length", String.valueOf(length - rangeStart))), new ByteArrayInputStream(bytes, rangeStart, length - rangeStart));
    }

    /**
     * Makes no network call. It only logs and returns null, so the web view loads the URL itself.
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
        // The map is insertion-ordered and starts empty for each client.
        this.memoryCache = new LinkedHashMap<>();
    }
}
