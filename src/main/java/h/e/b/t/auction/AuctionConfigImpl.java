/*
 * Immutable holder for the auction settings the interface exposes: the enabled flag, an integer
 * mode, a floor price, a timeout, and an adaptive-timeout flag with its maximum. Getters return
 * the constructor arguments unchanged, and equals, hashCode and toString cover all six fields, so
 * two configs with the same values are interchangeable. No range checks are made, so negative
 * timeouts or prices are stored as given.
 */
package h.e.b.t.auction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuctionConfigImpl implements AuctionConfig {

    public final boolean enabled;
    public final int mode;
    public final float minPrice;
    public final long timeoutMillis;
    public final boolean adaptiveTimeoutEnabled;
    public final long maxAdaptiveTimeoutMillis;

    public AuctionConfigImpl(boolean enabled, int mode, float minPrice, long timeoutMillis, boolean adaptiveTimeoutEnabled, long maxAdaptiveTimeoutMillis) {
        this.enabled = enabled;
        this.mode = mode;
        this.minPrice = minPrice;
        this.timeoutMillis = timeoutMillis;
        this.adaptiveTimeoutEnabled = adaptiveTimeoutEnabled;
        this.maxAdaptiveTimeoutMillis = maxAdaptiveTimeoutMillis;
    }

    @Override
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public float getMinPrice() {
        return minPrice;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public boolean isAdaptiveAuctionTimeoutEnabled() {
        return adaptiveTimeoutEnabled;
    }

    @Override
    public long getMaxAdaptiveAuctionTimeoutMillis() {
        return maxAdaptiveTimeoutMillis;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuctionConfigImpl)) {
            return false;
        } else {
            AuctionConfigImpl config = (AuctionConfigImpl) other;
            if (this.isEnabled() != config.isEnabled()) {
                return false;
            } else if (this.getMode() != config.getMode()) {
                return false;
            } else if (Float.compare(this.getMinPrice(), config.getMinPrice()) != 0) {
                return false;
            } else if (this.getTimeoutMillis() != config.getTimeoutMillis()) {
                return false;
            } else if (this.isAdaptiveAuctionTimeoutEnabled() != config.isAdaptiveAuctionTimeoutEnabled()) {
                return false;
            } else {
                return this.getMaxAdaptiveAuctionTimeoutMillis() == config.getMaxAdaptiveAuctionTimeoutMillis();
            }
        }
    }

    @Override
    public int hashCode() {
        int enabledHash = this.isEnabled() ? 1 : 0;
        // Folds the fields in declaration order with multiplier 31, counting booleans as 1 or 0.
        // For example, enabled with mode 2 gives (1 * 31 + 2) * 31 = 1023 before the floor-price
        // bits are added.
        int result = (enabledHash * 31 + this.getMode()) * 31;
        result = (result + Float.floatToIntBits(this.getMinPrice())) * 31;
        // Long.hashCode folds the high 32 bits into the low 32 bits, so timeouts that differ only
        // above bit 31 still change the hash.
        result = (result + Long.hashCode(this.getTimeoutMillis())) * 31;
        int adaptiveHash = this.isAdaptiveAuctionTimeoutEnabled() ? 1 : 0;
        result = 31 * (result + adaptiveHash);
        return result + Long.hashCode(this.getMaxAdaptiveAuctionTimeoutMillis());
    }

    @Override
    @NotNull
    public String toString() {
        // The printed labels differ from the class and getter names: the class appears as
        // BidAuctionConfigImpl and the timeout as auctionTimeoutMillis.
        return "BidAuctionConfigImpl(isEnabled=" + this.isEnabled() + ", mode=" + this.getMode() + ", minPrice=" + this.getMinPrice() + ", auctionTimeoutMillis=" + this.getTimeoutMillis() + ", isAdaptiveAuctionTimeoutEnabled=" + this.isAdaptiveAuctionTimeoutEnabled() + ", maxAdaptiveAuctionTimeoutMillis=" + this.getMaxAdaptiveAuctionTimeoutMillis() + ")";
    }
}
