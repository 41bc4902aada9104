package app.game.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorrafen.sudoku.R;

import app.analytics2.CrashReporter;
import app.debug.BaseAdActivity;
import app.debug.PauseDialog;
import app.game.session.GameAction;
import app.gameover.GameOverDialog;
import app.gui.binding.BaseGameBinding;
import app.level.config.Cell;
import app.level.config.GameMulti;
import app.level.config.GameState;
import app.level.config.GridTarget;
import app.level.config.InputTipType;
import app.level.config.TrendsKt;
import app.level.generator.GameSettings;
import app.games.stats.GameStatsRepository;
import app.storage.AppRepository;
import app.ui.util.TickTimer;
import app.ui.util.TimeFormatter;
import app.ui.util2.ContextUtilsKt;
import app.ui.util2.IntentExtras;
import app.whatsnew.WhatsNewPrefs;
import app.whatsnew.ZoomInfoDialog;
import h.e.s.c0.popup.Callback2;
import h.e.s.c0.popup.StateListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the two play screens (classic and daily challenge). It inflates the game layout, owns the
 * game and wires it to the board, the control panel, the info panel and the timer. Subclasses set
 * the game up from the intent in handleIntent, then call super, which refreshes the screen.
 */
public abstract class GameActivity extends BaseAdActivity implements GameMulti.GameListener, Callback2 {

    /**
     * The game on screen. Its type (classic or killer) follows the installed app.
     */
    @NotNull
    public GameMulti game;

    @NotNull
    public GameSettings settings;

    /**
     * Mirrors the game state for the binding: PAUSED shows the pause overlay, a tap on it resumes.
     */
    @Nullable
    public StateListener stateListener;

    public final TimeFormatter timeFormatter = new TimeFormatter();

    /**
     * Ticks once a second while the game is playing to refresh the time label.
     */
    public final TickTimer gameTimer = new TickTimer(1000L) {
        @Override
        public boolean isFinished(int tickCount, long accumTime) {
            updateTimeView();
            return false;
        }
    };

    /**
     * True from the moment the game-over dialog is scheduled until it is shown; onResume does not
     * resume the game meanwhile.
     */
    public boolean gameOverWaiting;

    /**
     * Set when onPause paused a playing game, so onResume resumes only that pause.
     */
    public boolean autoPaused;

    /**
     * Color resource for the toolbar icons of the current theme.
     */
    public abstract int getMenuResId();

    /**
     * Writes the toolbar title for the current game.
     */
    public abstract void updateBoardUi();

    /**
     * Opens the screen to go back to when the player leaves the game.
     */
    public abstract void onBeforeExit();

    /**
     * Called once the game is completed: plays the final animation and opens the win screen.
     */
    public abstract void onMagicWindFinished();

    @NotNull
    public final GameMulti getGame() {
        return this.game;
    }

    @Nullable
    public final BaseGameBinding getBinding() {
        return getGameControls();
    }

    @NotNull
    public final GameStatsRepository getSessionRepository() {
        return AppRepository.getInstance().getGameStateStore();
    }

    public final boolean isDebugEnabled() {
        return this.settings.isDebugOptions();
    }

    /**
     * Whether a new or restarted game counts mistakes, the same preference LevelCache uses when a
     * level is loaded.
     */
    public final boolean isOnboardingComplete() {
        return this.settings.isMistakesLimit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.settings = new GameSettings(this);
        this.game = new GameMulti(ContextUtilsKt.getDefaultGameType(this));
        this.game.applySettings(this.settings);

        BaseGameBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_game_play);
        setGameControls(binding);
        this.game.attachView(this, binding);
        this.game.addListener(this);

        this.stateListener = new StateListener(this);
        this.game.addListener(this.stateListener);
        binding.setTimer(this.stateListener);
        binding.setGameState(this.settings);

