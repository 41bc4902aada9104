/*
 * Turns one revenue amount into a RevenueEvent named ads_value, tagged in US dollars, and sends it
 * straight to the EventListener given at construction.
 */
package ads.analytics.revenue;

import app.analytics.EventListener;
import analytics.event.RevenueEvent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RevenueLoggerImpl implements RevenueLogger {

    public final EventListener analytics;

    public RevenueLoggerImpl(@NotNull EventListener analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");

        this.analytics = analytics;
    }

    @Override
    public void logRevenue(double value) {
        // A fresh builder is made per call, so amounts from separate calls never merge into one
        // event.
        RevenueEvent.RevenueEventBuilder revenue = new RevenueEvent.RevenueEventBuilder("ads_value".toString(), null, 0.0d, null, 14, null);
        revenue.withRevenue(value, "USD");
        revenue.toEvent().send(analytics);
    }
}
