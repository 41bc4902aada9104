/*
 * Gates and starts rewarded ad loads over a RewardedMediator. The constructor takes its
 * collaborators from the DI object and subscribes to the mediator's init Completable to set the
 * initialized flag. load checks that flag, the config's enabled switch and the mediator's canShow,
 * then hands a RewardedLoader to Single.create. Refusals come back as RewardedError values inside
 * a successful Single, not as errors. RewardedLoadListener reads this provider's clock, loggers,
 * session and mediator, and calls logWaterfall when a load ends.
 */
package ads.mopub.rewarded;

import android.app.Activity;

import app.ads.AdType;
import app.ads.model.Identifiable;
import app.lifecycle.session.SessionManager;
import app.rewarded.di.RewardedProviderDi;
import app.time.Calendar2;
import com.app.waterfall.WaterfallData;
import ads.analytics.waterfall.WaterfallListener;
import ads.bid.result.Bid;
import ads.rewarded.logging.deps.RewardedDependencies;
import mediator.config.AdTypeConfig;
import mediator.meta.MediatorTag;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provide loading logic for MoPub Rewarded ad format.
 *
 * {@link RewardedProviderDi} for supported parameters.
 * @see Bid as additional parameter for the load method.
 */
public final class MoPubRewardedProvider implements RewardedProvider<AdTypeConfig, Bid> {

    /**
     * Mediator can be used as listener holder.
     */
    public final RewardedMediator mediator;

    /**
     * Waterfall logger.
     */
    public final WaterfallListener waterfallLogger;

    /**
     * Event logger for creating ad placement.
     */
    public final RewardedDependencies eventLogger;

    /**
     * Current session to pass in to [RewardedImpl].
     */
    public final SessionManager sessionTracker;

    /**
     * Checking for the current time for logging when [load] has called.
     */
    public final Calendar2 clock;

    /**
     * Set once the mediator has finished its initialization.
     */
    public boolean initialized;

    @NotNull
    public final Completable initCompletable;

    /**
     * Provided internal config.
     */
    @NotNull
    public AdTypeConfig config;

    public MoPubRewardedProvider(@NotNull RewardedProviderDi di) {
        clock = di.getCalendar();
        sessionTracker = di.getSessionManager();
        mediator = di.getMediator();
        waterfallLogger = di.getProviderLogger();
        eventLogger = di.getLoggerDi();
        initCompletable = mediator.getInitCompletable();
        config = di.getInitialConfig();
        // Init errors are swallowed, so a failed init leaves initialized false and every later
        // load returns the not-initialized error.
        getInitCompletable()
                .doOnComplete(() -> initialized = true)
                .subscribe(() -> { }, error -> { });
    }

    @NotNull
    public AdTypeConfig getConfig() {
        return config;
    }

    @Override
    public boolean isReady() {
        // Because && stops at the first false part, canShow is asked only after init and the
        // enabled flag both pass.
        return isInitialized() && getConfig().isEnabled() &&
                mediator.canShow(mediator.getAdUnitId(AdType.REWARDED));
    }

    @NotNull
    public Completable getInitCompletable() {
        return initCompletable;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    @NotNull
    public Single<RewardedResult> load(@NotNull Activity activity, @NotNull Identifiable impressionId, @Nullable Bid parameter) {
        // Taken before any check, so the start time of the impression event also covers the
        // checks.
        long startTime = clock.now();

        AdTypeConfig mediationConfig = getConfig();

        if (!isInitialized()) {
            return Single.just(new RewardedResult.RewardedError("Provider not initialized."));
        }
        if (!mediationConfig.isEnabled()) {
            return Single.just(new RewardedResult.RewardedError("Provider disabled."));
        }
        // isReady repeats the first two checks, so reaching this line means only canShow refused,
        // and that refusal is reported as rate limiting.
        if (!isReady()) {
            return Single.just(new RewardedResult.RewardedError("Request Rate Limited."));
        }
        // Single.create runs the loader's subscribe once per subscriber, so nothing is requested
        // until subscription, and each subscription starts its own load.
        return Single.create(new RewardedLoader(this, impressionId, startTime, parameter));
    }

    public final void logWaterfall(Identifiable impressionId, String adUnit) {
        WaterfallData data = mediator.getWaterfallData(adUnit);
        // Missing waterfall data only writes a tag log and leaves the load result unaffected.
        if (data == null) {
            MediatorTag.INSTANCE.log("[MoPubRewarded] Can't log waterfall: no data found");
        } else {
            waterfallLogger.logWaterfall(impressionId, data);
        }
    }

    @Override
    public void setConfig(@NotNull AdTypeConfig config) {
        this.config = config;
    }
}
