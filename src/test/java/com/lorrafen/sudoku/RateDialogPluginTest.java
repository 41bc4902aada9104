/*
 * Calls the Unity rate plug-in as a host would. After init, the first two show calls return false
 * and the third opens RateActivity with its prompt. Tapping Rate now opens the store link that
 * PlayServicesDevice registers, finishes the rate screen, and sends the shown and rated states to
 * the host object. A fourth show call then returns false.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import app.rate.RateModule;
import com.lorrafen.rate.ui.RateActivity;
import com.lorrafen.rate.unity.RateDialogPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The Unity host's rate plug-in: the prompt shows once the config's count is reached (start 3),
 * and its "Rate now" opens the app's page in the store; the host hears the dialog's states.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RateDialogPluginTest extends BackendRunning {
    @Test
    public void theThirdShowOpensThePromptAndRateNowOpensTheStore() {
        Screens.firstStart();
        // Show calls are made only after the backend's config enables the prompt, so that all
        // three are counted against its start of 3.
        Screens.until("the rate prompt enabled", () -> RateModule.getInstance().config.isEnabled(), on -> on);
        RateDialogPlugin.RateInit("{\"unityObject\":\"RateHost\"}");
        assertFalse(RateDialogPlugin.RateDialogShow());
        assertFalse(RateDialogPlugin.RateDialogShow());
        // The third call reaches the start count, so it is the only one of the three that returns
        // true.
        assertTrue(RateDialogPlugin.RateDialogShow());
        Activity rate = Screens.open(Screens.nextStarted());
        assertTrue(rate instanceof RateActivity);
        Dialog prompt = Screens.dialog("Enjoying Sudoku?");
        Screens.shows(prompt.getWindow().getDecorView(), "[Later]");

        // The store's page must be resolvable before the tap, so that the app's market link has a
        // screen to open; the returned link is what the opened intent must carry.
        String link = PlayServicesDevice.storeOpensAppPage();
        assertTrue(Screens.tap(prompt.getWindow().getDecorView(), "Rate now"));
        Intent opened = Screens.nextStarted();
        assertEquals(link, opened.getDataString());
        assertTrue(rate.isFinishing());
        // Waits on the rated message, the later of the two, then checks that both states are
        // present.
        String messages = Screens.unityMessages("RateHost", "{\"state\":\"rated\"}");
        assertTrue(messages, messages.contains("RateHost.ERDialogStateChanged({\"state\":\"shown\"})")
                && messages.contains("RateHost.ERDialogStateChanged({\"state\":\"rated\"})"));
        // The limit is one prompt.
        assertFalse(RateDialogPlugin.RateDialogShow());
    }
}
