/*
 * Loads a Smaato post-bid banner for a requested price. loadInternal asks the provider for the ad
 * space and fails early when there is none or no banner container with a position is registered.
 * Otherwise it creates a BannerView sized for the device, adds it to the container, and returns a
 * Single whose subscription runs LoadEmitter to start the load. On success the view passes to a
 * SmaatoBannerAd, which swaps in a click-only listener and then owns showing and destroying the
 * view. If the view is not handed out, the emitter's cancellable destroys it and takes it out of
 * its parent.
 */
package app.ads.smaato.postbid.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdNetwork;
import app.ads.model.AdInfo;
import app.ads.model.AdInfoImpl;
import app.banner.dependencies.BannerDependencies;
import app.bidding.adapter.AdResult;
import app.bidding.postbid.di.CombinedPostBidProvider;
import app.core.ads.display.banner.BannerAd;
import app.core.ads.display.banner.BannerContainer;
import app.core.ads.display.banner.BannerPosition;
import app.core.ads.format.banner.BannerAdBase;
import app.core.ads.format.banner.logging.AdLogger;
import app.core.ads.format.banner.logging.AdLoggerImpl;
import app.device.AppInfoKt;
import banner.BannerAdapterBase;
import banner.BannerPostBidParams;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Requests a post-bid banner from Smaato: the ad space serving the lowest price not below the
 * requested one is loaded into a view placed in the registered banner container.
 */
public final class SmaatoBannerLoader extends BannerAdapterBase<SmaatoPostBidProvider> {

    /**
     * Passed to each AdLoggerImpl built when a load succeeds, so every ad logs through the same
     * dependencies.
     */
    public final BannerDependencies loggerDi;

    public SmaatoBannerLoader(@NotNull CombinedPostBidProvider di) {
        // The Java rule that super must be the first statement is why the null check on di comes
        // after this call.
        super(di.getPostBidProvider(), di.getCalendar());
        Intrinsics.checkNotNullParameter(di, "di");
        this.loggerDi = di.getLoggerDi();
    }

    @NotNull
    @Override
    public Single<AdResult<BannerAd>> loadInternal(@NotNull BannerPostBidParams params, long requestTime) {
        Intrinsics.checkNotNullParameter(params, "params");
        // A missing ad space fails before a container is needed or any view is created.
        Pair<Double, String> adSpace = getProvider().findAdSpaceForPrice(params.getPrice());
        if (adSpace == null) {
            return Single.just((AdResult<BannerAd>) new AdResult.Failure(getAdNetwork(), "Unable to serve ad due to missing adSpace."));
        }
        // From here on the price is the ad space's floor, not the requested bid.
        double price = adSpace.getFirst();
        String adSpaceId = adSpace.getSecond();
        app.sdk.ads.bidding.log.AdLogger.INSTANCE.log("[SmaatoBanner] process request with priceFloor " + price + " & adSpace: " + adSpaceId);
        BannerContainer container = getBannerContainer();
        // Null here covers both cases: no container is registered, or the container reports no
        // position. Both fail with "Not registered."
        BannerPosition position = container != null ? container.getPosition() : null;
        if (position == null) {
            return Single.just((AdResult<BannerAd>) new AdResult.Failure(getAdNetwork(), "Not registered."));
        }
        Context context = container.getContext();
        // A tablet gets the 728x90 leaderboard; any other device gets 320x50.
        BannerAdSize size = AppInfoKt.isTablet(context) ? BannerAdSize.LEADERBOARD_728x90 : BannerAdSize.XX_LARGE_320x50;
        BannerView bannerView = new BannerView(context);
        // The view joins the container now, before any subscription; removeFromParent in the
        // cancellable or in SmaatoBannerAd.destroy detaches it later.
        container.addAdView(bannerView);
        // Nothing is requested until the Single is subscribed; the adapter's fields travel to the
        // emitter as constructor arguments.
        return Single.create(new LoadEmitter(this, bannerView, adSpaceId, price, size, params, requestTime, position));
    }

    /**
     * This does nothing when the view has no parent, so a view that is already detached is
     * harmless here.
     */
    public static void removeFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * Starts one load per subscription; the result and the cancel are wired up before the request.
     */
    public static final class LoadEmitter implements SingleOnSubscribe<AdResult<BannerAd>> {
        public final SmaatoBannerLoader loader;
        public final BannerView view;
        public final String adSpaceId;
        public final double price;
        public final BannerAdSize size;
        public final BannerPostBidParams params;
        public final long requestTime;
        public final BannerPosition position;

