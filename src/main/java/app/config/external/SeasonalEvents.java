/*
 * Gives the full list of seasonal events, plus nullable lookups for the active event, the upcoming
 * event and an event by index.
 */
package app.config.external;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SeasonalEvents {
   @NotNull
   List<SeasonalEvent> getEvents();

   @Nullable
   SeasonalEvent getActiveEvent();

   @Nullable
   SeasonalEvent getUpcomingEvent();

   @Nullable
   SeasonalEvent getEventAt(int index);
}
