package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import app.config.external.RemoteConfig;
import com.lorrafen.sudoku.gui.seasons.SeasonMapActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A level played from the event's map and won brings its medal's popup, back on the map. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SeasonLevelTest extends SeasonScreenTest {
    @Test
    public void aLevelWonFromTheMapShowsItsMedal() {
        Activity hub = winThreeGames();
        banner(hub).findViewById(R.id.card).performClick();
        Activity map = winMapLevel(Screens.open(Screens.nextStartedPastAd()));
        assertEquals(1000000, game.seasonId);
        assertEquals(SeasonMapActivityPhone.class, map.getClass());
        Screens.dialog("Gold");
        // the welcome event's gold ends it: the config's events follow
        assertEquals(46, RemoteConfig.getInstance().getActiveEvent().getId());
    }
}
