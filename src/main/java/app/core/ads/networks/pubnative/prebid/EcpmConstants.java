/*
 * Holds the shared BigDecimal 1000 that PubNativeAdRequest divides an ad's eCPM by to get its
 * price.
 */
package app.core.ads.networks.pubnative.prebid;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

public final class EcpmConstants {
    public static final BigDecimal DIVISOR = new BigDecimal("1000");

    @NotNull
    public static final BigDecimal getDivisor() {
        return DIVISOR;
    }
}
