/*
 * Performs one banner ad request when the Single it backs is subscribed. It carries everything the
 * adapter resolved beforehand, namely the spot, the request, the chosen spot ID and price floor,
 * the container, the position and the request time. It wires a cancel handler and a request
 * listener around one flag that both of them share.
 */
package ads.inneractive.banner;

import app.core.ads.display.banner.BannerContainer;
import app.core.ads.display.banner.BannerPosition;
import banner.BannerPostBidParams;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class BannerEmitterSubscriber<T> implements SingleOnSubscribe {
    public final InneractiveBannerAdapter adapter;
    public final BannerContainer banner;
    public final BannerPostBidParams params;
    public final String spotId;
    public final InneractiveAdSpot spot;
    public final double priceFloor;
    public final BannerPosition position;
    public final InneractiveAdRequest request;
    public final long requestTime;

    @Override
    public final void subscribe(@NotNull SingleEmitter emitter) {
        // The listener clears this flag on success, and from then on the cancel handler no longer
        // touches the spot.
        AtomicBoolean active = new AtomicBoolean(true);
        emitter.setCancellable(new BannerCancelHandler(this, active));
        this.spot.setRequestListener(new BannerRequestListener(this, emitter, active));
        // Both handlers are installed before the request goes out, so a result or a disposal that
        // happens during the request is handled.
        this.spot.requestAd(this.request);
    }

    public BannerEmitterSubscriber(InneractiveBannerAdapter adapter, BannerContainer banner, BannerPostBidParams params, long requestTime, String spotId, double priceFloor, BannerPosition position, InneractiveAdSpot spot, InneractiveAdRequest request) {
        this.adapter = adapter;
        this.banner = banner;
        this.params = params;
        this.requestTime = requestTime;
        this.spotId = spotId;
        this.priceFloor = priceFloor;
        this.position = position;
        this.spot = spot;
        this.request = request;
    }
}
