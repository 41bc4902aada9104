package app.cache.webview;

import android.graphics.Point;

import app.lanvitec.model.BaseCampaign;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for controlling web cache.
 */
public interface WebCacheApi {

    /**
     * Create the WebView used for caching.
     *
     * @param resolution device resolution.
     */
    void prerender(@NotNull Point resolution);

    /**
     * Destroy the WebView used for caching.
     */
    void dispose();

    /**
     * Collect the URLs requested while loading the campaign URL.
     */
    @NotNull
    Single<List<String>> getInnerUrls(@NotNull BaseCampaign campaign);
}
