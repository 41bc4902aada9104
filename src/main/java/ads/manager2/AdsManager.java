/*
 * Ties billing, remote config, consent and a static ad API into one ad-free state, kept as a bit
 * set in inAppsFlags: 1 undefined, 2 server, 4 purchase, 8 nbo, matching the nboTable rows. The
 * constructor builds billing, native ads and helpers, then waits for the first allowed consent
 * before initialize subscribes to billing events, purchases, rewarded state and remote config.
 * Purchase and config emissions end in applyAdFree or applyAdsEnabled. These update the flags,
 * start or tear down ad units, run any pendingAction once and flush queued analytics events.
 * Interstitial and rewarded results reach callers through per-screen UnicastSubjects and
 * rewardSubject, gated by the id passed to showRewardedAd.
 */
package ads.manager2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import app.ads.AdsStaticApi;
import app.core.ads.display.banner.BannerPosition;
import app.analytics.EventTracker;
import analytics.event.Event;
import billing.BillingManager;
import h.e.f.events.BillingErrorEvent;
import h.e.f.events.PaymentTransactionFinishedEvent;
import h.e.f.exception.BillingException;
import app.consent2.ConsentManager;
import app.device.PrefsKt;
import lanvitec.ui.LanviTec;
import com.lorrafen.sudoku.R;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.analytics2.SessionStats;
import app.config.external.ExternalConfig;
import app.config.external.RemoteConfig;
import h.e.s.d0.ads.NativeAdProvider;
import h.e.s.d0.ads.NativeAdProviderImpl;
import app.ui.util2.BaseFactory;
import app.ui.util2.ContextUtilsKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.UnicastSubject;

import io.reactivex.Single;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Basic class for handling all ad related stuff.
 */
public final class AdsManager {

    /**
     * Factory holder that getInstance reads through; see Companion below.
     */
    public static final Companion Companion = new Companion();

    public final Application appContext;
    @NotNull
    public final NativeAdProvider nativeAds;
    public final BillingManager billing;


    public final EventTracker analytics;
    @NotNull
    public final CustomRateManager storage;
    /**
     * Remote config source; its premium flag at startup and on each update sets the server bit.
     */
    public final RemoteConfig adsPolicy;
    public final LanviTec appOpenAds;
    public final AdsManagerConfiguration configuration;
    public final SharedPreferences prefs;
    /**
     * One UnicastSubject per screen name; each buffers bundles until its single observer
     * subscribes, and the entry is removed when that observer disposes.
     */
    public final ConcurrentHashMap<String, UnicastSubject<Bundle>> interstitialSubjects = new ConcurrentHashMap<>();
    public final boolean isTablet;
    /**
     * Run once by applyAdFree or applyAdsEnabled when the ad state switches, then cleared;
     * applyAdsEnabled runs it only when it actually turns ads on.
     */
    public Runnable pendingAction;
    /**
     * Starts at 1 (undefined), so isAdFree is true until initialize sets a value; any nonzero
     * value counts as ad-free.
     */
    public final AtomicInteger inAppsFlags = new AtomicInteger(1);
    /**
     * Emits isAdFree on each updateFlags; as a PublishSubject it gives subscribers only later
     * values, never the current one.
     */
    public final PublishSubject<Boolean> adFreeSubject = PublishSubject.create();
    /**
     * Analytics events queued during state changes and sent together by flushDelayedEvents; a
     * synchronized list because several subscriptions add to it.
     */
    public final List<AnalyticsEvent> delayedEvents = Collections.synchronizedList(new LinkedList<>());

    // Rows are indexed by the in-app flags, columns are: status, action state, event state
    public final String[][] nboTable = new String[][]{
            {"missed", "none", "none"},
            {"undefine", "undefine", "undefine"},
            {"server", "rm_ads", "server"},
            {"server", "rm_ads", "server"},
            {"purchase", "rm_ads", "rm_ads"},
            {"purchase", "rm_ads", "rm_ads"},
            {"purchase,server", "rm_ads", "rm_ads,server"},
            {"purchase,server", "rm_ads", "rm_ads,server"},
            {"nbo", "nbo", "nbo"},
            {"nbo", "nbo", "nbo"},
            {"nbo,server", "nbo", "nbo,server"},
            {"nbo,server", "nbo", "nbo,server"},
            {"nbo,purchase", "nbo", "nbo,rm_ads"},
            {"nbo,purchase", "nbo", "nbo,rm_ads"},
            {"nbo,purchase,server", "nbo", "nbo,rm_ads,server"},
            {"nbo,purchase,server", "nbo", "nbo,rm_ads,server"}
    };

