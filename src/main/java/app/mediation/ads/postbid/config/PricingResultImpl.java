/*
 * Holds the four post-bid settings in final fields and returns them through the BidStrategy
 * getters. equals and hashCode read the same four fields, so the two agree.
 */
package app.mediation.ads.postbid.config;

import org.jetbrains.annotations.NotNull;

/**
 * Value implementation of BidStrategy; equal when all four settings are equal, so a config holding
 * one compares and hashes by value.
 */
public final class PricingResultImpl implements BidStrategy {

    private final boolean enabled;

    private final long timeout;

    private final double priceFloor;

    private final double priceStep;

    public PricingResultImpl(boolean enabled, long timeout, double priceFloor, double priceStep) {
        this.enabled = enabled;
        this.timeout = timeout;
        this.priceFloor = priceFloor;
        this.priceStep = priceStep;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public long getTimeout() {
        return this.timeout;
    }

    @Override
    public double getPriceFloor() {
        return this.priceFloor;
    }

    @Override
    public double getPriceStep() {
        return this.priceStep;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PricingResultImpl)) {
            return false;
        }
        PricingResultImpl that = (PricingResultImpl) other;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0.
        // Double.hashCode treats them the same way, so equal objects always hash alike.
        return this.enabled == that.enabled
                && this.timeout == that.timeout
                && Double.compare(this.priceFloor, that.priceFloor) == 0
                && Double.compare(this.priceStep, that.priceStep) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a factor of 31. For example, enabled true
        // gives 1231, and a timeout of 5000 then gives 1231 * 31 + 5000 = 43161 before the two
        // prices are added.
        int result = Boolean.hashCode(this.enabled);
        result = result * 31 + Long.hashCode(this.timeout);
        result = result * 31 + Double.hashCode(this.priceFloor);
        return result * 31 + Double.hashCode(this.priceStep);
    }

    @NotNull
    @Override
    public String toString() {
        return "PricingResultImpl(enabled=" + this.enabled + ", timeout=" + this.timeout
                + ", priceFloor=" + this.priceFloor + ", priceStep=" + this.priceStep + ')';
    }
}
