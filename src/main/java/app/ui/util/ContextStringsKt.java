/*
 * Looks up a string resource by its name at run time, falling back to a default when the name is
 * null or no such resource exists.
 */
package app.ui.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextStringsKt {
   @NotNull
   public static final String getStringOrDefault(@NotNull Context context, @Nullable String name, @NotNull String defaultValue) {
      Intrinsics.checkParameterIsNotNull(context, "$this$getStringByName");
      Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
      if (name == null) {
         return defaultValue;
      } else {
         int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
         // getIdentifier returns 0 when the app package has no resource of that name and type, so
         // 0 keeps the default.
         if (id > 0) {
            defaultValue = context.getString(id);
            Intrinsics.checkExpressionValueIsNotNull(defaultValue, "getString(id)");
         }

         return defaultValue;
      }
   }

   // Bit 2 of the mask means no default value was given, so "" is used.
   public static String getStringOrDefaultMasked(Context context, String name, String defaultValue, int mask, Object marker) {
      // Only this bit is tested: a mask of 2 or 3 replaces the caller's default, while 1 keeps it;
      // marker is never read.
      if ((mask & 2) != 0) {
         defaultValue = "";
      }

      return getStringOrDefault(context, name, defaultValue);
   }
}
