package h.e.s.d0.zendesk;

import android.app.Activity;

import zendesk.support.requestlist.RequestListActivity;

/**
 * Open request list.
 */
public final class OpenRequestListConsumer implements io.reactivex.functions.Consumer<zendesk.configurations.Configuration> {

    public final Activity activity;

    public OpenRequestListConsumer(Activity activity) {
        // Holds the activity until the consumer is dropped.
        this.activity = activity;
    }

    @Override
    public final void accept(zendesk.configurations.Configuration configuration) {
        // Starts the request list from the held activity with the received configuration.
        RequestListActivity.builder()
            .show(activity, configuration);
    }
}
