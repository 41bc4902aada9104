/*
 * Runs one banner load each time the Single built by BidMachineBannerLoader is subscribed. It sets
 * up a BannerLoadListener and a BannerCancelHandler that share one AtomicBoolean. It then builds a
 * request with the chosen size and a single price floor, and starts the load on the view that is
 * already in the container. The listener ends the Single, and the flag tells the cancel handler
 * whether the view still belongs to the load.
 */
package app.bidmachine.postbid.banner;

import app.ads.state.MicrosUtils;
import app.core.ads.display.banner.BannerPosition;
import banner.BannerPostBidParams;

import io.bidmachine.PriceFloorParams;
import io.bidmachine.banner.BannerRequest;
import io.bidmachine.banner.BannerSize;
import io.bidmachine.banner.BannerView;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BannerEmitter<T> implements SingleOnSubscribe {
    public final BidMachineBannerLoader loader;
    public final BannerView view;

    public final double priceFloor;

    public final BannerPostBidParams params;

    public final long requestTime;

    public final BannerPosition position;

    public final BannerSize size;

    public BannerEmitter(BidMachineBannerLoader bidMachineBannerLoader, BannerView bannerView, double priceFloor, BannerPostBidParams bannerPostBidParams, long requestTime, BannerPosition bannerPosition, BannerSize bannerSize) {
        this.loader = bidMachineBannerLoader;
        this.view = bannerView;
        this.priceFloor = priceFloor;
        this.params = bannerPostBidParams;
        this.requestTime = requestTime;
        this.position = bannerPosition;
        this.size = bannerSize;
    }

    @Override
    public final void subscribe(@NotNull SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // True while loading. The listener clears it on success, so a later dispose leaves the
        // delivered ad's view alone.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        this.view.setListener(new BannerLoadListener(this, atomicBoolean, emitter));
        // Disposing before the flag is cleared detaches the listener, destroys the view and
        // removes it from its parent.
        emitter.setCancellable(new BannerCancelHandler(this, atomicBoolean));
        BannerRequest.Builder builder = new BannerRequest.Builder();
        builder.setSize(this.size);
        PriceFloorParams floorParams = new PriceFloorParams();
        // The SDK gets the floor in micros through MicrosUtils. The plain priceFloor stays on this
        // object and is the listener's fallback price.
        builder.setPriceFloorParams(floorParams.addPriceFloor(MicrosUtils.toMicros(this.priceFloor)));
        // The listener and cancellable are set before load, so any result or disposal after this
        // point has a handler.
        this.view.load(builder.build());
    }
}
