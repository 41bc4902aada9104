/*
 * Exposes two fixed ARGB color ints through static fields and matching static getters. Both are
 * parsed once, when the class loads.
 */
package sdk.core.crosspromo.ui.theme;

import android.graphics.Color;

public final class RewardColors {
    public static final int darkColor = Color.parseColor("#52000000");
    public static final int lightColor = Color.parseColor("#B4FFFFFF");

    public static final int getDarkColor() {
        return darkColor;
    }

    public static final int getLightColor() {
        return lightColor;
    }
}
