/*
 * Single shared Logger2 for the ads analytics code, created once in a static initializer and
 * reached through logger; RevenueTracker writes its debug lines through it.
 */
package ads.analytics.logging;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class AdsAnalyticsLogger extends Logger2 {
    @NotNull
    public static final AdsAnalyticsLogger logger;

    static {
        AdsAnalyticsLogger adsAnalyticsLogger = new AdsAnalyticsLogger();

        logger = adsAnalyticsLogger;
    }

    public AdsAnalyticsLogger() {
        super("AdsAnalytics", "com.lorrafen.ads.analytics");
    }
}
