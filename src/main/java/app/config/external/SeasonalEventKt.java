/*
 * Time checks on a SeasonalEvent, each reading System.currentTimeMillis. isActive tests now
 * against the inclusive start-to-end window. isComingSoon tests whether start lies within a lead
 * window ahead of now. isMuted tests whether now has passed a cutoff. isEligibleForShowing
 * combines the first two with the event type and GameDataStore's first-start flag.
 */
package app.config.external;

import app.level.generator.GameDataStore;
import app.config2.EntryPoint;

import org.jetbrains.annotations.NotNull;

public final class SeasonalEventKt {
   public static final boolean isActive(@NotNull SeasonalEvent $this$isActive) {
      long now = System.currentTimeMillis();
      long start = $this$isActive.getStart();
      long end = $this$isActive.getEnd();
      boolean active;
      if (start <= now && end >= now) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   public static final boolean isComingSoon(@NotNull SeasonalEvent $this$isComingSoon) {
      long now = System.currentTimeMillis();
      // A nonzero comingSoonTime sets the window to start minus comingSoonTime; zero falls back to
      // 259200000. For example, start 10000 and comingSoonTime 4000 give a window of 6000.
      long comingSoon = $this$isComingSoon.getComingSoonTime() != 0L ? $this$isComingSoon.getStart() - $this$isComingSoon.getComingSoonTime() : 259200000L;
      long timeToEventStart = $this$isComingSoon.getStart() - now;
      boolean comingSoonNow;
      // The event must start at least 1 ms in the future and no further off than the window, so an
      // event that has already started is never coming soon.
      if (1L <= timeToEventStart && comingSoon >= timeToEventStart) {
         comingSoonNow = true;
      } else {
         comingSoonNow = false;
      }

      return comingSoonNow;
   }

   public static final boolean isEligibleForShowing(@NotNull SeasonalEvent $this$isEligibleForShowing, @NotNull GameDataStore gameData) {
      EntryPoint type = $this$isEligibleForShowing.getType();
      boolean eligible;
      switch(type) {
      case MAP:
      case UNIVERSAL:
         if (!isActive($this$isEligibleForShowing) && !isComingSoon($this$isEligibleForShowing)) {
            eligible = false;
         } else {
            eligible = true;
         }
         break;
      case POSTCARD:
         // POSTCARD events also stay hidden while gameData reports a first start. TUTORIAL and any
         // other type reach the default branch and are never eligible.
         if (!isActive($this$isEligibleForShowing) && !isComingSoon($this$isEligibleForShowing) || gameData.isFirstStart()) {
            eligible = false;
         } else {
            eligible = true;
         }
         break;
      default:
         eligible = false;
      }

      return eligible;
   }

   public static final boolean isMuted(@NotNull SeasonalEvent $this$isMuted) {
      long now = System.currentTimeMillis();
      boolean muted;
      // The cutoff is mutedAfterTime when nonzero, otherwise end plus 172800000. The event is
      // muted only once now is strictly past the cutoff.
      if (now <= ($this$isMuted.getMutedAfterTime() != 0L ? $this$isMuted.getMutedAfterTime() : $this$isMuted.getEnd() + 172800000L)) {
         muted = false;
      } else {
         muted = true;
      }

      return muted;
   }
}
