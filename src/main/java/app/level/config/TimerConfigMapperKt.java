/*
 * Turns a TimerConfig into a ready StatBadge. It picks theme-specific colours, converts the image
 * layout and sizes to pixels with the display density, and then has the badge load and tint its
 * drawables.
 */
package app.level.config;

import android.content.Context;
import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics2.CrashReporter;
import app.theme.ThemeVariant;
import kotlin.jvm.functions.Function1;

public final class TimerConfigMapperKt {
    /**
     * Returns null when either font colour is missing or empty, or when loadDrawables fails. A
     * missing image colour is allowed and only leaves the badge untinted.
     */
    @Nullable
    public static final StatBadge toBadge(@NotNull TimerConfig config, int value, @NotNull Context cnt, @Nullable ThemeVariant theme) {

        String fontDigitColor = BitmapUtils.pickByComplexity(theme, config.getFontDigitColor());
        if (fontDigitColor == null || fontDigitColor.length() == 0) {
            CrashReporter.logNonFatal("Empty fontDigitColor");
            return null;
        }

        String fontTitleColor = BitmapUtils.pickByComplexity(theme, config.getFontTitleColor());
        if (fontTitleColor == null || fontTitleColor.length() == 0) {
            CrashReporter.logNonFatal("Empty fontTitleColor");
            return null;
        }

        final float density;
        Resources resources = cnt.getResources();
        density = resources.getDisplayMetrics().density;

        // The last argument is null because scaledImage is only created later by loadDrawables.
        StatBadge badge = new StatBadge(
                value,
                config.getImageLeft() != null ? TileScalerKt.scaleTile(config.getImageLeft(), density) : null,
                config.getImageLeftOffsetX(),
                config.getImageLeftOffsetY(),
                config.getImageRightOffsetX(),
                config.getImageRightOffsetY(),
                BitmapUtils.pickByComplexity(theme, config.getImageColor()),
                fontDigitColor,
                fontTitleColor,
                config.getHeight(),
                null);

        // Converts dp values from the config to pixels.
        Function1<Integer, Integer> scaler = dp -> (int) ((float) dp * density);

        // Height is always scaled, but the offsets only when an image exists, because the right
        // image is built from the left one. The cast truncates; e.g. density 1.5 turns height 30
        // into 45 and offset 3 into 4.
        badge.setHeight(scaler.invoke(badge.getHeight()));
        if (badge.getImage() != null) {
            badge.setLeftOffsetX(scaler.invoke(badge.getLeftOffsetX()));
            badge.setLeftOffsetY(scaler.invoke(badge.getLeftOffsetY()));
            badge.setRightOffsetX(scaler.invoke(badge.getRightOffsetX()));
            badge.setRightOffsetY(scaler.invoke(badge.getRightOffsetY()));
        }
        // This must come after the scaling, because loadDrawables returns the same badge and draw
        // later uses these pixel values.
        return badge.loadDrawables(cnt);
    }
}
