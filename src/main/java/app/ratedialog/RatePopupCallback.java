/*
 * Turns the rate dialog's outcomes into analytics events, a stored rated flag and integer codes
 * pushed to a subject. The codes are 3 for the positive button, 4 for the negative button and 2
 * for any dismissal. Because the factory's negative handler dismisses the dialog itself, a
 * negative click pushes 4 and then 2.
 */
package app.ratedialog;

import app.rate.event.EventLogger;
import app.rate.event.RateEvent;
import app.rate.log.RateLog;
import app.rate.settings.RateSettings;

import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog callback that checks response from user and
 * sends result to the callbackSubject
 */
public final class RatePopupCallback implements RateDialogCallback {
    /**
     * Holds the rated flag, which only the positive path sets.
     */
    public final RateSettings settings;
    public final EventLogger logger;
    public final PublishSubject<Integer> callbackSubject;
    /**
     * Sent along with each logged event.
     */
    public final String version;

    public RatePopupCallback(
            @NotNull RateSettings settings,
            @NotNull EventLogger logger,
            @NotNull PublishSubject<Integer> callbackSubject,
            @NotNull String version
    ) {
        this.settings = settings;
        this.logger = logger;
        this.callbackSubject = callbackSubject;
        this.version = version;
    }

    /**
     * Negative button clicked
     */
    @Override
    public void onNegative() {
        logger.logEvent(RateEvent.rate_popup_shown_later, version);
        callbackSubject.onNext(4);
        RateLog.INSTANCE.log("Negative button clicked");
    }

    /**
     * Positive button clicked
     */
    @Override
    public void onPositive() {
        settings.setRated(true);
        logger.logEvent(RateEvent.rate_popup_shown_rate, version);
        callbackSubject.onNext(3);
        RateLog.INSTANCE.log("Positive button clicked");
    }

    /**
     * Popup dismissed
     */
    @Override
    public void onDismiss() {
        // This path logs no event and leaves the settings untouched; it only reports code 2.
        callbackSubject.onNext(2);
    }
}
