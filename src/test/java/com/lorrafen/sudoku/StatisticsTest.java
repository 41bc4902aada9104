package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lorrafen.sudoku.gui.gameplay.GamePlayActivityPhone;
import com.lorrafen.sudoku.gui.youwin.YouWinActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A won game is counted on the hub's Statistics tab, reached by Back from the win screen. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StatisticsTest extends GameScreenTest {
    @Test
    public void aWonGameIsCountedInTheStatistics() {
        newGame("Easy");
        solve();
        assertTrue(Screens.open(Screens.nextStartedPastAd()) instanceof YouWinActivityPhone);
        // the win screen takes Back two seconds after it shows
        Screens.idle(15);
        Screens.back();
        // Back opens the main screen, the game screen with a new game; its Back opens the hub
        assertTrue(Screens.open(Screens.nextStartedPastAd()) instanceof GamePlayActivityPhone);
        Screens.back();
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "Statistics"));
        Screens.shows(hub.getWindow().getDecorView(), "[Games started][2][Games won][1]");
    }
}
