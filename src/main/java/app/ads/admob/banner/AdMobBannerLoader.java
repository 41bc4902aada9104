/*
 * Loads an AdMob post-bid banner for a bid price. It picks an ad unit priced for the bid, creates
 * an AdView sized for the device inside the registered banner container, and returns a Single
 * whose subscription starts the load. BannerAdLoadSubscriber and BannerAdListener perform that
 * load and reach the loader's internals through the static accessors. Failures arrive as
 * AdResult.Failure success values, not as Single errors.
 */
package app.ads.admob.banner;

import android.content.Context;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.bidding.adapter.AdResult;
import banner.BannerAdapterBase;
import banner.BannerPostBidParams;
import app.sdk.ads.bidding.log.AdLogger;
import app.core.ads.display.banner.BannerAd;
import app.core.ads.display.banner.BannerContainer;
import app.core.ads.display.banner.BannerPosition;
import app.banner.dependencies.BannerDependencies;
import app.admob.postbid.di.AdMobPostBidDi;
import app.device.AppInfoKt;
import app.time.Calendar2;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AdMobBannerLoader extends BannerAdapterBase<BannerPostBidWrapper> {

    /**
     * Taken from the di's logger dependency; each loaded ad receives it inside an AdLoggerImpl.
     */
    public final BannerDependencies metricsRecorder;

    /**
     * Static bridges used by the listener classes; getProviderType returns the loader's ad network
     * and getConfig returns its provider wrapper.
     */
    public static final AdNetwork getProviderType(AdMobBannerLoader loader) {
        return loader.getAdNetwork();
    }

    public static final AdType getAdType(AdMobBannerLoader loader) {
        return loader.getAdType();
    }

    public static final Calendar2 getClock(AdMobBannerLoader loader) {
        return loader.getCalendar();
    }

    public static final BannerDependencies getMetricsRecorder(AdMobBannerLoader loader) {
        return loader.metricsRecorder;
    }

    public static final BannerPostBidWrapper getConfig(AdMobBannerLoader loader) {
        return loader.getProvider();
    }

    @Override
    @NotNull
    public Single<AdResult<BannerAd>> loadInternal(@NotNull BannerPostBidParams params, long requestedTimestamp) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Returns null when no configured ad unit is priced at or above the bid, which ends the
        // request here.
        Pair<Double, String> adUnitEntry = ((BannerPostBidWrapper) this.getProvider()).findAdUnitForPrice(params.getPrice());
        if (adUnitEntry == null) {
            Single missingAdUnit = Single.just(new AdResult.Failure(this.getAdNetwork(), "Unable to serve ad due to missing adUnit."));
            Intrinsics.checkNotNullExpressionValue(missingAdUnit, "Single.just(\n           \u2026          )\n            )");
            return missingAdUnit;
        }
        double adUnitPrice = ((Number) adUnitEntry.getFirst()).doubleValue();
        String adUnit = adUnitEntry.getSecond();
        AdLogger.INSTANCE.log("[AdMobBanner] process request with priceFloor " + adUnitPrice + " & adUnit: " + adUnit);
        BannerContainer container = this.getBannerContainer();
        // A missing container and a container without a position both end in the same Not
        // registered failure; past this check the container is known to be non-null.
        BannerPosition position = container != null ? container.getPosition() : null;
        if (position == null) {
            Single notRegistered = Single.just(new AdResult.Failure(this.getAdNetwork(), "Not registered."));
            Intrinsics.checkNotNullExpressionValue(notRegistered, "Single.just(\n           \u2026          )\n            )");
            return notRegistered;
        }
        AdView adView = new AdView(container.getContext());
        Context context = adView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Tablets get the leaderboard size, all other devices the standard banner size.
        adView.setAdSize(AppInfoKt.isTablet(context) ? AdSize.LEADERBOARD : AdSize.BANNER);
        // The view joins the container before loading; if the request is disposed before the ad
        // loads, BannerAdCancellable removes it again.
        container.addAdView(adView);
        adView.setAdUnitId(adUnit);
        // Nothing loads until the Single is subscribed, and each subscription runs the load again
        // on this same AdView.
        Single single = Single.create(new BannerAdLoadSubscriber<>(this, adView, params, requestedTimestamp, adUnit, adUnitPrice, position));
        Intrinsics.checkNotNullExpressionValue(single, "Single\n            .crea\u2026          )\n            }");
        return single;
    }

    public AdMobBannerLoader(@NotNull AdMobPostBidDi di) {
        super(di.getProvider(), di.getCalendar());
        Intrinsics.checkNotNullParameter(di, "di");
        this.metricsRecorder = di.getLoggerDi();
    }
}
