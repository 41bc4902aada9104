package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.game.ui.GameActivity;
import app.level.config.Cell;
import app.level.config.GameMulti;

/**
 * Plays games as a user: from the hub's New Game dialog into the game screen, then with the
 * number pad and the game's buttons; the game is the one the screen made and saves. Each test
 * class runs in its own JVM, one app start.
 */
public abstract class GameScreenTest extends BackendRunning {
    Activity screen;
    GameMulti game;

    void newGame(String difficulty) {
        Activity hub = Screens.firstStart();
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "New Game"));
        assertTrue(Screens.tap(Screens.dialog(difficulty).getWindow().getDecorView(), difficulty));
        gameShown(Screens.open(Screens.nextStartedPastAd()));
        Screens.until("the game playing", () -> game.isPlaying(), playing -> playing);
    }

    /**
     * The game screen that opened; the zoom info that the first game screen shows over its board
     * is paged to its end and closed (Try it now), as a user does.
     */
    void gameShown(Activity gameScreen) {
        screen = gameScreen;
        game = ((GameActivity) screen).game;
        DialogFragment zoomInfo = zoomInfo(screen);
        if (zoomInfo != null) {
            View info = zoomInfo.requireDialog().getWindow().getDecorView();
            assertTrue(Screens.tap(info, "Next"));
            assertTrue(Screens.tap(info, "Try it now"));
            Screens.until("the zoom info closed", zoomInfo::isAdded, added -> !added);
        }
        // the board takes input once the game has run for about a second
        Screens.idle(2);
    }

    static DialogFragment zoomInfo(Activity gameScreen) {
        return (DialogFragment) ((FragmentActivity) gameScreen).getSupportFragmentManager()
                .findFragmentByTag("zoom_info_dialog");
    }

    View root() {
        return screen.getWindow().getDecorView();
    }

    /** Selects the first empty cell, as a touch on the board does. */
    Cell firstEmptyCell() {
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                if (game.getCell(row, col).isEmpty()) {
                    game.selectCell(row, col);
                    return game.getSelectedCell();
                }
            }
        }
        throw new AssertionError("no empty cell");
    }

    /** Fills every empty cell with its solution through the number pad. */
    void solve() {
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                Cell cell = game.getCell(row, col);
                if (cell.isEmpty()) {
                    game.selectCell(row, col);
                    assertTrue(Screens.touchNumber(root(), cell.getSolutionValue()));
                }
            }
        }
    }

    int wrongValue(Cell cell) {
        return cell.getSolutionValue() % 9 + 1;
    }
}
