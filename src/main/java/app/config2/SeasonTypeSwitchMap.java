/*
 * Ordinal-indexed table for switching on EntryPoint: UNIVERSAL maps to case 1, and every other
 * entry stays 0.
 */
package app.config2;

public final class SeasonTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[EntryPoint.values().length];

    static {
        $EnumSwitchMapping$0[EntryPoint.UNIVERSAL.ordinal()] = 1;
    }
}
