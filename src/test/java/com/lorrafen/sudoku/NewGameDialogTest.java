/*
 * Starts an Easy game, fills one cell correctly so the game counts as unfinished, and goes back to
 * the hub. For each of Continue Game and Cancel, it opens the New Game dialog, taps the button,
 * and checks that the dialog closes without starting any screen. Afterwards the hub must still
 * offer Continue Game.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** With a game unfinished, the hub's New Game dialog closes on Continue Game and on Cancel. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NewGameDialogTest extends GameScreenTest {
    @Test
    public void continueGameAndCancelCloseTheDialogAndLeaveTheGame() {
        newGame("Easy");
        // The cell's solution value is entered, so the game gains progress without a mistake.
        assertTrue(Screens.touchNumber(root(), firstEmptyCell().getSolutionValue()));
        Screens.back();
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        for (String button : new String[] {"Continue Game", "Cancel"}) {
            // tapUntilDialog taps again while the hub ignores New Game taps, which also gives the
            // second loop pass a fresh dialog.
            Dialog dialog = Screens.tapUntilDialog(hub.getWindow().getDecorView(), "New Game");
            assertTrue(Screens.tap(dialog.getWindow().getDecorView(), button));
            Screens.until(button + " closing the dialog", dialog::isShowing, showing -> !showing);
            // A null result here means the button started no other screen.
            assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        Screens.shows(hub.getWindow().getDecorView(), "[Continue Game]");
    }
}
