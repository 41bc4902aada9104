/*
 * Builds the Intents for the app's screens and starts them in the open... methods, choosing for
 * most screens between a tablet activity class and its Phone variant via
 * ContextUtilsKt.isTabletApp. Several entry points funnel into shared builders:
 * createDcCalendarIntent, called with start screen 0, 1 or 2, and createGamePlayIntent, reused by
 * createResetIntent. Some methods also have side effects beyond the intent: createDcGamePlayIntent
 * blocks on a repository read, and openAfterGame, openCalendarStats and createYouWinIntent write
 * UiNavigatorPrefs.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorrafen.sudoku.gui.about.AboutActivity;
import com.lorrafen.sudoku.gui.about.AboutActivityPhone;
import com.lorrafen.sudoku.gui.dc.DcActivity;
import com.lorrafen.sudoku.gui.dc.DcActivityPhone;
import com.lorrafen.sudoku.gui.dc.DcGamePlayActivity;
import com.lorrafen.sudoku.gui.dc.DcGamePlayActivityPhone;
import com.lorrafen.sudoku.gui.gameplay.GamePlayActivity;
import com.lorrafen.sudoku.gui.gameplay.GamePlayActivityPhone;
import com.lorrafen.sudoku.gui.seasons.SeasonMapActivity;
import com.lorrafen.sudoku.gui.seasons.SeasonMapActivityPhone;
import com.lorrafen.sudoku.gui.seasons.SeasonPostcardActivity;
import com.lorrafen.sudoku.gui.seasons.SeasonPostcardActivityPhone;
import com.lorrafen.sudoku.gui.settings.SettingsActivity;
import com.lorrafen.sudoku.gui.settings.SettingsActivityPhone;
import com.lorrafen.sudoku.gui.splash.SplashActivity;
import com.lorrafen.sudoku.gui.web.WebPageActivity;
import com.lorrafen.sudoku.gui.web.WebPageActivityPhone;
import com.lorrafen.sudoku.gui.youwin.YouWinActivity;
import com.lorrafen.sudoku.gui.youwin.YouWinActivityPhone;

import app.device.ActivityKt;
import app.device.TextKt;
import app.level.config.GameMulti;
import app.level.config.GridTarget;
import app.level.generator.Difficulty;
import app.promo.links.PromoLink;
import app.storage.AppRepository;
import app.ui.util.UiNavigatorPrefs;
import app.ui.util2.ContextBundles;
import app.ui.util2.ContextUtilsKt;
import app.ui.util2.IntentExtras;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Creates and starts the app's activities.
 */
public abstract class NavigatorImpl implements Navigator {

