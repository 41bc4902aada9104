package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.lorrafen.consent.ConsentActivity;
import com.lorrafen.sudoku.gui.dc.DcActivityPhone;
import com.lorrafen.sudoku.gui.splash.SplashActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/**
 * Starts the app as Android does (MainGame with its providers, then the launcher SplashActivity)
 * against the backend stand-in, and follows the first start as a user: consent, then the hub.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstStartAsksForConsentThenOpensTheDailyChallengeHub() {
        Screens.installApp();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent consent = Screens.nextStarted();
        assertNotNull("the splash screen opens no screen", consent);
        assertEquals(ConsentActivity.class.getName(), consent.getComponent().getClassName());

        Robolectric.buildActivity(ConsentActivity.class, consent).setup();
        Screens.idle(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no consent dialog", dialog);
        assertTrue(Screens.tap(dialog.getWindow().getDecorView(), "Agree"));

        Intent hub = Screens.nextStarted();
        assertNotNull("consent given, but no screen follows", hub);
        assertEquals(DcActivityPhone.class.getName(), hub.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(DcActivityPhone.class, hub).setup().get();
        String texts = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(texts, texts.contains("[Daily Challenge]") && texts.contains("[Play]"));
    }
}
