/*
 * Contract for the services shared by bid code: a calendar, an auction listener exposed as the
 * logger, and the adapter provider.
 */
package h.e.b.t.di;

import ads.bid.result.AdapterProvider;
import ads.bid.tracking.AuctionListener;
import app.time.Calendar2;

import org.jetbrains.annotations.NotNull;

public interface BidDependencies {

    /**
     * Calendar
     */
    @NotNull
    Calendar2 getCalendar();

    /**
     * Get auction logger
     */
    @NotNull
    AuctionListener getLogger();

    /**
     * Get adapter provider
     */
    @NotNull
    AdapterProvider getAdapterFactory();
}
