/*
 * Keeps an interstitial provider and a rewarded provider in step with the current config and
 * session, and decides which campaigns are fetched into the cache or removed from it. The
 * constructor subscribes to two streams. Each pair of old and new configs first recycles the
 * cache, then pushes the new groups to the providers and caches again. Each session start also
 * caches again. Callers then ask for a campaign, mark it shown and record its impression, and
 * getCampaign returns a cacheable campaign only once it is cached.
 */
package app.lanvitec.campaign;

import android.content.Context;

import app.lanvitec.cache.CacheApi;
import app.cache.errors.CacheController;
import app.lanvitec.config.ConfigSource;
import sdk.core.crosspromo.log.CrossPromoLogs;
import app.lanvitec.model.CacheableCampaign;
import app.lanvitec.model.LanviTecConfig;
import lanvitec.settings.LanviTecStorage;
import app.lifecycle.session.SessionManager;

import com.lorrafen.lanvitec.model.Campaign;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Manager for campaign.
 */
public final class CampaignManager implements CampaignController {
    public final ConfigSource configManager;
    public final CacheApi cacheManager;
    public final SessionManager sessionTracker;
    /**
     * Shared with both providers; it gets each applied config and has its data cleared for
     * recycled campaigns.
     */
    public final CacheController cacheErrorCountSkipManager;
    /**
     * Serves the config's main group, and handles getCampaign(false) and any non-rewarded campaign
     * passed to showCampaign or recordImpression.
     */
    public final CampaignProvider interstitialProvider;
    /**
     * Serves the config's rewarded group; it is also the only provider hasCampaign asks.
     */
    public final CampaignProvider rewardedProvider;

    public CampaignManager(@NotNull Context context, @NotNull ConfigSource configManager, @NotNull CacheApi cacheManager,
            @NotNull LanviTecStorage settings, @NotNull SessionManager sessionTracker,
            @NotNull CacheController cacheErrorCountSkipManager) {
        this.configManager = configManager;
        this.cacheManager = cacheManager;
        this.sessionTracker = sessionTracker;
        this.cacheErrorCountSkipManager = cacheErrorCountSkipManager;
        // Both providers get the same storage and the same error-count controller that
        // recycleCache and updateConfigs use.
        interstitialProvider = new InterstitialCampaignProvider(context, settings, cacheErrorCountSkipManager);
        rewardedProvider = new RewardedCampaignProvider(context, settings, cacheErrorCountSkipManager);

        // Pairs each config with the one that follows it
        Observable.zip(configManager.observeConfig().distinctUntilChanged(), configManager.observeConfig().distinctUntilChanged().skip(1L), ConfigPairFunction.INSTANCE)
                .flatMapCompletable(configs -> {
                    // The second stream skips one item and zip waits for both streams, so the
                    // first config forms no pair and is never applied through this path.
                    LanviTecConfig oldConfig = configs.component1();
                    LanviTecConfig newConfig = configs.component2();
                    CrossPromoLogs.logger.info("Applying new config was requested");
                    // Recycling works against the old config before the providers switch to the
                    // new groups. An error is logged by doOnError and then ends the whole
                    // subscription, so later configs are not applied here.
                    return handleConfigUpdate(oldConfig, newConfig)
                            .doOnComplete(() -> CrossPromoLogs.logger.info("Config updated: " + newConfig));
                })
                .doOnError(ConfigErrorLogger.INSTANCE)
                .subscribe();

        // The state streams of every session are merged, so caching runs once each time a session
        // reaches the start state, using the config and session id of that moment.
        sessionTracker.observeSession()
                .flatMap(SessionEventsMapper.INSTANCE)
                // 101 is the state of a newly started session
                .filter(SessionStartFilter.INSTANCE)
                .doOnNext(state -> {
                    CrossPromoLogs.logger.info("New session started");
                    cacheCampaigns();
                })
                .subscribe();
    }

    @Override
    public boolean hasCampaign() {
        // Only the rewarded provider is asked, because it reads stored markers without writing
        // them; the interstitial provider would use up its one request per session.
        return getCampaign(true) != null;
    }

    @Override
    @Nullable
    public Campaign getCampaign(boolean rewarded) {
        Campaign campaign;
        if (rewarded) {
            campaign = rewardedProvider.getCampaign(sessionTracker.getSession().getId());
        } else {
            campaign = interstitialProvider.getCampaign(sessionTracker.getSession().getId());
        }
        // A cacheable campaign comes back only once the cache holds it, so a scheduled campaign
        // still being cached gives null; non-cacheable campaigns pass as they are.
        return isCampaignValid(campaign) ? campaign : null;
    }

