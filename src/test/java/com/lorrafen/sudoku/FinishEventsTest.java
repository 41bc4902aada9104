package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A won game's start and finish events go out to the backend, as the event config routes them. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FinishEventsTest extends GameScreenTest {
    @Test
    public void aWonGamesFinishEventsGoOut() {
        newGame("Easy");
        solve();
        assertTrue("state " + game.getState(), game.isCompleted());
        String events = Screens.eventsSentInBackground(backend, "g_finish_easy");
        assertTrue(events, events.contains("\"g_start_easy\"") && events.contains("\"g_finish_anyGame\"")
                && events.contains("\"g_finish_easy\""));
    }
}
