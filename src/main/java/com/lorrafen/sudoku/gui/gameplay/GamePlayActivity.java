/*
 * Runs a Sudoku game screen for both standard and season (event) levels. onCreate installs the
 * hint provider and passes the launch intent to handleIntent, which restores a stored game, starts
 * a new one or resets the current one, depending on the season id and the intent action, and then
 * hands off to the base class. When the board finishes its end animation, the win screen intent is
 * launched either directly or through an interstitial ad, and launchNext closes this screen. On
 * exit, canShowLevelAd decides whether the calendar statistics screen is opened.
 */
package com.lorrafen.sudoku.gui.gameplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ads.manager2.AdsManager;
import ads.manager2.Screen;

import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config2.EntryPoint;
import app.device.ActivityKt;
import app.event.progress.EventLevelSettings;
import app.game.session.GameAction;
import app.game.ui.GameActivity;
import app.gui.binding.BaseGameBinding;
import app.gui.binding.ToolbarBinding;
import app.launch.Navigator;
import app.level.config.GameMulti;
import app.level.config.GridTarget;
import app.level.config.SeasonBrief;
import app.level.generator.Difficulty;
import app.promo.abtest.LiveOpsSegments;
import app.storage.AppRepository;
import app.theme.ThemeResources;
import app.ui.util2.ContextBundles;
import app.ui.util2.IntentExtras;

import com.lorrafen.sudoku.gui.widgets.BaseControlPanelView;
import com.lorrafen.sudoku.gui.widgets.SudokuBoardView;

import androidx.preference.PreferenceManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import seasons.event.tracking.LiveOpsAnalytics;

/**
 * Activity hosting the Sudoku game play.
 */
public class GamePlayActivity extends GameActivity {

    /**
     * Analytics tracker of the current season level.
     */
    public LiveOpsAnalytics levelSession;
    /**
     * {@code true} if onboarding scenario is in progress.
     */
    public boolean onboarding;

    /**
     * Returns {@code false} for non-season games, unknown events and postcard events
     * that are no longer active; otherwise returns the navigator's result.
     */
    public final boolean canShowLevelAd() {
        // A season id of zero or less marks a standard game, which never gets the season level
        // screen.
        if (getGame().seasonId <= 0) {
            return false;
        }
        SeasonalEvent event = RemoteConfig.holder.get().getEventAt(getGame().seasonId);
        if (event == null) {
            return false;
        } else {
            // Postcard events qualify only while they are still the active event; for example, a
            // game of season 7 returns false once there is no active event or the active event has
            // another id.
            if (event.getType() == EntryPoint.POSTCARD) {
                SeasonalEvent activeSeason = RemoteConfig.holder.get().getActiveEvent();
                if (activeSeason == null || activeSeason.getId() != getGame().seasonId) {
                    return false;
                }
            }
            // The showSeason result becomes the return value, so onBeforeExit opens the calendar
            // stats only when this yields false.
            return getNavigator().showSeason(this, false, getGame().seasonId, false, onboarding);
        }
    }

    @Override
    public int getMenuResId() {
        return ThemeResources.getThemeTextRes(getColorTheme());
    }

