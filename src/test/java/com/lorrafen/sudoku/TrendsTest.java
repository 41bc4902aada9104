package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Easy games won one after another: each win screen shows the trend the game was saved with, a
 * best time beaten by more than a second gives a time record, and the wins in a row count in the
 * Statistics tab's best win streak.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TrendsTest extends GameScreenTest {
    @Test
    public void wonGamesShowTheirTrendsAndCountInTheBestWinStreak() {
        newGame("Easy");
        String[] trends = new String[3];
        for (int i = 0; i < 3; i++) {
            // the first two games take five seconds more: the third beats the best time
            Screens.idle(i < 2 ? 5 : 0);
            solve();
            Activity win = Screens.open(Screens.nextStartedPastAd());
            TextView trend = win.findViewById(R.id.trendText);
            trends[i] = Screens.until("the trend line", () -> trend.getText().toString(), t -> !t.isEmpty());
            // the win screen's Back opens the next game of the same difficulty
            SeasonScreenTest.tapUntilStarted(win, "Back");
            gameShown(Screens.open(Screens.nextStartedPastAd()));
        }
        // the first game has no best time to beat, the second can't repeat the trend before it
        assertEquals("Time record", trends[0]);
        assertTrue(trends[1], !trends[1].equals("Time record"));
        assertEquals("Time record", trends[2]);
        Screens.back();
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "Statistics"));
        Screens.shows(hub.getWindow().getDecorView(), "[Current win streak][3][Best win streak][3]");
    }
}
