package h.e.s.d0.zendesk;

import android.app.Activity;

import zendesk.support.guide.HelpCenterActivity;

/**
 * Open help center.
 */
public final class OpenHelpCenterConsumer implements j.b.g0.f_2<p.c.a> {

    public final Activity activity;

    public OpenHelpCenterConsumer(Activity activity) {
        // Holds the activity until the consumer is dropped.
        this.activity = activity;
    }

    @Override
    public final void accept(p.c.a configuration) {
        // Starts the help center from the held activity with the received configuration.
        HelpCenterActivity.builder()
            .show(activity, configuration);
    }
}
