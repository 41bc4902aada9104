package promo.cache;

import app.lanvitec.model.BaseCampaign;

import io.reactivex.Completable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Cache worker that processes cached data of campaigns.
 */
public interface CampaignCacheWorker {

    @NotNull
    Completable cacheCampaigns(@NotNull List<? extends BaseCampaign> campaigns);

    /**
     * Implementations without orientation-dependent state may leave this empty.
     */
    void updateOrientation();

    void dispose();
}
