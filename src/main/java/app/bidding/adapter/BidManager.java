/*
 * Holds the adapter factory for a bidding controller and reports readiness from the current
 * strategy's enabled flag. Subclasses supply and store the strategy.
 */
package app.bidding.adapter;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BidManager<AdapterT extends BidAdapter<?, ?>> implements BidController {
    @NotNull
    public final AdapterFactory<AdapterT> adapterFactory;

    public BidManager(@NotNull AdapterFactory<AdapterT> adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    @NotNull
    public final AdapterFactory<AdapterT> getAdapterFactory() {
        return adapterFactory;
    }

    /**
     * When dealPrices is null, the dispatcher price is returned unchanged. Otherwise
     * dispatcherPrice is ignored and the deal and pre-bid prices are summed.
     */
    public final double sumPrices(
            @Nullable Double dealPrices,
            double dispatcherPrice,
            double preBidPrice
    ) {
        if (dealPrices == null) {
            return dispatcherPrice;
        }
        double dealPrice = dealPrices;
        // Adding BigDecimals built from the decimal strings avoids binary rounding. For example,
        // 0.1 plus 0.2 gives 0.3 here, where plain double addition gives 0.30000000000000004.
        return new BigDecimal(String.valueOf(dealPrice)).add(new BigDecimal(String.valueOf(preBidPrice))).doubleValue();
    }

    @Override
    public boolean isReady() {
        return getStrategy().isEnabled();
    }
}
