/*
 * Starting from the hub after first start, opens How to play and then About through the menu
 * popup, checking each screen's type and texts. openFromMenu clicks the menu button, takes the
 * latest PopupWindow from the application's shadow, taps the item and opens the screen it starts.
 * It relies on the hub being the screen on top.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;
import com.lorrafen.sudoku.gui.about.AboutActivityPhone;
import com.lorrafen.sudoku.tutorial.ui.activity.TutorialActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The hub's menu opens the tutorial (How to play) and the About screen with the app's version. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MenuScreensTest extends GameScreenTest {
    private Activity openFromMenu(Activity hub, String item) {
        hub.findViewById(R.id.menuButton).performClick();
        // The popup is not part of the activity's view tree, so it is read from the application's
        // shadow.
        PopupWindow menu = Shadows.shadowOf(hub.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.tap(menu.getContentView(), item));
        return Screens.open(Screens.nextStarted());
    }

    @Test
    public void theMenuOpensTheTutorialAndAbout() {
        Activity hub = Screens.firstStart();
        Activity tutorial = openFromMenu(hub, "How to play");
        assertTrue(tutorial instanceof TutorialActivityPhone);
        Screens.shows(tutorial.getWindow().getDecorView(), "[How to play]", "[Next]");

        // Back closes the tutorial, which puts the hub on top again so its menu button can open
        // the next popup.
        Screens.back();
        Activity about = openFromMenu(hub, "About");
        assertTrue(about instanceof AboutActivityPhone);
        // The version text is matched as shown, so this string must change when the app's version
        // name does.
        Screens.shows(about.getWindow().getDecorView(), "[Version 1.0]", "[Privacy policy]");
    }
}
