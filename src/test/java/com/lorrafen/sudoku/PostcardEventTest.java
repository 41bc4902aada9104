package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lorrafen.sudoku.gui.seasons.SeasonPostcardActivityPhone;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import stubs.server.BackendServer;

/** With the postcard event running, the hub's banner opens its postcard and a level is won there. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PostcardEventTest extends SeasonScreenTest {
    /**
     * Starts the backend stand-in (in place of BackendRunning's start) on a copy of its data whose
     * config lacks the map season, listed first, so that the postcard event is the one running.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Path from = Paths.get("../../stubs/server/data");
        Path data = Files.createTempDirectory("backend-data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        String config = new String(Files.readAllBytes(data.resolve("config.json")), "UTF-8");
        String postcardOnly = config.replaceAll("\\{\"id\": 46[^}]*},\\s*", "");
        assertNotEquals(config, postcardOnly);
        Files.write(data.resolve("config.json"), postcardOnly.getBytes("UTF-8"));
        System.setProperty("backend.data", data.toString());
        backend = BackendServer.start(18080);
    }

    @Test
    public void thePostcardEventOpensItsPostcardWhereALevelIsWon() {
        winWelcomeEvent(winThreeGames());
        // postcards show from the second start on
        Screens.closeAll();
        Screens.launch();
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        Screens.shows(banner(hub), "[Cute Season]");
        assertTrue(Screens.tap(banner(hub), "Play"));
        Activity postcard = Screens.open(Screens.nextStartedPastAd());
        assertEquals(SeasonPostcardActivityPhone.class, postcard.getClass());
        Screens.shows(postcard.getWindow().getDecorView(), "[0/4]");
        assertTrue(Screens.tap(postcard.getWindow().getDecorView(), "Play"));
        play(Screens.open(Screens.nextStartedPastAd()));
        assertEquals(48, game.seasonId);
        tapUntilStarted(Screens.open(Screens.nextStartedPastAd()), "Continue");
        postcard = Screens.open(Screens.nextStartedPastAd());
        Screens.shows(postcard.getWindow().getDecorView(), "[1/4]");
    }
}
