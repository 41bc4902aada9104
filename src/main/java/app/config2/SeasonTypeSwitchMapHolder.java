/*
 * Three ordinal-indexed tables for switches on EntryPoint. The first maps POSTCARD to 1 and
 * UNIVERSAL to 2, the second marks only POSTCARD, and the third numbers MAP, UNIVERSAL and
 * POSTCARD as 1 to 3. Entries not listed read 0, the default case.
 */
package app.config2;

public final class SeasonTypeSwitchMapHolder {
    public static final int[] $EnumSwitchMapping$0 = new int[EntryPoint.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        EntryPoint postcard = EntryPoint.POSTCARD;
        $EnumSwitchMapping$0[postcard.ordinal()] = 1;
        EntryPoint universal = EntryPoint.UNIVERSAL;
        $EnumSwitchMapping$0[universal.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[EntryPoint.values().length];
        $EnumSwitchMapping$1[postcard.ordinal()] = 1;
        $EnumSwitchMapping$2 = new int[EntryPoint.values().length];
        $EnumSwitchMapping$2[EntryPoint.MAP.ordinal()] = 1;
        $EnumSwitchMapping$2[universal.ordinal()] = 2;
        $EnumSwitchMapping$2[postcard.ordinal()] = 3;
    }
}
