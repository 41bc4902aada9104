package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** The hub's trophy button opens the trophy room, month by month. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TrophyRoomTest extends GameScreenTest {
    @Test
    public void theTrophyButtonOpensTheTrophyRoom() {
        Activity hub = Screens.firstStart();
        hub.findViewById(R.id.trophyButton).performClick();
        Screens.idle(2);
        Dialog room = ShadowDialog.getLatestDialog();
        String texts = Screens.texts(room.getWindow().getDecorView());
        assertTrue(texts, texts.startsWith("[Trophy room]"));
    }
}
