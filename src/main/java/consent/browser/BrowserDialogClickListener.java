package consent.browser;

import android.content.DialogInterface;

import com.lorrafen.consent.browser.ConsentBrowserActivity;

/**
 * Click listener that forwards dialog clicks to the consent browser activity.
 */
public final class BrowserDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The listener holds this activity for as long as the dialog keeps the listener.
     */
    public final ConsentBrowserActivity activity;

    public BrowserDialogClickListener(ConsentBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Click handling stays in the activity, which gets the dialog and the clicked button
        // index.
        activity.onDialogClick(dialogInterface, i);
        throw null;
    }
}
