/*
 * Converts one optional probability-set DTO into a ProbabilitySetImpl of easy, medium, hard and
 * expert values, passing each through valueOrDefault with its own literal.
 */
package app.event.season;

import app.config.external.ComparableUtilsKt;
import app.config.external.ProbabilitySet;
import app.config.external.ProbabilitySetImpl;
import app.events.dto.ProbabilitySetDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PercentagesMapper {
   @NotNull
   public final ProbabilitySet toPercentages(@Nullable ProbabilitySetDto probabilitySet) {
      Integer value;
      if (probabilitySet != null) {
         value = probabilitySet.getEasy();
      } else {
         value = null;
      }

      // The literals 10, 70, 20 and 0 sum to 100 and equal the built-in set for key "2". Nothing
      // here rescales the four values, so a DTO that gives only some of them can yield a set whose
      // total is not 100.
      int easy = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 10)).intValue();
      if (probabilitySet != null) {
         value = probabilitySet.getMedium();
      } else {
         value = null;
      }

      int medium = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 70)).intValue();
      if (probabilitySet != null) {
         value = probabilitySet.getHard();
      } else {
         value = null;
      }

      int hard = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 20)).intValue();
      if (probabilitySet != null) {
         value = probabilitySet.getExpert();
      } else {
         value = null;
      }

      return (ProbabilitySet)(new ProbabilitySetImpl(easy, medium, hard, ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 0)).intValue()));
   }
}
