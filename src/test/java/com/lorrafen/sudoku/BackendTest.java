package com.lorrafen.sudoku;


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
        Screens.until("the config and campaign requests", () -> String.join("\n", backend.received("api")),
                requests -> requests.contains("\"action\":\"config\"") && requests.contains("\"action\":\"promo\""));
        Screens.until("the campaigns stored",
                () -> ConfigManager.getInstance().configStorage.observeLanviTecConfig().blockingFirst(),
                campaigns -> campaigns.contains("local-web-1"));
        // The consent given on the first screen is uploaded once the device's ad ids are known.
        Screens.until("the consent uploaded", () -> String.join("\n", backend.received("consent")),
                consent -> consent.contains("\"state\":\"accepted\""));
    }
}
