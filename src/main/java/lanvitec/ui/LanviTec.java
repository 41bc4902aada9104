/*
 * Builds the whole campaign stack from one Context and exposes it as a LanviTecApi whose calls all
 * go to a single LanviTecController. The constructor wires preferences, trackers, connection and
 * cache managers, the campaign manager and the controller in dependency order, sharing several of
 * these objects between consumers. A single instance is kept in the static companion holder, so
 * the graph is built once and reused by later getInstance calls.
 */
package lanvitec.ui;

import android.app.Activity;
import android.content.Context;

import app.adid.AdIdManager;
import app.analytics.EventTracker;
import app.config.ConfigManager;
import app.consentinfo.ConnectionManager;
import app.lanvitec.cache.CampaignCacheManager;
import app.cache.errors.CacheErrorCounter;
import app.lanvitec.campaign.CampaignManager;
import app.lanvitec.config.ConfigRepository;
import app.lanvitec.events.LanviTecTracker;
import app.lanvitec.events.ImpressionTracker;
import app.request.callback.CallbackRequest;
import lanvitec.settings.LanviTecPrefs;
import app.util.SingletonHolder;
import activity.tracker.ActivityTracker;
import app.lifecycle.session.SessionManager;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class LanviTec implements LanviTecApi {

    /**
     * Lazily creates the one LanviTec; the first caller must pass a Context through
     * getWithContext before getInstance can be used.
     */
    public static final class LanviTecSingletonHolder extends SingletonHolder<LanviTec, Context> {
        public LanviTecSingletonHolder() {
            // The constructor reference LanviTec::new is the factory the holder calls with the
            // Context passed to getWithContext.
            super(LanviTec::new);
        }

        @NotNull
        public LanviTec getInstance() {
            return super.get();
        }

        @NotNull
        public LanviTec getWithContext(@NotNull Context context) {
            return super.getWithArg(context);
        }
    }


    /**
     * Shared holder behind the static getInstance; inside the constructor the local variable named
     * companion shadows this field and means ActivityTracker.companion instead.
     */
    public static final LanviTecSingletonHolder companion = new LanviTecSingletonHolder();
    
    public final LanviTecController controller;

    @Override
    public boolean isReady() {
        return controller.isReady();
    }

    @Override
    public boolean show(@NotNull Activity activity) {
        return controller.show(activity, true);
    }

    @Override
    @NotNull
    public Observable<Integer> getRewardEvents() {
        return controller.getRewardEvents();
    }

    @NotNull
    public Observable<Integer> getShowEvents() {
        return controller.getShowEvents();
    }

    public boolean tryShowSilently(@NotNull Activity activity) {
        // Passes false as the rewarded flag, so the controller looks up a non-rewarded campaign,
        // and its impression and close codes arrive on getShowEvents rather than getRewardEvents.
        return controller.show(activity, false);
    }

    @NotNull
    public final LanviTecController getController() {
        return controller;
    }

    /**
     * Obtain LanviTec singleton instance.
     */
    @NotNull
    public static LanviTec getInstance() {
        return companion.getInstance();
    }

    /**
     * Build order follows dependencies: lanviTecTracker comes first because CacheErrorCounter
     * and ImpressionTracker both need it.
     */
    public LanviTec(@NotNull Context context) {
        // The same prefs object is handed to the tracker, the error counter and the campaign
        // manager, so all three read and write one store.
        LanviTecPrefs lanviTecPrefs = new LanviTecPrefs(context, null, 2, null);
        EventTracker eventTracker = EventTracker.getInstance();
        ActivityTracker.Companion companion = ActivityTracker.companion;
        SessionManager activityInfo = companion.getActivityInfo();
        LanviTecTracker lanviTecTracker = new LanviTecTracker(lanviTecPrefs, eventTracker, activityInfo);
        // One ConnectionManager is shared by the callback request, the cache manager and the
        // controller's network check.
        ConnectionManager withArg = ConnectionManager.factory.getWithArg(context);
        CallbackRequest callbackRequest = new CallbackRequest(context, withArg);
        // The same counter goes to both the cache manager and the campaign manager, so errors
        // counted by one are visible to the other.
        CacheErrorCounter cacheErrorCounter = new CacheErrorCounter(lanviTecPrefs, lanviTecTracker);
        CampaignCacheManager campaignCacheManager = new CampaignCacheManager(callbackRequest, context, cacheErrorCounter, withArg);
        ConfigRepository configRepository = new ConfigRepository(ConfigManager.getInstance(), null, 2, null);
        CampaignManager campaignManager = new CampaignManager(context, configRepository, campaignCacheManager, lanviTecPrefs, companion.getActivityInfo(), cacheErrorCounter);
        // Only the Single is passed on; nothing here subscribes to it, so the advertising id is
        // fetched whenever ImpressionTracker subscribes.
        Single<String> advertisingId = AdIdManager.Companion.getInstance().getAdvertisingId();
        // campaignManager becomes the controller's campaignProviderManager and
        // campaignCacheManager its cacheManager; the visibility, session and lifecycle sources all
        // come from ActivityTracker.companion.
        LanviTecControllerImpl lanviTecControllerImpl = new LanviTecControllerImpl(new ImpressionTracker(lanviTecTracker, advertisingId, callbackRequest), lanviTecTracker,  companion.getVisibility(), companion.getActivityInfo(), companion.getLifecycle(), withArg, campaignManager, campaignCacheManager);
        this.controller = lanviTecControllerImpl;
    }
}
