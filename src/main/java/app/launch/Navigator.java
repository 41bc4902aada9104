/*
 * Declares the app's screen navigation. Methods named create... return an Intent that the caller
 * starts, while open... methods and showSeason start the activity themselves. The nested
 * NavigatorDefaults helpers call the interface with omitted arguments replaced by defaults,
 * selected through a bit mask.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.promo.links.PromoLink;
import app.level.config.GameMulti;
import app.level.config.GridTarget;
import app.level.generator.Difficulty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Navigator {

    /**
     * startLevel -1 is the value NavigatorImpl.createDcGameIntent and the defaults helper pass
     * when no start level is given.
     */
    @NotNull
    Intent createDcGamePlayIntent(@NotNull final Context context, @Nullable final String startDate, final boolean fromCalendar, @NotNull final GridTarget target, final int startLevel);

    void openDcActivity(@NotNull final Context context, @Nullable final String startDate, final int startScreen, @Nullable final Bundle bundle);

    void openDcCalendar(@NotNull final Context context, @Nullable final Bundle bundle);

    @NotNull
    Intent createNewGameIntent(@NotNull final Context context, @Nullable final Difficulty complexity);

    void openAbout(@NotNull final Context context, final boolean openZendesk);

    void openStats(@NotNull final Context context, final boolean openDc);

    void openSplash(@NotNull final Context context);

    void openDcActivityClearTop(@NotNull final Context context, @Nullable final String startDate, final int startScreen, @Nullable final Bundle bundle);

    @NotNull
    Intent createGamePlayIntent(@NotNull final Context context, final int levelId, final int levelIndex, @NotNull final Difficulty complexity, @NotNull final GridTarget target);

    @NotNull
    Intent createDcWinIntent(@NotNull final Context context, @NotNull final GameMulti game);

    void openWebPage(@NotNull final Context context, @NotNull final PromoLink link);

    void openDcGamePlay(@NotNull final Context context, @Nullable final Bundle optionsBundle, @NotNull final GridTarget target);

    @NotNull
    Intent createGamePlayMainIntent(@NotNull final Context context);

    void openSettings(@NotNull final Context context);

    @NotNull
    Intent createNewDcGameIntent(@NotNull final Context context, @Nullable final String startDate, final int levelId);

    void openAfterGame(@NotNull final Context context, @Nullable final GameMulti cached);

    @NotNull
    Intent createYouWinIntent(@NotNull final Context context, @NotNull final GameMulti game);

    @NotNull
    Intent createDcGameIntent(@NotNull final Context context, @Nullable final String startDate);

    @NotNull
    Intent createResetGameIntent(@NotNull final Context context, final int levelIndex, @NotNull final Difficulty complexity, @Nullable final String startDate, @NotNull final GridTarget target);

    void openCalendarStats(@NotNull final Context context, @Nullable final Bundle optionsBundle);

    /**
     * NavigatorImpl returns true only when it found a season event with a supported type and
     * started its screen.
     */
    boolean showSeason(@NotNull Context context, boolean secondaryTransition, int seasonId, boolean eventFlag, boolean extraFlag);

    @NotNull
    Intent createResetIntent(@NotNull final Context context, final int levelId, final int levelIndex, @NotNull final Difficulty complexity, @NotNull final GridTarget target);

    /**
     * Both arguments may be null; NavigatorImpl does nothing, and does not start the intent, when
     * the activity is null or dead.
     */
    void startAndFinish(@Nullable final Activity activity, @Nullable final Intent intent);

    void openGamePlayMain(@NotNull final Context context, @Nullable final Bundle optionsBundle);

    /**
     * Fills in default arguments for calls that leave some out, using a bit mask of the omitted
     * parameters; a non-null last argument is rejected with UnsupportedOperationException.
     */
    final class NavigatorDefaults {
        /**
         * Only mask bits 4, 8 and 16 are read, mapping to fromCalendar=true, target=BOARD and
         * startLevel=-1; for example mask 24 keeps the given fromCalendar but uses
         * GridTarget.BOARD and -1.
         */
        public static Intent createDcGamePlayIntentWithDefaults(final Navigator navigator, final Context context, String startDate, boolean fromCalendar, GridTarget target, int startLevel, int mask, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: makeStartDcGamePlay");
            }
            return navigator.createDcGamePlayIntent(context, startDate, (mask & 4) != 0 ? true : fromCalendar, (mask & 8) != 0 ? GridTarget.BOARD : target, (mask & 16) != 0 ? -1 : startLevel);
        }

        /**
         * Bits 8 and 16 force eventFlag and flagExtra to false; secondaryTransition and seasonId
         * are always passed as given, so mask 16 keeps eventFlag but passes false for flagExtra.
         */
        public static boolean showSeasonWithDefaults(final Navigator navigator, final Context context, boolean secondaryTransition, int seasonId, boolean eventFlag, boolean flagExtra, int mask, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSeason");
            }
            return navigator.showSeason(context, secondaryTransition, seasonId, (mask & 8) != 0 ? false : eventFlag, (mask & 16) != 0 ? false : flagExtra);
        }
    }
}
