package com.lorrafen.sudoku;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.whatsnew.WhatsNewPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The first game screen shows the zoom info over its board (its Next leads to the last page,
 * whose Try it now closes it: GameScreenTest.gameShown); the next game screen shows it no more.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ZoomInfoTest extends GameScreenTest {
    @Test
    public void theFirstGameShowsTheZoomInfoOnce() {
        newGame("Easy");
        assertTrue(new WhatsNewPrefs(screen).isZoomShown());
        Screens.back();
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "New Game"));
        assertTrue(Screens.tap(Screens.dialog("Easy").getWindow().getDecorView(), "Easy"));
        assertNull(zoomInfo(Screens.open(Screens.nextStartedPastAd())));
    }
}