    @Override
    public void showCampaign(@NotNull Campaign campaign) {
        CrossPromoLogs.logger.info("Campaign was successfully requested to be shown");
        if (campaign.isRewarded()) {
            rewardedProvider.markCampaignShown(campaign, sessionTracker.getSession().getId());
        } else {
            interstitialProvider.markCampaignShown(campaign, sessionTracker.getSession().getId());
        }
        // Marking a campaign shown changes what its provider schedules next (the interstitial show
        // marker or the rewarded rotation), so caching runs again at once to fetch the follow-up
        // campaign.
        cacheCampaigns();
    }

    @Override
    public void recordImpression(@NotNull Campaign campaign) {
        CrossPromoLogs.logger.info("Campaign was successfully impressed");
        if (campaign.isRewarded()) {
            // Impressions count toward each campaign's count cap, which the interstitial provider
            // checks before it offers or schedules a campaign.
            rewardedProvider.onCampaignShown(campaign, sessionTracker.getSession().getId());
        } else {
            interstitialProvider.onCampaignShown(campaign, sessionTracker.getSession().getId());
        }
    }

    /**
     * Nothing runs until the returned Completable is subscribed; the provider update and
     * re-caching happen only after removal completes without error.
     */
    public final io.reactivex.Completable handleConfigUpdate(LanviTecConfig oldConfig, LanviTecConfig newConfig) {
        return recycleCache(oldConfig, newConfig).doOnComplete(() -> {
            updateConfigs(newConfig);
            cacheCampaigns();
        });
    }

    public final void cacheCampaigns() {
        CrossPromoLogs.logger.info("Caching campaigns was requested");
        // getCampaignsToCache first pushes the current config's groups into the providers, so they
        // pick from current groups.
        List<CacheableCampaign> campaignList = getCampaignsToCache(
                configManager.getConfig(), sessionTracker.getSession().getId());
        if (campaignList.isEmpty()) {
            CrossPromoLogs.logger.info("Campaigns to cache list is empty, skip caching");
            return;
        }
        cacheManager.cacheCampaigns(campaignList);
    }

    /**
     * Lists the old config's cacheable campaigns that no enabled group of the new config still
     * uses. Each old group is checked on its own: a disabled old group adds nothing, and an old
     * campaign survives only if its id is in an enabled new group. Example: old main [A, B]
     * enabled, new main [A] and new rewarded [B] both enabled keeps both; with new rewarded
     * disabled, B is removed.
     */
    public final List<CacheableCampaign> getCampaignsToRecycle(LanviTecConfig oldConfig, LanviTecConfig newConfig) {
        List<CacheableCampaign> campaignsToRemove = new ArrayList<>();

        List<String> newMainCampaignIds = new ArrayList<>();
        for (Campaign campaign : newConfig.getMainGroup().getCampaigns()) {
            newMainCampaignIds.add(campaign.getId());
        }
        List<String> newRewardedCampaignIds = new ArrayList<>();
        for (Campaign campaign : newConfig.getRewardedGroup().getCampaigns()) {
            newRewardedCampaignIds.add(campaign.getId());
        }
        // Ordered union of both id lists; used only when both new groups are enabled.
        Set<String> uniqueNewCampaignIds = new LinkedHashSet<>(newMainCampaignIds);
        uniqueNewCampaignIds.addAll(newRewardedCampaignIds);
        List<String> allNewCampaignIds = new ArrayList<>(uniqueNewCampaignIds);

        if (!oldConfig.getMainGroup().isEnabled()) {
            CrossPromoLogs.logger.info("getCampaignsToRecycle: old main config was disabled, nothing "
                    + "to add to recycling");
        } else if (newConfig.getMainGroup().isEnabled()) {
            CrossPromoLogs.logger.info("getCampaignsToRecycle: main config is enabled, remove old campaign not "
                    + "existing in new main and rewarded configs");
            for (Campaign campaign : oldConfig.getMainGroup().getCampaigns()) {
                // Only cacheable campaigns can be handed to the cache and to the error controller,
                // so other campaigns are never listed.
                if (campaign instanceof CacheableCampaign) {
                    CacheableCampaign cacheableCampaign = (CacheableCampaign) campaign;
                    boolean remove;
                    if (newConfig.getRewardedGroup().isEnabled()) {
                        remove = !allNewCampaignIds.contains(cacheableCampaign.getId());
                    } else {
                        remove = !newMainCampaignIds.contains(cacheableCampaign.getId());
                    }
                    if (remove) {
                        campaignsToRemove.add(cacheableCampaign);
                    }
                }
            }
        } else {
            CrossPromoLogs.logger.info("getCampaignsToRecycle: main config is disabled, remove old main "
                    + "config campaigns not existing in new rewarded config");
            for (Campaign campaign : oldConfig.getMainGroup().getCampaigns()) {
                if (campaign instanceof CacheableCampaign) {
                    CacheableCampaign cacheableCampaign = (CacheableCampaign) campaign;
                    // The new main group is disabled here, so the old campaign survives only if
                    // the new rewarded group is enabled and lists its id.
                    if (!newConfig.getRewardedGroup().isEnabled()
                            || !newRewardedCampaignIds.contains(cacheableCampaign.getId())) {
                        campaignsToRemove.add(cacheableCampaign);
                    }
                }
            }
        }

        if (!oldConfig.getRewardedGroup().isEnabled()) {
            CrossPromoLogs.logger.info("getCampaignsToRecycle: old rewarded config was disabled, nothing "
                    + "to add to recycling");
        } else if (newConfig.getRewardedGroup().isEnabled()) {
            CrossPromoLogs.logger.info("getCampaignsToRecycle: rewarded config is enabled, remove old "
                    + "campaigns not existing in new rewarded and main configs");
            for (Campaign campaign : oldConfig.getRewardedGroup().getCampaigns()) {
                if (campaign instanceof CacheableCampaign) {
                    CacheableCampaign cacheableCampaign = (CacheableCampaign) campaign;
                    boolean remove;
                    if (newConfig.getMainGroup().isEnabled()) {
                        remove = !allNewCampaignIds.contains(cacheableCampaign.getId());
                    } else {
                        remove = !newRewardedCampaignIds.contains(cacheableCampaign.getId());
                    }
                    if (remove) {
                        campaignsToRemove.add(cacheableCampaign);
                    }
                }
            }
        } else {
            CrossPromoLogs.logger.info("getCampaignsToRecycle: rewarded config is disabled, remove old "
                    + "rewarded config campaigns not existing in new main config");
            for (Campaign campaign : oldConfig.getRewardedGroup().getCampaigns()) {
                if (campaign instanceof CacheableCampaign) {
                    CacheableCampaign cacheableCampaign = (CacheableCampaign) campaign;
                    if (!newConfig.getMainGroup().isEnabled()
                            || !newMainCampaignIds.contains(cacheableCampaign.getId())) {
                        campaignsToRemove.add(cacheableCampaign);
                    }
                }
            }
        }

        // Keep only the first campaign for each id
        Set<String> seenIds = new HashSet<>();
        // An id present in both old groups can be added twice, so this pass makes sure the cache
        // and controller get each id once.
        List<CacheableCampaign> distinctCampaigns = new ArrayList<>();
        for (CacheableCampaign campaign : campaignsToRemove) {
            if (seenIds.add(campaign.getId())) {
                distinctCampaigns.add(campaign);
            }
        }
        return distinctCampaigns;
    }

