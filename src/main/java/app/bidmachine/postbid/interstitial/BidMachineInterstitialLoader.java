/*
 * Adapts BidMachine interstitials to the post-bid request base. loadInternal reads the floor from
 * the request parameters, logs it and returns a Single whose subscription runs
 * InterstitialEmitter, which creates, wires and loads the SDK ad. Unlike the banner loader it
 * needs no registered container, so every request reaches the SDK. The static access methods
 * expose network, ad type, calendar, logger dependencies and provider to the emitter and listener.
 */
package app.bidmachine.postbid.interstitial;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.bidding.adapter.AdResult;
import app.sdk.ads.bidding.log.AdLogger;
import app.bidding.adapter.request.AdRequestParams;
import app.bidding.adapter.request.PostBidRequestBase;
import app.bidmachine.postbid.di.PostBidProviderDi;
import ads.interstitial.BannerAdapter;
import com.app.ads.common.logger.provider.di.LoggerDi;
import app.time.Calendar2;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BidMachineInterstitialLoader extends PostBidRequestBase<BidMachineInterstitialPostBid> {

    public final LoggerDi impressionFactory;

    @NotNull
    @Override
    public Single<AdResult<BannerAdapter>> loadInternal(@NotNull AdRequestParams adRequestParams, long elapsedTime) {
        // elapsedTime is passed on unchanged and becomes the request time in the loaded ad's info.
        double priceFloor = adRequestParams.getPriceFloor();
        AdLogger.INSTANCE.log("[BidMachineInter] process request with priceFloor " + priceFloor);

        InterstitialEmitter emitter = new InterstitialEmitter(this, adRequestParams, priceFloor, elapsedTime);

        // Creating the Single does no work. Each subscription builds a new InterstitialAd and
        // sends a new request.
        Single result = Single.create(emitter);
        Intrinsics.checkNotNullExpressionValue(result, "Single.create { emitter \u2026)\n            )\n        }");
        return result;
    }

    public BidMachineInterstitialLoader(@NotNull PostBidProviderDi di) {
        super(di.getPostBidProvider(), di.getCalendar());
        Intrinsics.checkNotNullParameter(di, "di");
        // Logger dependencies kept for the InterstitialLoggerImpl built on each successful load.
        this.impressionFactory = di.getLoggerDi();
    }

    public static final AdNetwork accessAdNetwork(BidMachineInterstitialLoader loader) {
        return loader.getAdNetwork();
    }

    public static final AdType accessAdType(BidMachineInterstitialLoader loader) {
        return loader.getAdType();
    }

    public static final Calendar2 accessCalendar(BidMachineInterstitialLoader loader) {
        return loader.getCalendar();
    }

    public static final LoggerDi accessLoggerDi(BidMachineInterstitialLoader loader) {
        return loader.impressionFactory;
    }

    public static final BidMachineInterstitialPostBid accessProvider(BidMachineInterstitialLoader loader) {
        return loader.getProvider();
    }
}
