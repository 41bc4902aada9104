/*
 * Opens How to play from the hub's menu and taps Next page by page until Start appears, then
 * checks that Start has taken Next's place and that tapping it finishes the tutorial activity.
 * After each Next tap the test waits for the screen text to change, so no page is ever tapped
 * twice.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** How to play: Next pages through the tutorial; on its last page Start takes Next's place and closes it. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TutorialStartTest extends BackendRunning {
    @Test
    public void theLastPagesStartClosesTheTutorial() {
        Activity hub = Screens.firstStart();
        hub.findViewById(R.id.menuButton).performClick();
        // The menu is a PopupWindow rather than an activity, so its views are reached through
        // Robolectric's shadow of the application.
        PopupWindow menu = Shadows.shadowOf(hub.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.tap(menu.getContentView(), "How to play"));
        Activity tutorial = Screens.open(Screens.nextStarted());
        View root = tutorial.getWindow().getDecorView();
        // If Start were already on the first page, the loop would not run and the test would pass
        // without paging at all.
        assertFalse(Screens.texts(root), Screens.texts(root).contains("[Start]"));
        // The ten-page cap ends the loop even if Start never appears; the check after the loop
        // then fails because Next is still shown.
        for (int page = 0; page < 10 && !Screens.texts(root).contains("[Start]"); page++) {
            String before = Screens.texts(root);
            assertTrue(before, Screens.tap(root, "Next"));
            Screens.until("the page after " + before, () -> Screens.texts(root), texts -> !texts.equals(before));
        }
        assertFalse(Screens.texts(root), Screens.texts(root).contains("[Next]"));
        assertTrue(Screens.tap(root, "Start"));
        // True right after the tap, because Start closes the tutorial by finishing its activity.
        assertTrue(tutorial.isFinishing());
    }
}
