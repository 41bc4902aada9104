/*
 * Maps a ThemeVariant to the resource id that fills one visual role, such as background, accent,
 * text or the finished-day marker. Each role getter switches on the variant, and WHITE shares the
 * default branch. Several roles give only DARK its own resource and let SEPIA share the light one.
 */
package app.theme;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds;

@Deprecated
public final class ThemeResources {

    public static int getThemeBackgroundRes(ThemeVariant theme) {
        // Switching on a null enum throws NullPointerException, so these getters need a non-null
        // theme, unlike finishedDrawableRes.
        switch (theme) {
            case SEPIA:
                return ResourceIds.backgroundSepia;
            case DARK:
                return ResourceIds.backgroundDark;
            case WHITE:
            // The default branch is reachable only if ThemeVariant has a constant that is not
            // listed in the switch.
            default:
                return ResourceIds.backgroundWhite;
        }
    }

    public static int getThemeAccentRes(ThemeVariant theme) {
        switch (theme) {
            // Accent is the only role that gives SEPIA the dark resource; SEPIA gets accentDark
            // here but surfaceLight and dividerLight elsewhere.
            case DARK:
            case SEPIA:
                return ResourceIds.accentDark;
            case WHITE:
            default:
                return ResourceIds.accentLight;
        }
    }

    public static int getThemeSurfaceRes(ThemeVariant theme) {
        switch (theme) {
            case DARK:
                return ResourceIds.surfaceDark;
            case SEPIA:
            case WHITE:
            default:
                return ResourceIds.surfaceLight;
        }
    }

    public static int getThemeIconRes(ThemeVariant theme) {
        switch (theme) {
            case DARK:
                // Icon and text colors come straight from R.color, while the other roles go
                // through ResourceIds.
                return R.color.theme_icon_dark;
            case SEPIA:
                return R.color.theme_icon_sepia;
            case WHITE:
            default:
                return R.color.theme_icon_white;
        }
    }

    public static int getThemeDividerRes(ThemeVariant theme) {
        switch (theme) {
            case DARK:
                return ResourceIds.dividerDark;
            case SEPIA:
            case WHITE:
            default:
                return ResourceIds.dividerLight;
        }
    }

    public static int getThemeTextRes(ThemeVariant theme) {
        switch (theme) {
            case DARK:
                return R.color.theme_text_dark;
            case SEPIA:
                return R.color.theme_text_sepia;
            case WHITE:
            default:
                return R.color.theme_text_white;
        }
    }

    public static int getThemeHighlightRes(ThemeVariant theme) {
        switch (theme) {
            case DARK:
                return ResourceIds.highlightDark;

            case SEPIA:
            case WHITE:
            default:
                return ResourceIds.highlightLight;
        }
    }

    public static int getThemeButtonRes(ThemeVariant theme) {
        switch (theme) {
            case DARK:
                return ResourceIds.buttonDark;
            case SEPIA:
            case WHITE:
            default:
                return ResourceIds.buttonLight;
        }
    }

    /**
     * The vector drawn over a finished day of the daily challenge calendar. A null theme gets the
     * light one.
     */
    public static int finishedDrawableRes(ThemeVariant theme) {
        // Only DARK gets the dark vector, and SEPIA shares the light one with WHITE.
        return theme == ThemeVariant.DARK ? R.drawable.dc_day_finished_dark : R.drawable.dc_day_finished;
    }
}
