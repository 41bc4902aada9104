/*
 * Builds a HintsConfigImpl from two hint sections of the DTO, standard and dc. Both are converted
 * with the same HintsMapper, so both follow one set of rules. When the DTO or its hints section is
 * absent, both halves are built from null and take HintsMapper's literal counts.
 */
package app.event.season;

import app.config.external.HintsConfig;
import app.config.external.HintsConfigImpl;
import app.config.external.HintsCountProvider;
import app.events.dto.ExternalConfigDto;
import app.events.dto.HintsConfigDto;
import app.events.dto.HintsDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HintsConfigMapper {
   public final HintsMapper hintsMapper;

   public HintsConfigMapper(@NotNull HintsMapper hintsMapper) {
      Intrinsics.checkParameterIsNotNull(hintsMapper, "hintsMapper");
      this.hintsMapper = hintsMapper;
   }

   // Default-arguments constructor: bit 0 of the mask selects a new HintsMapper.
   public HintsConfigMapper(HintsMapper hintsMapper, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new HintsMapper() : hintsMapper);
   }

   @NotNull
   public final HintsConfig toHintsConfig(@Nullable ExternalConfigDto config) {
      HintsConfigDto hintsConfig;
      if (config != null) {
         hintsConfig = config.getHintsConfig();
      } else {
         hintsConfig = null;
      }

      HintsDto hints;
      if (hintsConfig != null) {
         hints = hintsConfig.getStandardHints();
      } else {
         hints = null;
      }

      // hints is reused: it holds the standard section here and is reassigned to the dc section
      // below, so the standard result must be taken before that reassignment.
      HintsCountProvider standardHints = this.hintsMapper.toHintsData(hints);
      if (hintsConfig != null) {
         hints = hintsConfig.getDcHints();
      } else {
         hints = null;
      }

      return (HintsConfig)(new HintsConfigImpl(standardHints, this.hintsMapper.toHintsData(hints)));
   }
}
