/*
 * Adapts BidMachine banners to the post-bid banner adapter base. loadInternal checks that a banner
 * container with a position is registered, picks a size by device class, creates a BannerView and
 * adds it to the container. It returns a Single that does the load through BannerEmitter when
 * subscribed. The static access methods let the emitter and listener reach the loader's network,
 * type, calendar, logger dependencies and provider.
 */
package app.bidmachine.postbid.banner;

import android.content.Context;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.core.ads.display.banner.BannerAd;
import app.core.ads.display.banner.BannerContainer;
import app.core.ads.display.banner.BannerPosition;
import app.banner.dependencies.BannerDependencies;
import app.bidding.adapter.AdResult;
import banner.BannerAdapterBase;
import banner.BannerPostBidParams;
import app.sdk.ads.bidding.log.AdLogger;
import app.device.AppInfoKt;
import app.time.Calendar2;

import io.bidmachine.banner.BannerSize;
import io.bidmachine.banner.BannerView;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BidMachineBannerLoader extends BannerAdapterBase<BidMachineBannerPostBid> {

    public final BannerDependencies impressionFactory;

    @NotNull
    @Override
    public Single<AdResult<BannerAd>> loadInternal(@NotNull BannerPostBidParams bannerPostBidParams, long elapsedTime) {
        // elapsedTime is passed on as the request time recorded in each loaded ad's info.
        double priceFloor = bannerPostBidParams.getPrice();
        AdLogger.INSTANCE.log("[BidMachineBanner] process request with priceFloor " + priceFloor);

        BannerContainer ad = getBannerContainer();

        BannerPosition currentPosition = ad != null ? ad.getPosition() : null;
        // With no container, or a container without a position, the request ends at once with a
        // Failure value rather than an error, and no view is created.
        if (currentPosition == null) {
            Single failure = Single.just(new AdResult.Failure(this.getAdNetwork(), "Not registered."));
            return failure;
        } else {
            Context ctx = ad.getContext();
            // Tablets get the 728x90 size and other devices get 320x50.
            BannerSize bannerSize = AppInfoKt.isTablet(ctx) ? BannerSize.Size_728x90 : BannerSize.Size_320x50;
            BannerView bannerView = new BannerView(ctx);
            // The view joins the container before any subscription. If the Single is disposed
            // before a result, the cancel handler removes it again.
            ad.addAdView(bannerView);

            // Nothing is loaded until the Single is subscribed.
            Single<AdResult<BannerAd>> result = Single.create(new BannerEmitter(this, bannerView, priceFloor, bannerPostBidParams, elapsedTime, currentPosition, bannerSize));

            Intrinsics.checkNotNullExpressionValue(result, "Single\n            .crea\u2026          )\n            }");
            return result;
        }
    }

    public BidMachineBannerLoader(@NotNull app.bidmachine.postbid.banner.di.BannerDependencies di) {
        super(di.getPostBid(), di.getCalendar());
        Intrinsics.checkNotNullParameter(di, "di");
        // Holds the logger dependencies that each AdLoggerImpl created on a successful load
        // receives.
        this.impressionFactory = di.getLoggerDi();
    }

    public static final AdNetwork accessAdNetwork(BidMachineBannerLoader loader) {
        return loader.getAdNetwork();
    }

    public static final AdType accessAdType(BidMachineBannerLoader loader) {
        return loader.getAdType();
    }

    public static final Calendar2 accessCalendar(BidMachineBannerLoader loader) {
        return loader.getCalendar();
    }

    public static final BannerDependencies accessLoggerDi(BidMachineBannerLoader loader) {
        return loader.impressionFactory;
    }

    public static final BidMachineBannerPostBid accessProvider(BidMachineBannerLoader loader) {
        return loader.getProvider();
    }
}
