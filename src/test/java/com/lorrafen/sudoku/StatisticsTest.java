package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.lorrafen.sudoku.gui.dc.DcActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A won game is counted on the hub's Statistics tab. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StatisticsTest extends GameScreenTest {
    @Test
    public void aWonGameIsCountedInTheStatistics() {
        newGame("Easy");
        solve();
        Screens.idle(3);
        Activity hub = Screens.open(new Intent(RuntimeEnvironment.getApplication(), DcActivityPhone.class));
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "Statistics"));
        Screens.idle(2);
        String texts = Screens.texts(hub.getWindow().getDecorView());
        assertTrue(texts, texts.contains("[Games started][1][Games won][1]"));
    }
}
