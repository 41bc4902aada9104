package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Small helpers for system UI flags, view ids and the activity behind a view's context.
 */
public final class SystemUiUtils {

    /**
     * Sets a View.SYSTEM_UI_FLAG_* bit on the decor view, keeping the others.
     */
    public static void addFlag(@NotNull View decorView, int flag) {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    /**
     * Clears a View.SYSTEM_UI_FLAG_* bit on the decor view, keeping the others.
     */
    public static void removeFlag(@NotNull View decorView, int flag) {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }

    /**
     * Unwraps context wrappers until an Activity is found; null when there is none.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A view id that does not clash with the ids of the resources.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
