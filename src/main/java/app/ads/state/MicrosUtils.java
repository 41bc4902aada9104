/*
 * Scales money values by 1000 through a BigDecimal built from their decimal string, so
 * fromMicros(2500.0) gives 2.5 and toMicros(2.5) gives 2500.0.
 */
package app.ads.state;

import java.math.BigDecimal;

public final class MicrosUtils {

    public static final BigDecimal DIVISOR = new BigDecimal("1000");

    public static final double fromMicros(double money) {
        return new BigDecimal(String.valueOf(money)).divide(DIVISOR).doubleValue();
    }

    public static final double toMicros(double money) {
        return new BigDecimal(String.valueOf(money)).multiply(DIVISOR).doubleValue();
    }
}
