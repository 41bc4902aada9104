package app.sdk.ads.controller.analytics.events;

import ads.bid.result.Bid;
import app.ads.model.AdInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Prices written into the controller attempt logs, as CPM in USD.
 */
public final class PriceConverter {

    private PriceConverter() {
    }

    /**
     * Revenue of a loaded ad.
     */
    @NotNull
    public static Double getPrice(@NotNull AdInfo adInfo) {
        return adInfo.getRevenue();
    }

    /**
     * Price of a bid. It is read through its decimal form, so the float price keeps the digits it
     * was given: 1.1f gives 1.1, not 1.100000023841858.
     */
    @NotNull
    public static Double getBidPrice(@NotNull Bid bid) {
        return Double.valueOf(String.valueOf(bid.getPrice()));
    }
}