    /**
     * Targets the same activity as the calendar intent with start screen 1, but sets the DC_WIN
     * action and attaches the finished game's date and id.
     */
    @Override
    @NotNull
    public Intent createDcWinIntent(@NotNull final Context context, @NotNull final GameMulti game) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? DcActivity.class : DcActivityPhone.class);
        // setFlags replaces every flag on the intent, so CLEAR_TOP and NO_ANIMATION are the only
        // flags it carries.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setAction("com.lorrafen.sudoku.action.DC_WIN");
        IntentExtras.putDcDate(intent, game.getDcDate());
        IntentExtras.putGameId(intent, game.getGameId());
        intent.putExtra("extra.start.screen", 1);
        return intent;
    }

    @Override
    public void openDcActivity(@NotNull final Context context, @Nullable final String startDate, final int startScreen, @Nullable final Bundle optionsBundle) {
        context.startActivity(createDcCalendarIntent(context, startDate, startScreen), optionsBundle);
    }

    /**
     * Equivalent to openDcActivity with a null date and start screen 1.
     */
    @Override
    public void openDcCalendar(@NotNull final Context context, @Nullable final Bundle optionsBundle) {
        context.startActivity(createDcCalendarIntent(context, null, 1), optionsBundle);
    }

    @Override
    @NotNull
    public Intent createNewGameIntent(@NotNull final Context context, @Nullable final Difficulty complexity) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context)  ? GamePlayActivity.class : GamePlayActivityPhone.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("com.lorrafen.sudoku.action.NEW_GAME");
        IntentExtras.putComplexity(intent, complexity);
        return intent;
    }

    @Override
    public void openAbout(@NotNull final Context context, final boolean openZendesk) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? AboutActivity.class : AboutActivityPhone.class);
        // NO_HISTORY keeps the About screen out of the back stack once the user leaves it;
        // openWebPage and openSettings use the same flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("extra.open.zendesk", openZendesk);
        context.startActivity(intent);
    }

    @Override
    public void openSplash(@NotNull final Context context) {
        final Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction("com.lorrafen.sudoku.action.DC_CALENDAR");
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so the splash
        // screen becomes the root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openDcActivityClearTop(@NotNull Context context, @Nullable String startDate, int startScreen, @Nullable Bundle optionsBundle) {
        // Builds the same intent as openDcActivity and then also sets the clear-top extra through
        // IntentExtras.putClearTop.
        final Intent intent = createDcCalendarIntent(context, startDate, startScreen);
        IntentExtras.putClearTop(intent, true);
        context.startActivity(intent, optionsBundle);
    }

    @Override
    @NotNull
    public Intent createGamePlayIntent(@NotNull final Context context, final int levelId, final int levelIndex, @NotNull final Difficulty complexity, @NotNull final GridTarget target) {
        // Shared builder for normal games: ACTION_MAIN plus level id, level index, complexity and
        // target; createResetIntent starts from this and only swaps the action.
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? GamePlayActivity.class : GamePlayActivityPhone.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        IntentExtras.putLevelId(intent, levelId);
        IntentExtras.putLevelIndex(intent, levelIndex);
        IntentExtras.putComplexity(intent, complexity);
        IntentExtras.putTarget(intent, target);
        return intent;
    }

    @Override
    public void openWebPage(@NotNull final Context context, @NotNull final PromoLink page) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? WebPageActivity.class : WebPageActivityPhone.class);
        IntentExtras.putPromoLink(intent, page);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    @Override
    public void openDcGamePlay(@NotNull final Context context, @Nullable final Bundle optionsBundle, @NotNull final GridTarget target) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? DcGamePlayActivity.class : DcGamePlayActivityPhone.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_MAIN);
        IntentExtras.putTarget(intent, target);
        context.startActivity(intent, optionsBundle);
    }

    @Override
    @NotNull
    public Intent createGamePlayMainIntent(@NotNull final Context context) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? GamePlayActivity.class : GamePlayActivityPhone.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void openSettings(@NotNull final Context context) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? SettingsActivity.class : SettingsActivityPhone.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    @Override
    @NotNull
    public Intent createNewDcGameIntent(@NotNull final Context context, @Nullable final String startDate, final int levelId) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? DcGamePlayActivity.class : DcGamePlayActivityPhone.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("com.lorrafen.sudoku.action.NEW_GAME");
        intent.putExtra("extra.game.complexity", startDate);
        intent.putExtra("extra.game.level.id", levelId);
        return intent;
    }

    @Override
    public void startAndFinish(final Activity activity, final Intent intent) {
        // A null or dead activity is skipped entirely, so the intent is neither started nor the
        // activity finished.
        if (activity != null && !ActivityKt.isActivityDead(activity)) {
            activity.startActivity(intent, ContextBundles.INSTANCE.fetchSecondaryBundle(activity));
            // finish runs after startActivity, so the next screen is launched before the current
            // one closes.
            activity.finish();
        }
    }

    @Override
    public void openAfterGame(@NotNull final Context context, @Nullable final GameMulti cached) {
        // Start screen 2 is the value used after a game, as opposed to 0 in openCalendarStats and
        // 1 in openDcCalendar.
        final Intent intent = createDcCalendarIntent(context, null, 2);
        if (cached != null) {
            // For a daily challenge game the value is Difficulty.values().length, one past the
            // largest ordinal, so it never equals any real difficulty's ordinal; other games pass
            // their difficulty's ordinal.
            IntentExtras.putDifficultyOrdinal(intent, cached.hasDcDate() ? Difficulty.values().length : cached.getDifficulty().ordinal());
        }
        context.startActivity(intent);
        // The lifecycle timestamps are written after startActivity returns, on every call
        // including a null cached game.
        new UiNavigatorPrefs(context).stampLifecycleTimes();
    }

    @NotNull
    @Override
    public Intent createYouWinIntent(@NotNull final Context context, @NotNull final GameMulti game) {
        // The preference is set as soon as the intent is built, whether or not the caller ever
        // starts it.
        new UiNavigatorPrefs(context).setStatrScreenVisible(true);
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? YouWinActivity.class : YouWinActivityPhone.class);
        IntentExtras.putGameId(intent, game.getGameId());
        return intent;
    }

    @NotNull
    @Override
    public Intent createDcGameIntent(@NotNull final Context context, @Nullable final String startDate) {
        // Fixed defaults: the action marks the game as coming from the calendar, the target is
        // BOARD and the start level is -1.
        return createDcGamePlayIntent(context, startDate, true, GridTarget.BOARD, -1);
    }

    @NotNull
    @Override
    public Intent createResetGameIntent(@NotNull final Context context, final int levelIndex, @NotNull final Difficulty complexity, @Nullable final String startDate, @NotNull final GridTarget target) {
        // A date for which TextKt.isNonEmpty is true selects the daily challenge activities and
        // adds the date extra; for example a null date yields GamePlayActivity or its Phone
        // variant with no date extra.
        final boolean isDc = TextKt.isNonEmpty(startDate);
        final Intent intent = new Intent(context, !isDc ? (ContextUtilsKt.isTabletApp(context) ? GamePlayActivity.class : GamePlayActivityPhone.class) : (ContextUtilsKt.isTabletApp(context) ? DcGamePlayActivity.class : DcGamePlayActivityPhone.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("com.lorrafen.sudoku.action.RESET_GAME");
        IntentExtras.putLevelIndex(intent, levelIndex);
        IntentExtras.putComplexity(intent, complexity);
        IntentExtras.putTarget(intent, target);
        if (isDc) {
            IntentExtras.putDcDate(intent, startDate);
        }
        return intent;
    }

    @Override
    public void openCalendarStats(@NotNull final Context context, @Nullable final Bundle optionsBundle) {
        context.startActivity(createDcCalendarIntent(context, null, 0), optionsBundle);
        new UiNavigatorPrefs(context).stampLifecycleTimes();
    }

    @Override
    public boolean showSeason(@NotNull final Context context,
                              final boolean secondaryTransition,
                              final int seasonId,
                              final boolean eventFlag,
                              final boolean flagExtra) {
        boolean result = false;
        // With no event for seasonId, or an event type other than UNIVERSAL, MAP or POSTCARD, no
        // activity is started and the method returns false.
        final SeasonalEvent event = RemoteConfig.getInstance().getEventAt(seasonId);
        if (event != null) {
            final Intent intent;
            switch (event.getType()) {
                case UNIVERSAL:
                case MAP:
                    intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? SeasonMapActivity.class : SeasonMapActivityPhone.class);
                    break;
                case POSTCARD:
                    intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? SeasonPostcardActivity.class : SeasonPostcardActivityPhone.class);
                    break;
                default:
                    intent = null;
                    break;
            }
            if (intent != null) {
                // The season id travels under the level id extra.
                IntentExtras.putLevelId(intent, seasonId);
                IntentExtras.putEventFlag(intent, eventFlag);
                IntentExtras.putFlagExtra(intent, flagExtra);
                // secondaryTransition chooses between the secondary and the main options bundle
                // for the launch animation.
                context.startActivity(intent, secondaryTransition ? ContextBundles.INSTANCE.fetchSecondaryBundle(context) : ContextBundles.fetchMainBundle(context));
                result = true;
            }
        }
        return result;
    }

    @NotNull
    @Override
    public Intent createResetIntent(@NotNull final Context context, final int levelId, final int levelIndex, @NotNull final Difficulty complexity, @NotNull final GridTarget target) {
        final Intent intent = createGamePlayIntent(context, levelId, levelIndex, complexity, target);
        intent.setAction("com.lorrafen.sudoku.action.RESET_GAME");
        return intent;
    }

    @Override
    public void openGamePlayMain(@NotNull final Context context, @Nullable final Bundle optionsBundle) {
        context.startActivity(createGamePlayMainIntent(context), optionsBundle);
    }

    @NotNull
    @Override
    public Intent createDcGamePlayIntent(@NotNull final Context context, @Nullable final String startDate, final boolean fromCalendar, @NotNull final GridTarget target, final int startLevel) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? DcGamePlayActivity.class : DcGamePlayActivityPhone.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(fromCalendar ? "com.lorrafen.sudoku.action.DC_GAME_FROM_CALENDAR" : "com.lorrafen.sudoku.action.DC_GAME_FROM_START_SCREEN");
        IntentExtras.putDcDate(intent, startDate);
        IntentExtras.putTarget(intent, target);
        IntentExtras.putStartLevel(intent, startLevel);
        // blockingGet waits on the calling thread until the repository answers, so callers on the
        // main thread pay for this lookup each time they build the intent.
        final GameMulti cached = AppRepository.factory.get().getGameStateStore().observeLastDcGame(startDate, target).blockingGet();
        // Only when a last game exists for this date and target are its level and difficulty
        // added; otherwise the intent carries just the date, target and start level.
        if (cached != null) {
            IntentExtras.putLevelIndex(intent, cached.getLevelId());
            IntentExtras.putComplexity(intent, cached.getDifficulty());
        }
        return intent;
    }

    /**
     * Common builder for the daily challenge screen; the callers in this class pass start screen 0
     * for calendar stats, 1 for the calendar and 2 after a game, and setFlags leaves CLEAR_TOP as
     * the only flag.
     */
    @NotNull public Intent createDcCalendarIntent(@NotNull final Context context, @Nullable final String startDate, final int startScreen) {
        final Intent intent = new Intent(context, ContextUtilsKt.isTabletApp(context) ? DcActivity.class : DcActivityPhone.class);
        intent.putExtra("extra.start.screen", startScreen);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("com.lorrafen.sudoku.action.DC_CALENDAR");
        IntentExtras.putDcDate(intent, startDate);
        return intent;
    }
}
