package com.sdk.ads.postbid.manager;

import android.app.Activity;

import ad.result.Auction;
import app.ads.model.Identifiable;
import app.mediation.ads.postbid.config.BidStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * PostBid step of a full-screen ad controller: whether it may run, a new auction among the
 * post-bid adapters for one impression, and the replaceable strategy.
 */
public interface PostBidProvider<AdT> {

    /**
     * True while the strategy enables PostBid.
     */
    boolean isReady();

    /**
     * Each call builds a new auction. The price floor (the mediator ad's revenue) may be null.
     */
    @NotNull
    Auction<AdT> createAuction(@NotNull Activity activity, @NotNull Identifiable impressionId, @Nullable Double priceFloor);

    void updateConfig(@NotNull BidStrategy config);
}
