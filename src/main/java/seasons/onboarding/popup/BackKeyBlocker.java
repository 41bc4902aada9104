package seasons.onboarding.popup;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    public final int type;

    public BackKeyBlocker(int type) {
        this.type = type;
    }


    /** Swallows the back key (key code 4) when the popup type is forced (2). */
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Both the key-down and key-up of back are consumed. Any other type, or any other key,
        // falls through to the dialog's default handling.
        return this.type == 2 && i == 4;
    }


}
