/*
 * Builds season badge drawables by copying a badge overlay bitmap into a mutable canvas and
 * painting onto it. Each builder draws a lock bitmap on the left and a mirrored copy on the right,
 * then adds centred content: a radial-gradient rounded square plus an optional background bitmap,
 * one masked medal, or three masked medals. createRoundedBitmap makes the white rounded-square
 * masks that BitmapUtils.applyMask turns into medal images. Each builder catches OutOfMemoryError,
 * reports it as non-fatal and returns null instead of a drawable.
 */
package app.level.config;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collection;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds;
import app.analytics2.CrashReporter;
import app.level.generator.ThemeMedal;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeRenderer {
    @Nullable
    public static final Drawable createGradientBadge(@NotNull Resources res, @Nullable String[] colors, @Nullable Drawable background) {
        try {
            Bitmap overlay = createBlankBitmap(res);
            Canvas canvas = new Canvas(overlay);
            Bitmap lock = BitmapFactory.decodeResource(res, ResourceIds.badgeLock);
            float lockL = res.getDimension(R.dimen.lock_offset_x);
            float lockT = res.getDimension(R.dimen.lock_offset_y);
            canvas.drawBitmap(lock, lockL, lockT, null);
            // second lock, placed at the same offset from the right edge
            Bitmap flip = BitmapUtils.flipHorizontal(lock);
            // Mirrored x is the overlay width minus the lock width minus the left offset. With an
            // overlay 200 wide, a lock 40 wide and an offset of 10, the copy starts at 150 and
            // ends 10 pixels from the right edge.
            canvas.drawBitmap(flip, overlay.getWidth() - lock.getWidth() - lockL, lockT, null);
            // A null colour array skips the gradient square, leaving only the locks and any
            // background.
            if (colors != null) {
                Collection<Integer> parsedColors = new ArrayList<>(colors.length);
                for (String color : colors) {
                    parsedColors.add(Color.parseColor(color));
                }

                int[] gradientColors = CollectionsKt.toIntArray(parsedColors);
                float size = res.getDimension(R.dimen.center_medal_size);
                // The gradient is centred on the middle of the top edge, not on the square, and
                // its radius equals the square's side. Null positions spread the colours evenly,
                // and CLAMP repeats the last colour beyond the radius.
                RadialGradient shader = new RadialGradient(overlay.getWidth() / 2.0F, 0.0F, size, gradientColors, null, Shader.TileMode.CLAMP);
                Paint paint = new Paint();
                paint.setDither(true);
                paint.setShader(shader);
                // Centres the square: with an overlay of 200x120 and a size of 80, the square
                // spans x 60 to 140 and y 20 to 100.
                float l = (overlay.getWidth() - size) / 2.0F;
                float t = (overlay.getHeight() - size) / 2.0F;
                RectF rect = new RectF(l, t, l + size, size + t);
                float corner = res.getDimension(R.dimen.medal_corner_radius);
                canvas.drawRoundRect(rect, corner, corner, paint);
            }

            // Only a BitmapDrawable background is drawn; any other Drawable type, or null, is
            // ignored.
            BitmapDrawable bitmapFg = !(background instanceof BitmapDrawable) ? null : (BitmapDrawable) background;
            if (bitmapFg != null) {
                Bitmap fgBitmap = bitmapFg.getBitmap();
                // Centres the background bitmap on the overlay, the same way the gradient square
                // is centred.
                float l = (overlay.getWidth() - fgBitmap.getWidth()) / 2.0F;
                fgBitmap = bitmapFg.getBitmap();
                float t = (overlay.getHeight() - fgBitmap.getHeight()) / 2.0F;
                canvas.drawBitmap(bitmapFg.getBitmap(), l, t, null);
            }

            return new BitmapDrawable(res, overlay);
        } catch (OutOfMemoryError e) {
            CrashReporter.reportNonFatal(e);
            return null;
        }
    }

    /**
     * Decoded resources are immutable, so the copy with the mutable flag set is what lets a Canvas
     * draw into the result. Each call returns a new bitmap, so callers never paint over a shared
     * one.
     */
    public static final Bitmap createBlankBitmap(Resources resources) {
        return BitmapFactory.decodeResource(resources, ResourceIds.badgeOverlay).copy(Bitmap.Config.ARGB_8888, true);
    }

    @Nullable
    public static final Drawable createDoubleBadge(@NotNull Resources res, @Nullable ThemeMedal[] rewards) {
        // At least three medals are required, but only the middle one, at index 1, is drawn. Null
        // or shorter arrays return null without allocating anything.
        if (rewards != null && rewards.length >= 3) {
            try {
                Bitmap overlay = createBlankBitmap(res);
                Canvas canvas = new Canvas(overlay);
                Bitmap lock = BitmapFactory.decodeResource(res, ResourceIds.badgeLock);
                float lockL = res.getDimension(R.dimen.lock_offset_x);
                float lockT = res.getDimension(R.dimen.lock_offset_y);
                canvas.drawBitmap(lock, lockL, lockT, null);
                Bitmap flip = BitmapUtils.flipHorizontal(lock);
                canvas.drawBitmap(flip, overlay.getWidth() - lock.getWidth() - lockL, lockT, null);
                float size2 = res.getDimension(R.dimen.center_medal_size);
                float size = res.getDimension(R.dimen.medal_corner_radius);
                // The mask is a square of the centre medal size with medal_corner_radius corners.
                // The float size is truncated to int here.
                Bitmap bg2 = createRoundedBitmap((int) size2, size);
                bg2 = BitmapUtils.applyMask(res, rewards[1].getIconRes(), bg2);
                canvas.drawBitmap(bg2, (overlay.getWidth() - bg2.getWidth()) / 2.0F, (overlay.getHeight() - bg2.getHeight()) / 2.0F, null);
                return new BitmapDrawable(res, overlay);
            } catch (OutOfMemoryError e) {
                CrashReporter.reportNonFatal(e);
                return null;
            }
        } else {
            return null;
        }
    }

    @Nullable
    public static final Drawable createTripleBadge(@NotNull Resources res, @Nullable ThemeMedal[] rewards) {
        // Needs at least three medals: index 0 goes on the left, index 2 on the right and index 1
        // in the centre, drawn last so it overlaps both sides.
        if (rewards != null && rewards.length >= 3) {
            try {
                Bitmap overlay = createBlankBitmap(res);
                Canvas canvas = new Canvas(overlay);
                float l = res.getDimension(R.dimen.lock_offset_x);
                float t = res.getDimension(R.dimen.lock_offset_y);
                float w = res.getDimension(R.dimen.side_medal_width);
                float h = res.getDimension(R.dimen.side_medal_height);
                // The mask is a square as tall as a side medal, so when side_medal_width is
                // smaller, only part of each masked icon is shown.
                int maskSize = (int) res.getDimension(R.dimen.side_medal_height);
                float corner = res.getDimension(R.dimen.medal_corner_radius);
                Bitmap mask = createRoundedBitmap(maskSize, corner);
                // left medal: top left part of the masked bitmap
                Bitmap medal = BitmapUtils.applyMask(res, rewards[0].getIconRes(), mask);
                int srcWidth = (int) w;
                int srcHeight = (int) h;
                // The left medal shows the top-left w by h corner of its masked icon and is placed
                // at the lock offsets.
                Rect src = new Rect(0, 0, srcWidth, srcHeight);
                RectF dst = new RectF(l, t, l + w, h + t);
                canvas.drawBitmap(medal, src, dst, null);
                // right medal: bottom right part of the masked bitmap
                medal = BitmapUtils.applyMask(res, rewards[2].getIconRes(), mask);
                // The right medal shows the bottom-right w by h corner instead and is placed at
                // the same inset from the right edge as the left one has from the left.
                src = new Rect(medal.getWidth() - srcWidth, medal.getHeight() - srcHeight, medal.getWidth(), medal.getHeight());
                dst = new RectF(overlay.getWidth() - w - l, t, overlay.getWidth() - l, h + t);
                canvas.drawBitmap(medal, src, dst, null);
                float size = res.getDimension(R.dimen.center_medal_size);
                medal = createRoundedBitmap((int) size, res.getDimension(R.dimen.medal_corner_radius));
                medal = BitmapUtils.applyMask(res, rewards[1].getIconRes(), medal);
                canvas.drawBitmap(medal, (overlay.getWidth() - medal.getWidth()) / 2.0F, (overlay.getHeight() - medal.getHeight()) / 2.0F, null);
                return new BitmapDrawable(res, overlay);
            } catch (OutOfMemoryError e) {
                CrashReporter.reportNonFatal(e);
                return null;
            }
        } else {
            return null;
        }
    }

    @NotNull
    public static final Bitmap createRoundedBitmap(int size, float corner) {
        Bitmap v = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(v);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(-1);
        RectF rect = new RectF(0.0F, 0.0F, size, size);
        canvas.drawRoundRect(rect, corner, corner, paint);
        return v;
    }
}
