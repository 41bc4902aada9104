package app.analytics.config;

/**
 * Thresholds for ValdeRiaReporter. A stored value at or above one triggers a single report.
 */
public interface AnalyticsConfig {

    public abstract long getAverageTimeSeconds7d();

    public abstract int getAverageClickCount7d();

    public abstract int getAverageInterImpressionCount7d();

    public abstract int getAverageBannerImpressionCount7d();

}
