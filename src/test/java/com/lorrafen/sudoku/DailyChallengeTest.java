/*
 * Opens today's daily challenge from the hub, checks its date and level id, solves it, and checks
 * that the win screen shows this month's cup. The game and screen fields come from the inherited
 * gameShown, which solve also relies on.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lorrafen.sudoku.gui.dc.DcGamePlayActivityPhone;
import android.widget.ImageView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The hub's Play opens today's daily challenge, and its win opens the win screen with the month's cup. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DailyChallengeTest extends GameScreenTest {
    @Test
    public void todaysChallengeOpensFromTheHubAndIsWon() {
        Activity hub = Screens.firstStart();
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "Play"));
        gameShown(Screens.open(Screens.nextStartedPastAd()));
        assertTrue(screen instanceof DcGamePlayActivityPhone);
        // Today's date is formatted with two-digit day and month and the year, in the US locale,
        // as the game stores it.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), game.getDcDate());
        // Today's challenge is expected to carry level id 1.
        assertEquals(1, game.getLevelId());
        solve();
        assertTrue("state " + game.getState(), game.isCompleted());

        // The win opens the calendar's win screen with this month's cup.
        Activity win = Screens.open(Screens.nextStartedPastAd());
        Screens.shows(win.getWindow().getDecorView(), "[Challenge complete!]");
        ImageView cup = win.findViewById(R.id.locked);
        // Calendar.MONTH counts from zero, so one is added: January gives 0 and so dc_cup_1.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The cup's drawable name is turned into a resource id and compared with the id the shown
        // drawable was created from.
        assertEquals(win.getResources().getIdentifier("dc_cup_" + month, "drawable", win.getPackageName()),
                Shadows.shadowOf(cup.getDrawable()).getCreatedFromResId());
    }
}
