package com.sdk.ads.postbid.manager;

import android.app.Activity;

import ad.result.Auction;
import ad.result.PostBidAuction;
import app.ads.AdType;
import app.ads.model.Identifiable;
import app.bidding.adapter.AdapterFactory;
import app.bidding.adapter.BidAdapter;
import app.bidding.adapter.BidManager;
import app.bidding.adapter.request.AdRequestParams;
import app.core.ads.bidding.postbid.ProviderPostBidder;
import app.mediation.ads.postbid.config.BidStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs the PostBid auctions of one full-screen ad type over the adapters of its factory, with the
 * timeout, price floor and step of the current strategy.
 */
public final class PostBidManager<AdT> extends BidManager<BidAdapter<AdRequestParams, AdT>> implements PostBidProvider<AdT> {
    @NotNull
    public final AdType adType;
    @NotNull
    public BidStrategy strategy;

    public PostBidManager(@NotNull AdType adType, @NotNull AdapterFactory<BidAdapter<AdRequestParams, AdT>> adapterFactory,
                          @NotNull BidStrategy strategy) {
        super(adapterFactory);
        this.adType = adType;
        this.strategy = strategy;
    }

    /**
     * Interstitial post-bid over the AdMob and BidMachine interstitial adapters.
     */
    public PostBidManager(@NotNull PostBidAdapterFactory adapterFactory, @NotNull BidStrategy strategy) {
        this(AdType.INTERSTITIAL, (AdapterFactory) adapterFactory, strategy);
    }

    /**
     * Rewarded post-bid over the AdMob and BidMachine rewarded adapters.
     */
    public PostBidManager(@NotNull ProviderPostBidder adapterFactory, @NotNull BidStrategy strategy) {
        this(AdType.REWARDED, (AdapterFactory) adapterFactory, strategy);
    }

    @NotNull
    @Override
    public BidStrategy getStrategy() {
        return strategy;
    }

    @Override
    public void setStrategy(@NotNull BidStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Only later auctions use the new strategy.
     */
    @Override
    public void updateConfig(@NotNull BidStrategy config) {
        setStrategy(config);
    }

    /**
     * Timeout, floor and step are read from the strategy at each call. Without a price floor the
     * strategy's floor is used, otherwise the floor plus the strategy's step.
     */
    @NotNull
    @Override
    public Auction<AdT> createAuction(@NotNull Activity activity, @NotNull Identifiable impressionId, @Nullable Double priceFloor) {
        BidStrategy strategy = getStrategy();
        AdRequestParams params = new AdRequestParams(activity, impressionId,
                sumPrices(priceFloor, strategy.getPriceFloor(), strategy.getPriceStep()));
        return new PostBidAuction<>(adType, impressionId, getAdapterFactory().getAdapters(), strategy.getTimeout(), params, null, 32, null);
    }
}
