/*
 * Builds and draws a seasonal timer badge. It shows a left image and the copy that
 * BitmapUtils.flipDrawable makes of it, one on each side of the canvas's horizontal centre, and
 * can tint both. Factory.create gets the season's TimerConfig from an in-memory cache or from a
 * JSON asset read with Gson, then hands it to TimerConfigMapperKt.toBadge, which scales the sizes
 * and calls loadDrawables. loadDrawables must run before draw because it is what creates
 * scaledImage; without it only the left image is drawn. A failure while reading or loading is
 * reported as non-fatal and gives null instead of a badge.
 */
package app.level.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics2.CrashReporter;
import app.config.external.SeasonalEvent;
import app.config2.ConfigType;
import app.config2.EntryPoint;
import app.config2.PackFileCache;
import app.config2.SeasonPaths;
import app.theme.ThemeVariant;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatBadge extends Numbered {
    /**
     * Shared Factory instance; the marker argument is ignored and only routes to the no-argument
     * constructor.
     */
    public static final StatBadge.Factory factory = new StatBadge.Factory((DefaultConstructorMarker)null);
    /**
     * The left pair of offsets moves image and the right pair moves scaledImage, both measured
     * from the canvas centre line and from half the badge height.
     */
    public int leftOffsetX;
    public int leftOffsetY;
    public int rightOffsetX;
    public int rightOffsetY;
    /**
     * draw centres both images vertically on height / 2, not on the canvas height.
     */
    public int height;
    @Nullable
    public TileSprite scaledImage;
    @Nullable
    public final TileSprite image;
    /**
     * Colour string for Color.parseColor; when it is null, loadDrawables leaves both images
     * untinted.
     */
    @Nullable
    public final String color;
    @NotNull
    public final String fontDigitColor;
    @NotNull
    public final String fontTitleColor;

    // Default-arguments constructor: each set bit in mask replaces that argument with null or 0.
    public StatBadge(int theme, TileSprite image, int leftOffsetX, int leftOffsetY, int rightOffsetX, int rightOffsetY,
                     String color, String fontDigitColor, String fontTitleColor, int height, TileSprite scaledImage,
                     int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4, 8, 16, 32, 64, 512 and 1024 null or zero the matching argument. theme and
        // both font colours have no bit checked and always pass through, so bits 1, 128 and 256
        // change nothing.
        this(theme, (mask & 2) != 0 ? null : image, (mask & 4) != 0 ? 0 : leftOffsetX, (mask & 8) != 0 ? 0 : leftOffsetY,
                (mask & 16) != 0 ? 0 : rightOffsetX, (mask & 32) != 0 ? 0 : rightOffsetY, (mask & 64) != 0 ? null : color,
                fontDigitColor, fontTitleColor, (mask & 512) != 0 ? 0 : height, (mask & 1024) != 0 ? null : scaledImage);
    }

    public StatBadge(int theme,
                     @Nullable TileSprite image,
                     int leftOffsetX, int leftOffsetY,
                     int rightOffsetX, int rightOffsetY,
                     @Nullable String color,
                     @NotNull String fontDigitColor,
                     @NotNull String fontTitleColor,
                     int height,
                     @Nullable TileSprite scaledImage) {
        super(theme);
        this.image = image;
        this.leftOffsetX = leftOffsetX;
        this.leftOffsetY = leftOffsetY;
        this.rightOffsetX = rightOffsetX;
        this.rightOffsetY = rightOffsetY;
        this.color = color;
        this.fontDigitColor = fontDigitColor;
        this.fontTitleColor = fontTitleColor;
        this.height = height;
        this.scaledImage = scaledImage;
    }

    public final void draw(@NotNull Canvas c) {
        // The centre line is where image ends and scaledImage starts. E.g. canvas width 200, image
        // 40x20, height 60 and zero left offsets place image at x 60..100, y 20..40.
        int halfWidth = c.getWidth() / 2;
        int halfHeight = this.height / 2;

        TileSprite drawablePair = this.image;
        if (drawablePair != null) {
            // The right edge is pinned to the centre plus the offset, so the image's width is
            // counted leftward from there.
            int left = halfWidth - drawablePair.getWidth() + this.leftOffsetX;
            int top = halfHeight - drawablePair.getHeight() / 2 + this.leftOffsetY;
            int right = halfWidth + this.leftOffsetX;
            int bottom = halfHeight + drawablePair.getHeight() / 2 + this.leftOffsetY;
            drawablePair.draw(left, top, right, bottom, c, null);
        }

        TileSprite scaledImage = this.scaledImage;
        if (scaledImage != null) {
            // This is the left case reversed: scaledImage's left edge sits on the centre plus
            // rightOffsetX, and the image extends right by its own width.
            int left = halfWidth + this.rightOffsetX;
            int top = halfHeight - scaledImage.getHeight() / 2 + this.rightOffsetY;
            int right = halfWidth + scaledImage.getWidth() + this.rightOffsetX;
            int bottom = halfHeight + scaledImage.getHeight() / 2 + this.rightOffsetY;
            scaledImage.draw(left, top, right, bottom, c, null);
        }
    }

    @Nullable
    public final TileSprite getImage() {
        return this.image;
    }

    public final int getLeftOffsetX() {
        return this.leftOffsetX;
    }

    public final void setLeftOffsetX(int v) {
        this.leftOffsetX = v;
    }

    public final int getLeftOffsetY() {
        return this.leftOffsetY;
    }

    public final void setLeftOffsetY(int v) {
        this.leftOffsetY = v;
    }

    public final int getRightOffsetX() {
        return this.rightOffsetX;
    }

    public final void setRightOffsetX(int v) {
        this.rightOffsetX = v;
    }

    public final int getRightOffsetY() {
        return this.rightOffsetY;
    }

    public final void setRightOffsetY(int v) {
        this.rightOffsetY = v;
    }

    @NotNull
    public final String getFontDigitColor() {
        return this.fontDigitColor;
    }

    @NotNull
    public final String getFontTitleColor() {
        return this.fontTitleColor;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * Prepares the images. It applies the config for getValue() to image, builds scaledImage from
     * image, then tints both with color if one is set. It returns this on success and returns this
     * unchanged when image is null. Any exception, including an unparsable colour or a missing
     * drawable, is reported and makes the result null.
     */
    @Nullable
    public final StatBadge loadDrawables(@NotNull Context cnt) {
        timber.log.Timber.v("start parse drawables");
        try {
            TileSprite drawablePair = this.image;
            if (drawablePair != null) {
                BitmapUtils.applyConfig(this.getValue(), cnt, drawablePair);

                Resources resources = cnt.getResources();
                // This runs after applyConfig, so the copy is made from the sprite that
                // applyConfig has already processed.
                this.scaledImage = BitmapUtils.flipDrawable(resources, drawablePair);

                String colorStr = this.color;
                if (colorStr != null) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, and the catch below turns that into a null result.
                    int color = Color.parseColor(colorStr);
                    Drawable drawable = drawablePair.getDrawable();
                    if (drawable != null) {
                        // The wrapped drawable is stored back on the sprite before tinting, so the
                        // tint lands on the drawable that the sprite now holds and draws.
                        Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
                        drawablePair.setDrawable(wrapped);
                        if ((drawable = drawablePair.getDrawable()) != null) {
                            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
                        } else {
                            // throw null raises a NullPointerException, which the surrounding
                            // catch reports and turns into a null result.
                            throw null;
                        }
                    } else {
                        throw null;
                    }

                    // The copy gets the same tint; this step is skipped without error when
                    // flipDrawable returned null.
                    TileSprite scaled = this.scaledImage;
                    if (scaled != null) {
                        Drawable scaledDrawable = scaled.getDrawable();
                        if (scaledDrawable != null) {
                            scaledDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(scaledDrawable);
                            scaled.setDrawable(scaledDrawable);
                            if ((scaledDrawable = scaled.getDrawable()) != null) {
                                androidx.core.graphics.drawable.DrawableCompat.setTint(scaledDrawable, color);
                            } else {
                                throw null;
                            }
                        } else {
                            throw null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportNonFatal(e);
            return null;
        }

        timber.log.Timber.v("finish parse drawables");
        return this;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a badge for the event, or null when the event is null, when the config cannot be
         * found or read, or when toBadge rejects it.
         */
        @Nullable
        public final StatBadge create(@NotNull Context cnt, @Nullable SeasonalEvent event, @Nullable ThemeVariant theme) {
            StatBadge badge = null;
            if (event != null) {
                PackFileCache cache = PackFileCache.INSTANCE;
                int id = event.getId();
                EntryPoint type = event.getType();
                // Because dtoClass is fixed to TimerConfig, the chain below resolves to
                // ConfigType.TIMER_CONFIG.
                Class<?> dtoClass = TimerConfig.class;
                ConfigType configType;
                if (dtoClass == SeasonBriefDto.class) {
                    configType = ConfigType.BRIEF;
                } else if (dtoClass == MedalGroupsDto.class || dtoClass == GameConfig.class) {
                    configType = ConfigType.GAME_CONFIG;
                } else if (dtoClass == InfoConfig.class) {
                    configType = ConfigType.INFO_CONFIG;
                } else if (dtoClass == ThemeDto.class || dtoClass == SkinDto.class) {
                    configType = ConfigType.MAP_CONFIG;
                } else if (dtoClass == TimerConfig.class) {
                    configType = ConfigType.TIMER_CONFIG;
                } else {
                    CrashReporter.logNonFatal("Unresolved dto config " + TimerConfig.class.getSimpleName());
                    configType = null;
                }

                Object config;
                if (configType != null) {
                    // Cached configs are keyed by season id and config type.
                    int key = cache.getPackCount() * id + configType.ordinal();
                    // E.g. with getPackCount() 5, season id 3 and an ordinal of 4, the key is
                    // 5*3+4 = 19.
                    Object cached = cache.getObjectCache().get(key);
                    // A cached value of another type counts as a miss, so the file is read again
                    // and its result replaces that entry.
                    config = cached instanceof TimerConfig ? cached : null;
                    if (config == null) {
                        // resolveFile picks the variant that jsonFileName uses to name the JSON
                        // file for this config type and season.
                        String variant = cache.resolveFile(cnt, configType, id, type);
                        try {
                            String fileName = configType.jsonFileName(variant);
                            timber.log.Timber.v("open season " + fileName + ": " + id);
                            // try-with-resources closes the asset stream even when Gson throws.
                            // Any failure is reported and leaves config null, so no badge is built
                            // and nothing is cached.
                            try (InputStream stream = cnt.getAssets().open(SeasonPaths.getSeasonPath(type, id) + "/" + fileName)) {
                                config = new Gson().fromJson(new InputStreamReader(stream), TimerConfig.class);
                                // Stored under the same key, so later calls for this season skip
                                // the asset read.
                                cache.getObjectCache().put(key, config);
                            }
                        } catch (Exception e) {
                            CrashReporter.reportNonFatal(e);
                            config = null;
                        }
                    }
                } else {
                    config = null;
                }

                // Here config is either null or a TimerConfig, so the cast cannot fail.
                TimerConfig timerConfig = (TimerConfig) config;
                if (timerConfig != null) {
                    // The event id is passed on as the badge's value, which reaches the Numbered
                    // superclass and later loadDrawables through getValue().
                    badge = TimerConfigMapperKt.toBadge(timerConfig, event.getId(), cnt, theme);
                }
            }

            return badge;
        }

        public Factory() {
        }
    }
}
