/*
 * Decides whether a screenshot shows a broken render. isRenderBroken shrinks the bitmap with
 * scaleBitmap, reads its pixels with getPixels and reports true only when every pixel equals the
 * first. Any exception during these steps yields false, so a failed check never counts as broken.
 * The caller keeps ownership of the bitmap it passes in; only a scaled copy made here is recycled
 * here.
 */
package ad.click.tracking.brokenrender;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BrokenRenderChecker {
    public final BrokenRenderBitmapSaver brokenRenderBitmapSaver;

    public BrokenRenderChecker(@NotNull BrokenRenderBitmapSaver brokenRenderBitmapSaver) {
        Intrinsics.checkNotNullParameter(brokenRenderBitmapSaver, "brokenRenderBitmapSaver");
        this.brokenRenderBitmapSaver = brokenRenderBitmapSaver;
    }

    // A render counts as broken when all pixels of the scaled screenshot have one color
    public final boolean isRenderBroken(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            Bitmap scaled = scaleBitmap(bitmap);
            // The scaled bitmap goes to the saver before its pixels are read and before it may be
            // recycled below.
            this.brokenRenderBitmapSaver.saveBitmap(scaled, "broken_render_screenshot_scaled.png");
            int[] pixels = getPixels(scaled);
            // The pixels are already copied into the array, so the scaled copy can be freed; the
            // input bitmap is left for the caller, which recycles it itself.
            if (scaled != bitmap) {
                scaled.recycle();
            }
            // A bitmap with zero pixels has no color to compare, so it is not treated as broken.
            if (pixels.length == 0) {
                return false;
            }
            boolean sameColor = true;
            int firstPixel = kotlin.collections.ArraysKt.first(pixels);
            for (int pixel : pixels) {
                if (pixel != firstPixel) {
                    sameColor = false;
                    break;
                }
            }
            result = sameColor;
        } catch (Throwable e) {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            result = ResultKt.createFailure(e);
        }
        return (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
    }

    public final int[] getPixels(Bitmap bitmap) {
        int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    public final Bitmap scaleBitmap(Bitmap bitmap) {
        // -1 means no scaling; it stays so when the bitmap has at most 12544 pixels, and then the
        // original is returned.
        double scaleRatio = -1.0;
        int pixelCount = bitmap.getWidth() * bitmap.getHeight();
        if (pixelCount > 12544) {
            // The square root spreads the ratio over both sides so the pixel count lands near
            // 12544; for 200x100 (20000 pixels) the ratio is about 0.792, giving ceil(158.4)=159
            // by ceil(79.2)=80.
            scaleRatio = Math.sqrt(12544.0d / ((double) pixelCount));
        }
        if (scaleRatio <= 0) {
            return bitmap;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(scaleRatio * ((double) bitmap.getWidth())), (int) Math.ceil(((double) bitmap.getHeight()) * scaleRatio), false);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "Bitmap.createScaledBitma\u2026      false\n            )");
        return createScaledBitmap;
    }
}
