package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import app.config.ConfigManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's own config requests on a first start reach the backend, and their answers come back. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BackendTest extends BackendRunning {
    @Test
    public void firstStartFetchesTheConfigAndCampaignsAndUploadsTheConsent() {
        Screens.firstStart();
        Screens.idle(5);
        String requests = String.join("\n", backend.received("api"));
        assertTrue(requests, requests.contains("\"action\":\"config\"")
                && requests.contains("\"action\":\"promo\""));
        String campaigns = ConfigManager.getInstance().configStorage.observeLanviTecConfig()
                .blockingFirst();
        assertTrue(campaigns, campaigns.contains("local-web-1"));
        // The consent given on the first screen is uploaded once the device's ad ids are known.
        String consent = String.join("\n", backend.received("consent"));
        assertTrue(consent, consent.contains("\"state\":\"accepted\""));
    }
}
