/*
 * Builds a rate prompt whose title, message and button labels come from a RateTexts. Each button
 * first notifies the optional callback and then finishes the activity, and the positive one also
 * opens the app's store listing in between. The dismiss listener reports every dismissal to
 * onDismiss, including the one caused by the negative button.
 */
package app.ratedialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.device.LinksKt;
import app.rate.config.RateTexts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RateDialogFactory {
    @NotNull
    public static final RateDialogFactory INSTANCE = new RateDialogFactory();

    @NotNull
    public final AlertDialog createDialog(
            @NotNull Activity activity,
            @NotNull RateTexts rateDataConfig,
            @Nullable RateDialogCallback callback
    ) {
        return new AlertDialog.Builder(activity)
                .setTitle(rateDataConfig.getTitle())
                .setMessage(rateDataConfig.getMessage())
                .setCancelable(false)
                .setPositiveButton(rateDataConfig.getOkText(), (dialog, which) -> {
                    if (callback != null) {
                        callback.onPositive();
                    }
                    // The callback has already run by now, so it sees the click before the store
                    // opens and the activity finishes.
                    LinksKt.openAppInPlayStore(activity, activity.getPackageName());
                    activity.finish();
                })
                .setNegativeButton(rateDataConfig.getCancelText(), (dialog, which) -> {
                    if (callback != null) {
                        callback.onNegative();
                    }
                    // This dismissal fires the dismiss listener, so the callback gets onDismiss
                    // right after onNegative.
                    dialog.dismiss();
                    activity.finish();
                })
                .setOnDismissListener(dialog -> {
                    if (callback != null) {
                        callback.onDismiss();
                    }
                })
                .create();
    }
}
