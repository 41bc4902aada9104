/*
 * Plays a new Easy game through the base class's helpers, then walks the win screen and its
 * buttons. It checks the difficulty and the number of given cells, solves the board, and opens the
 * win screen past any interstitial. It then checks the win screen's texts, opens and cancels the
 * New Game dialog, and taps Continue to reach the hub, which must count one game won. The score is
 * formatted with US grouping so that it matches the screen's text, e.g. 1234 as "1,234".
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import app.level.generator.Difficulty;
import app.newgame.NewGameDialog;
import com.lorrafen.sudoku.gui.dc.DcActivityPhone;
import com.lorrafen.sudoku.gui.youwin.YouWinActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A new game of a difficulty, played to a win; the win screen and its buttons. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GameWinTest extends GameScreenTest {
    @Test
    public void newEasyGameIsPlayedToAWin() {
        newGame("Easy");
        assertEquals(Difficulty.EASY, game.getDifficulty());
        int given = game.getFilledCount();
        // A fresh puzzle has some of its 81 cells given and some left to fill, so both bounds are
        // strict.
        assertTrue(given > 0 && given < 81);
        solve();
        assertTrue("solved board, state " + game.getState(), game.isCompleted());
        assertEquals(0, game.getMistakesCount());

        // nextStartedPastAd closes an interstitial if one opens first, so the returned screen
        // should be the win screen itself.
        Activity win = Screens.open(Screens.nextStartedPastAd());
        assertTrue(win instanceof YouWinActivityPhone);
        String score = String.format(java.util.Locale.US, "%,d", game.getScore());
        // the win screen takes its buttons two seconds after it shows
        Screens.idle(15);
        // The time is matched only up to the prefix "00:0", which holds while the solve takes
        // under ten seconds of app time; with one win, the best time and best score match this
        // game's.
        Screens.shows(win.getWindow().getDecorView(), "[Easy][Time][00:0", "[Best time][00:0",
                "[Score][" + score + "][Best score][" + score + "]", "[New Game]");
        assertTrue(Screens.tap(win.getWindow().getDecorView(), "New Game"));
        Dialog newGame = Screens.dialog("Cancel");
        assertTrue(newGame instanceof NewGameDialog);
        assertTrue(Screens.tap(newGame.getWindow().getDecorView(), "Cancel"));
        // Waits for the dialog to close before tapping Continue, so that the tap reaches the win
        // screen and not the dialog.
        Screens.until("the dialog closed", newGame::isShowing, showing -> !showing);
        assertTrue(Screens.tap(win.getWindow().getDecorView(), "Continue"));
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        // Continue must both open the hub and destroy the win screen; settle() destroys a finished
        // top screen once nothing else is pending.
        assertTrue(hub instanceof DcActivityPhone && win.isDestroyed());
        Screens.shows(hub.getWindow().getDecorView(), "[Games won][1]");
    }
}
