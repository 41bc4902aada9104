/*
 * Builds one ExternalConfig from a parsed ExternalConfigDto by handing the same DTO, which may be
 * null, to five sub-mappers and reading four top-level values itself. Each sub-mapper does its own
 * null checks, so a null DTO still yields a complete config, built from the literals passed to the
 * ComparableUtilsKt helpers. The sub-mappers share no state with one another and sit in final
 * fields set once by the constructor.
 */
package app.event.season;

import app.config.external.ComparableUtilsKt;
import app.config.external.GameConfig2;
import app.config.external.DcRulesConfig;
import app.config.external.ExternalConfig;
import app.config.external.GameConfig;
import app.config.external.HintsConfig;
import app.config.external.MarketingEventsConfig;
import app.config.external.SeasonalEvent;
import app.events.dto.ExternalConfigDto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigMapper {
   public final CountdownConfigMapper gameConfigMapper;
   public final HintsConfigMapper hintsConfigMapper;
   public final ProbabilitySetConfigMapper dcRulesConfigMapper;
   public final MarketingEventsMapper marketingEventsMapper;
   public final SeasonalEventArrayMapper seasonalConfigMapper;

   public ConfigMapper(@NotNull CountdownConfigMapper gameConfigMapper, @NotNull HintsConfigMapper hintsConfigMapper, @NotNull ProbabilitySetConfigMapper dcRulesConfigMapper, @NotNull MarketingEventsMapper marketingEventsMapper, @NotNull SeasonalEventArrayMapper seasonalConfigMapper) {
      Intrinsics.checkParameterIsNotNull(gameConfigMapper, "gameConfigMapper");
      Intrinsics.checkParameterIsNotNull(hintsConfigMapper, "hintsConfigMapper");
      Intrinsics.checkParameterIsNotNull(dcRulesConfigMapper, "dcRulesConfigMapper");
      Intrinsics.checkParameterIsNotNull(marketingEventsMapper, "marketingEventsMapper");
      Intrinsics.checkParameterIsNotNull(seasonalConfigMapper, "seasonalConfigMapper");
      this.gameConfigMapper = gameConfigMapper;
      this.hintsConfigMapper = hintsConfigMapper;
      this.dcRulesConfigMapper = dcRulesConfigMapper;
      this.marketingEventsMapper = marketingEventsMapper;
      this.seasonalConfigMapper = seasonalConfigMapper;
   }

   // Default-arguments constructor: each set bit of the mask selects a new default mapper.
   public ConfigMapper(CountdownConfigMapper gameConfigMapper, HintsConfigMapper hintsConfigMapper, ProbabilitySetConfigMapper dcRulesConfigMapper, MarketingEventsMapper marketingEventsMapper, SeasonalEventArrayMapper seasonalConfigMapper, int mask, DefaultConstructorMarker marker) {
      // Bit values 1, 2, 4, 8 and 0x10 match the five parameters in order. For example, mask 6
      // replaces only the hints and dc-rules mappers and keeps the other three arguments. Nested
      // defaults work the same way: new HintsConfigMapper(null, 1, null) sets its own bit 0, so it
      // builds its HintsMapper too.
      this((mask & 1) != 0 ? new CountdownConfigMapper() : gameConfigMapper, (mask & 2) != 0 ? new HintsConfigMapper(null, 1, null) : hintsConfigMapper,
            (mask & 4) != 0 ? new ProbabilitySetConfigMapper(null, 1, null) : dcRulesConfigMapper, (mask & 8) != 0 ? new MarketingEventsMapper() : marketingEventsMapper,
            (mask & 0x10) != 0 ? new SeasonalEventArrayMapper() : seasonalConfigMapper);
   }

   @NotNull
   public final ExternalConfig createConfig(@Nullable ExternalConfigDto config) {
      Integer premiumValue;
      // premiumValue is an Integer, not a boolean; toBooleanOrDefault turns it into a flag with
      // false as its last argument, and a null DTO passes null.
      if (config != null) {
         premiumValue = config.isPremium();
      } else {
         premiumValue = null;
      }

      boolean premium = ComparableUtilsKt.toBooleanOrDefault(premiumValue, false);
      GameConfig2 countdownConfig = this.gameConfigMapper.toCountdownConfig(config);
      HintsConfig hintsConfig = this.hintsConfigMapper.toHintsConfig(config);
      DcRulesConfig dcRulesConfig = this.dcRulesConfigMapper.toProbabilityResult(config);
      MarketingEventsConfig marketingEvents = this.marketingEventsMapper.toMarketingEvents(config);
      SeasonalEvent[] seasonalEvents = this.seasonalConfigMapper.toEvents(config);
      // daysValue is reused for both live-ops fields, but each read reassigns it, so the second
      // count never sees the first.
      Integer daysValue;
      if (config != null) {
         daysValue = config.getLiveOpsDaysAfterInstall();
      } else {
         daysValue = null;
      }

      // Both day counts pass 7 as the last argument to valueOrDefault; the result comes back as a
      // Number and is unboxed with intValue.
      int liveOpsDaysAfterInstall = ((Number)ComparableUtilsKt.valueOrDefault(daysValue, null, true, null, true, 7)).intValue();
      if (config != null) {
         daysValue = config.getLiveOpsDaysBeforeEnd();
      } else {
         daysValue = null;
      }

      int liveOpsDaysBeforeEnd = ((Number)ComparableUtilsKt.valueOrDefault(daysValue, null, true, null, true, 7)).intValue();
      int numbersPosition;
      // numbersPosition takes no helper, unlike the other top-level values: a null DTO gives 0
      // directly, and the DTO's value is used as it is.
      if (config != null) {
         numbersPosition = config.getNumbersPosition();
      } else {
         numbersPosition = 0;
      }

      // The constructor takes the seasonal array in eighth place, not in the order the values were
      // computed. The two day counts sit next to each other and are both ints, so swapping them
      // would still compile.
      return (ExternalConfig)(new GameConfig(premium, countdownConfig, hintsConfig, dcRulesConfig, marketingEvents, liveOpsDaysAfterInstall, liveOpsDaysBeforeEnd, (SeasonalEvent[])seasonalEvents, numbersPosition));
   }
}
