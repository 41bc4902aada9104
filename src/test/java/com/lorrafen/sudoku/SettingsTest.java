/*
 * Opens the hub on first start, checks that the timer shows by default, opens the menu and its
 * Settings entry, and taps the Timer switch on the settings screen. A new GameSettings is built
 * for each check, so each check reads the setting fresh after the switch is tapped.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;
import app.level.generator.GameSettings;
import com.lorrafen.sudoku.gui.settings.SettingsActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The hub's menu opens the settings, where a switch changes the game's setting. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SettingsTest extends GameScreenTest {
    @Test
    public void theMenuOpensSettingsWhereTheTimerIsSwitchedOff() {
        Activity hub = Screens.firstStart();
        assertTrue(new GameSettings(hub).isShowTimer());
        hub.findViewById(R.id.menuButton).performClick();
        // The menu is a PopupWindow, not a dialog, so the test finds it through the application's
        // shadow, which keeps the latest one shown.
        PopupWindow menu = Shadows.shadowOf(hub.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu", menu);
        assertTrue(Screens.tap(menu.getContentView(), "Settings"));
        Activity settings = Screens.open(Screens.nextStarted());
        assertEquals(SettingsActivityPhone.class, settings.getClass());
        assertTrue(Screens.tap(settings.getWindow().getDecorView(), "Timer"));
        assertFalse(new GameSettings(hub).isShowTimer());
    }
}
