/*
 * Holds a Context and exposes saveBitmap, which the checker and the detector call with a bitmap
 * and a fixed file name; the method checks both arguments for null.
 */
package ad.click.tracking.brokenrender;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BrokenRenderBitmapSaver {
    public final Context context;

    public BrokenRenderBitmapSaver(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void saveBitmap(@NotNull Bitmap bitmap, @NotNull String fileName) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
    }
}
