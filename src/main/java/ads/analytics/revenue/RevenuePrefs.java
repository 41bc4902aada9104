/*
 * Supplies the two stored preferences that RevenueTracker needs: the last send time and the
 * running revenue total.
 */
package ads.analytics.revenue;

import com.f2prateek.rx.preferences2.Preference;

import org.jetbrains.annotations.NotNull;

public interface RevenuePrefs {
    @NotNull
    Preference<Long> getSentTime();

    @NotNull
    Preference<Double> getRevenue();
}
