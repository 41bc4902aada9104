/*
 * Chooses a campaign, checks that it may be shown and starts LanviTecActivity with it, then turns
 * the callbacks onImpression, onClick, onClose and onReward into tracker calls and integer codes.
 * Codes go to rewardSubject for rewarded campaigns and to showSubject otherwise. The campaign
 * field is shared state: show overwrites it on every call, and the visibility subscription set up
 * in the constructor reads it to log a miss click. The constructor also closes any
 * LanviTecActivity when a session reports state 104.
 */
package lanvitec.ui;

import android.app.Activity;

import com.lorrafen.lanvitec.model.Campaign;

import app.consentinfo.ConnectionManager;
import app.lanvitec.cache.CacheApi;
import app.lanvitec.cache.CacheStateProvider;
import app.campaign.cache.model.CacheState;
import app.lanvitec.campaign.CampaignController;
import app.lanvitec.model.BaseCampaign;
import app.lanvitec.events.EventTracker;
import app.lanvitec.events.ImpressionTracker;
import sdk.core.crosspromo.log.CrossPromoLogs;
import lanvitec.ui2.LanviTecActivity;
import activity.lifecycle.ActivityLifecycle;
import app.lifecycle.session.Session;
import app.lifecycle.session.SessionManager;
import activity.visibility.VisibilityProvider;
import app.sdk.log.Logger2;
import app.device.ActivityKt;
import app.device.LinksKt;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LanviTecControllerImpl
implements LanviTecController,
CacheStateProvider {
    @NotNull
    public final ImpressionTracker tracker;
    @NotNull
    public final EventTracker logger;
    @NotNull
    public final SessionManager sessionTracker;
    @NotNull
    public final ActivityLifecycle activityTracker;
    @NotNull
    public final ConnectionManager connectionManager;
    @NotNull
    public final CampaignController campaignProviderManager;
    @NotNull
    public final CacheApi cacheManager;
    /**
     * Last result of getCampaign in show, or null after a failed lookup; read only by the
     * visibility subscription.
     */
    @Nullable
    public Campaign campaign;
    /**
     * PublishSubject does not replay, so a subscriber gets only codes emitted after it subscribes.
     */
    @NotNull
    public final PublishSubject<Integer> showSubject;
    @NotNull
    public final PublishSubject<Integer> rewardSubject;

    @Override
    public boolean isReady() {
        // Only checks that a campaign exists; the session, network and activity checks in canShow
        // are not run, so show can still return false when this returns true.
        return this.campaignProviderManager.hasCampaign();
    }

    @Override
    public boolean show(@NotNull Activity activity, boolean rewarded) {
        // Logged before any check, so every call counts as a request even when show then returns
        // false.
        this.logger.onRequested(rewarded);
        Campaign n2 = this.campaignProviderManager.getCampaign(rewarded);
        // Stored before the null check, so a failed lookup clears the previous campaign.
        this.campaign = n2;
        if (n2 == null) {
            return false;
        }
        if (!this.canShow(activity)) {
            return false;
        }
        CrossPromoLogs.logger.debug("Preparing cross promo show");
        LanviTecActivity.Launcher companion = LanviTecActivity.Companion;
        // The campaign is marked shown only after the activity start is issued and only when
        // canShow passed.
        companion.start(activity, n2);
        this.campaignProviderManager.showCampaign(n2);
        return true;
    }

    @Override
    @NotNull
    public Completable onClick(@NotNull Campaign campaign) {
        CrossPromoLogs.logger.event("onClick");
        this.logger.onClick(campaign);
        // Callbacks in this chain run when the returned Completable is subscribed: the link string
        // from trackClick is opened through trackLink, and an error is logged and still passed on
        // to the subscriber.
        Completable b2 = this.tracker.trackClick(campaign).doOnSuccess(new Consumer<String>(){

            @Override
            public final void accept(String string2) {
                LanviTecControllerImpl lanviTecControllerImpl = LanviTecControllerImpl.this;
                lanviTecControllerImpl.trackLink(string2);
            }
        }).doOnError(ClickErrorLogger.INSTANCE).ignoreElement();
        return b2;
    }

    @Override
    public void onClose(@NotNull Campaign campaign) {
        CrossPromoLogs.logger.event("onClose");
        this.logger.onClose(campaign);
        // Close always emits 102, on the subject chosen by the campaign's rewarded flag.
        if (campaign.isRewarded()) {
            this.rewardSubject.onNext(102);
        } else {
            this.showSubject.onNext(102);
        }
    }

    @Override
    @NotNull
    public Observable<Integer> getShowEvents() {
        return this.showSubject;
    }

    @Override
    public void onReward(@NotNull Campaign campaign) {
        Logger2 lanviTecLogger = CrossPromoLogs.logger;
        lanviTecLogger.event("onReward");
        // A non-rewarded campaign only logs a warning; no 103 is emitted anywhere.
        if (!campaign.isRewarded()) {
            lanviTecLogger.warn("Can't reward not rewarded campaign");
            return;
        }
        this.rewardSubject.onNext(103);
    }

    @Override
    @NotNull
    public Observable<Integer> getRewardEvents() {
        return this.rewardSubject;
    }

    @Override
    public void onImpression(@NotNull Campaign campaign) {
        CrossPromoLogs.logger.event("onImpression");
        // For example, a rewarded campaign that is shown, rewarded and closed gives rewardSubject
        // 101, 103 and 102, in the order these callbacks arrive.
        this.campaignProviderManager.recordImpression(campaign);
        this.logger.onShow(campaign);
        this.tracker.trackImpression(campaign);
        if (campaign.isRewarded()) {
            this.rewardSubject.onNext(101);
        } else {
            this.showSubject.onNext(101);
        }
    }

    /**
     * Checks run in a fixed order: session, network, dead activity, already showing; the first
     * failure logs its reason and returns false.
     */
    public final boolean canShow(Activity activity) {
        boolean bl2 = false;
        if (!this.sessionTracker.isActive()) {
            CrossPromoLogs.logger.info("Session is not active. Ignore show");
            return false;
        }
        if (!this.connectionManager.isNetworkConnected()) {
            CrossPromoLogs.logger.info("Network not available. Ignore show");
            return false;
        }
        if (ActivityKt.isActivityDead(activity)) {
            CrossPromoLogs.logger.info("Activity is dead. Ignore show");
            return false;
        }
        // Stops a second LanviTecActivity from being started on top of one that is already in
        // front.
        boolean bl3 = this.isShowing();
        boolean bl4 = true;
        if (bl3) {
            CrossPromoLogs.logger.info("Already showing. Ignore show");
            return false;
        }
        bl2 = bl4;
        return bl2;
    }

    /**
     * Finishes only when the current activity is a LanviTecActivity; otherwise nothing happens.
     */
    public final void finishActivity() {
        Activity lanviTecActivity;
        // The current activity may be null; instanceof is false for null, so nothing is finished
        // then.
        Activity activity = this.activityTracker.getCurrentActivity();
        if (activity instanceof LanviTecActivity) {
            lanviTecActivity = activity;
        } else {
            lanviTecActivity = null;
        }
        if (lanviTecActivity != null) {
            lanviTecActivity.finish();
        }
    }

    public final boolean isShowing() {
        // Looks at the current activity, while trackLink uses the resumed one.
        return this.activityTracker.getCurrentActivity() instanceof LanviTecActivity;
    }

    public final void trackLink(String string2) {
        CrossPromoLogs.logger.debug("Tracking link " + string2);
        // With no resumed activity the link is logged but not opened.
        Activity activity = this.activityTracker.getResumedActivity();
        if (activity != null) {
            LinksKt.openLink(activity, string2);
        }
    }

    @Override
    @Nullable
    public CacheState getCacheState(@NotNull BaseCampaign campaign) {
        // Result may be null, as the cache manager returns it.
        return this.cacheManager.getCacheState(campaign);
    }

    public LanviTecControllerImpl(@NotNull ImpressionTracker tracker, @NotNull EventTracker logger, @NotNull VisibilityProvider applicationTracker, @NotNull SessionManager sessionTracker, @NotNull ActivityLifecycle activityTracker, @NotNull ConnectionManager connectionManager, @NotNull CampaignController campaignProviderManager, @NotNull CacheApi cacheManager) {
        this.tracker = tracker;
        this.logger = logger;
        this.sessionTracker = sessionTracker;
        this.activityTracker = activityTracker;
        this.connectionManager = connectionManager;
        this.campaignProviderManager = campaignProviderManager;
        this.cacheManager = cacheManager;
        PublishSubject<Integer> d2 = PublishSubject.create();
        this.showSubject = d2;
        PublishSubject<Integer> d3 = PublishSubject.create();
        this.rewardSubject = d3;
        // For each visibility value of 101 while a campaign is stored, a miss click is logged
        // against that campaign.
        applicationTracker.observeVisibility(false).filter(ShowEventFilter.INSTANCE).doOnNext(new Consumer<Integer>(){

            @Override
            public final void accept(Integer n2) {
                Campaign campaign = LanviTecControllerImpl.this.campaign;
                if (campaign != null) {
                    LanviTecControllerImpl.this.logger.onMissClick(campaign);
                }
            }
        }).subscribe();
        // SessionEventMapper turns each session into its state stream, and a state of 104 closes
        // any open LanviTecActivity.
        sessionTracker.observeSession().flatMap(SessionEventMapper.INSTANCE).filter(CloseCodeFilter.INSTANCE).doOnNext(new Consumer<Integer>(){

            @Override
            public final void accept(Integer n2) {
                LanviTecControllerImpl.this.finishActivity();
            }
        }).subscribe();
    }

    /**
     * Only logs; doOnError does not consume the error.
     */
    public static final class ClickErrorLogger<T>
    implements Consumer<Throwable> {
        public static final ClickErrorLogger INSTANCE = new ClickErrorLogger();

        @Override
        public final void accept(Throwable throwable) {
            Logger2 lanviTecLogger = CrossPromoLogs.logger;
            lanviTecLogger.error("Error on click tracking", throwable);
        }
    }

    public static final class ShowEventFilter<T>
    implements Predicate<Integer> {
        public static final ShowEventFilter INSTANCE = new ShowEventFilter();

        /**
         * Unboxing a null Integer here would throw.
         */
        @Override
        public final boolean test(@NotNull Integer eventType) {
            return eventType == 101;
        }
    }

    public static final class CloseCodeFilter<T>
    implements Predicate<Integer> {
        /**
         * Passes only the session state 104.
         */
        public static final CloseCodeFilter INSTANCE = new CloseCodeFilter();

        @Override
        public final boolean test(@NotNull Integer n2) {
            return n2 == 104;
        }
    }

    /**
     * With flatMap, state streams from earlier sessions stay subscribed, so a 104 from any emitted
     * session closes the activity.
     */
    public static final class SessionEventMapper<T, R>
    implements Function<Session, ObservableSource<? extends Integer>> {
        public static final SessionEventMapper INSTANCE = new SessionEventMapper();

        @Override
        public final ObservableSource<? extends Integer> apply(@NotNull Session session) {
            return session.observeState();
        }
    }

}
