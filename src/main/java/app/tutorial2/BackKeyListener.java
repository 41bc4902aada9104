/*
 * Shared, stateless key listener for dialogs. Returning true for key code 4 consumes the back key
 * before the dialog's own back handling sees it.
 */
package app.tutorial2;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Swallows the back key (key code 4). */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == 4;
    }

}
