/*
 * Stores the four constructor arguments and returns three of them through the interface. The
 * Context is reachable only through its public field, because no interface getter exposes it.
 */
package h.e.b.t.di;

import android.content.Context;

import ads.bid.result.AdapterProvider;
import ads.bid.tracking.AuctionListener;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

/**
 * Class that holds all the dependencies injected across bid module.
 */
public final class BidDependenciesImpl implements BidDependencies {

    @NotNull
    public final Context context;
    @NotNull
    public final AuctionListener logger;
    @NotNull
    public final Calendar2 calendar;
    @NotNull
    public final AdapterProvider adapterFactory;

    /**
     * The parameter order differs from the field order, with the adapter provider before the
     * calendar, so positional callers must follow this signature.
     */
    public BidDependenciesImpl(@NotNull Context context,
                               @NotNull AuctionListener logger,
                               @NotNull AdapterProvider adapterFactory,
                               @NotNull Calendar2 calendar) {
        this.context = context;
        this.logger = logger;
        this.adapterFactory = adapterFactory;
        this.calendar = calendar;
    }

    @NotNull
    @Override
    public Calendar2 getCalendar() {
        return calendar;
    }

    @NotNull
    @Override
    public AuctionListener getLogger() {
        return logger;
    }

    @NotNull
    @Override
    public AdapterProvider getAdapterFactory() {
        return adapterFactory;
    }
}
