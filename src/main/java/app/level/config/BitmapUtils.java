/*
 * Loads and transforms the bitmaps and drawables behind tile sprites and season art. Images are
 * decoded with power-of-two subsampling toward a requested size, and bitmaps can be flipped or
 * masked. The main path runs applyConfigs → applyConfig → loadSeasonDrawable, then either
 * loadPngDrawable (→ decodeStreamScaled → calculateInSampleSize) or loadXmlDrawable, and the
 * result is stored back into the TileSprite. The two loaders report failures as non-fatal and
 * return null; applyConfig turns that null into an exception, and safeLoadDrawable turns it back
 * into null. Small helpers cover random grid targets, theme-indexed picks, marker replacement and
 * colour parsing.
 */
package app.level.config;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import app.analytics2.CrashReporter;
import app.theme.ThemeVariant;
import kotlin.collections.ArraysKt;
import kotlin.random.Random;
import kotlin.text.Regex;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BitmapUtils {
    /**
     * Holds only ROW, COLUMN and BLOCK, so targetForSize never picks BOARD at random.
     */
    public static final GridTarget[] boardTargets;
    @NotNull
    public static final Integer[] validSizes;

    static {
        // Only these two sizes get a random non-board target.
        validSizes = new Integer[]{46, 48};
        boardTargets = new GridTarget[]{GridTarget.COLUMN, GridTarget.ROW, GridTarget.BLOCK};
    }

    /**
     * Needs options.outWidth/outHeight already filled by a bounds-only decode. If the image fits
     * within the requested size the result is 1. Otherwise it halves both dimensions and keeps
     * doubling while both halves, divided by the sample, still reach the request. Example: 400x400
     * toward 100x100 gives halves of 200; 200/1 and 200/2 both pass, so the sample becomes 4;
     * 200/4=50 fails, so 4 is returned and the decode is 100x100.
     */
    public static final int calculateInSampleSize(@NotNull Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int heightRatio = options.outHeight;
        int widthRatio = options.outWidth;
        if (heightRatio > reqHeight || widthRatio > reqWidth) {
            heightRatio /= 2;
            widthRatio /= 2;

            while (heightRatio / sampleSize >= reqHeight && widthRatio / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    @NotNull
    public static final BitmapDrawable scaleDrawableToBitmap(@NotNull Resources res, @NotNull Drawable d, int k) {
        // The bitmap is k times the intrinsic size and the drawable is stretched to fill it, so
        // k=2 on a 24x24 drawable gives 48x48.
        Bitmap bmp = Bitmap.createBitmap(d.getIntrinsicWidth() * k, d.getIntrinsicHeight() * k, Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return new BitmapDrawable(res, bmp);
    }

    @NotNull
    public static final BitmapDrawable decodeStreamScaled(@Nullable Resources res, @NotNull InputStream ins, int reqWidth, int reqHeight, boolean optimize) throws IOException {
        Options opt = new Options();
        opt.inJustDecodeBounds = true;
        // The stream is marked before the bounds-only pass and reset before the real decode so
        // that both passes start at the same byte. A stream that cannot reset makes reset throw
        // IOException.
        ins.mark(0);
        BitmapFactory.decodeStream(ins, null, opt);
        // With optimize off the image is decoded at full resolution.
        opt.inSampleSize = optimize ? calculateInSampleSize(opt, reqWidth, reqHeight) : 1;
        opt.inJustDecodeBounds = false;
        ins.reset();
        Bitmap bm = BitmapFactory.decodeStream(ins, null, opt);
        return new BitmapDrawable(res, bm);
    }

    @NotNull
    public static final Bitmap decodeResourceScaled(@NotNull Resources res, int rsid, int reqWidth, int reqHeight) {
        Options options = new Options();
        options.inJustDecodeBounds = true;
        // The same two-pass pattern as decodeStreamScaled, but subsampling always applies.
        BitmapFactory.decodeResource(res, rsid, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, rsid, options);
        return bitmap;
    }

    @NotNull
    public static final Bitmap flipHorizontal(@NotNull Bitmap src) {
        Matrix matrix = new Matrix();
        // A negative x scale mirrors the image left to right. The width and height are unchanged.
        matrix.preScale(-1.0F, 1.0F);
        Bitmap flippedImage = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return flippedImage;
    }

    @NotNull
    public static final TileSprite flipDrawable(@NotNull Resources res, @NotNull TileSprite d) {
        if (d.getDrawable() == null) {
            // sneakyThrow lets a checked Exception leave a method that declares none.
            throw BitmapUtils.<RuntimeException>sneakyThrow(new Exception("Try to flip empty drawable"));
        } else {
            Drawable srcDrawable = d.getDrawable();

            // Renders the drawable at its intrinsic size first, because only a Bitmap can be
            // mirrored with a Matrix.
            Bitmap bm = Bitmap.createBitmap(srcDrawable.getIntrinsicWidth(), srcDrawable.getIntrinsicHeight(), Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            srcDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            srcDrawable.draw(canvas);
            Bitmap flipped = flipHorizontal(bm);
            // Only width and height are carried over from the source sprite. None of its other
            // properties are passed to the new one.
            TileSprite flippedSprite = new TileSprite(null, null, false, 0, 0, 0, d.getWidth(), d.getHeight(), false, 319, null);
            flippedSprite.setDrawable(new BitmapDrawable(res, flipped));
            return flippedSprite;
        }
    }

    @NotNull
    public static final GridTarget targetForSize(int size) {
        // Example: size 48 gives one of COLUMN, ROW or BLOCK at random, and size 40 gives BOARD.
        return isValidSize(size) ? ArraysKt.random(boardTargets, Random.Default) : GridTarget.BOARD;
    }

    @Nullable
    public static final String getStringByName(@NotNull Context cnt, @Nullable String name) {
        int identifier = cnt.getResources().getIdentifier(name, "string", cnt.getPackageName());
        // getIdentifier returns 0 when no string resource has that name, which becomes null here.
        return identifier > 0 ? cnt.getString(identifier) : null;
    }

    public static final boolean isValidSize(int size) {
        return ArraysKt.contains(validSizes, size);
    }

    @Nullable
    public static final Drawable loadSeasonDrawable(int id, @NotNull Context cnt, @Nullable String path, @Nullable String name, boolean legacy, int width, int height, boolean memoryOptimization) {
        // A null or empty path falls back to the decimal id, so id 7 gives "7".
        String parsePath = path == null || path.length() == 0 ? String.format(Locale.US, "%d", Arrays.copyOf(new Object[]{id}, 1)) : path;
        Drawable function;
        if (legacy) {
            Locale locale = Locale.US;
            // Example: path "7" and name "tile" give seasons/7/legacy/tile.png. Unlike the XML
            // path below, it has no "assets/" prefix.
            String pngPath = String.format(locale, "seasons/%s/legacy/%s.png", Arrays.copyOf(new Object[]{parsePath, name}, 2));
            function = loadPngDrawable(cnt, pngPath, width, height, memoryOptimization);
        } else {
            Locale locale = Locale.US;
            String xmlPath = String.format(locale, "assets/seasons/%s/compiled/%s.xml", Arrays.copyOf(new Object[]{parsePath, name}, 2));
            function = loadXmlDrawable(cnt, xmlPath);
        }

        return function;
    }

    /**
     * Mutates config by storing the loaded drawable. It throws when config is null or when nothing
     * could be loaded.
     */
    public static final void applyConfig(int seasonId, @NotNull Context cnt, @Nullable TileSprite config) throws Exception {
        if (config == null) {
            throw new Exception("empty config object");
        } else {
            config.setDrawable(loadSeasonDrawable(seasonId, cnt, config.getSubPath(), config.getName(), config.isLegacy(), config.getWidth(), config.getHeight(), config.isMemoryOptimization()));
            if (config.getDrawable() == null) {
                throw new Exception("impossible to parse object: " + config.getName());
            }
        }
    }

    @Nullable
    public static final Drawable loadPngDrawable(@NotNull Context cnt, @NotNull String s, final int width, final int height, final boolean memoryOptimization) {
        timber.log.Timber.v("try to parse png: " + s);

        // The stream is closed by try-with-resources. Any failure, including a failed reset in
        // decodeStreamScaled, is reported and yields null.
        try (InputStream it = cnt.getAssets().open(s)) {
            Context appContext = cnt.getApplicationContext();
            Resources resources = appContext.getResources();
            return BitmapUtils.decodeStreamScaled(resources, it, width, height, memoryOptimization);
        } catch (Exception e) {
            CrashReporter.reportNonFatal(e);
            return null;
        }
    }

    @Nullable
    public static final Drawable loadXmlDrawable(@NotNull Context cnt, @NotNull String s) {
        timber.log.Timber.v("try to parse xml: " + s);

        try (XmlResourceParser parser = cnt.getAssets().openXmlResourceParser(s)) {
            Drawable drawable = Drawable.createFromXml(cnt.getResources(), parser);
            return drawable;
        } catch (Exception e) {
            CrashReporter.reportNonFatal(e);
            return null;
        }
    }

    public static final void applyConfigs(int seasonId, @NotNull Context cnt, @Nullable TileSprite[] configs, int minCount) throws Exception {
        // A positive minCount demands exactly that many configs, so minCount 3 with 4 configs
        // throws. A minCount of 0 or less only demands a non-empty array.
        if (configs == null || configs.length == 0 || minCount > 0 && configs.length != minCount) {
            throw new Exception("empty config array");
        } else {
            // Stops at the first config that fails. Configs before it keep the drawables already
            // set.
            for (TileSprite conf : configs) {
                applyConfig(seasonId, cnt, conf);
            }

        }
    }

    @Nullable
    public static final Drawable safeLoadDrawable(int seasonId, @NotNull Context cnt, @Nullable TileSprite config) {
        try {
            applyConfig(seasonId, cnt, config);
        } catch (Exception e) {
            CrashReporter.reportNonFatal(e);
            return null;
        }

        // The loaded drawable stays in the config only long enough for toScaledDrawable to convert
        // it. It is then cleared, leaving the config without a drawable.
        Drawable drawable = config != null ? config.toScaledDrawable(cnt.getResources()) : null;
        if (config != null) {
            config.setDrawable(null);
        }

        return drawable;
    }

    @NotNull
    public static final Bitmap applyMask(@NotNull Resources res, int target, @NotNull Bitmap mask) {
        // The resource is decoded toward the mask's larger side and stretched into a size x size
        // square. A 100x60 mask therefore draws the image at 100x100, cropped to 100x60.
        int size = Math.max(mask.getWidth(), mask.getHeight());
        Bitmap img = decodeResourceScaled(res, target, size, size);
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        mCanvas.drawBitmap(img, null, new RectF(0.0F, 0.0F, size, size), null);
        Paint paint = new Paint(1);
        // DST_IN keeps the already drawn image only where the mask has alpha, weighted by that
        // alpha. Paint flag 1 is anti-aliasing.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        return result;
    }

    @Nullable
    public static final <T> T pickByComplexity(@Nullable ThemeVariant complexity, @Nullable T[] values) {
        if (complexity == null) {
            return null;
        } else {
            int index = 0;
            // SEPIA maps to index 1, DARK to index 2, and every other variant to 0.
            switch (complexity) {
                case SEPIA:
                    index = 1;
                    break;
                case DARK:
                    index = 2;
            }

            T result;
            if (values != null && values.length != 0) {
                int length = values.length;
                // An index past the end falls back to the first value, so DARK with two values
                // returns values[0].
                if (index < length) {
                    result = values[index];
                } else {
                    result = values[0];
                }
            } else {
                result = null;
            }

            return result;
        }
    }

    @Nullable
    public static final String replaceMarker(@Nullable String $this$replace, @NotNull String replacement) {
        // Replaces every "(N)", so "Level (N)" with "5" becomes "Level 5". The contains check
        // skips building the regex when there is no marker.
        if ($this$replace != null && $this$replace.contains("(N)")) {
            Regex regex = new Regex("\\(N\\)");
            return regex.replace($this$replace, replacement);
        } else {
            return $this$replace;
        }
    }

    public static final int parseColorOrDefault(@Nullable String $this$parseColorOrDefault) {
        // Null gives 0, which is fully transparent. Color.parseColor throws
        // IllegalArgumentException on an unrecognised string.
        return $this$parseColorOrDefault != null ? Color.parseColor($this$parseColorOrDefault) : 0;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original exception propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