    /**
     * Emits the game id each time the rewarded state stream reports 4; consumers confirm it with
     * consumeReward.
     */
    public final PublishSubject<Integer> rewardSubject = PublishSubject.create();
    /**
     * Set when a reward arrives, cleared by showRewardedAd and consumeReward; paired with
     * rewardGameId so a reward counts only for the game that asked.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean();
    public final AtomicInteger rewardGameId = new AtomicInteger();
    /**
     * Maps each configured SKU to the "inapp" type for BillingManager; if both SKUs are equal it
     * holds one entry.
     */
    public final HashMap<String, String> skuMap;

    /**
     * Status column of the current flags, for example flags 6 gives "purchase,server".
     */
    public String getCurrentStatus() {
        return getStatusValue(inAppsFlags.get(), 0);
    }

    /**
     * Looks up nboTable[flags][type] with type 0 status, 1 action state, 2 event state; flags
     * outside 0 to 15 or type outside 0 to 2 give "error". Example: flags 9, type 2 gives "nbo".
     */
    @Nullable
    public String getStatusValue(int flags, int type) {
        String res = "error";
        if (flags >= 0 && flags < nboTable.length && type >= 0 && type <= 2) {
            res = nboTable[flags][type];
        }
        return res;
    }

    /**
     * Action column; updateFlags stores it under the "nbo" analytics key.
     */
    public String getCurrentActionState() {
        return getStatusValue(inAppsFlags.get(), 1);
    }

    /**
     * Event column, for example flags 14 gives "nbo,rm_ads,server".
     */
    @Nullable
    public String getCurrentEventState() {
        return getStatusValue(inAppsFlags.get(), 2);
    }

    /**
     * Singleton constructor.
     *
     * @param appContext    instance of current Application
     * @param configuration SKU and billing key configuration
     */
    public AdsManager(@NotNull final Application appContext, @NotNull final AdsManagerConfiguration configuration) {
        this.appContext = appContext;
        this.configuration = configuration;
        this.isTablet = ContextUtilsKt.isTabletApp(appContext);

        this.skuMap = new HashMap<>();
        skuMap.put(configuration.getRemoveAdsSku(), "inapp");
        skuMap.put(configuration.getNboSku(), "inapp");
        // Preferences file named after the package plus "_init_val"; holds ad_free_default and
        // has_nbo across launches.
        prefs = PrefsKt.getPrefs(appContext, appContext.getPackageName() + "_init_val");

        billing = BillingManager.Companion.initialize(appContext, configuration.getBillingKey(), skuMap);
        storage = new CustomRateManager(appContext);

        // Per-placement values for the native ad provider: new game and win screen get 1 on
        // tablets and 0 otherwise, the other two are always 0.
        nativeAds = new NativeAdProviderImpl(
                MapsKt.mapOf(
                        TuplesKt.to("native_new_game", isTablet ? 1 : 0),
                        TuplesKt.to("native_game_over", 0),
                        TuplesKt.to("native_pause", 0),
                        TuplesKt.to("native_win_screen", isTablet ? 1 : 0)
                )
        );

        analytics = EventTracker.getInstance();
        adsPolicy = RemoteConfig.Companion.getInstance();
        appOpenAds = LanviTec.companion.getInstance();

        // Runs initialize on the first true consent value; take(1) keeps later consent changes
        // from initializing again, and errors are only logged.
        ConsentManager.observeConsentAllowed()
                .filter(IdentityFilter.INSTANCE)
                .take(1L)
                .ignoreElements()
                .doOnComplete(AdsManager.this::initialize)
                .doOnError(InitErrorLogger.INSTANCE)
                .subscribe();
    }

