/*
 * Post-bid banner adapter for Inneractive. Given an incoming price, it picks a spot ID from the
 * configured floor table, checks that a banner container with a position is registered, creates
 * and prepares an SDK ad spot, and returns a Single whose subscription performs the request. Early
 * failures come back as ready AdResult.Failure values instead of errors. The static accessors let
 * the subscriber and listener classes reach this adapter's network, ad type, clock, tracker and
 * provider.
 */
package ads.inneractive.banner;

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
import app.bidding.inneractive.InneractivePostBidProviderWrapper;
import app.time.Calendar2;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;

import io.reactivex.Single;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class InneractiveBannerAdapter extends BannerAdapterBase<InneractivePostBidBannerAdapter> {
    /**
     * Banner dependencies taken from the wrapper and passed to each delivered banner's logger.
     */
    public final BannerDependencies tracker;

    public InneractiveBannerAdapter(@NotNull InneractivePostBidProviderWrapper di) {
        super(di.getInneractivePostBidProvider(), di.getCalendar());
        this.tracker = di.getBannerDependencies();
    }

    public static final AdNetwork getAdNetworkOf(InneractiveBannerAdapter adapter) {
        return adapter.getAdNetwork();
    }

    public static final AdType getAdTypeOf(InneractiveBannerAdapter adapter) {
        return adapter.getAdType();
    }

    public static final Calendar2 getStatsOf(InneractiveBannerAdapter adapter) {
        return adapter.getCalendar();
    }

    public static final BannerDependencies getTrackerOf(InneractiveBannerAdapter adapter) {
        return adapter.tracker;
    }

    public static final InneractivePostBidBannerAdapter getConfigOf(InneractiveBannerAdapter adapter) {
        return adapter.getProvider();
    }

    @Override
    @NotNull
    public Single<AdResult<BannerAd>> loadInternal(@NotNull final BannerPostBidParams params, final long requestTime) {
        final InneractivePostBidBannerAdapter config = getProvider();
        // Example: with spots at floors 0.5, 1.0 and 2.0, a price of 0.8 selects the 1.0 spot,
        // while 2.5 finds none and leads to the missing adUnit failure.
        final Pair<Double, String> findCeilingEntry = config.findCeilingEntry(params.getPrice());
        if (findCeilingEntry == null) {
            Single failure = Single.just(new AdResult.Failure(getAdNetwork(), "Unable to serve ad due to missing adUnit."));
            return failure;
        }
        final double priceFloor = findCeilingEntry.getFirst().doubleValue();
        final String spotId = findCeilingEntry.getSecond();
        AdLogger.INSTANCE.debug("[InneractiveBanner] process request with priceFloor " + priceFloor + " & spotId: " + spotId);
        final BannerContainer banner = getBannerContainer();
        // A missing container and a container without a position both end in the same "Not
        // registered." failure.
        final BannerPosition position = banner != null ? banner.getPosition() : null;
        if (position == null) {
            Single notRegistered = Single.just(new AdResult.Failure(getAdNetwork(), "Not registered."));
            return notRegistered;
        }
        final InneractiveAdRequest request = new InneractiveAdRequest(spotId);
        InneractiveAdViewUnitController adViewController = new InneractiveAdViewUnitController();
        // The spot is created and given its view controller here, but no request is sent until the
        // returned Single is subscribed.
        InneractiveAdSpot instance = InneractiveAdSpotManager.get().createSpot();
        instance.addUnitController(adViewController);
        // Each subscription to this Single reuses the same spot and request built above.
        Single single = Single.create(new BannerEmitterSubscriber<>(this, banner, params, requestTime, spotId, priceFloor, position, instance, request));
        return single;
    }
}
