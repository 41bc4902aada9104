/*
 * Wins the welcome event after three won games, restarts the app and expects the hub to show the
 * What's new dialog for the new event. After that dialog is closed and the app restarts again, no
 * dialog is found. Each restart goes through nextStart, and whatsNew looks the dialog up by its
 * fragment tag.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The hub tells of a new event once: on the next start after the event began, not again. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WhatsNewTest extends SeasonScreenTest {
    @Test
    public void whatsNewShowsTheNewEventOnce() {
        winWelcomeEvent(winThreeGames());
        Activity hub = nextStart();
        // The dialog is added after the hub starts, so the test polls until the fragment exists.
        DialogFragment whatsNew = Screens.until("What's new", () -> whatsNew(hub), shown -> shown != null);
        Screens.shows(whatsNew.requireDialog().getWindow().getDecorView(), "[New: events in three modes]");
        whatsNew.getDialog().findViewById(R.id.closeButton).performClick();
        // Idling after the close lets it take effect before the app restarts.
        Screens.idle(1);
        Activity next = nextStart();
        // This wait gives the new hub time to add the dialog if it would, so the null check below
        // is not just early.
        Screens.idle(1);
        assertNull(whatsNew(next));
    }

    private static Activity nextStart() {
        Screens.closeAll();
        Screens.launch();
        return Screens.open(Screens.nextStartedPastAd());
    }

    private static DialogFragment whatsNew(Activity hub) {
        // Gives null when no fragment has this tag; the cast assumes the hub is a
        // FragmentActivity.
        return (DialogFragment) ((FragmentActivity) hub).getSupportFragmentManager()
                .findFragmentByTag("what_is_new_dialog");
    }
}
