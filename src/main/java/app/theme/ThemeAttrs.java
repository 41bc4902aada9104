/*
 * Reads single attributes from a theme as a color, a boolean or a resource id. The three
 * TypedArray readers write the wanted attribute id into the shared one-slot attrBuffer just before
 * obtainStyledAttributes, so their calls must not overlap, as when all of them run on the main
 * thread.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class ThemeAttrs {
    public static final int[] attrBuffer = new int[1];

    public static int getThemeColor(Resources.Theme theme, int colorAttrId) {
        attrBuffer[0] = colorAttrId;

        final TypedArray ta = theme.obtainStyledAttributes(attrBuffer);
        try {
            // An attribute the theme does not define yields 0, which is a fully transparent color.
            return ta.getColor(0, 0);
        } finally {
            // The TypedArray is recycled in finally, so it is returned to the pool even when
            // reading the value throws.
            ta.recycle();
        }
    }

    public static int getThemeResourceId(Context context, int colorAttrId) {
        final TypedValue tv = new TypedValue();
        // Passing true follows references to the final resource; if nothing resolves, resourceId
        // keeps the TypedValue default of 0.
        context.getTheme().resolveAttribute(colorAttrId, tv, true);
        return tv.resourceId;
    }

    public static boolean getBooleanAttr(Context context, int attrId) {
        attrBuffer[0] = attrId;
        final TypedArray ta = context.obtainStyledAttributes(attrBuffer);
        try {
            return ta.getBoolean(0, false);
        } finally {
            ta.recycle();
        }
    }

    public static int getColorAttr(Context context, int attrId) {
        attrBuffer[0] = attrId;
        final TypedArray ta = context.obtainStyledAttributes(attrBuffer);
        try {
            return ta.getColor(0, 0);
        } finally {
            ta.recycle();
        }
    }
}
