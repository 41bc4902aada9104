/*
 * Reads the marketing-events section of the DTO into eight ints and packs them into a
 * MarketingEventsConfigImpl. Every field is optional, and a null DTO or a missing section sends
 * null for each field to valueOrDefault.
 */
package app.event.season;

import app.config.external.ComparableUtilsKt;
import app.config.external.MarketingEventsConfig;
import app.config.external.MarketingEventsConfigImpl;
import app.events.dto.ExternalConfigDto;
import app.events.dto.MarketingEventsConfigDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarketingEventsMapper {
   @NotNull
   public final MarketingEventsConfig toMarketingEvents(@Nullable ExternalConfigDto config) {
      MarketingEventsConfigDto events;
      if (config != null) {
         events = config.getMarketingEventsConfig();
      } else {
         events = null;
      }

      Integer value;
      if (events != null) {
         // value is one Integer reused for all eight reads; each read reassigns it, the null
         // branch included, so no field can inherit the previous one.
         value = events.getHardGamesFinishedN();
      } else {
         value = null;
      }

      // The literals passed last are, in order: hard games 1, session days 3, finish-game days 3,
      // dc X 5, dc N 3, ad-click X 5, ad-click N 3, games finished 5.
      int hardGamesFinished = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 1)).intValue();
      if (events != null) {
         value = events.getSessionEachDaysN();
      } else {
         value = null;
      }

      int sessionEachDays = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 3)).intValue();
      if (events != null) {
         value = events.getFinishGameEachDaysN();
      } else {
         value = null;
      }

      int finishGameEachDays = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 3)).intValue();
      if (events != null) {
         // The dc and ad-click rules each come as an X and an N field read separately, with 5 for
         // X and 3 for N, so a DTO that gives only one of a pair gets the literal for the other.
         value = events.getDcFinishedInXDaysX();
      } else {
         value = null;
      }

      int dcFinishedDaysX = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 5)).intValue();
      if (events != null) {
         value = events.getDcFinishedInXDaysN();
      } else {
         value = null;
      }

      int dcFinishedDaysN = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 3)).intValue();
      if (events != null) {
         value = events.getAdClicksInXDaysX();
      } else {
         value = null;
      }

      int adClicksDaysX = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 5)).intValue();
      if (events != null) {
         value = events.getAdClicksInXDaysN();
      } else {
         value = null;
      }

      int adClicksDaysN = ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 3)).intValue();
      if (events != null) {
         value = events.getGamesFinishedN();
      } else {
         value = null;
      }

      // The eighth value, games finished, is computed inline. The constructor order mirrors the
      // read order above, and all eight are plain ints, so a swap would compile unnoticed.
      return (MarketingEventsConfig)(new MarketingEventsConfigImpl(hardGamesFinished, sessionEachDays, finishGameEachDays, dcFinishedDaysX, dcFinishedDaysN, adClicksDaysX, adClicksDaysN, ((Number)ComparableUtilsKt.valueOrDefault(value, null, true, null, true, 5)).intValue()));
   }
}
