/*
 * Requests caching or removal of campaign batches, and asks whether a single campaign is already
 * cached.
 */
package app.lanvitec.cache;

import app.lanvitec.model.BaseCampaign;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CampaignCache {
    void cacheCampaigns(@NotNull List<? extends BaseCampaign> campaigns);

    void removeCampaigns(@NotNull List<? extends BaseCampaign> campaigns);

    boolean isCached(@NotNull BaseCampaign campaign);
}
