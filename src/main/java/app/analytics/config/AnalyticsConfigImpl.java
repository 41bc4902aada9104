/*
 * Immutable holder for the four thresholds that ValdeRiaReporter compares against stored ad
 * statistics, with equality, hashing and text output based on all four fields. Two instances are
 * equal only when every threshold matches. The fields are set once in the constructor and never
 * change.
 */
package app.analytics.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsConfigImpl implements app.analytics.config.AnalyticsConfig {

    /**
     * Compared against the stored elapsed seconds, so it is in seconds rather than milliseconds.
     */
    public final long averageTimeSeconds7d;

    public final int averageClickCount7d;

    public final int averageInterImpressionCount7d;

    public final int averageBannerImpressionCount7d;

    public long getAverageTimeSeconds7d() {
        return this.averageTimeSeconds7d;
    }

    public int getAverageClickCount7d() {
        return this.averageClickCount7d;
    }

    public int getAverageInterImpressionCount7d() {
        return this.averageInterImpressionCount7d;
    }

    public int getAverageBannerImpressionCount7d() {
        return this.averageBannerImpressionCount7d;
    }

    public AnalyticsConfigImpl(long averageTimeSeconds7d, int averageClickCount7d, int averageInterImpressionCount7d, int averageBannerImpressionCount7d) {
        this.averageTimeSeconds7d = averageTimeSeconds7d;
        this.averageClickCount7d = averageClickCount7d;
        this.averageInterImpressionCount7d = averageInterImpressionCount7d;
        this.averageBannerImpressionCount7d = averageBannerImpressionCount7d;
    }

    /**
     * The same reference returns true at once. Null or any other class fails the instanceof check
     * and returns false.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof app.analytics.config.AnalyticsConfigImpl) {
                app.analytics.config.AnalyticsConfigImpl that = (app.analytics.config.AnalyticsConfigImpl)other;
                if (this.getAverageTimeSeconds7d() == that.getAverageTimeSeconds7d() && this.getAverageClickCount7d() == that.getAverageClickCount7d() && this.getAverageInterImpressionCount7d() == that.getAverageInterImpressionCount7d() && this.getAverageBannerImpressionCount7d() == that.getAverageBannerImpressionCount7d()) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the fields in declaration order using multiplier 31. Example: with the values
        // 1, 2, 3 and 4, the result is ((1*31+2)*31+3)*31+4 = 31810. Integer overflow wraps
        // silently, which does not harm hashing.
        return ((Long.hashCode(this.getAverageTimeSeconds7d()) * 31 + Integer.hashCode(this.getAverageClickCount7d())) * 31 + Integer.hashCode(this.getAverageInterImpressionCount7d())) * 31 + Integer.hashCode(this.getAverageBannerImpressionCount7d());
    }

    @NotNull
    public String toString() {
        return "AnalyticsConfigImpl(averageTimeSeconds7d=" + this.getAverageTimeSeconds7d() + ", averageClickCount7d=" + this.getAverageClickCount7d() + ", averageInterImpressionCount7d=" + this.getAverageInterImpressionCount7d() + ", averageBannerImpressionCount7d=" + this.getAverageBannerImpressionCount7d() + ")";
    }
}
