/*
 * Stores an enum in a Bundle as its constant name, so reading it back needs the same enum type and
 * a lookup by name; renaming a constant breaks values saved earlier.
 */
package app.ui.util;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BundleKt {
   public static final void putEnum(@NotNull Bundle bundle, @NotNull String key, @NotNull Enum<?> value) {
   		Intrinsics.checkParameterIsNotNull(bundle, "$this$putEnum");
   		Intrinsics.checkParameterIsNotNull(key, "key");
   		Intrinsics.checkParameterIsNotNull(value, "enum");
      bundle.putString(key, value.name());
   }

}
