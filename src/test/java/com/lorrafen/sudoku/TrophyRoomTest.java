package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import java.util.Locale;
import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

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
        Screens.idle(2);
        Dialog room = ShadowDialog.getLatestDialog();
        View view = room.getWindow().getDecorView();
        String texts = Screens.texts(view);
        assertTrue(texts, texts.startsWith("[Trophy room]"));
        ViewPager pages = view.findViewById(R.id.viewPager);
        assertTrue(Screens.tap(view, "Medals"));
        Screens.idle(1);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(Screens.tap(view, "Cups"));
        Screens.idle(1);
        assertEquals(0, pages.getCurrentItem());

        // This month's cup opens the month in the daily-challenge calendar.
        java.util.Date now = new java.util.Date();
        assertTrue(Screens.tap(view, new java.text.SimpleDateFormat("MMMM", Locale.US).format(now)));
        Activity calendar = Screens.open(Screens.nextStarted());
        Screens.idle(2);
        texts = Screens.texts(calendar.getWindow().getDecorView());
        assertTrue(texts, texts.contains(
                "[" + new java.text.SimpleDateFormat("MMMM yyyy", Locale.US).format(now) + "]"));
    }
}
