package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.game.ui.GameActivity;
import com.lorrafen.sudoku.gui.dc.DcGamePlayActivityPhone;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The hub's Play opens today's daily challenge from the challenge levels, and it can be won. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DailyChallengeTest extends GameScreenTest {
    @Test
    public void todaysChallengeOpensFromTheHubAndIsWon() {
        Activity hub = Screens.firstStart();
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "Play"));
        screen = Screens.open(Screens.nextStartedPastAd());
        assertTrue(screen instanceof DcGamePlayActivityPhone);
        game = ((GameActivity) screen).game;
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), game.getDcDate());
        assertEquals(1, game.getLevelId());
        Screens.idle(2);
        solve();
        assertTrue("state " + game.getState(), game.isCompleted());
    }
}
