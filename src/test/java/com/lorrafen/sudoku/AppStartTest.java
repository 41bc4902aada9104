package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.lorrafen.sudoku.gui.dc.DcActivityPhone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Starts the app as Android does (MainGame with its providers, then the launcher SplashActivity)
 * against the backend stand-in, and follows the first start as a user: consent, then the hub.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest extends BackendRunning {
    @Test
    public void firstStartAsksForConsentThenOpensTheDailyChallengeHub() {
        Activity hub = Screens.firstStart();
        assertEquals(DcActivityPhone.class, hub.getClass());
        Screens.shows(hub.getWindow().getDecorView(), "[Daily Challenge]", "[Play]");
    }
}
