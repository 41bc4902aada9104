package app.campaign.cache.state;

import app.campaign.cache.model.CacheState;
import app.lanvitec.ui.campaign.Campaign;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

/**
 * Answers and records whether a campaign's cached assets are usable.
 */
public interface CacheStateManager {

    boolean isCached(@NotNull Campaign campaign);

    @NotNull
    Completable updateCacheState(@NotNull Campaign campaign, @NotNull CacheState data);
}
