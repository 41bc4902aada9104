/*
 * Shared dialog click listener that dismisses the dialog for whichever button it is attached to.
 * One instance is built in the static block and reused.
 */
package app.config2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    static {
        DismissClickListener listener = new DismissClickListener();
        INSTANCE = listener;
    }
}
