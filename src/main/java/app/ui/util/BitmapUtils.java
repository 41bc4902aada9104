/*
 * Two bitmap helpers. blurBitmap runs a RenderScript blur over the input into a bitmap of the same
 * size, and releases its RenderScript context whether the blur succeeds or throws.
 * createGlowCircle paints a square bitmap with wedges filled by a radial gradient. Neither keeps
 * state between calls; each call builds and releases its own objects.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BitmapUtils {
   @NotNull
   public static final Bitmap blurBitmap(@NotNull Bitmap bitmap, @NotNull Context applicationContext) {
      Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
      Intrinsics.checkParameterIsNotNull(applicationContext, "applicationContext");
      Bitmap output;
      RenderScript rsContext = null;

      try {
         // The output takes the input's width, height and config, so the allocation copied into it
         // at the end fits exactly.
         output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
         int radius = 8;
         rsContext = RenderScript.create(applicationContext, RenderScript.ContextType.DEBUG);
         Intrinsics.checkExpressionValueIsNotNull(rsContext, "RenderScript.create(appl…Script.ContextType.DEBUG)");
         Allocation inAlloc = Allocation.createFromBitmap(rsContext, bitmap);
         Intrinsics.checkExpressionValueIsNotNull(inAlloc, "inAlloc");
         Allocation outAlloc = Allocation.createTyped(rsContext, inAlloc.getType());
         // U8_4 is four 8-bit channels per pixel, so the input is expected in a 4-channel config
         // such as ARGB_8888.
         ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext));
         // The radius is fixed at 8 pixels; the blur intrinsic accepts radii above 0 up to 25.
         blur.setRadius((float)radius);
         blur.setInput(inAlloc);
         blur.forEach(outAlloc);
         outAlloc.copyTo(output);
         Intrinsics.checkExpressionValueIsNotNull(output, "output");
      } catch (Throwable e) {
         // If the failure came before the context was created, this throws an
         // uninitialized-property exception in place of the original one.
         if (rsContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rsContext");
         }

         // finish waits for queued work and destroy releases the context, both before the error is
         // rethrown.
         rsContext.finish();
         rsContext.destroy();
         throw e;
      }

      if (rsContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rsContext");
      }

      // The success path releases the context the same way before returning the blurred copy.
      rsContext.finish();
      rsContext.destroy();
      return output;
   }

   @NotNull
   public static final Bitmap createGlowCircle(int size) {
      Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
		RectF rect = new RectF(0.0f, 0.0f, (float) size, (float) size);
      // The gradient is centered in the square with a radius of half its side and fades from the
      // start color to color value 0 at the rim; CLAMP keeps the rim color beyond the radius.
      RadialGradient gradient = new RadialGradient(rect.centerX(), rect.centerY(), (float)rect.width() / 2, 805306367, 0, Shader.TileMode.CLAMP);
      Paint paint = new Paint(1);
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setStrokeWidth(1.0F);
      paint.setShader(gradient);

      // Angles 3.75, 18.75, … 348.75 give 24 wedges of 7.5 degrees each, with 7.5-degree gaps
      // between them; useCenter true makes each arc a pie slice from the center.
      for(float angle = 3.75F; angle < 360.0F; angle += 15.0F) {
         canvas.drawArc(rect, angle, 7.5F, true, paint);
      }

      Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
      return bitmap;
   }
}