    /**
     * Restores the last known state first: a persisted ad-free flag yields flags 1, which still
     * counts as ad-free, so ads stay off until billing or config answers.
     */
    public void initialize() {
        boolean adFreeOn = prefs.getBoolean("ad_free_default", false);

        updateFlags(adFreeOn ? 1 : 0);
        if (adFreeOn) {
            // Enable ads again if the purchase state is still undefined after 5 seconds
            Single.timer(5L, TimeUnit.SECONDS)
                    .doOnSuccess(aLong -> {
                        // Only flag 1 means neither a purchase list nor a premium config has set
                        // the state yet; any other value means one already decided.
                        if (inAppsFlags.get() == 1) {
                            applyAdsEnabled();
                        }
                    })
                    .doOnError(TimerErrorLogger.INSTANCE)
                    .subscribe();
        }
        nativeAds.initialize();

        // Subscribe to billing events
        billing.getEventStream()
                .doOnNext(event -> {
                    timber.log.Timber.d("Registered Billing event: " + event);
                    // A finished transaction only triggers a product info lookup for its first
                    // SKU, which is logged; in this method the flags change only through the
                    // purchases stream below.
                    if (event instanceof PaymentTransactionFinishedEvent) {
                        billing.getProductInfoOfType(((PaymentTransactionFinishedEvent) event).getPurchase().getSkus().get(0), "inapp")
                                .doOnSuccess(PurchaseEventLogger.INSTANCE)
                                .subscribe();
                    } else if (event instanceof BillingErrorEvent) {
                        // Billing error events are reported through logInAppError.
                        logInAppError(((BillingErrorEvent) event).getErrorCode());
                    }
                }).subscribe();

        // Each purchase list recomputes the flags: only the server bit is kept, then 4 is added
        // for the remove-ads SKU and 8 for the NBO SKU, matched on each purchase's first SKU.
        // Example: flags 7 with one remove-ads purchase gives 2 | 4 = 6.
        billing.getPurchases()
                .doOnNext(purchases -> {
                    delayedEvents.add(AnalyticsEvent.nbo_status);
                    timber.log.Timber.i("Purchases: " + purchases);
                    // keep only the server flag, purchases are re-evaluated below
                    int removeAds = inAppsFlags.get() & 2;
                    for (Purchase p : purchases) {
                        if (configuration.getRemoveAdsSku().equals(p.getSkus().get(0))) {
                            delayedEvents.add(AnalyticsEvent.ad_removed);
                            removeAds |= 4;
                        } else if (configuration.getNboSku().equals(p.getSkus().get(0))) {
                            delayedEvents.add(AnalyticsEvent.nbo_applied);
                            removeAds |= 8;
                            // has_nbo remembers an NBO purchase so a later list without it can be
                            // reported as revoked.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("has_nbo", true);
                            editor.apply();
                        }
                    }

                    // nbo_revoked is queued once, because has_nbo is cleared right after.
                    if ((removeAds & 8) == 0) {
                        if (prefs.getBoolean("has_nbo", false)) {
                            delayedEvents.add(AnalyticsEvent.nbo_revoked);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("has_nbo", false);
                            editor.apply();
                        }
                    }

                    // Any remaining bit, even the server bit alone, keeps ads off; a zero result
                    // turns them back on unless remote config is premium.
                    if (removeAds > 0) {
                        applyAdFree(removeAds);
                    } else {
                        applyAdsEnabled();
                    }

                }).doOnError(error -> {
            timber.log.Timber.d("getPurchasesObservable error: " + error);
            // Stream failures are converted to a billing error code and reported like billing
            // error events.
            logInAppError(BillingException.fromThrowable(error).getCode());
        }).subscribe();

        // Each rewarded state of 4 marks the reward granted for the current rewardGameId and emits
        // that id.
        AdsStaticApi.getRewardedState()
                .filter(RewardedStateFilter.INSTANCE)
                .doOnNext(unused -> {
                    rewardGranted.set(true);
                    int id = rewardGameId.get();
                    timber.log.Timber.v("[REWARDED] has reward for gameId = " + id);
                    rewardSubject.onNext(id);
                })
                .doOnError(RewardErrorLogger.INSTANCE)
                .subscribe();

        adsPolicy.getConfigUpdates()
                .doOnNext(config -> handleBillingEvent(config))
                .doOnError(ResetErrorLogger.INSTANCE)
                .subscribe();

        // Premium config sets bit 2 and clears bit 0, so flags 1 becomes (1 | 2) & 0xe = 2 and
        // flags 5 becomes 6.
        if (adsPolicy.isPremium()) {
            applyAdFree((inAppsFlags.get() | 2) & 0xe);
        }
        // Ad units are started only when no flag is set.
        if (!isAdFree()) {
            AdsStaticApi.pauseBannerStatic();
            AdsStaticApi.showInterstitialStatic();
            AdsStaticApi.cacheRewardedStatic();
            AdsStaticApi.resumeNative();
        }
        timber.log.Timber.v("AdsManager initialization complete");
    }

