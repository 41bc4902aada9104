/*
 * Defines how callers check whether a campaign's cache is usable and how they record its cache
 * state asynchronously.
 */
package app.campaign.cache.state;

import app.campaign.cache.model.CacheState;
import app.lanvitec.model.BaseCampaign;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface CacheStateManager {

    boolean isCached(@NotNull BaseCampaign campaign);

    @NotNull
    Completable updateCacheState(@NotNull BaseCampaign campaign, @NotNull CacheState data);
}