    /**
     * Sets up the game according to the intent action and extras.
     */
    @Override
    public void handleIntent(@NotNull Intent intent, boolean fromCreation) {
        final String action = intent.getAction();
        final int levelId = IntentExtras.getLevelId(intent);
        final int seasonId = IntentExtras.getSeasonId(intent);
        Difficulty difficulty = IntentExtras.getDifficulty(intent);
        // A missing difficulty extra defaults to MEDIUM for the season, NEW_GAME and RESET_GAME
        // paths, while a standard launch with no stored game uses EASY instead.
        if (difficulty == null) {
            difficulty = Difficulty.MEDIUM;
        }

        applyIntentParams(intent);

        // A positive season id takes the season path; every other value is treated as a standard
        // game.
        if (seasonId > 0) {
            GridTarget target = IntentExtras.getGameTarget(intent);
            // Season games without a target extra are played for the whole board.
            if (target == null) {
                target = GridTarget.BOARD;
            }

            SeasonBrief season = SeasonBrief.Companion.loadBrief(this, RemoteConfig.holder.get().getEventAt(seasonId));
            // levelSession is recreated for each handled season intent and carries the season name
            // when the brief loads.
            levelSession = new LiveOpsAnalytics(seasonId, season == null ? null : season.getName());
            onboarding = IntentExtras.isOnboarding(intent);

            if (onboarding && levelSession != null) {
                levelSession.trackOnboarding(3);
            }

            final EventLevelSettings settings = new EventLevelSettings(this, seasonId);
            getGame().setEventName(season == null ? null : season.getName());
            // spareCounter receives the level progress saved for this event.
            getGame().spareCounter = settings.getCurrentLevel();

            // Only the first handling after creation with ACTION_MAIN looks for an unfinished
            // season game. blockingGet waits for the repository on the calling thread, and a null
            // result means a new level is set up from the intent extras.
            if (Intent.ACTION_MAIN.equals(action) && fromCreation) {
                final GameMulti cachedGame = getSessionRepository().observeUnfinishedSeasonGame(seasonId, levelId, difficulty).blockingGet();
                if (cachedGame != null) {
                    getGame().copyFrom(cachedGame);
                } else {
                    getGame().seasonId = seasonId;
                    getGame().setBonusScore(LiveOpsSegments.getSegmentIfActive(this, seasonId));
                    getGame().setLevelId(levelId);
                    getGame().setDifficulty(difficulty);
                    getGame().setTarget(target);
                    getGame().setHintState(GameAction.START);

                    scheduleTargetDisplay();
                }
            } else if ("com.lorrafen.sudoku.action.RESET_GAME".equals(action)) {
                getGame().seasonId = seasonId;
                getGame().setBonusScore(LiveOpsSegments.getSegmentIfActive(this, seasonId));
                getGame().setLevelId(levelId);
                getGame().setDifficulty(difficulty);
                getGame().setTarget(target);
                // Mistakes are counted only once onboarding is complete.
                getGame().setMistakesEnabled(isOnboardingComplete());
                getGame().setHintState(GameAction.RESET);

                scheduleTargetDisplay();

                // The view reset comes after the state changes so that it reflects the new level,
                // difficulty and target.
                getGame().resetGameView();
            }
        } else {
            if (Intent.ACTION_MAIN.equals(action) && fromCreation) {
                // With no season, the last standard game is read from the game state store.
                final GameMulti cachedGame = AppRepository.factory.get().getGameStateStore().observeLastStandardGame().blockingGet();
                if (cachedGame != null) {
                    // A finished or interrupted game is not resumed: only its difficulty carries
                    // over into a fresh START. An unfinished game is copied in whole.
                    if (cachedGame.isCompleted() || cachedGame.isInterrupted()) {
                        getGame().setDifficulty(cachedGame.getDifficulty());
                        getGame().setHintState(GameAction.START);
                    } else {
                        getGame().copyFrom(cachedGame);
                    }
                } else {
                    getGame().setDifficulty(Difficulty.EASY);
                    getGame().setHintState(GameAction.START);
                }
            } else if ("com.lorrafen.sudoku.action.NEW_GAME".equals(action)) {
                // refreshInfoPanels runs first and clears the number selection when the activity
                // intent is NEW_GAME; the running game is then interrupted before the new level
                // starts.
                refreshInfoPanels();
                getGame().setHintState(GameAction.INTERRUPT);
                getGame().setLevelId(levelId);
                getGame().setDifficulty(difficulty);
                getGame().setHintState(GameAction.START);

                scheduleTargetDisplay();
            } else if ("com.lorrafen.sudoku.action.RESET_GAME".equals(action)) {
                getGame().setLevelId(levelId);
                getGame().setMistakesEnabled(isOnboardingComplete());
                getGame().setDifficulty(difficulty);
                getGame().setHintState(GameAction.RESET);

                scheduleTargetDisplay();

                getGame().resetGameView();
            }
        }

        // The base class handles the intent only after the game state above has been prepared.
        super.handleIntent(intent, fromCreation);
    }

    @Override
    public void onBeforeExit() {
        if (!canShowLevelAd()) {
            getNavigator().openCalendarStats(this, ContextBundles.fetchMainBundle(this));
        }
    }

