/*
 * Opens the Privacy policy page from the hub's menu via About, then waits until the page's WebView
 * uses a software layer. find walks the view tree depth-first and returns the first WebView it
 * meets, or null while none is attached. A null result keeps Screens.until polling instead of
 * failing the test.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import com.lorrafen.sudoku.gui.web.WebPageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The HWUI monitor: with hardware acceleration off in the config, the web pages that the app
 * opens (About, Privacy policy) draw their WebView in a software layer.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HwUiTest extends BackendRunning {
    @Test
    public void aWebPageDrawsInASoftwareLayer() {
        Activity hub = Screens.firstStart();
        hub.findViewById(R.id.menuButton).performClick();
        // The menu is a PopupWindow rather than a screen, so it is taken from the application's
        // shadow and not from the activity's views.
        PopupWindow menu = Shadows.shadowOf(hub.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.tap(menu.getContentView(), "About"));
        Activity about = Screens.open(Screens.nextStarted());
        assertTrue(Screens.tap(about.getWindow().getDecorView(), "Privacy policy"));
        Activity page = Screens.open(Screens.nextStarted());
        assertTrue(page instanceof WebPageActivity);
        // Both conditions are polled together, because the page may attach its WebView after the
        // screen first shows; null only means not yet.
        Screens.until("the page's WebView in a software layer", () -> find(page.getWindow().getDecorView()),
                web -> web != null && web.getLayerType() == View.LAYER_TYPE_SOFTWARE);
    }

    private static WebView find(View view) {
        // A WebView is itself a ViewGroup, so the match returns before its own children are
        // searched.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
