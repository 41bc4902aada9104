/*
 * Turns one optional hints section into four counts (easy, medium, hard and expert), passing each
 * through valueOrDefault with 1 as the last argument. A null section gives null for all four, so
 * each count then rests on that literal 1.
 */
package app.event.season;

import app.config.external.ComparableUtilsKt;
import app.config.external.HintsCountProvider;
import app.config.external.HintsImpl;
import app.events.dto.HintsDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HintsMapper {
   @NotNull
   public final HintsCountProvider toHintsData(@Nullable HintsDto hints) {
      Integer value;
      if (hints != null) {
         value = hints.getEasy();
      } else {
         value = null;
      }

      int easy = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 1)).intValue();
      if (hints != null) {
         value = hints.getMedium();
      } else {
         value = null;
      }

      int medium = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 1)).intValue();
      if (hints != null) {
         value = hints.getHard();
      } else {
         value = null;
      }

      int hard = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 1)).intValue();
      if (hints != null) {
         value = hints.getExpert();
      } else {
         value = null;
      }

      // The expert count is computed inline but uses the same literal as the other three; the
      // constructor order is easy, medium, hard, expert.
      return (HintsCountProvider)(new HintsImpl(easy, medium, hard, ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 1)).intValue()));
   }
}
