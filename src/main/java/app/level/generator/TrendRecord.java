/*
 * Holds one named sample made of an integer, a float, an optional string and a long time point.
 * The fields are public and mutable and are also exposed through getters. The nested Companion
 * maps a Difficulty and a boolean flag to win-rate and win-streak key strings. equals, hashCode
 * and toString cover all five fields, so changing a field after putting a record in a hash set
 * changes its hash.
 */
package app.level.generator;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrendRecord {
  @NotNull
  public String name;
  public long valueNumeric;
  public float valueReal;
  @Nullable
  public String valueString;
  public long timePoint;

  /**
   * Single shared instance through which callers reach the key helpers, as in
   * TrendRecord.Companion.winRateKey(...).
   */
  public static final Companion Companion = new Companion();

  public TrendRecord(@NotNull String trend_name, long trend_lv, float trend_score, @Nullable String trend_additional, long stamp_time) {
    name = trend_name;
    valueNumeric = trend_lv;
    valueReal = trend_score;
    valueString = trend_additional;
    timePoint = stamp_time;
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * A true is_dc or a null tier returns "winrate_dc" before the switch runs, which matters
     * because switching on a null enum throws NullPointerException. For example, (HARD, false)
     * gives "winrate_hard", while (HARD, true) gives "winrate_dc".
     */
    @NotNull
    public final String winRateKey(@Nullable Difficulty tier, boolean is_dc) {
      if (is_dc || tier == null) {
        return "winrate_dc";
      } else {
        switch (tier) {
          case FAST:
            return "winrate_fast";
          case EASY:
            return "winrate_easy";
          case MEDIUM:
            return "winrate_medium";
          case HARD:
            return "winrate_hard";
          case EXPERT:
            return "winrate_expert";
          case GIANT:
            return "winrate_giant";
          default:
            return "winrate_dc";
        }
      }
    }

    /**
     * Same mapping as winRateKey but with the win_streak_ prefix, so the two switches must be kept
     * in step when cases change.
     */
    @NotNull
    public final String winStreakKey(@Nullable Difficulty tier, boolean is_dc) {
      if (is_dc || tier == null) {
        return "win_streak_dc";
      } else {
        switch (tier) {
          case FAST:
            return "win_streak_fast";
          case EASY:
            return "win_streak_easy";
          case MEDIUM:
            return "win_streak_medium";
          case HARD:
            return "win_streak_hard";
          case EXPERT:
            return "win_streak_expert";
          case GIANT:
            return "win_streak_giant";
          default:
            return "win_streak_dc";
        }
      }
    }
  }

  @NotNull
  public final String getName() {
    return name;
  }

  public final long getValueNumeric() {
    return valueNumeric;
  }

  public final float getValueReal() {
    return valueReal;
  }

  @Nullable
  public final String getValueString() {
    return valueString;
  }

  public final long getTimePoint() {
    return timePoint;
  }

  /**
   * Float.compare treats NaN as equal to NaN and keeps 0.0f distinct from -0.0f. This matches
   * floatToIntBits in hashCode, so equal records always hash alike.
   */
  @Override
  public boolean equals(@Nullable Object o) {
    if (this != (o)) {
      if (o instanceof TrendRecord) {
        TrendRecord trendRecord = (TrendRecord)o;
        return Objects.equals(name, trendRecord.name) && valueNumeric == trendRecord.valueNumeric && Float.compare(valueReal, trendRecord.valueReal) == 0
          && Objects.equals(valueString, trendRecord.valueString) && timePoint == trendRecord.timePoint;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31 in declaration order. A null name or valueString
    // contributes 0.
    return (((((((((name != (null)) ? name.hashCode() : 0) * 31 + Long.hashCode(this.valueNumeric)) * 31 + Float.floatToIntBits(this.valueReal)) * 31 + ((valueString != (null)) ? valueString.hashCode() : 0)) * 31 + Long.hashCode(this.timePoint)))));
  }

  @Override
  @NotNull
  public String toString() {
    return ((((((((((((("TrendRecord(name=" + name) + ", valueNumeric=")) + valueNumeric) + ", valueReal=")) + valueReal) + ", valueString=")) + valueString) + ", timePoint=")) + timePoint) + ")";
  }
}
