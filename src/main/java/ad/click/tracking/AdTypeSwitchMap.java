/*
 * Three identical lookup tables indexed by AdType ordinal: INTERSTITIAL maps to 1, REWARDED maps
 * to 2, and every other type stays 0. The tables are filled once in the static initializer before
 * any reader can use them.
 */
package ad.click.tracking;

import app.ads.AdType;

public final class AdTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0 = new int[AdType.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        AdType interstitial = AdType.INTERSTITIAL;
        $EnumSwitchMapping$0[interstitial.ordinal()] = 1;
        AdType rewarded = AdType.REWARDED;
        $EnumSwitchMapping$0[rewarded.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[AdType.values().length];
        $EnumSwitchMapping$1[interstitial.ordinal()] = 1;
        $EnumSwitchMapping$1[rewarded.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[AdType.values().length];
        $EnumSwitchMapping$2[interstitial.ordinal()] = 1;
        $EnumSwitchMapping$2[rewarded.ordinal()] = 2;
    }
}
