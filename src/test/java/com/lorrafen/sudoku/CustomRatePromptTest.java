package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The custom rate prompt: each won game is an attempt, and with the served config (start 3) the
 * third win screen brings the prompt; its rate button opens the app's page in the store.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CustomRatePromptTest extends SeasonScreenTest {
    @Test
    public void theThirdWinShowsThePromptAndRateOpensTheStore() {
        Activity win = winGames(3);
        Dialog prompt = Screens.dialog("Enjoying Sudoku?");
        assertSame(win, prompt.getOwnerActivity());
        Screens.shows(prompt.getWindow().getDecorView(), "[Later]", "[Rate now]");

        String link = PlayServicesDevice.storeOpensAppPage();
        assertTrue(Screens.tap(prompt.getWindow().getDecorView(), "Rate now"));
        assertEquals(link, Screens.nextStarted().getDataString());
    }
}
