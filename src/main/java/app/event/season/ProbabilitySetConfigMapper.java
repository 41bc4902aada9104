/*
 * Builds the dc-rules config. The DTO's map of probability sets is converted entry by entry with
 * PercentagesMapper, and the built-in sets from DefaultProbabilities take its place when nothing
 * was converted. Two ints are read alongside, and the result bundles the map with a
 * biggest-difficulty value and a standard game number.
 */
package app.event.season;

import app.config.external.ComparableUtilsKt;
import app.config.external.DcRulesConfig;
import app.config.external.ProbabilityResult;
import app.events.dto.DcRulesConfigDto;
import app.events.dto.ExternalConfigDto;
import app.events.dto.ProbabilitySetDto;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProbabilitySetConfigMapper {
   public final PercentagesMapper probabilitySetMapper;

   public ProbabilitySetConfigMapper(@NotNull PercentagesMapper probabilitySetMapper) {
      Intrinsics.checkParameterIsNotNull(probabilitySetMapper, "probabilitySetMapper");
      this.probabilitySetMapper = probabilitySetMapper;
   }

   // Default-arguments constructor: bit 0 of the mask selects a new PercentagesMapper.
   public ProbabilitySetConfigMapper(PercentagesMapper probabilitySetMapper, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new PercentagesMapper() : probabilitySetMapper);
   }

   @NotNull
   public final DcRulesConfig toProbabilityResult(@Nullable ExternalConfigDto config) {
      DcRulesConfigDto dcRules;
      if (config != null) {
         dcRules = config.getDcRulesConfig();
      } else {
         dcRules = null;
      }

      // LinkedHashMap keeps the DTO map's iteration order; the raw types mean keys and values are
      // not type-checked here.
      LinkedHashMap probabilitySets = new LinkedHashMap();
      if (config != null) {
         DcRulesConfigDto dcRulesDto = config.getDcRulesConfig();
         if (dcRulesDto != null) {
            Map probabilitySetDtos = dcRulesDto.getProbabilitySets();
            if (probabilitySetDtos != null) {
               Iterator iterator = probabilitySetDtos.entrySet().iterator();

               while(iterator.hasNext()) {
                  Entry entry = (Entry)iterator.next();
                  // An entry's value may be null; toPercentages accepts null and then uses its own
                  // literals for all four values.
                  probabilitySets.put(entry.getKey(), this.probabilitySetMapper.toPercentages((ProbabilitySetDto)entry.getValue()));
               }
            }
         }
      }

      Map resultSets;
      // Defaults replace rather than fill in. A DTO with only key "2" gives a one-entry map. An
      // absent section, an absent map or an empty map all give the four built-in sets, which are
      // the same shared map instance each time.
      if (probabilitySets.isEmpty()) {
         resultSets = DefaultProbabilities.getDefaultProbabilities();
      } else {
         resultSets = (Map)probabilitySets;
      }

      int biggestDifficulty;
      Integer biggestDifficultyValue;
      if (dcRules != null) {
         biggestDifficultyValue = dcRules.getBiggestDifficulty();
      } else {
         biggestDifficultyValue = null;
      }

      // Biggest difficulty passes 80 and standard game number passes 3 as the last argument to
      // valueOrDefault.
      biggestDifficulty = ((Number)ComparableUtilsKt.valueOrDefault(biggestDifficultyValue, null, true, null, true, 80)).intValue();
      Integer standardGameNumber;
      if (dcRules != null) {
         standardGameNumber = dcRules.getStandardGameNumber();
      } else {
         standardGameNumber = null;
      }

      return (DcRulesConfig)(new ProbabilityResult(resultSets, biggestDifficulty, ((Number)ComparableUtilsKt.valueOrDefault(standardGameNumber, null, true, null, true, 3)).intValue()));
   }
}
