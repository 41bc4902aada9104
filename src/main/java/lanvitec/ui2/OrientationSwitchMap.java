package lanvitec.ui2;

import app.campaign.cache.model.CacheState;

/**
 * Maps each CacheState.Orientation ordinal to switch case 1 to 3. Ordinals not listed stay 0.
 */
public final class OrientationSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CacheState.Orientation.values().length];
        mapping[CacheState.Orientation.PORTRAIT.ordinal()] = 1;
        mapping[CacheState.Orientation.LANDSCAPE.ordinal()] = 2;
        mapping[CacheState.Orientation.UNKNOWN.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
