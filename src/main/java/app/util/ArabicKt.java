/*
 * Checks whether a string begins with an Arabic-Indic digit, from either the U+0660–U+0669 range
 * or the extended U+06F0–U+06F9 range. An empty string gives false.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ArabicKt {
    public static final boolean isFirstCharArabic(@NotNull String $this$isFirstCharArabic) {
        boolean z = true;
        Intrinsics.checkParameterIsNotNull($this$isFirstCharArabic, "$this$isFirstCharArabic");
        boolean z2;
        // The length guard keeps charAt(0) from throwing on an empty string.
        if ($this$isFirstCharArabic.length() > 0) {
            char c = '٠';
            if (c <= $this$isFirstCharArabic.charAt(0) && '٩' >= $this$isFirstCharArabic.charAt(0)) {
                z2 = true;
            } else {
                // The extended range is tried only when the first range misses, so "12" fails both
                // and returns false.
                c = '۰';
                if (c <= $this$isFirstCharArabic.charAt(0) && '۹' >= $this$isFirstCharArabic.charAt(0)) {
                    z2 = true;
                } else {
                    return false;
                }
            }
            if (z2) {
                return z;
            }
        }
        return false;
    }
}
