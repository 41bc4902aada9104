/*
 * Shared stateless button listener that dismisses whichever dialog it is attached to.
 */
package app.config2;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
	public static final DismissListener INSTANCE = new DismissListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
