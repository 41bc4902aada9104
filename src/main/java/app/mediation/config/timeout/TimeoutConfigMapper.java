/*
 * Builds an AnalyticsConfig from the analytics section of an AdsConfigDto by passing four
 * seven-day averages through AdConfigUtils.coerceInRange, each with a lower limit of 1. A null
 * config or missing section passes null for every field, so all four values then rest on the last
 * arguments 7434, 3, 35 and 1000.
 */
package app.mediation.config.timeout;

import app.analytics.config.AnalyticsConfig;
import app.analytics.config.AnalyticsConfigImpl;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.AnalyticsConfigDto;
import h.e.b.u.config.AdConfigUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeoutConfigMapper {
    @NotNull
    public final AnalyticsConfig map(@Nullable AdsConfigDto config) {
        AnalyticsConfigDto dto = config == null ? null : config.getAnalyticsConfig();
        // The time average is converted with longValue and the three counts with intValue, passed
        // in the order time, click, interstitial impression, banner impression.
        return new AnalyticsConfigImpl(
                ((Number) AdConfigUtils.coerceInRange(
                        dto == null ? null : dto.getAverageTime7d(),
                        1L,
                        true,
                        null,
                        true,
                        7434L
                )).longValue(),
                ((Number) AdConfigUtils.coerceInRange(
                        dto == null ? null : dto.getAverageClick7d(),
                        1,
                        true,
                        null,
                        true,
                        3
                )).intValue(),
                ((Number) AdConfigUtils.coerceInRange(
                        dto == null ? null : dto.getAverageInterImpression7d(),
                        1,
                        true,
                        null,
                        true,
                        35
                )).intValue(),
                ((Number) AdConfigUtils.coerceInRange(
                        dto == null ? null : dto.getAverageBannerImpression7d(),
                        1,
                        true,
                        null,
                        true,
                        1000
                )).intValue()
        );
    }
}
