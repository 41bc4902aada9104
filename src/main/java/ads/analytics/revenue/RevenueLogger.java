/*
 * Sink for a revenue total; RevenueTracker calls it with each nonzero sum it reports.
 */
package ads.analytics.revenue;

public interface RevenueLogger {
    void logRevenue(double value);
}
