/*
 * Converts one optional seasonal-event DTO into a SeasonalEventImpl. The result holds an id, an
 * entry point parsed from the type string, four timestamps parsed by TimeUtils, and an onboarding
 * type limited to 0, 1 or 2. A null DTO is accepted, and every field then comes from null input.
 */
package app.event.season;

import app.config.external.ComparableUtilsKt;
import app.config.external.EventTypeKt;
import app.config.external.SeasonalEvent;
import app.config.external.SeasonalEventImpl;
import app.config2.EntryPoint;
import app.events.dto.SeasonalEventDto;
import app.ui.util2.TimeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonalEventMapper {
   @NotNull
   public final SeasonalEvent toSeasonalEvent(@Nullable SeasonalEventDto event) {
      Integer eventIdValue;
      if (event != null) {
         eventIdValue = event.getEventId();
      } else {
         eventIdValue = null;
      }

      // getEventId returns a primitive int, so the value is never null when the DTO exists; it is
      // boxed for valueOrDefault, with 0 as the last argument.
      int eventId = ((Number)ComparableUtilsKt.valueOrDefault(eventIdValue, null, true, null, true, 0)).intValue();
      String typeValue;
      if (event != null) {
         typeValue = event.getType();
      } else {
         typeValue = null;
      }

      EntryPoint parsedType = EventTypeKt.parseEventType(typeValue);
      EntryPoint entryPoint = parsedType;
      // Whenever parseEventType returns null, the entry point falls back to EntryPoint.MAP.
      if (parsedType == null) {
         entryPoint = EntryPoint.MAP;
      }

      TimeUtils timeUtils = TimeUtils.INSTANCE;
      String timeValue;
      if (event != null) {
         timeValue = event.getStart();
      } else {
         timeValue = null;
      }

      // start, end, comingSoon and mutedAfter share timeValue and are parsed the same way; the
      // four longs go to the constructor in that order.
      long start = timeUtils.parseTime(timeValue);
      if (event != null) {
         timeValue = event.getEnd();
      } else {
         timeValue = null;
      }

      long end = timeUtils.parseTime(timeValue);
      if (event != null) {
         timeValue = event.getComingSoon();
      } else {
         timeValue = null;
      }

      long comingSoon = timeUtils.parseTime(timeValue);
      if (event != null) {
         timeValue = event.getMutedAfter();
      } else {
         timeValue = null;
      }

      long mutedAfter = timeUtils.parseTime(timeValue);
      Integer onboardingTypeValue;
      if (event != null) {
         onboardingTypeValue = event.getOnboardingType();
      } else {
         onboardingTypeValue = null;
      }

      // 0, 1 and 2 are kept as they are; anything else, null included, becomes 0.
      int onboardingType = 1;
      // Tracing the branches: 0 takes the else below; 1 passes the outer test, fails the inner one
      // and keeps the initial 1; 2 reaches the innermost test; 5 or null fall to the inner else.
      if (onboardingTypeValue == null || onboardingTypeValue.intValue() != 0) {
         if (onboardingTypeValue == null || onboardingTypeValue.intValue() != 1) {
            if (onboardingTypeValue != null && onboardingTypeValue.intValue() == 2) {
               onboardingType = 2;
            } else {
               onboardingType = 0;
            }
         }
      } else {
         onboardingType = 0;
      }

      return (SeasonalEvent)(new SeasonalEventImpl(eventId, (EntryPoint)entryPoint, start, end, comingSoon, mutedAfter, onboardingType));
   }
}
