/*
 * Stateless OnClickListener that dismisses whichever dialog it is attached to.
 * DialogLanviTecFragment shares its single INSTANCE for the negative button.
 */
package lanvitec.ui2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
