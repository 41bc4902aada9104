/*
 * Drives one GameMulti through its session states. The constructor builds a table mapping each
 * GameState to the GameAction values it accepts, and dispatchAction runs the matching transition
 * or skips the action. Transitions go through changeState, which sets the state, applies a GameOp
 * to the game (timer, level load, save) and then tells the single listener; many also send
 * analytics through GameEventLogger and the LiveOpsAnalytics timer. dispatchAction, changeState,
 * setState and getState synchronize on the machine, so a whole transition, listener call included,
 * runs under one lock.
 */
package app.game.session;

import com.google.gson.annotations.SerializedName;

import app.level.config.GameMulti;
import app.level.config.GameState;
import app.level.config.TrendsKt;
import app.level.generator.LevelCache;
import seasons.event.tracking.LiveOpsAnalytics;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class GameStateMachine {
    /**
     * Called with the new state after each change, on the thread that made it, while that thread
     * holds the machine's lock.
     */
    public interface StateListener {
        void onStateChanged(GameState state);
    }

    /**
     * Replaces the single listener; null turns notifications off, as notifyListener checks for it.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Bound at construction; every GameOp and event here works on this one game, and transient
     * keeps it out of Gson output.
     */
    public final transient GameMulti game;

    // for each state: the actions it handles and what they do
    public final transient Map<GameState, Map<GameAction, Transition>> transitions = new EnumMap<>(GameState.class);

    public transient StateListener listener;

    /**
     * Off by default; only decides whether Timber debug lines are written.
     */
    public transient boolean debugLogging = false;

    public void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    synchronized
    public void dispatchAction(GameAction action) {
        // Looks up the current state's table; an action absent from it leaves the state unchanged
        // and is only logged. The transition runs under this method's lock, and the reentrant
        // changeState can take it again.
        Transition transition = transitions.get(state).get(action);
        if (transition != null) {
            if (debugLogging) {
                timber.log.Timber.d(String.format(Locale.US, "updateState from %s with %s action: handled", state, action));
            }
            transition.execute();
        } else {
            if (debugLogging) {
                timber.log.Timber.d(String.format(Locale.US, "updateState from %s with %s action: skipped", state, action));
            }
        }
    }

    public interface Transition {
        void execute();
    }

    /**
     * Fresh maps are built and put replaces any earlier table, so a second call rebuilds rather
     * than merges. The lambdas read fields such as timer only when they run, after the constructor
     * has assigned them.
     */
    public final void buildTransitions() {
        Map<GameAction, Transition> createdTransitions = new HashMap<>();
        Map<GameAction, Transition> playingTransitions = new HashMap<>();
        Map<GameAction, Transition> pausedTransitions = new HashMap<>();
        Map<GameAction, Transition> completedTransitions = new HashMap<>();
        Map<GameAction, Transition> interruptedTransitions = new HashMap<>();
        Map<GameAction, Transition> invalidTransitions = new HashMap<>();

        buildCreatedTransitions(createdTransitions);
        buildPlayingTransitions(playingTransitions);
        buildPausedTransitions(pausedTransitions);
        buildCompletedTransitions(completedTransitions);
        buildInterruptedTransitions(interruptedTransitions);
        buildInvalidTransitions(invalidTransitions);


        transitions.put(GameState.CREATED, createdTransitions);
        transitions.put(GameState.PLAYING, playingTransitions);
        transitions.put(GameState.PAUSED, pausedTransitions);
        transitions.put(GameState.COMPLETED, completedTransitions);
        transitions.put(GameState.INTERRUPTED, interruptedTransitions);
        transitions.put(GameState.INVALID, invalidTransitions);
    }

    /**
     * INVALIDATE returns the game to PLAYING after updateBoard, RESUME only restarts the timer,
     * and PAUSE saves like a normal pause.
     */
    public final void buildInvalidTransitions(Map<GameAction, Transition> invalidTransitions) {
        invalidTransitions.put(GameAction.INVALIDATE, new Transition() {
            public void execute() {
                invalidateWithReset();
            }
        });
        invalidTransitions.put(GameAction.RESUME, new Transition() {
            public void execute() {
                resumeGame();
            }
        });
        invalidTransitions.put(GameAction.PAUSE, new Transition() {
            public void execute() {
                pauseWithKeep();
            }
        });
    }

    /**
     * From CREATED, START loads the next level while RESET reloads the game's own level id.
     */
    public final void buildCreatedTransitions(Map<GameAction, Transition> createdTransitions) {

        createdTransitions.put(
                GameAction.START,
                () -> startNewGame()
        );
        createdTransitions.put(
                GameAction.RESET,
                () -> reloadCreated()
        );
    }

    /**
     * PLAYING is the only state that accepts FINISH and the only one that can become INVALID.
     */
    public final void buildPlayingTransitions(Map<GameAction, Transition> playingTransitions) {

        playingTransitions.put(
                GameAction.PAUSE,
                () -> pauseWithKeep()
        );
        playingTransitions.put(
                GameAction.FINISH,
                () -> finishGame()
        );
        playingTransitions.put(
                GameAction.INVALIDATE,
                () -> markInvalid()
        );
        playingTransitions.put(
                GameAction.INTERRUPT,
                () -> interruptPlaying()
        );
        playingTransitions.put(
                GameAction.RESET,
                () -> resetPlaying()
        );
    }

    public final void buildPausedTransitions(Map<GameAction, Transition> pausedTransitions) {

        pausedTransitions.put(
                GameAction.RESUME,
                () -> resumeGame()
        );
        pausedTransitions.put(
                GameAction.INTERRUPT,
                () -> interruptPaused()
        );
        pausedTransitions.put(
                GameAction.RESET,
                () -> resetPaused()
        );
    }

    /**
     * COMPLETED and INTERRUPTED share the same choices: START plays a new level, RESET clears the
     * current one along with its game id.
     */
    public final void buildCompletedTransitions(Map<GameAction, Transition> completedTransitions) {

        completedTransitions.put(
                GameAction.START,
                () -> restartCompleted()
        );
        completedTransitions.put(
                GameAction.RESET,
                () -> resetCompleted()
        );
    }

    public final void buildInterruptedTransitions(Map<GameAction, Transition> interruptedTransitions) {

        interruptedTransitions.put(
                GameAction.START,
                () -> restartFromInterrupted()
        );
        interruptedTransitions.put(
                GameAction.RESET,
                () -> resetInterrupted()
        );
    }

    /**
     * Work applied to the machine's game inside changeState, after the state field is set.
     */
    public interface GameOp {
        void apply(GameMulti game);
    }

    synchronized
    public GameState getState() {
        return state;
    }


    /**
     * Unlike changeState, touches the game not at all before notifying.
     */
    synchronized
    public void setState(GameState newState) {

        if (debugLogging) {
            timber.log.Timber.d(String.format(Locale.US, "setState from %s to %s", state, newState));
        }
        this.state = newState;

        notifyListener();
    }

    // switches the state, applies the op to the game, then notifies the listener
    public final synchronized void changeState(GameState newState, GameOp op) {

        if (debugLogging) {
            timber.log.Timber.d(String.format(Locale.US, "setState from %s to %s", state, newState));
        }
        // The state is set before the op runs, so code the op triggers on this thread already sees
        // the new state through getState.
        this.state = newState;
        op.apply(game);
        notifyListener();
    }


    /**
     * Not synchronized itself; every call here comes from a synchronized method, and it passes the
     * state current at call time.
     */
    public final void notifyListener() {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Prints only the state, under the same mState name Gson uses.
     */
    @Override
    public String toString() {
        return "{" +
                "mState=" + state +
                '}';
    }


    /**
     * The only non-transient field, so Gson stores and restores just this value; a new machine
     * starts in CREATED.
     */
    @SerializedName("mState")
    private GameState state = GameState.CREATED;

    /**
     * Built once from the game's seasonId and event name as they are at construction.
     */
    public final transient LiveOpsAnalytics timer;

    public GameStateMachine(GameMulti game) {
        this.game = game;
        buildTransitions();

        final int seasonId = game.seasonId;
        final String name = game.getEventName();
        this.timer = new LiveOpsAnalytics(seasonId, name);
    }


    /**
     * The state becomes PLAYING with the next level loaded before the trends check; blockingGet
     * then waits for it, holding the machine's lock, before the start events and level start are
     * sent.
     */
    private
    void startNewGame() {
        resumeWithTimestamp();
        TrendsKt.checkTrendsBaseCompletable(game).blockingGet();
        GameEventLogger.sendStartEvents(game);

        timer.trackLevelStart(game);
    }

    /**
     * Reloads the game's stored level through resumeSession instead of taking the next one, and
     * skips the trends check and level-start tracking.
     */
    private
    void reloadCreated() {
        resumeSession();
        GameEventLogger.sendStartEvents(game);
    }

    /**
     * Loads the next level, starts the timer and stamps lastPlayed with the current time before
     * saving.
     */
    public final
    void resumeWithTimestamp() {
        changeState(GameState.PLAYING, g -> {
            g.loadLevel(LevelCache.getNextLevel(g), LevelCache.isMistakesLimit());
            g.startTimer();
            g.setLastPlayed(System.currentTimeMillis());
            g.notifySaveManager();
        });
    }

    /**
     * Also the PAUSE handler for INVALID, so pausing from there saves the game too.
     */
    public final
    void pauseWithKeep() {
        changeState(GameState.PAUSED, g -> {
            g.stopTimer();
            g.setLastPlayed(System.currentTimeMillis());
            g.notifySaveManager();
        });
    }

    /**
     * Only restarts the timer: no level load, no lastPlayed stamp and no save.
     */
    public final
    void resumeGame() {
        changeState(GameState.PLAYING, GameMulti::startTimer);
    }

    /**
     * Asks LevelCache for the game's current level id, or the next level, using the game's mode
     * strategy.
     */
    public final
    void resumeSession() {
        changeState(GameState.PLAYING, g -> {
            g.loadLevel(LevelCache.getLevelOrNext(g.getLevelId(), g.createModeStrategy()), LevelCache.isMistakesLimit());
            g.startTimer();
            g.notifySaveManager();
        });
    }

    /**
     * Loads the next level and zeroes both time spent and lastPlayed, so the new round starts with
     * no elapsed time.
     */
    public final
    void restartSession() {
        changeState(GameState.PLAYING, g -> {
            g.loadLevel(LevelCache.getNextLevel(g), LevelCache.isMistakesLimit());
            g.setTimeSpent(0);
            g.setLastPlayed(0);
            g.startTimer();
            g.notifySaveManager();
        });
    }

    /**
     * When getActivity() is null, the method returns after the analytics, skipping season progress
     * and the first-3-games date. Season games never reach the count check, because of the
     * else-if. The stored date is getLastPlayed(), which setCompleted has just set to the current
     * time.
     */
    private
    void finishGame() {
        // The state becomes COMPLETED before the finish events and the level finish are tracked.
        setCompleted();
        GameEventLogger.sendFinishEvents(game);
        timer.trackLevelFinish(game);
        android.content.Context context = game.getActivity();
        if (context == null) {
            return;
        }
        // A won event level moves its event on: the postcard's cell and reward, the next level.
        if (game.seasonId > 0) {
            app.event.progress.EventLevelSettings level = new app.event.progress.EventLevelSettings(context, game.seasonId);
            level.markPostcardComplete(game.getLevelId(), game.getDifficulty());
            new seasons.popup.ui.RewardManager(context, game.seasonId).claimPostcardReward();
            level.incrementLevel();
        } else if (app.storage.AppRepository.getInstance().getGameStateStore().countAllGames() == 3) {
            // the third finished game opens the welcome event (RemoteConfig.getEvents)
            new h.e.s.d0.prefs.AppPrefs(context).setFirst3GamesCompleteDate(game.getLastPlayed());
        }
    }

    /**
     * Same op as pauseWithKeep; only the target state differs.
     */
    public final
    void setCompleted() {
        changeState(GameState.COMPLETED, g -> {
            g.stopTimer();
            g.setLastPlayed(System.currentTimeMillis());
            g.notifySaveManager();
        });
    }

    /**
     * Same op as setCompleted; the caller sends the terminated event afterwards.
     */
    public final
    void markInterrupted() {
        changeState(GameState.INTERRUPTED, g -> {
            g.stopTimer();
            g.setLastPlayed(System.currentTimeMillis());
            g.notifySaveManager();
        });
    }

    /**
     * Clears the board, time and hints but keeps the game id; the PLAYING and PAUSED RESET
     * handlers still use it.
     */
    @Deprecated
    public final
    void restartProgress() {
        changeState(GameState.PLAYING, g -> {
            g.getBoard().clear();
            g.setTimeSpent(0);
            g.setLastPlayed(0);
            g.setEditNoteMode(false);
            g.resetHints();
            g.resetState();
            g.resetCommands();
            g.startTimer();
            g.notifySaveManager();
        });
    }

    /**
     * Same as restartProgress except that the game id is first set to 0.
     */
    public final
    void resetProgress() {
        changeState(GameState.PLAYING, g -> {
            g.setGameId(0);
            g.getBoard().clear();
            g.setTimeSpent(0);
            g.setLastPlayed(0);
            g.setEditNoteMode(false);
            g.resetHints();
            g.resetState();
            g.resetCommands();
            g.startTimer();
            g.notifySaveManager();
        });
    }

    /**
     * Stops the timer without stamping lastPlayed or saving.
     */
    public final
    void markInvalid() {
        changeState(GameState.INVALID, GameMulti::stopTimer);
    }

    /**
     * Leaves INVALID for PLAYING by refreshing the board and restarting the timer, without saving.
     */
    public final
    void invalidateWithReset() {
        changeState(GameState.PLAYING, g -> {
            g.updateBoard();
            g.startTimer();
        });
    }

    /**
     * The terminated event is built after markInterrupted has stopped the timer and saved.
     */
    private
    void interruptPlaying() {
        markInterrupted();
        GameEventLogger.sendTerminatedEvent(game);
    }

    /**
     * Clears progress on the same level, then reports a fresh start, in that order.
     */
    private
    void resetPlaying() {
        restartProgress();
        GameEventLogger.sendStartEvents(game);
    }

    private
    void interruptPaused() {
        markInterrupted();
        GameEventLogger.sendTerminatedEvent(game);
    }

    private
    void resetPaused() {
        restartProgress();
        GameEventLogger.sendStartEvents(game);
    }

    /**
     * A new level is loaded before the start events, so they describe the new level.
     */
    private
    void restartCompleted() {
        restartSession();
        GameEventLogger.sendStartEvents(game);
    }

    /**
     * Unlike restartCompleted, keeps the level but clears its game id before the start events are
     * sent.
     */
    private
    void resetCompleted() {
        resetProgress();
        GameEventLogger.sendStartEvents(game);
    }

    private
    void resetInterrupted() {
        resetProgress();
        GameEventLogger.sendStartEvents(game);
    }

    private
    void restartFromInterrupted() {
        restartSession();
        GameEventLogger.sendStartEvents(game);
    }
}
