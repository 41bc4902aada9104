/*
 * Counts caching failures per campaign id in storage and turns those counts into two decisions:
 * whether to send an analytics event and whether to skip a campaign. onCacheError writes a count,
 * isSkipLimitReached and isAnalyticsLimitReached read it, clearData resets it, and updateConfig
 * sets the thresholds the reads compare against. Both thresholds start at 0, so neither limit is
 * reached until updateConfig has run.
 */
package app.cache.errors;

import app.lanvitec.events.EventTracker;
import sdk.core.crosspromo.log.CrossPromoLogs;
import app.lanvitec.model.BaseCampaign;
import app.lanvitec.model.LanviTecConfig;
import lanvitec.settings.LanviTecStorage;
import app.sdk.log.Logger2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Controls campaign cache failure limits:
 * - by send analytics threshold
 * - by skip loading threshold
 *
 * A threshold of 0 disables its limit.
 */
public final class CacheErrorCounter implements CacheErrorListener, CacheController {

    /**
     * Counts are read and written only through this storage; the class keeps none in memory.
     */
    public final LanviTecStorage settings;
    public final EventTracker analyticsLogger;
    /**
     * Both thresholds are plain mutable fields set by updateConfig; a value of 0 turns the
     * matching check off.
     */
    public int analyticsThreshold;
    public int skipThreshold;

    public CacheErrorCounter(@NotNull LanviTecStorage settings,
                      @NotNull EventTracker analyticsLogger) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(analyticsLogger, "logger");
        this.settings = settings;
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public void clearData(@NotNull List<? extends BaseCampaign> campaigns) {
        Intrinsics.checkNotNullParameter(campaigns, "campaigns");

        CrossPromoLogs.logger.log("CacheErrorCount: clear data is requested");
        Iterable source = campaigns;
        // The id list is pre-sized to the number of campaigns, or 10 if the size can't be read; an
        // empty list only logs and resets nothing.
        Collection destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Object item : source) {
            destination.add(((BaseCampaign) item).getId());
        }
        List<String> campaignIdList = (List) destination;

        Iterator<String> iterator2 = campaignIdList.iterator();
        while (iterator2.hasNext()) {
            String id = iterator2.next();

            settings.resetErrorCount(id);
        }
    }

    @Override
    public boolean isSkipLimitReached(@NotNull BaseCampaign campaign) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");

        if (skipThreshold == 0) {
            return false;
        }
        // Example: with skipThreshold 3, a stored count of 2 returns false, and 3 or more returns
        // true until clearData resets that campaign.
        return settings.getErrorCount(campaign.getId()) >= skipThreshold ? true : false;
    }

    @Override
    public void onCacheError(@NotNull BaseCampaign cacheableCampaign, @NotNull Throwable error) {
        Intrinsics.checkNotNullParameter(cacheableCampaign, "cacheableCampaign");
        Intrinsics.checkNotNullParameter(error, "error");

        CrossPromoLogs.logger.log("CacheErrorCount: onCacheError campaign id: " + cacheableCampaign.getId() + ", error: " + error.getMessage());
        // The count goes up before the threshold check, so the current error counts toward the
        // limit. With analyticsThreshold 2, the first error sends nothing, and the second and
        // every later one send an event.
        settings.incrementErrorCount(cacheableCampaign.getId());
        if (isAnalyticsLimitReached(cacheableCampaign)) {
            CrossPromoLogs.logger.log("CacheErrorCount: analytics limit reached, sending event for campaign id: " + cacheableCampaign.getId());
            analyticsLogger.onCacheError(cacheableCampaign, error);
        }
    }

    @Override
    public void updateConfig(@NotNull LanviTecConfig lanviTecConfig) {
        Intrinsics.checkNotNullParameter(lanviTecConfig, "lanviTecConfig");

        // New values replace the old ones at once and stored counts are left as they are, so
        // lowering a threshold can put a campaign over its limit right away.
        analyticsThreshold = lanviTecConfig.getAnalyticsThreshold();
        skipThreshold = lanviTecConfig.getSkipThreshold();
        Logger2 logger = CrossPromoLogs.logger;
               StringBuilder sb = new StringBuilder();
        sb.append("CacheErrorCount: new config received, analytics threshold: ");
        sb.append(analyticsThreshold);
        sb.append(", skip threshold: ");
        sb.append(skipThreshold);
        logger.log(sb.toString());
    }

    public final boolean isAnalyticsLimitReached(BaseCampaign campaign) {
        if (analyticsThreshold == 0) {
            return false;
        }
        return settings.getErrorCount(campaign.getId()) >= analyticsThreshold ? true : false;
    }
}
