/*
 * Dialog key listener, shared as one static instance, that consumes key code 4
 * (KeyEvent.KEYCODE_BACK), so the dialog's own back handling never sees it.
 */
package app.config2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener INSTANCE;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true marks the back key as handled; every other key returns false and passes
        // through.
        return keyCode == 4;
    }

    static {
        BackKeyListener listener = new BackKeyListener();
        INSTANCE = listener;
    }
}
