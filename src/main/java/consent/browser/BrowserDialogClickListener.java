package consent.browser;

import android.content.DialogInterface;

import app.consent.util.CacheCleaner;
import app.device.AppInfoKt;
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
        // The delete-data dialog: the app's caches are cleared, then the app restarts; the
        // restart kills the process, so nothing runs after it.
        CacheCleaner.clearAppCaches(activity);
        AppInfoKt.restartApplication(activity);
    }
}
