/*
 * Opens the hub's Daily tab, waits for the current month's title, picks the day before today and
 * plays it to the end. The chosen Calendar is moved back one day and then used both to tap the
 * day's number and to check the date of the game that opens.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.lorrafen.sudoku.gui.dc.DcGamePlayActivityPhone;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The hub's Daily tab shows this month's calendar; another day is picked there and played. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DailyCalendarTest extends GameScreenTest {
    @Test
    public void theCalendarShowsTheMonthAndAnotherDayIsPlayed() {
        Activity hub = Screens.firstStart();
        assertTrue(Screens.tap(hub.getWindow().getDecorView(), "Daily"));
        View calendar = hub.getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        // The month is formatted in the default locale and compared in lower case, so a difference
        // in letter case on the calendar does not fail the wait.
        String month = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime());
        Screens.until(month, () -> Screens.texts(calendar).toLowerCase(), texts -> texts.contains(month.toLowerCase()));
        // another day: the day before today, in the month before when today is the first
        if (day.get(Calendar.DAY_OF_MONTH) == 1) {
            assertTrue(hub.findViewById(R.id.arrowPrev).performClick());
            Screens.idle(1);
        }
        // Adding minus one day to the first of a month gives the last day of the month before,
        // which is the page shown after the arrow tap.
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(Screens.tap(calendar, String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
        Screens.idle(1);
        assertTrue(Screens.tap(calendar, "Play"));
        gameShown(Screens.open(Screens.nextStartedPastAd()));
        assertTrue(screen instanceof DcGamePlayActivityPhone);
        // The game's date uses two digits each for day and month, then the year, in the US locale,
        // whatever the default locale is.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime()), game.getDcDate());
        solve();
        assertTrue("state " + game.getState(), game.isCompleted());
    }
}
