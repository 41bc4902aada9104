/*
 * Builds a NativeAdConfig from the native section of an AdsConfigDto and the mediator native
 * switch. Unlike the other mappers here it holds no pre-bid or post-bid mapper. Its result carries
 * only the enabled flag, a retry schedule in milliseconds and the filtered placement set.
 */
package app.mediation.config.auction;

import ad.networks.config.AdsConfigDto;
import ad.networks.config.NativeConfigDto;
import h.e.b.u.config.AdConfigUtils;
import app.nativead.config.NativeAdConfig;
import app.nativead.config.NativeAdConfigImpl;
import mediator.config.MediatorConfigs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BiddingConfigMapper {
    @NotNull
    public final NativeAdConfig createBiddingResult(@Nullable AdsConfigDto config,
                                             @NotNull MediatorConfigs mediatorConfig) {
        Intrinsics.checkNotNullParameter(mediatorConfig, "mediatorConfig");
        // With a null config or no native section, placements end empty, enabled is false and the
        // BiddingTimeouts defaults are used.
        NativeConfigDto auctionConfig = config == null ? null : config.getNativeConfig();

        // Blank placement names are dropped
        Set placements = null;
        if (auctionConfig != null) {
            Iterable rawPlacements = auctionConfig.getPlacements();
            if (rawPlacements != null) {
                Collection nonEmpty = new ArrayList();
                for (Object placement : rawPlacements) {
                    // Example: ["feed", "", "feed"] becomes {feed}; a null element would throw
                    // NullPointerException at length().
                    if (((String) placement).length() > 0) {
                        nonEmpty.add(placement);
                    }
                }
                placements = CollectionsKt.toSet(nonEmpty);
            }
        }

        Set allPlacements = placements == null ? SetsKt.emptySet() : placements;
        // Through short-circuiting, mediatorConfig.getNativeConfig() is read only when the section
        // flag holds and placements are not empty; post-bid state plays no part here, unlike the
        // banner, rewarded and interstitial mappers.
        boolean enabled = AdConfigUtils.toBooleanOr(auctionConfig == null ? null : auctionConfig.getEnabled(), true)
                && !allPlacements.isEmpty() && mediatorConfig.getNativeConfig().isEnabled();

        List retryMillis;
        if (auctionConfig != null) {
            Iterable timeouts = auctionConfig.getRetryStrategy();
            if (timeouts != null) {
                TimeUnit unit = TimeUnit.SECONDS;
                List millis = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(timeouts, 10));
                for (Object item : timeouts) {
                    Number seconds = (Number) item;
                    millis.add(unit.toMillis(seconds.longValue()));
                }
                // The configured strategy is used only when it is non-empty and every delay is at least 5 seconds
                boolean valid = !millis.isEmpty();
                if (valid) {
                    for (Object element : millis) {
                        // Each converted delay must pass isInRange with 5000 as the lower limit:
                        // [5, 20] becomes [5000, 20000] and is kept, while [4] or an empty list
                        // falls back to the defaults.
                        valid = AdConfigUtils.isInRange(((Number) element).longValue(), 5000L, true, null, true);
                        if (!valid) break;
                    }
                }

                if (valid) {
                    retryMillis = millis;
                } else {
                    retryMillis = BiddingTimeouts.getDefaultTimeouts();
                }
            } else {
                retryMillis = BiddingTimeouts.getDefaultTimeouts();
            }
        } else {
            retryMillis = BiddingTimeouts.getDefaultTimeouts();
        }
        // Here the arguments run enabled, retry delays, placements, an order that differs from the
        // other mappers' result constructors.
        return new NativeAdConfigImpl(
                enabled,
                retryMillis,
                allPlacements
        );
    }
}
