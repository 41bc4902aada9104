package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import java.util.Locale;
import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The hub's trophy button opens the trophy room: its Cups and Medals tabs turn its pages, and a
 * month's cup opens that month's calendar.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TrophyRoomTest extends GameScreenTest {
    @Test
    public void theTrophyButtonOpensTheTrophyRoomAndItsTabs() {
        Activity hub = Screens.firstStart();
        hub.findViewById(R.id.trophyButton).performClick();
        View view = Screens.dialog("Trophy room").getWindow().getDecorView();
        ViewPager pages = view.findViewById(R.id.viewPager);
        assertTrue(Screens.tap(view, "Medals"));
        Screens.until("the Medals page", pages::getCurrentItem, page -> page == 1);
        assertTrue(Screens.tap(view, "Cups"));
        Screens.until("the Cups page", pages::getCurrentItem, page -> page == 0);

        // This month's cup opens the month in the daily-challenge calendar.
        java.util.Date now = new java.util.Date();
        assertTrue(Screens.tap(view, new java.text.SimpleDateFormat("MMMM", Locale.US).format(now)));
        Activity calendar = Screens.open(Screens.nextStarted());
        Screens.shows(calendar.getWindow().getDecorView(),
                "[" + new java.text.SimpleDateFormat("MMMM yyyy", Locale.US).format(now) + "]");
    }
}
