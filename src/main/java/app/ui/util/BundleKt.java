package app.ui.util;

import android.os.Bundle;

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

public final class BundleKt {
   /**
    * Stores the constant's name, so renaming a constant breaks reading values saved earlier.
    */
   public static final void putEnum(@NotNull Bundle bundle, @NotNull String key, @NotNull Enum<?> value) {
   		k_2.f(bundle, "$this$putEnum");
   		k_2.f(key, "key");
   		k_2.f(value, "enum");
      bundle.putString(key, value.name());
   }

}