        public LoadEmitter(SmaatoBannerLoader loader, BannerView view, String adSpaceId, double price, BannerAdSize size,
                           BannerPostBidParams params, long requestTime, BannerPosition position) {
            this.loader = loader;
            this.view = view;
            this.adSpaceId = adSpaceId;
            this.price = price;
            this.size = size;
            this.params = params;
            this.requestTime = requestTime;
            this.position = position;
        }

        @Override
        public void subscribe(@NotNull final SingleEmitter<AdResult<BannerAd>> emitter) {
            // True while the view still belongs to this request; cleared when it is handed out.
            final AtomicBoolean isLoading = new AtomicBoolean(true);
            // This listener is set before loadAd, so every callback from the request reaches this
            // emitter.
            view.setEventListener(new LoadListener() {
                @Override
                public void onAdLoaded(@NotNull BannerView bannerView) {
                    // The price is the ad space's floor, not the requested bid, and the load time
                    // is read from the same calendar the base class received.
                    AdInfoImpl adInfo = new AdInfoImpl(loader.getAdType(), params.getImpressionId(), price, requestTime,
                            loader.getCalendar().getTime(), AdNetwork.SMAATO_POSTBID, adSpaceId, null);
                    SmaatoBannerAd ad = new SmaatoBannerAd(view, adInfo,
                            new AdLoggerImpl(adInfo, position, params.getPlacement(), loader.loggerDi));
                    // Cleared before onSuccess, because the cancellable runs once the value is
                    // emitted and would otherwise destroy the view just handed to the ad.
                    isLoading.set(false);
                    // Example: with ad spaces priced at 0.30 and 0.50 and a request for 0.35, the
                    // ceiling lookup gives 0.50. The result then reports SMAATO_POSTBID at 0.50.
                    emitter.onSuccess(new AdResult.Success(loader.getProvider().getAdNetwork(), price, ad));
                }

                @Override
                public void onAdFailedToLoad(@NotNull BannerView bannerView, @NotNull BannerError error) {
                    // isLoading stays true on failure, so the cancellable that runs after this
                    // emission destroys the view and removes it from the container.
                    emitter.onSuccess(new AdResult.Failure(loader.getAdNetwork(), error.toString()));
                }
            });
            // This also runs when the subscriber disposes before any callback arrives. A pending
            // load then stops delivering to this emitter and its view is released.
            emitter.setCancellable(() -> {
                if (isLoading.get()) {
                    view.setEventListener(null);
                    view.destroy();
                    removeFromParent(view);
                }
            });
            // Called last, after the listener and the cancellable are in place, so a fast callback
            // or an early dispose cannot miss them.
            view.loadAd(adSpaceId, size);
        }
    }

    /**
     * Only the callbacks a state needs are overridden.
     */
    public static class LoadListener implements BannerView.EventListener {
        @Override
        public void onAdLoaded(@NotNull BannerView bannerView) {
        }

        @Override
        public void onAdFailedToLoad(@NotNull BannerView bannerView, @NotNull BannerError error) {
        }

        @Override
        public void onAdImpression(@NotNull BannerView bannerView) {
        }

        @Override
        public void onAdClicked(@NotNull BannerView bannerView) {
        }

        @Override
        public void onAdTTLExpired(@NotNull BannerView bannerView) {
        }
    }

    /**
     * Owns the Smaato banner view handed over after a successful load and releases it in destroy.
     */
    public static final class SmaatoBannerAd extends BannerAdBase {
        @Nullable
        public BannerView bannerView;

        public SmaatoBannerAd(@NotNull BannerView view, @NotNull AdInfo impressionData, @NotNull AdLogger logger) {
            super(impressionData, logger);
            this.bannerView = view;
            // Replaces the load listener, so after handover only clicks are reported.
            view.setEventListener(new LoadListener() {
                @Override
                public void onAdClicked(@NotNull BannerView bannerView) {
                    // A click is reported to the base class as state 2.
                    updateState(2);
                }
            });
        }

        @Override
        public boolean show() {
            BannerView view = this.bannerView;
            // This returns false once destroy has cleared the view, or when the base class does
            // not accept state 1; in both cases the visibility is left unchanged.
            if (view != null && updateState(1)) {
                view.setVisibility(View.VISIBLE);
                return true;
            }
            return false;
        }

        @Override
        public void destroy() {
            // A second call finds the field already null, skips the view work and only repeats
            // super.destroy.
            BannerView view = this.bannerView;
            if (view != null) {
                // The listener is removed first, so a click during teardown cannot update the
                // state of an ad that is being destroyed.
                view.setEventListener(null);
                view.setVisibility(View.GONE);
                removeFromParent(view);
                view.destroy();
            }
            this.bannerView = null;
            super.destroy();
        }
    }
}
