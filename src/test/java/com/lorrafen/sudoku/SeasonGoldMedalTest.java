package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import h.e.s.d0.prefs.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The config's themed event (46, Christmas) after the welcome event: its third level is the gold
 * one, whose win shows the medal's popup and adds an award.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SeasonGoldMedalTest extends SeasonScreenTest {
    @Test
    public void theThemedEventsGoldLevelShowsItsMedal() {
        winWelcomeEvent(winThreeGames());
        assertTrue(Screens.tap(Screens.dialog("Gold").getWindow().getDecorView(), "OK"));
        // Back from the map reopens the game left open, and Back from that the hub
        Screens.back();
        Screens.open(Screens.nextStartedPastAd());
        Screens.back();
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        Screens.shows(banner(hub), "[Christmas]");
        banner(hub).findViewById(R.id.card).performClick();
        Activity map = Screens.open(Screens.nextStartedPastAd());
        AppPrefs awards = new AppPrefs(RuntimeEnvironment.getApplication());
        int before = awards.getCount();
        for (int level = 0; level < 3; level++) {
            map = winMapLevel(map);
        }
        assertEquals(46, game.seasonId);
        Screens.dialog("Gold");
        assertEquals(before + 1, awards.getCount());
    }
}
