package ads.analytics.revenue;

import h.g.a.a.f_2;

import org.jetbrains.annotations.NotNull;

/**
 * Storage for the last report time in ms and the revenue total not yet reported.
 */
public interface RevenuePrefs {
    @NotNull
    f_2<Long> getSentTime();

    @NotNull
    f_2<Double> getRevenue();
}
