package app.sdk.ui;

import android.view.View;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

/**
 * Window setup shared by the full-screen module activities (consent).
 */
public final class WindowHelper {

    /**
     * Immersive full screen, as the game's own screens use: layout stable and behind both bars,
     * status and navigation bars hidden, sticky immersive.
     */
    public static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private WindowHelper() {
    }

    public static void setup(@NotNull Window window) {
        window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }
}
