package h.e.s.d0.zendesk;

import android.app.Activity;

import zendesk.support.guide.HelpCenterActivity;

/**
 * Open help center.
 */
public final class OpenHelpCenterConsumer implements io.reactivex.functions.Consumer<zendesk.configurations.Configuration> {

    public final Activity activity;

    public OpenHelpCenterConsumer(Activity activity) {
        // Holds the activity until the consumer is dropped.
        this.activity = activity;
    }

    @Override
    public final void accept(zendesk.configurations.Configuration configuration) {
        // Starts the help center from the held activity with the received configuration.
        HelpCenterActivity.builder()
            .show(activity, configuration);
    }
}
