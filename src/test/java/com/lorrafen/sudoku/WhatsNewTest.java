package com.lorrafen.sudoku;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
        DialogFragment whatsNew = whatsNewOnNextStart();
        String texts = Screens.texts(whatsNew.getDialog().getWindow().getDecorView());
        assertTrue(texts, texts.contains("[New: events in three modes]"));
        whatsNew.getDialog().findViewById(R.id.closeButton).performClick();
        Screens.idle(1);
        assertNull(whatsNewOnNextStart());
    }

    private DialogFragment whatsNewOnNextStart() {
        Screens.closeAll();
        Screens.launch();
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        Screens.idle(1);
        return (DialogFragment) ((FragmentActivity) hub).getSupportFragmentManager()
                .findFragmentByTag("what_is_new_dialog");
    }
}
