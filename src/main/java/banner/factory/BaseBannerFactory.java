/*
 * Holds the ad type for a banner factory and builds the bidding loader for it. createLoader joins
 * the auction config, the ad type and shared platform dependencies into a ScopedBidDependencies,
 * then gives it to a new BidManager.
 */
package banner.factory;

import android.content.Context;

import app.ads.AdType;
import ads.bid.result.AdapterProvider;
import ads.bid.result.BidManager;
import ads.bid.result.BidRequester;
import h.e.b.t.auction.AuctionConfig;
import h.e.b.t.di.BidDependenciesImpl;
import h.e.b.t.di.ScopedBidDependencies;
import ads.bid.tracking.AuctionAnalytics;
import app.analytics.EventListener;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public abstract class BaseBannerFactory {
    public final AdType adType;

    public BaseBannerFactory(@NotNull AdType adType) {
        this.adType = adType;
    }

    /**
     * Each call builds a new object graph and caches nothing, so two calls return separate loaders
     * that share no state through this class.
     */
    @NotNull
    public final BidRequester createLoader(
            @NotNull AuctionConfig initialConfig,
            @NotNull Context context,
            @NotNull EventListener analytics,
            @NotNull Calendar2 calendar,
            @NotNull AdapterProvider defaultBidAdapterFactory
    ) {
        // Before the listener is passed into the dependency bundle, it is wrapped in
        // AuctionAnalytics, so auction events reach the caller's listener through that wrapper.
        return new BidManager(
                new ScopedBidDependencies(
                        initialConfig,
                        adType,
                        new BidDependenciesImpl(
                                context,
                                new AuctionAnalytics(analytics),
                                defaultBidAdapterFactory,
                                calendar
                        )
                )
        );
    }
}
