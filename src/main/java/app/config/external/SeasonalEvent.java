/*
 * Describes one seasonal event by id, EntryPoint type, start and end times, coming-soon and
 * muted-after times, and an onboarding type. The companion is an empty singleton built once in a
 * static initializer.
 */
package app.config.external;

import app.config2.EntryPoint;

import org.jetbrains.annotations.NotNull;

public interface SeasonalEvent {
   Companion COMPANION = Companion.INSTANCE;

   long getComingSoonTime();

   int getOnBoardingType();

   long getMutedAfterTime();

   long getEnd();

   int getId();

   long getStart();

   @NotNull
   EntryPoint getType();

   public static final class Companion {
      public static final SeasonalEvent.Companion INSTANCE;

      static {
         SeasonalEvent.Companion instance = new SeasonalEvent.Companion();
         INSTANCE = instance;
      }
   }
}