    /**
     * Returns up to two campaigns, rewarded first, each being the one its provider schedules for
     * the session. An empty list means there is nothing to fetch. Writing the config's groups into
     * the providers is a side effect callers rely on.
     */
    public final List<CacheableCampaign> getCampaignsToCache(LanviTecConfig config, int session) {
        updateConfigs(config);

        CacheableCampaign rewardedCampaign = rewardedProvider.getScheduledCampaign(session);
        CacheableCampaign interstitialCampaign = interstitialProvider.getScheduledCampaign(session);
        List<CacheableCampaign> campaigns = new ArrayList<>();
        if (rewardedCampaign != null) {
            campaigns.add(rewardedCampaign);
        }
        if (interstitialCampaign != null) {
            campaigns.add(interstitialCampaign);
        }
        return campaigns;
    }

    public final boolean isCampaignValid(Campaign campaign) {
        if (campaign == null) {
            return false;
        }
        if (campaign instanceof CacheableCampaign) {
            return cacheManager.isCached((CacheableCampaign) campaign);
        }
        return true;
    }

    public final io.reactivex.Completable recycleCache(LanviTecConfig oldConfig, LanviTecConfig newConfig) {
        // fromAction defers the work to subscription time, and the lists come only from the two
        // configs passed in, not from the providers' current groups.
        return io.reactivex.Completable.fromAction(() -> {
            CrossPromoLogs.logger.info("Recycling campaigns cache requested");
            List<CacheableCampaign> campaignsToRemove = getCampaignsToRecycle(oldConfig, newConfig);
            if (campaignsToRemove.isEmpty()) {
                CrossPromoLogs.logger.info("Campaigns to recycle list is empty, skip recycling cache");
                return;
            }
            // The error-count controller and the cache both receive the same deduplicated list.
            cacheErrorCountSkipManager.clearData(campaignsToRemove);
            cacheManager.removeCampaigns(campaignsToRemove);
        });
    }

    /**
     * getCampaign and getScheduledCampaign read the groups set here, so this must run before
     * providers are asked for campaigns under a new config.
     */
    public final void updateConfigs(LanviTecConfig config) {
        cacheErrorCountSkipManager.updateConfig(config);
        interstitialProvider.updateGroup(config.getMainGroup());
        rewardedProvider.updateGroup(config.getRewardedGroup());
    }
}