    @Override
    public void updateBoardUi() {
        final String name = getString(getGame().getDifficulty().getNameResId());
        // In debug builds the level id prefixes the difficulty name; for example, level 12 at a
        // difficulty named Hard shows "#12 - Hard".
        final String titleText = (isDebugEnabled() ? "#" + getGame().getLevelId() + " - " : "") + name;

        final ToolbarBinding toolbar = getBinding() != null ? getBinding().toolbar : null;
        if (toolbar != null) {
            final TextView title = toolbar.title;
            if (title != null) {
                title.setText(titleText);
            }
        }
    }

    @Override
    public void refreshInfoPanels() {
        super.refreshInfoPanels();

        // getIntent() is the activity's current intent, which need not be the intent last passed
        // to handleIntent.
        if (getIntent() != null && "com.lorrafen.sudoku.action.NEW_GAME".equals(getIntent().getAction())) {
            final BaseControlPanelView controlButtons = getBinding() != null ? getBinding().controlPanel : null;
            if (controlButtons != null) {
                controlButtons.resetNumberSelection(true);
            }
        }

        final BaseGameBinding binding = getBinding();
        final Toolbar toolbar = binding != null && binding.toolbar != null ? binding.toolbar.toolbar : null;
        if (toolbar != null) {
            // The listener is installed again on every refresh and routes the toolbar navigation
            // button to exitFromButton.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    exitFromButton();
                }
            });
        }
        tintNavigationIcon();
    }

    /**
     * {@inheritDoc}
     */
    @NotNull
    @Override
    public Screen getAdProvider() {
        return Screen.game_play;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferenceManager.getDefaultSharedPreferences(this);
        getGame().setHintProvider(RemoteConfig.holder.get().getHintsConfig().getStandardHints());

        // Restoring from saved state rewrites the action to ACTION_MAIN, so handleIntent resumes
        // the stored game instead of repeating a NEW_GAME or RESET_GAME action.
        if (savedInstanceState != null) {
            getIntent().setAction(Intent.ACTION_MAIN);
        }

        handleIntent(getIntent(), true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The simple name of GamePlayActivity is used even for subclasses such as
        // GamePlayActivityPhone.
        String simpleName = GamePlayActivity.class.getSimpleName();
        showAdForScreen(simpleName);
    }

    @Override
    public void onMagicWindFinished() {
        AnimatorSet animator;
        final BaseGameBinding binding = getBinding();
        final SudokuBoardView boardView = binding != null ? binding.boardView : null;
        // Without a board view or an animation, nothing further happens here and the win screen is
        // not opened.
        if (boardView != null && (animator = boardView.animateAllCells()) != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NotNull Animator animation) {
                    Application application = getApplication();

                    Navigator navigator = getNavigator();
                    Intent intent = navigator.createYouWinIntent(GamePlayActivity.this, getGame());
                    IntentExtras.setFromGame(intent, true);
                    // The onboarding flag travels to the win screen under the
                    // "onboarding.scenario" extra.
                    intent.putExtra("onboarding.scenario", onboarding);
                    // Ad-free users, or cases where canResume is true, go straight on. Otherwise
                    // the "end_level" interstitial is requested with the intent, and launchNext
                    // runs here only when that request returns false.
                    if (getAdsManager().isAdFree() || canResume()) {
                        launchNext(intent);
                    } else {
                        AdsManager adsManager = getAdsManager();
                        String simpleName = GamePlayActivity.class.getSimpleName();
                        if (!adsManager.showInterstitialWithIntent("end_level", simpleName, intent)) {
                            launchNext(intent);
                        }
                    }
                }
            });
            animator.start();
        }
    }

    public final void launchNext(Intent intent) {
        // Nothing is started once the activity is dead, for example when it was closed during the
        // animation or the ad.
        if (!ActivityKt.isActivityDead(this)) {
            if (onboarding && levelSession != null) {
                levelSession.trackOnboarding(4);
            }

            startActivity(intent);
            // finish removes the game screen, so going back from the win screen does not return to
            // it.
            finish();
        }
    }
}