        binding.boardView.setGame(this.game);
        binding.controlPanel.bindGame(this.game, binding.boardView);
        if (binding.zoomLayout != null && binding.zoomedCell != null) {
            binding.zoomLayout.setupZoom(this.game, binding.boardView, binding.zoomedCell);
            // The zoom info shows once, over the first board with zoom.
            if (!new WhatsNewPrefs(this).isZoomShown()) {
                ZoomInfoDialog.Companion.show(this);
            }
        }
        // The toolbars are not made the action bar: the subclasses wire their navigation clicks in
        // refreshInfoPanels.
        if (binding.gameInfoPanel != null) {
            // The time label doubles as the pause button.
            binding.gameInfoPanel.gameTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPauseDialog();
                }
            });
        }

        subscribeRewardedCache();
        subscribeRewards();
    }

    /**
     * A rewarded ad requested for a hint pays out as a free hint on the selected cell. A reward
     * for a game over is left for onResume, which hands it to the game-over dialog.
     */
    public final void subscribeRewards() {
        getCreateDisposable().add(getAdsManager().getRewardObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gameId -> {
                    if (gameId == this.game.getGameId() && !this.game.isOutOfMistakes()
                            && getAdsManager().consumeReward(gameId)) {
                        resumeGame();
                        this.game.useHint(true);
                        refreshControlPanel();
                    }
                }, error -> timber.log.Timber.e(error, "reward for hint failed")));
    }

    @Override
    public void onNewIntent(@NotNull Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent, false);
    }

    /**
     * Runs after the subclass has set the game up from the intent.
     */
    public void handleIntent(@NotNull Intent intent, boolean fromCreation) {
        updateBoardUi();
        refreshInfoPanels();
        this.game.refreshAll();
    }

    /**
     * Intent values shared by both play screens: how the game was started, for analytics.
     */
    public final void applyIntentParams(@NotNull Intent intent) {
        this.game.setDcType(IntentExtras.getStartType(intent));
    }

    /**
     * Shows the row, column or block the player has to fill once the board is laid out. A game
     * with the whole board as target hides the hint.
     */
    public final void scheduleTargetDisplay() {
        final BaseGameBinding binding = getBinding();
        if (binding == null || binding.targetInfo == null) {
            return;
        }
        binding.targetInfo.post(new Runnable() {
            @Override
            public void run() {
                GridTarget target = game.getTarget();
                if (target == GridTarget.BOARD) {
                    binding.targetInfo.setVisibility(View.GONE);
                } else {
                    binding.targetInfo.setGameTarget(target);
                    binding.targetInfo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Refreshes the info panel (mistakes, score, time) and the control panel.
     */
    public void refreshInfoPanels() {
        this.game.updateMistakeView();
        updateScoreView();
        updateTimeView();
        refreshControlPanel();
    }

    public final void updateTimeView() {
        BaseGameBinding binding = getBinding();
        if (binding == null || binding.gameInfoPanel == null) {
            return;
        }
        TextView timeView = binding.gameInfoPanel.gameTime;
        timeView.setVisibility(this.settings.isShowTimer() ? View.VISIBLE : View.INVISIBLE);
        timeView.setText(this.timeFormatter.formatTime(this.game.getElapsedTime()));
    }

    public final void updateScoreView() {
        BaseGameBinding binding = getBinding();
        if (binding == null || binding.gameInfoPanel == null) {
            return;
        }
        TextView scoreView = binding.gameInfoPanel.gameScore;
        // Daily challenges are not scored.
        boolean shown = this.settings.isShowScore() && !this.game.hasDcDate();
        scoreView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        scoreView.setText(String.valueOf(this.game.getScore()));
    }

    /**
     * Tints the toolbar back arrows with the theme's icon color.
     */
    public final void tintNavigationIcon() {
        BaseGameBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        int color = ContextCompat.getColor(this, getMenuResId());
        if (binding.toolbar != null) {
            tintNavigationIcon(binding.toolbar.toolbar, color);
        }
        if (binding.gameInfoPanel != null) {
            tintNavigationIcon(binding.gameInfoPanel.toolbar, color);
        }
    }

    public final void tintNavigationIcon(@Nullable Toolbar toolbar, int color) {
        if (toolbar == null || toolbar.getNavigationIcon() == null) {
            return;
        }
        Drawable icon = DrawableCompat.wrap(toolbar.getNavigationIcon().mutate());
        DrawableCompat.setTint(icon, color);
        toolbar.setNavigationIcon(icon);
    }

    /**
     * Leaves the game through the toolbar back arrow.
     */
    public final void exitFromButton() {
        handleNavigateUp();
    }

    /**
     * Opens the screen to return to, then closes the game.
     */
    public final void handleNavigateUp() {
        onBeforeExit();
        finish();
    }

    @Override
    public void onBackPressed() {
        handleNavigateUp();
    }

    /**
     * Whether the interstitial before the win screen is skipped: the first game ever completed
     * goes straight to it.
     */
    public final boolean canResume() {
        return !new ads.manager2.SessionStorage(this).isFirstCompleted();
    }

    public final boolean shouldSkipInterstitial() {
        return canResume();
    }

    /**
     * Pauses a playing game, for example under a dialog.
     */
    public final void pauseGame() {
        if (this.game.isPlaying()) {
            this.game.setHintState(GameAction.PAUSE);
        }
    }

    /**
     * Resumes a paused game; any other state is left as it is.
     */
    public final void resumeGame() {
        this.autoPaused = false;
        this.game.setHintState(GameAction.RESUME);
    }

    /**
     * Tap on the pause overlay, or the pause dialog closed.
     */
    @Override
    public void call() {
        resumeGame();
    }

    public final void showPauseDialog() {
        if (!this.game.isPlaying()) {
            return;
        }
        pauseGame();
        destroyBanner();
        PauseDialog.Companion.show(this.game.getElapsedTime(),
                this.game.isMistakesMode() ? this.game.getMistakesCount() : -1,
                this.game.getDifficulty(), getSupportFragmentManager());
    }

    public final void destroyBanner() {
        getAdsManager().hideBanner();
    }

    /**
     * A dialog was put over the game.
     */
    public final void onDialogShown() {
        pauseGame();
    }

    public final void onDialogStateChanged() {
        destroyBanner();
    }

    public final void setGameOverWaiting(boolean waiting) {
        this.gameOverWaiting = waiting;
    }

    /**
     * Drops any zoom on the board, at once when immediate is true.
     */
    public final void setZoomLayoutActive(boolean immediate) {
        BaseGameBinding binding = getBinding();
        if (binding != null && binding.zoomLayout != null) {
            binding.zoomLayout.refreshZoom(immediate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings may have changed on the settings screen.
        this.game.applySettings(this.settings);
        BaseGameBinding binding = getBinding();
        if (binding != null) {
            binding.setGameState(this.settings);
            if (binding.overlayContainer != null) {
                getAdsManager().showBanner(binding.overlayContainer);
            }
        }
        // A rewarded ad watched for the game-over dialog's second chance revives the game there.
        Fragment gameOver = getSupportFragmentManager().findFragmentByTag("game_over_dialog");
        if (gameOver instanceof GameOverDialog && this.game.isOutOfMistakes()
                && getAdsManager().consumeReward(this.game.getGameId())) {
            ((GameOverDialog) gameOver).rewarded = true;
            ((GameOverDialog) gameOver).continueGame();
        }
        if (this.autoPaused && !this.gameOverWaiting) {
            resumeGame();
        } else if (this.game.isPlaying()) {
            // A game restored while playing has its timer stopped.
            this.game.startTimer();
            this.gameTimer.start2();
        }
        refreshInfoPanels();
    }

    @Override
    public void onPause() {
        if (this.game.isPlaying()) {
            this.game.setHintState(GameAction.PAUSE);
            this.autoPaused = true;
        }
        this.gameTimer.pause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        this.game.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.game.restoreState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        this.gameTimer.reset();
        this.game.removeListeners();
        this.game.attachView(null, null);
        super.onDestroy();
    }

    @Override
    public void onBoardReset() {
        refreshInfoPanels();
    }

    @Override
    public void onWrongAction(@Nullable Cell selectedCell, @Nullable InputTipType inputTipType) {
    }

    @Override
    public void onNoteModeChanged(boolean enabled, int hintsLeft) {
    }

    @Override
    public void onCellSelected(@NotNull Cell cell) {
    }

    @Override
    public void onCellChanged(@Nullable Cell cell) {
        updateScoreView();
    }

    /**
     * Runs the timer while playing and hands a completed game to the subclass.
     */
    @Override
    public void onStateChanged(@NotNull GameState state) {
        if (state == GameState.PLAYING) {
            this.gameTimer.start2();
        } else {
            this.gameTimer.pause();
        }
        updateTimeView();
        if (state == GameState.COMPLETED) {
            updateScoreView();
            BaseGameBinding binding = getBinding();
            if (binding != null) {
                // The game's trend is set and saved first: the win screen reads it with the game.
                getCreateDisposable().add(TrendsKt.checkTrendsCompletable(game)
                        .doOnError(CrashReporter::reportNonFatal).onErrorComplete()
                        .subscribe(() -> binding.boardView.post(this::onMagicWindFinished)));
            }
        }
    }
}
