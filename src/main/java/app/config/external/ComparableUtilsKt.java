/*
 * Range checks for any Comparable with optional bounds, each bound inclusive or exclusive on its
 * own flag. isInRange rejects a null value and treats a null bound as no limit on that side.
 * valueOrDefault keeps a value only when isInRange accepts it and otherwise returns the default,
 * and valueOrDefault$default fills omitted bounds from a bit mask before delegating to it.
 * toBooleanOrDefault turns the integers 1 and 0 into true and false.
 */
package app.config.external;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComparableUtilsKt {
  public static final <T extends Comparable<? super T>> boolean isInRange(@Nullable T value, @Nullable T min, boolean minIsInclusive, @Nullable T max, boolean maxIsInclusive) {
    if (value == null) {
      return false;
    }

    if (min != null) {
      int compareToMin = value.compareTo(min);
      // Example: value 5 with min 5 passes when inclusive (compareTo gives 0, not below 0) but
      // fails when exclusive (0 is at or below 0).
      if (minIsInclusive ? compareToMin < 0 : compareToMin <= 0) {
        return false;
      }
    }

    if (max == null) {
      return true;
    }

    int compareToMax = value.compareTo(max);
    // A null max means no upper limit, so any value that passed the min check returns true above.
    return !(maxIsInclusive ? compareToMax > 0 : compareToMax >= 0);
  }

  @NotNull
  public static final <T extends Comparable<? super T>> T valueOrDefault(@Nullable T value, @Nullable T min, boolean minIsInclusive, @Nullable T max, boolean maxIsInclusive, @NotNull T defaultValue) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(defaultValue, "default");
    if (!isInRange(value, min, minIsInclusive, max, maxIsInclusive)) {
      value = defaultValue;
    } else if (value == null) {
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }

    return value;
  }

  /**
   * Mask bit 1 clears min, bit 2 makes min inclusive, bit 4 clears max and bit 8 makes max
   * inclusive; marker is ignored. Example: mask 15 with value 3 and default 0 leaves no bounds, so
   * 3 is returned.
   */
  public static Comparable valueOrDefault$default(Comparable value, Comparable min, boolean minIsInclusive, Comparable max, boolean maxIsInclusive, Comparable defaultValue, int mask, Object marker) {
    if ((mask & 1) != 0) {
      min = null;
    }

    if ((mask & 2) != 0) {
      minIsInclusive = true;
    }

    if ((mask & 4) != 0) {
      max = null;
    }

    if ((mask & 8) != 0) {
      maxIsInclusive = true;
    }

    return valueOrDefault(value, min, minIsInclusive, max, maxIsInclusive, defaultValue);
  }

  public static final boolean toBooleanOrDefault(@Nullable Integer value, boolean defaultValue) {
    // Every other input, including null or 2, yields defaultValue.
    return value != null && value == 1 ? true : (value != null && value == 0 ? false : defaultValue);
  }
}
