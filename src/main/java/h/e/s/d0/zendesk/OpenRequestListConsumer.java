package h.e.s.d0.zendesk;

import android.app.Activity;

import zendesk.support.requestlist.RequestListActivity;

/**
 * Open request list.
 */
public final class OpenRequestListConsumer implements j.b.g0.f_2<p.c.a> {

    public final Activity activity;

    public OpenRequestListConsumer(Activity activity) {
        // Holds the activity until the consumer is dropped.
        this.activity = activity;
    }

    @Override
    public final void accept(p.c.a configuration) {
        // Starts the request list from the held activity with the received configuration.
        RequestListActivity.builder()
            .show(activity, configuration);
    }
}