    /**
     * Starts the billing purchase flow for the NBO SKU; a null activity does nothing and purchase
     * errors are dropped.
     */
    public void showPrimaryAd(@Nullable Activity activity) {
        if (activity != null) {
            billing.purchaseProduct(activity, configuration.getNboSku()).onErrorComplete().subscribe();
        }
    }

    /**
     * Starts the billing purchase flow for the remove-ads SKU, with the same null and error
     * handling.
     */
    public void showSecondaryAd(@Nullable Activity activity) {
        if (activity != null) {
            billing.purchaseProduct(activity, configuration.getRemoveAdsSku()).onErrorComplete().subscribe();
        }
    }

    /**
     * Checks for ad content free state.
     */
    public boolean isAdFree() {
        // True for any nonzero flags, including 1 while the purchase state is undefined.
        return inAppsFlags.get() > 0;
    }

    /**
     * Reports the enum constant's name, or null for a null screen.
     */
    public void setCurrentScreen(@Nullable Screen screen) {
        AdsStaticApi.reportEventStatic(screen != null ? screen.name() : null);
    }

    /**
     * Replaces any earlier action; only the next ad state switch runs it.
     */
    public synchronized void setPendingAction(@Nullable Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * The bottom banner for placement "banner_b_num2" is requested only while ads are on.
     */
    public synchronized void showBanner(@NotNull FrameLayout container) {
        if (!isAdFree()) {
            AdsStaticApi.showBannerInStatic("banner_b_num2", BannerPosition.BOTTOM, container);
        }
    }

    public synchronized void hideBanner() {
        AdsStaticApi.destroyBannerStatic();
    }

    public boolean isPlacementAvailable(@NotNull String placement) {
        return AdsStaticApi.isRewardedAvailableStatic(placement);
    }

    /**
     * The order matters: tryShowSilently is called only when ads are on and the activity is
     * present and not finishing.
     */
    public boolean isAppOpenReady(@Nullable Activity activity) {
        return !isAdFree() && activity != null && !activity.isFinishing() && appOpenAds.tryShowSilently(activity);
    }

    /**
     * Call to show interstitial
     */
    public boolean showInterstitialWithIntent(@NotNull String placement, @NotNull String screenName, @NotNull Intent i) {
        Bundle b = new Bundle();
        // The observer of this screen receives the intent inside the bundle under "INTENT".
        b.putParcelable("INTENT", i);
        return showInterstitial(placement, screenName, b);
    }

    /**
     * Returns whether an interstitial is available for the placement. When it is, it watches the
     * interstitial state until takeUntil sees 4 and completes, then pushes the bundle into this
     * screen's subject, which holds it until observed.
     */
    public boolean showInterstitial(@NotNull String placement, @NotNull String screenName, @NotNull Bundle b) {
        boolean readyToShow = AdsStaticApi.isInterstitialAvailableStatic(placement);
        if (readyToShow) {
            AdsStaticApi.getInterstitialState().takeUntil(InterstitialStateFilter.INSTANCE)
                    .doOnComplete(() -> {
                        AdsManager.this.getInterstitialSubjectFor(screenName).onNext(b);
                    }).subscribe();
        }
        timber.log.Timber.v("inter ask show on " + screenName + ", readyToShow = " + readyToShow);
        return readyToShow;
    }

    public boolean showInterstitialWithAction(@NotNull String placement, @NotNull String screenName, @NotNull String action) {
        Bundle b = new Bundle();
        // An empty action adds no "SIMPLE_ACTION" key, so the observer gets an empty bundle.
        if (action.length() > 0) {
            b.putString("SIMPLE_ACTION", action);
        }
        return showInterstitial(placement, screenName, b);
    }

    /**
     * Calls ads to show rewarded state if available.
     * Result will be granted only for the same id.
     * rewardGameId is required to detect whether reward is still relevant.
     *
     * @param placement name place of required ad
     * @param gameId    session id
     * @return true is rewarded ad is possible to show for now
     */
    public synchronized boolean showRewardedAd(@NotNull String placement, int gameId) {
        if (!isAdFree()) {
            // Clearing the grant before the ad shows keeps a reward from an earlier request from
            // counting for this one; while ad-free, neither value is touched.
            rewardGranted.getAndSet(false);
            rewardGameId.getAndSet(gameId);
            return AdsStaticApi.isRewardedReadyStatic(placement);
        }
        return false;
    }

    /**
     * Swaps in gameId and clears the grant, returning true only when a reward was granted and the
     * stored id already equaled gameId. Example: after showRewardedAd(p, 7) and a reward,
     * consumeReward(7) is true and a second call is false; consumeReward(8) is false and stores 8.
     */
    public boolean consumeReward(int gameId) {
        int id = rewardGameId.getAndSet(gameId);
        return rewardGranted.getAndSet(false) && id == gameId;
    }

    /**
     * Propagates ad state via binary predefined constants to allow graceful handling of purchase events
     *
     * @param status is ad state based on a new purchase event
     */
    public void updateFlags(int status) {
        inAppsFlags.set(status);
        // Analytics keeps the action state, for example "rm_ads" for flags 4.
        analytics.put("nbo", getCurrentActionState());
        adFreeSubject.onNext(isAdFree());
        timber.log.Timber.v("inApps = " + Integer.toBinaryString(inAppsFlags.get()) + " = " + getCurrentStatus());
    }

    @NotNull
    public Observable<Boolean> getAdFreeObservable() {
        return adFreeSubject;
    }

    /**
     * Sends an iap_failed event with the error code; the iapid parameter is always the remove-ads
     * SKU.
     */
    public void logInAppError(int code) {
        timber.log.Timber.e("logInAppError: " + code);
        Event.EventBuilder builder = new Event.EventBuilder(AnalyticsEvent.iap_failed.name(), null, 2, null);
        builder.putInt(AnalyticsParam.errorCode, code);
        builder.putValue(AnalyticsParam.iapid, configuration.getRemoveAdsSku());
        builder.toEvent().send(analytics);
    }

    /**
     * Receives each remote config update: it passes on the marketing events config, and on premium
     * sets bit 2 and clears bit 0, so flags 4 becomes 6.
     */
    public void handleBillingEvent(@NotNull ExternalConfig config) {
        SessionStats.setConfig(config.getMarketingEventsConfig());
        if (config.isPremium()) {
            applyAdFree((inAppsFlags.get() | 2) & 0xe);
        }
    }

    /**
     * Queues remove_ads. When the previous flags were 0 or 1 it also queues remove_ads_first and
     * persists ad_free_default, so the next launch starts at flag 1. Then it updates the flags,
     * tears down banner, interstitial and native ads, runs the pending action once and sends the
     * queued events.
     */
    public synchronized void applyAdFree(int value) {
        delayedEvents.add(AnalyticsEvent.remove_ads);
        if (inAppsFlags.get() <= 1) {
            delayedEvents.add(AnalyticsEvent.remove_ads_first);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("ad_free_default", true);
            editor.apply();
        }
        updateFlags(value);
        AdsStaticApi.destroyBannerStatic();
        AdsStaticApi.hideBannerStatic();
        AdsStaticApi.hideInterstitial();
        AdsStaticApi.destroyNativeStatic();
        AdsStaticApi.pauseNative();
        if (pendingAction != null) {
            pendingAction.run();
        }
        pendingAction = null;
        flushDelayedEvents();
    }

    @NotNull
    public NativeAdProvider getNativeAds() {
        return nativeAds;
    }

    @NotNull
    public CustomRateManager getStorage() {
        return storage;
    }

    @NotNull
    public Observable<Integer> getRewardObservable() {
        return rewardSubject;
    }

    @NotNull
    public Observable<Bundle> getInterstitialObservable(@NotNull String screenName) {
        // Disposing the returned observable removes this screen's subject, so the next call gets a
        // fresh one; a UnicastSubject rejects a second concurrent observer with an error.
        return getInterstitialSubjectFor(screenName).doOnDispose(() -> removeSubject(screenName));
    }

    public UnicastSubject<Bundle> getInterstitialSubjectFor(String screenName) {
        UnicastSubject<Bundle> subject = interstitialSubjects.get(screenName);
        // putIfAbsent settles a race between two callers creating a subject for the same screen:
        // the loser uses the stored one.
        if (subject == null) {
            subject = UnicastSubject.create();
            UnicastSubject<Bundle> presence = interstitialSubjects.putIfAbsent(screenName, subject);
            if (presence != null) {
                subject = presence;
            }
        }
        return subject;
    }

    public void removeSubject(String screenName) {
        interstitialSubjects.remove(screenName);
    }

    /**
     * Turns ads on only when remote config is not premium and the flags are nonzero: it queues
     * enable_ads, sets 0, persists ad_free_default false, restarts ad units and runs the pending
     * action once. Queued events are flushed in every case.
     */
    public synchronized void applyAdsEnabled() {
        if (!adsPolicy.isPremium()) {
            if (inAppsFlags.get() >= 1) {
                delayedEvents.add(AnalyticsEvent.enable_ads);
                updateFlags(0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("ad_free_default", false);
                editor.apply();
                AdsStaticApi.pauseBannerStatic();
                AdsStaticApi.showInterstitialStatic();
                AdsStaticApi.cacheRewardedStatic();
                AdsStaticApi.resumeNative();
                if (pendingAction != null) {
                    pendingAction.run();
                }
                pendingAction = null;
            }
        }
        flushDelayedEvents();
    }

    public void onDestroy() {
        // Disposes the billing manager.
        billing.dispose();
    }

    /**
     * Uses only the first purchase list emitted and consumes the first purchase whose first SKU
     * matches; if none matches it shows a toast naming the purchase button text.
     */
    public void cancelPurchase(String sku) {
        billing.getPurchases()
                .firstElement()
                .doOnSuccess(purchases -> {
                    timber.log.Timber.v("Purchases: " + purchases);
                    for (Purchase p : purchases) {
                        if (sku.equals(p.getSkus().get(0))) {
                            billing.consumeProduct(sku).onErrorComplete().subscribe();
                            return;
                        }
                    }
                    Toast.makeText(
                            appContext,
                            "No purchases to cancel. Try to click " + appContext.getString(R.string.purchase_button) + " first.",
                            Toast.LENGTH_SHORT
                    ).show();
                }).subscribe();
    }

    public void cancelRemoveAdsPurchase() {
        cancelPurchase(configuration.getRemoveAdsSku());
    }

    public void cancelNboPurchase() {
        cancelPurchase(configuration.getNboSku());
    }

    public void flushDelayedEvents() {
        // The outer check skips locking when empty. The lock is needed because iterating a
        // synchronized list is not atomic, and the inner check covers a flush that emptied it
        // meanwhile; events are sent with null.
        if (delayedEvents.size() > 0) {
            synchronized (delayedEvents) {
                if (delayedEvents.size() > 0) {
                    for (AnalyticsEvent event : delayedEvents) {
                        event.send(null);
                    }
                    delayedEvents.clear();
                }
            }
        }
    }

    @NotNull
    public static AdsManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * Binds BaseFactory to AdsManagerFactory; getInstance reads through get, and create goes
     * through getOrCreate with the application and configuration.
     */
    public static final class Companion extends BaseFactory<AdsManager, Application, AdsManagerConfiguration> {

        public Companion() {
            super(AdsManagerFactory.INSTANCE);
        }

        @NotNull
        public AdsManager getInstance() {
            return super.get();
        }

        @NotNull
        public AdsManager create(@NotNull Application application, @NotNull AdsManagerConfiguration adsManagerConfiguration) {
            return super.getOrCreate(application, adsManagerConfiguration);
        }
    }
}
