/*
 * Runs a sudoku game for a DC date. onCreate installs the DC hint provider, reads the stored
 * player level and passes the launch intent to handleIntent. handleIntent either resumes an
 * unfinished game from the session repository or builds a new one, rolling a difficulty from
 * remote rules when the intent lacks a level id or difficulty. updateBoardUi turns the game's DC
 * date into the toolbar title. When the game is completed, the finish is reported, and after the
 * cell wave animation the win screen opens, sometimes behind an interstitial. fromCalendar
 * survives recreation through the instance-state bundle and decides what onBeforeExit passes back
 * to the DC screen.
 */
package com.lorrafen.sudoku.gui.dc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrafen.sudoku.gui.widgets.SudokuBoardView;

import app.device.ActivityKt;
import app.gui.binding.BaseGameBinding;
import app.ui.util2.ContextBundles;
import app.ui.util2.IntentExtras;
import app.game.session.GameAction;
import app.level.generator.ComplexityRoller;
import app.level.generator.Difficulty;
import app.level.config.GameMulti;
import app.level.config.GameState;
import ads.manager2.AdsManager;
import ads.manager2.Screen;
import app.config.external.DcRulesConfig;
import app.config.external.ProbabilitySet;
import app.config.external.RemoteConfig;
import app.analytics2.CrashReporter;
import app.launch.Navigator;
import app.game.ui.GameActivity;
import app.theme.ThemeResources;
import app.calendar.ChallengeTracker;
import app.calendar.TargetTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DcGamePlayActivity extends GameActivity {

    /**
     * Set only by the calendar and start-screen actions. It is restored in onRestoreInstanceState
     * and sent to openDcActivity as 1 or 0.
     */
    public boolean fromCalendar;
    /**
     * Seeded from game data in onCreate and recomputed only when a new game has to roll its own
     * difficulty. Every ChallengeTracker call receives it.
     */
    public int playerLevel;

    @Override
    public int getMenuResId() {
        return ThemeResources.getThemeIconRes(getColorTheme());
    }

    @Override
    public void updateBoardUi() {
        final String complexityName = getString(getGame().getDifficulty().getNameResId());

        // The debug prefix looks like "<difficulty name> - #42 - " for level 42; otherwise it is
        // empty.
        final String header = (isDebugEnabled())
                ? complexityName + " - #" + getGame().getLevelId() + " - " : "";

        // The stored DC date is parsed as numeric day-month-year with a fixed locale, then shown
        // as a full month name and day in the device locale.
        final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        String headerDate = "";

        final String gameDate = getGame().getDcDate();

        if (gameDate != null) {
            String formattedDate;
            try {
                final Date date = dateFormat.parse(gameDate);
                final SimpleDateFormat todayFormatter = new SimpleDateFormat("LLLL d", Locale.getDefault());
                formattedDate = todayFormatter.format(date);
            } catch (ParseException e) {
                // A malformed date is reported, and the title falls back to just the debug prefix.
                CrashReporter.reportNonFatal(e);
                formattedDate = "";
            }

            if (formattedDate != null) {
                headerDate = formattedDate;
            } else {
                CrashReporter.logNonFatal("null date for DC game");
            }
        } else {
            CrashReporter.logNonFatal("null date for DC game");
        }

        // This can be an empty string when debug is off and the date is missing or unparseable.
        String title = header + headerDate;

        final BaseGameBinding binding = getBinding();

        if (binding != null && binding.toolbar != null) {
            if (binding.toolbar.statusIcon != null) {
                binding.toolbar.statusIcon.setVisibility(View.VISIBLE);
            }
        }

        if (binding != null && binding.toolbar != null) {
            if (binding.toolbar.title != null) {
                binding.toolbar.title.setText(title);
            }
        }
    }

    @Override
    public void handleIntent(@NotNull Intent intent, boolean freshLaunch) {
        final String action = intent.getAction();

        applyIntentParams(intent);

        // onCreate forces ACTION_MAIN on recreation, so this branch reloads the most recent
        // unfinished game for the target. blockingGet waits on the calling thread. If no game is
        // found, the activity finishes, but super.handleIntent below still runs.
        if (Intent.ACTION_MAIN.equals(action) && freshLaunch) {
            final GameMulti gameDescriptor = getSessionRepository()
                    .observeLastUnfinishedDcGame(IntentExtras.getTarget(intent))
                    .blockingGet();

            if (gameDescriptor != null) {
                getGame().copyFrom(gameDescriptor);
            } else {
                CrashReporter.logNonFatal("Last DC game not found.");

                finish();
            }
        } else if ("com.lorrafen.sudoku.action.DC_GAME_FROM_CALENDAR".equals(action) ||
                "com.lorrafen.sudoku.action.DC_GAME_FROM_START_SCREEN".equals(action)) {
            fromCalendar = "com.lorrafen.sudoku.action.DC_GAME_FROM_CALENDAR".equals(action);

            // If an unfinished game exists for this date and target, it is resumed as is, skipping
            // level setup, startDailyChallenge and scheduleTargetDisplay.
            final GameMulti gameDescriptor = getSessionRepository()
                    .observeUnfinishedDcGame(IntentExtras.getDcDate(intent),
                            IntentExtras.getTarget(intent))
                    .blockingGet();

            if (gameDescriptor != null) {
                getGame().copyFrom(gameDescriptor);
            } else {

                getGame().setTarget(IntentExtras.getTarget(intent));
                getGame().setDcDate(IntentExtras.getDcDate(intent));

                final int levelId = IntentExtras.getLevelId(intent);
                Difficulty complexity = IntentExtras.getDifficulty(intent);

                // A difficulty is rolled when the level id is zero or negative, or when the intent
                // carries no difficulty.
                if (levelId <= 0 || complexity == null) {
                    // calculate new DC level
                    final DcRulesConfig rules = RemoteConfig.getInstance().getDcRulesConfig();

                    int previousLevel = playerLevel;

                    // The level is derived from the remote config's biggest difficulty and
                    // standard game number plus the stored complexity stats. Game data and the
                    // tracker are updated only when the level actually changes.
                    playerLevel =
                            ComplexityRoller.computeLevelVariantTwo(
                                    rules.getBiggestDifficulty(),
                                    rules.getStandardGameNumber(),
                                    (getSessionRepository().observeComplexityStats().blockingGet())
                            );

                    if (previousLevel != playerLevel) {
                        getGameData().setPlayerLevel(playerLevel);
                        ChallengeTracker.instance.onLevelChanged(playerLevel);
                    }

                    // calculate DC complexity
                    ProbabilitySet probabilitySet = rules.getProbabilitySet(playerLevel);

                    Difficulty randomComplexity =
                            ComplexityRoller.rollDifficulty(probabilitySet);

                    final String message = "DC calculate: player level = " + playerLevel +
                            ", random complexity = " + randomComplexity.name() +
                            ", rules = " + probabilitySet;

                    timber.log.Timber.v(message);

                    complexity = randomComplexity;
                } else {
                    // When the intent supplies both values, mistakes follow the onboarding flag;
                    // the rolled branch leaves that flag untouched.
                    getGame().setMistakesEnabled(isOnboardingComplete());
                }

                getGame().setLevelId(levelId);
                getGame().setDifficulty(complexity);
                // CREATED state with the START hint action marks a freshly built game, as opposed
                // to RESET below.
                getGame().setState(GameState.CREATED);
                getGame().setHintState(GameAction.START);

                String eventSource = "com.lorrafen.sudoku.action.DC_GAME_FROM_CALENDAR".equals(action)
                        ? "calendar" : "start_screen";

                ChallengeTracker.instance.startDailyChallenge(getGame(), playerLevel, eventSource);

                scheduleTargetDisplay();
            }

            final int type = IntentExtras.getMode(intent);

            // The mode is logged only when the extra is non-negative, together with whether an
            // existing game was resumed.
            if (type > -1) {
                new TargetTracker().logDcMode(type, getGame(), gameDescriptor != null);
            }
        } else if ("com.lorrafen.sudoku.action.RESET_GAME".equals(action)) {
            // A reset rebuilds the game directly from intent extras, with no lookup and no
            // difficulty roll, and reports "restart" as the event source.
            getGame().setTarget(IntentExtras.getTarget(intent));
            getGame().setDcDate(IntentExtras.getDcDate(intent));
            getGame().setLevelId(IntentExtras.getLevelId(intent));
            getGame().setDifficulty(IntentExtras.getDifficulty(intent));
            getGame().setMistakesEnabled(isOnboardingComplete());
            getGame().setHintState(GameAction.RESET);

            ChallengeTracker.instance.startDailyChallenge(getGame(), playerLevel, "restart");

            scheduleTargetDisplay();
        }

        // Called last, so the parent sees the game already populated by whichever branch ran.
        super.handleIntent(intent, freshLaunch);
    }

    @Override
    public void refreshInfoPanels() {
        super.refreshInfoPanels();
        final BaseGameBinding binding = getBinding();
        if (binding != null && binding.gameInfoPanel != null && binding.gameInfoPanel.toolbar != null) {
            // Navigation clicks on the info panel toolbar go through handleNavigateUp, the same
            // route as the activity's up handling.
            binding.gameInfoPanel.toolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            handleNavigateUp();
                        }
                    });
        }
        tintNavigationIcon();
    }

    @Override
    public void onMagicWindFinished() {
        BaseGameBinding binding = getBinding();
        SudokuBoardView boardView = binding != null ? binding.boardView : null;

        if (boardView != null) {
            AnimatorSet animatorSet = boardView.animateCellWave();

            if (animatorSet != null) {
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(@NotNull Animator animation) {
                        Navigator navigator = DcGamePlayActivity.this.getNavigator();
                        DcGamePlayActivity activity = DcGamePlayActivity.this;
                        GameMulti game = DcGamePlayActivity.this.getGame();
                        // The win intent is flagged to return to the calendar.
                        Intent winIntent = navigator.createDcWinIntent(activity, game);
                        IntentExtras.setBackToCalendar(winIntent, true);

                        // The interstitial is attempted only when the user is not ad-free and the
                        // game does not ask to skip it. A false return from the ads manager means
                        // the win screen is launched directly.
                        if (!AdsManager.getInstance().isAdFree() && !shouldSkipInterstitial()) {
                            AdsManager adsManager = AdsManager.getInstance();

                            String category = DcGamePlayActivity.class.getSimpleName();

                            if (!adsManager.showInterstitialWithIntent("end_level", category, winIntent)) {
                                launchAndFinish(winIntent);
                            }
                        } else {

                            launchAndFinish(winIntent);
                        }
                    }
                });

                animatorSet.start();
            }
        }
    }

    @Override
    public void onStateChanged(@NotNull GameState gameState) {
        super.onStateChanged(gameState);

        // The daily challenge is reported finished only for COMPLETED; every state still reaches
        // the parent first.
        if (GameState.COMPLETED == gameState) {
            ChallengeTracker.instance.finishDailyChallenge(getGame(), playerLevel);
        }
    }

    public final void launchAndFinish(Intent intent) {
        // The animation end can fire after the activity has died, so the launch is skipped in that
        // case.
        if (!ActivityKt.isActivityDead(this)) {
            startActivity(intent);

            finish();
        }
    }

    @Override
    public void onBeforeExit() {
        // Reopens the DC screen for this game's date, passing 1 when launched from the calendar
        // and 0 otherwise, along with the main context bundle.
        getNavigator().openDcActivity(this, getGame().getDcDate(),
                fromCalendar ? 1 : 0, ContextBundles.fetchMainBundle(this));
    }

    @Override
    @NotNull
    public Screen getAdProvider() {
        return Screen.dc_game_play;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getGame().setHintProvider(
                RemoteConfig.getInstance().getHintsConfig().getDcHints()
        );

        playerLevel = getGameData().getPlayerLevel();

        if (savedInstanceState != null) {
            // On recreation the original action is replaced, so handleIntent resumes the saved
            // game instead of starting a new one.
            getIntent().setAction(Intent.ACTION_MAIN);
        }

        handleIntent(getIntent(), true);
    }

    @Override
    public void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Uses the same key that onSaveInstanceState writes, defaulting to false. This restore
        // runs after onCreate's handleIntent, which keeps fromCalendar unchanged on the
        // ACTION_MAIN path.
        fromCalendar = savedInstanceState.getBoolean("com.lorrafen.sudoku.back.to.dc.calendar", false);
    }

    @Override
    public void onResume() {
        super.onResume();

        String category = DcGamePlayActivity.class.getSimpleName();
        showAdForScreen(category);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // Written before calling super so the value is part of the saved bundle.
        outState.putBoolean("com.lorrafen.sudoku.back.to.dc.calendar", fromCalendar);

        super.onSaveInstanceState(outState);
    }
}
