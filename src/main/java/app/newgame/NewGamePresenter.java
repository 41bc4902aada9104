package app.newgame;

import androidx.annotation.NonNull;

import app.analytics2.AnalyticsEvent;
import app.level.generator.Difficulty;

import org.jetbrains.annotations.NotNull;

import static app.analytics2.AnalyticsEvent.*;

/**
 * Turns menu choices into view calls and analytics; its only state is what the constructor
 * receives.
 */
public final class NewGamePresenter
{
    @NonNull public final NewGameView view;
    @NonNull public final GamePlace place;
    public final boolean isClassic;

    /**
     * Creates presenter for NewGamePresenter view.
     * @param view to be presented
     */
    public NewGamePresenter(@NotNull NewGameView view, @NotNull GamePlace place, final boolean isClassic)
    {
        this.view = view;
        this.place = place;
        this.isClassic = isClassic;
    }

    public final boolean isClassic()
    {
        return isClassic;
    }

    /**
     * Open dialog with difficulties sublist.
     */
    public final void openNewGameMenu()
    {
        // The difficulty menu is a separate dialog, shown before this one is dismissed.
        view.showNewGameMenu();
        view.dismiss();
    }

    /**
     * Start new game of Easy level difficulty.
     */
    public final void selectEasy()
    {
        // Every select method logs first, then starts the game with its difficulty.
        logMenuEvent(g_newGameMenu_easy, gameResult_newGameMenu_easy);
        startDifficulty(Difficulty.EASY);
    }

    /**
     * Start new game of Medium level difficulty.
     */
    public final void selectMedium()
    {
        logMenuEvent(g_newGameMenu_medium, gameResult_newGameMenu_medium);
        startDifficulty(Difficulty.MEDIUM);
    }

    /**
     * Start new game of Hard level difficulty.
     */
    public final void selectHard()
    {
        logMenuEvent(g_newGameMenu_hard, gameResult_newGameMenu_hard);
        startDifficulty(Difficulty.HARD);
    }

    /**
     * Start new game of Expert level difficulty.
     */
    public final void selectExpert()
    {
        logMenuEvent(g_newGameMenu_expert, gameResult_newGameMenu_expert);
        startDifficulty(Difficulty.EXPERT);
    }

    /**
     * Start new game of Fast level difficulty.
     */
    public final void selectFast()
    {
        logMenuEvent(g_newGameMenu_fast, gameResult_newGameMenu_fast);
        startDifficulty(Difficulty.FAST);
    }

    /**
     * Start new game of Giant level difficulty.
     */
    public final void selectGiant()
    {
        logMenuEvent(g_newGameMenu_giant, gameResult_newGameMenu_giant);
        startDifficulty(Difficulty.GIANT);
    }

    /**
     * Logs the restart, then asks the view to restart and closes it.
     */
    public final void restart()
    {
        logMenuEvent(g_newGameMenu_restart, gameResult_newGameMenu_restart);
        view.restartGame();
        view.dismiss();
    }

    /**
     * Only logs; the dialog is already being cancelled by the caller.
     */
    public final void onCancel()
    {
        logMenuEvent(g_newGameMenu_cancel, gameResult_newGameMenu_cancel);
    }

    /**
     * Only GAME_PLAY and WIN_CLASSIC log. In play the game event is sent, on the win screen the
     * result event; GAME_OVER and MAIN send nothing.
     */
    public final void logMenuEvent(@NonNull AnalyticsEvent game, @NonNull AnalyticsEvent result)
    {
        switch (place)
        {
            case GAME_PLAY:
                game.send(null);
                break;
            case WIN_CLASSIC:
                result.send(null);
                break;
            case GAME_OVER: break;
            case MAIN: break;
        }
    }

    /**
     * The view is dismissed only after startGame returns.
     */
    public final void startDifficulty(@NonNull Difficulty difficulty)
    {
        view.startGame(difficulty);
        view.dismiss();
    }
}
