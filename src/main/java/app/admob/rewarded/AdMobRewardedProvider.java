/*
 * Serves rewarded-ad requests from AdMob to the bidding layer. loadInternal picks an ad unit for
 * the request's price floor and returns a Single that either yields a failure at once or, on
 * subscription, runs an AdLoadEmitter. The static accessors hand the provider's network, ad type,
 * clock, logger dependencies, adapter and session manager to AdLoadEmitter and AdLoadListener,
 * which read them when the SDK answers.
 */
package app.admob.rewarded;

import app.admob.rewarded.di.AdMobPostBidDi;
import app.ads.AdNetwork;
import app.ads.AdType;
import app.bidding.adapter.AdResult;
import app.sdk.ads.bidding.log.AdLogger;
import app.bidding.adapter.request.AdRequestParams;
import app.sdk.ads.bidding.provider.BaseAdProvider;
import app.lifecycle.session.SessionManager;
import app.time.Calendar2;
import ads.rewarded.NativeAdView;
import ads.rewarded.logging.deps.RewardedDependencies;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Admob provider implementation. Extends [BaseAdProvider].
 */
public final class AdMobRewardedProvider extends BaseAdProvider<AdMobRewardedAdapter> {
    public final RewardedDependencies adMobConfig;
    public final SessionManager sessionTracker;

    public AdMobRewardedProvider(@NotNull AdMobPostBidDi di) {
        // The base class receives the adapter and clock from the DI object; they are read back
        // later through getProvider and getCalendar.
        super(di.getProvider(), di.getCalendar());
        Intrinsics.checkNotNullParameter(di, "di");
        this.sessionTracker = di.getSessionManager();
        this.adMobConfig = di.getLoggerDi();
    }

    /**
     * Each static accessor from here down takes the provider as its argument and returns one of
     * its values.
     */
    public static final AdNetwork getAdNetwork(AdMobRewardedProvider provider) {
        return provider.getAdNetwork();
    }

    public static final AdType getAdType(AdMobRewardedProvider provider) {
        return provider.getAdType();
    }

    public static final Calendar2 getTimeProvider(AdMobRewardedProvider provider) {
        return provider.getCalendar();
    }

    public static final RewardedDependencies getSlotConfig(AdMobRewardedProvider provider) {
        return provider.adMobConfig;
    }

    public static final AdMobRewardedAdapter getAdUnitProvider(AdMobRewardedProvider provider) {
        return provider.getProvider();
    }

    public static final SessionManager getSessionManager(AdMobRewardedProvider provider) {
        return provider.sessionTracker;
    }

    @NotNull
    @Override
    public Single<AdResult<NativeAdView>> loadInternal(@NotNull AdRequestParams params, long requestTime) {
        Intrinsics.checkNotNullParameter(params, "params");
        // A null pair means no ad unit was found for this floor; otherwise it holds the price and
        // the ad unit id.
        Pair<Double, String> p = this.getProvider().findAdUnitForPrice(params.getPriceFloor());
        if (p == null) {
            // A missing ad unit becomes a Failure value wrapped in Single.just, not a stream
            // error, just as AdLoadListener reports load failures.
            Single failure = Single.just(new AdResult.Failure(this.getAdNetwork(), "Unable to serve ad due to missing adUnit."));
            Intrinsics.checkNotNullExpressionValue(failure, "Single.just(\n           \u2026      )\n                )");
            return failure;
        } else {
            // The price used from here on is the one returned with the ad unit, not the request's
            // floor itself.
            double price = ((Number) p.component1()).doubleValue();
            String adUnit = p.component2();
            AdLogger.INSTANCE.debug("[AdMobRewarded] process request with priceFloor: " + price + " & adUnit: " + adUnit);
            AdLoadEmitter adLoadEmitter = new AdLoadEmitter(this, params, adUnit, requestTime, price);
            // Single.create defers the work: no RewardedAd is built and no load starts until
            // something subscribes, and each subscription starts a fresh load.
            Single request = Single.create(adLoadEmitter);
            Intrinsics.checkNotNullExpressionValue(request, "Single.create { emitter \u2026r\n            )\n        }");
            return request;
        }
    }
}
