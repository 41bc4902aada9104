/*
 * Turns the SDK's answer to one banner request into an AdResult for the waiting Single. Both
 * outcomes go through onSuccess: a failure becomes an AdResult.Failure carrying the error text
 * rather than an error signal. On success it adds a fresh view to the banner container, builds ad
 * info and logging data from the subscriber's fields, and then emits the ad.
 */
package ads.inneractive.banner;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.core.ads.format.banner.logging.AdLoggerImpl;
import app.bidding.adapter.AdResult;
import app.sdk.ads.bidding.log.AdLogger;
import app.ads.model.Identifiable;
import app.ads.model.AdInfoImpl;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

import io.reactivex.SingleEmitter;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class BannerRequestListener implements InneractiveAdSpot.RequestListener {
    public final BannerEmitterSubscriber subscriber;
    public final SingleEmitter emitter;
    public final AtomicBoolean active;

    @Override
    public void onInneractiveFailedAdRequest(@NotNull InneractiveAdSpot adSpot, @NotNull InneractiveErrorCode errorCode) {
        AdLogger.INSTANCE.failure("[InneractiveBanner] Loading failed with error: " + errorCode);
        SingleEmitter singleEmitter = this.emitter;
        AdNetwork adNetwork = InneractiveBannerAdapter.getAdNetworkOf(this.subscriber.adapter);
        String errorText = errorCode.toString();
        // The shared flag is left set on this path, so disposing afterwards still destroys the
        // spot.
        singleEmitter.onSuccess(new AdResult.Failure(adNetwork, errorText));
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(@NotNull InneractiveAdSpot adSpot) {
        Context context = this.subscriber.banner.getContext();
        FrameLayout view = new FrameLayout(context);
        this.subscriber.banner.addBannerView(view);
        AdType adType = InneractiveBannerAdapter.getAdTypeOf(this.subscriber.adapter);
        Identifiable impressionId = this.subscriber.params.getImpressionId();
        long requestTime = this.subscriber.requestTime;
        long endTime = InneractiveBannerAdapter.getStatsOf(this.subscriber.adapter).now();
        AdNetwork adNetwork = AdNetwork.INNERACTIVE_POSTBID;
        String adUnit = this.subscriber.spotId;
        double priceFloor = this.subscriber.priceFloor;
        // The ad info records the request time and the adapter's current clock time as start and
        // end, with the chosen spot ID as the unit and its floor as the price.
        AdInfoImpl adInfo = new AdInfoImpl(adType, impressionId, priceFloor, requestTime, endTime, adNetwork, adUnit, null);
        AdLoggerImpl bannerInfo = new AdLoggerImpl(adInfo, this.subscriber.position, this.subscriber.params.getPlacement(), InneractiveBannerAdapter.getTrackerOf(this.subscriber.adapter));
        // Cleared before emitting, so a disposal triggered once the result is delivered no longer
        // destroys the spot now held by the returned banner ad.
        this.active.set(false);
        SingleEmitter singleEmitter = this.emitter;
        AdNetwork network = InneractiveBannerAdapter.getConfigOf(this.subscriber.adapter).getAdNetwork();
        double price = this.subscriber.priceFloor;
        // The price reported is the spot's floor, not the incoming price: a request at 0.8 that
        // matched the 1.0 spot is reported at 1.0.
        singleEmitter.onSuccess(new AdResult.Success<>(network, price, new InneractiveBannerAd(view, adSpot, adInfo, bannerInfo)));
    }

    public BannerRequestListener(BannerEmitterSubscriber subscriber, SingleEmitter emitter, AtomicBoolean active) {
        this.subscriber = subscriber;
        this.emitter = emitter;
        this.active = active;
    }
}
