/*
 * Copies time spent and session count from the current Adjust activity state into the event's
 * parameter bundle. The state is read on each call, so the values reflect the moment of
 * enrichment.
 */
package ets.enrichment;

import android.os.Bundle;

import com.adjust.sdk.ActivityStateProvider;
import com.adjust.sdk.ActivityStateProxy;

import event.dispatch.EtsEvent;

import org.jetbrains.annotations.NotNull;

/** Enrich EtsEvent with stats from adjust.
 *
 *  Adds next fields:
 *      time_spent, session_count
 *
 */
public final class AdjustEnricher implements EventEnricher {

    public final ActivityStateProvider activityStateProvider;

    public AdjustEnricher(@NotNull ActivityStateProvider adjustActivityStateProvider) {
        activityStateProvider = adjustActivityStateProvider;
    }

    @Override
    public void enrich(@NotNull EtsEvent event) {
        final ActivityStateProxy activityState = activityStateProvider.getState();

        final Bundle bundle = event.getParams();
        // Bundle.put replaces any existing value under the same key.
        bundle.putLong("time_spent", activityState.getTimeSpentSeconds());
        bundle.putInt("session_count", activityState.getSessionCount());
    }
}
