package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** How to play comes back, and pages on, when Android restores it after killing the app's process. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TutorialRestoreTest extends BackendRunning {
    @Test
    public void theTutorialPagesOnAfterItsProcessWasKilled() {
        Activity hub = Screens.firstStart();
        hub.findViewById(R.id.menuButton).performClick();
        PopupWindow menu = Shadows.shadowOf(hub.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.tap(menu.getContentView(), "How to play"));
        Activity tutorial = Screens.open(Screens.nextStarted());
        // what Android keeps of the screen when it kills the process; a new one is built from it
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(tutorial, state);
        Screens.closeAll();
        View root = Robolectric.buildActivity(tutorial.getClass(), tutorial.getIntent())
                .setup(state).get().getWindow().getDecorView();
        String first = Screens.shows(root, "Next");
        assertTrue(first, Screens.tap(root, "Next"));
        Screens.until("the page after " + first, () -> Screens.texts(root), texts -> !texts.equals(first));
    }
}
