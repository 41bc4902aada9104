/*
 * Reads back the recorded cache state for a campaign; the result may be null.
 */
package app.lanvitec.cache;

import app.campaign.cache.model.CacheState;
import app.lanvitec.model.BaseCampaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CacheStateProvider {
    @Nullable
    CacheState getCacheState(@NotNull BaseCampaign campaign);
}
