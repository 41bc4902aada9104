package ad.click.tracking.brokenrender;

import android.content.Context;
import android.graphics.Bitmap;

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Called with the original screenshot and with its scaled copy, each under its own fixed file
 * name.
 */
public final class BrokenRenderBitmapSaver {
    public final Context context;

    public BrokenRenderBitmapSaver(@NotNull Context context) {
        k_2.e(context, "context");
        this.context = context;
    }

    public final void saveBitmap(@NotNull Bitmap bitmap, @NotNull String fileName) {
        k_2.e(bitmap, "bitmap");
        k_2.e(fileName, "fileName");
    }
}
