package app.core.ads.display.banner;

import android.view.Gravity;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Where the banner sits in its layout. The Unity plugin passes the position as a string, which
 * fromString reads.
 */
public enum BannerPosition {
    TOP("top", Gravity.TOP | Gravity.CENTER_HORIZONTAL),
    BOTTOM("bottom", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

    @NotNull
    private final String value;

    private final int gravity;

    BannerPosition(@NotNull String value, int gravity) {
        this.value = value;
        this.gravity = gravity;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * The android.view.Gravity the banner view is laid out with.
     */
    public final int getGravity() {
        return this.gravity;
    }

    /**
     * Case-insensitive match on the value ("top", "bottom") or the constant name; null or anything
     * else gives BOTTOM.
     */
    @NotNull
    public static BannerPosition fromString(@Nullable String position) {
        if (position != null) {
            String key = position.trim().toLowerCase(Locale.US);
            for (BannerPosition candidate : values()) {
                if (candidate.value.equals(key)) {
                    return candidate;
                }
            }
        }
        return BOTTOM;
    }

    @NotNull
    @Override
    public String toString() {
        return this.value;
    }
}
