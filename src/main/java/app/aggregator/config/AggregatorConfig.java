/*
 * Immutable value holding the flush interval in seconds, with equality and hash based only on that
 * interval; the companion's default is 180 seconds.
 */
package app.aggregator.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AggregatorConfig {

    /**
     * The time interval for aggregated event to be send in seconds.
     */
    public final int flushIntervalSec;
    @NotNull
    public static final Companion Companion = new Companion();

    public AggregatorConfig(int flushIntervalSec) {
        super();
        this.flushIntervalSec = flushIntervalSec;
    }

    @Override
    @NotNull
    public String toString() {
        return "EventAggregatorConfig(flushIntervalSec=" + flushIntervalSec + ")";
    }

    @Override
    public int hashCode() {
        // The interval itself serves as the hash, consistent with equals, so configs with equal
        // intervals hash alike.
        return flushIntervalSec;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-circuits to true. Otherwise only another AggregatorConfig with the same
        // interval matches, so null or another type returns false.
        if (this != other) {
            if (other instanceof AggregatorConfig) {
                AggregatorConfig config = (AggregatorConfig) other;
                if (flushIntervalSec == config.flushIntervalSec) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int getFlushIntervalSec() {
        return flushIntervalSec;
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        @NotNull
        public final AggregatorConfig createDefault() {
            // Used both as EventAggregator's initial config and inside AnalyticsConfig's default.
            return new AggregatorConfig(180);
        }
    }
}
