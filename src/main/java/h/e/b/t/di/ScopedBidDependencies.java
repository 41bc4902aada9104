/*
 * Wraps a parent BidDependencies and adds data for one scope: an ad type and a starting
 * AuctionConfig. The three interface getters forward to the parent on every call, so they return
 * whatever the parent returns at that moment.
 */
package h.e.b.t.di;

import app.ads.AdType;
import ads.bid.result.AdapterProvider;
import h.e.b.t.auction.AuctionConfig;
import ads.bid.tracking.AuctionListener;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

/**
 * Bid dependencies for one ad type; shared dependencies are taken from the controller's ones.
 */
public final class ScopedBidDependencies implements BidDependencies {

    @NotNull
    public final AuctionConfig initialConfig;
    @NotNull
    public final AdType adType;
    /**
     * Supplies the calendar, logger and adapter provider; this class holds none of its own.
     */
    @NotNull
    public final BidDependencies controllerDi;

    public ScopedBidDependencies(@NotNull AuctionConfig initialConfig, @NotNull AdType adType, @NotNull BidDependencies controllerDi) {
        this.initialConfig = initialConfig;
        this.adType = adType;
        this.controllerDi = controllerDi;
    }

    @NotNull
    public final AdType getAdType() {
        return this.adType;
    }

    @NotNull
    public final BidDependencies getControllerDi() {
        return this.controllerDi;
    }

    @NotNull
    public final AuctionConfig getInitialConfig() {
        return this.initialConfig;
    }

    @NotNull
    @Override
    public Calendar2 getCalendar() {
        return this.controllerDi.getCalendar();
    }

    @NotNull
    @Override
    public AuctionListener getLogger() {
        return this.controllerDi.getLogger();
    }

    @NotNull
    @Override
    public AdapterProvider getAdapterFactory() {
        return this.controllerDi.getAdapterFactory();
    }
}
