package app.cache.errors;

import app.lanvitec.model.BaseCampaign;

import org.jetbrains.annotations.NotNull;

/**
 * CacheErrorCounter implements this by persisting counts through LanviTecStorage before checking
 * the analytics threshold.
 */
public interface CacheErrorListener {

    /**
     * Triggers after cache error.
     * Increase error count and send analytics is necessary.
     *
     * @param cacheableCampaign according campaign
     * @param error the caching error
     */
    void onCacheError(@NotNull BaseCampaign cacheableCampaign, @NotNull Throwable error);
}
