package com.lorrafen.sudoku;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.whatsnew.WhatsNewPrefs;
import app.whatsnew.ZoomInfoDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The zoom info: its first page animates the pinch on the grid, Next leads to the last page,
 * whose Try now closes it; it counts as seen.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ZoomInfoTest extends BackendRunning {
    @Test
    public void theZoomInfoPagesToTryNow() {
        Activity hub = Screens.firstStart();
        // Nothing in the app shows it yet; shown as its launcher does.
        ZoomInfoDialog.Companion.show((FragmentActivity) hub);
        Screens.idle(1);
        DialogFragment info = (DialogFragment) ((FragmentActivity) hub).getSupportFragmentManager()
                .findFragmentByTag("zoom_info_dialog");
        View root = info.getDialog().getWindow().getDecorView();
        assertTrue(new WhatsNewPrefs(hub).isZoomShown());
        assertTrue(Screens.texts(root), Screens.tap(root, "Next"));
        Screens.idle(1);
        assertTrue(Screens.texts(root), Screens.tap(root, "Try it now"));
        Screens.idle(1);
        assertFalse(info.isAdded());
    }
}
