/*
 * Turns each session into its own stream of integer states, so CampaignManager's flatMap merges
 * the states of every session into one stream.
 */
package app.lanvitec.campaign;

import app.lifecycle.session.Session;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import org.jetbrains.annotations.NotNull;

public final class SessionEventsMapper implements Function<Session, ObservableSource<? extends Integer>> {
    public static final SessionEventsMapper INSTANCE = new SessionEventsMapper();

    @Override
    public final ObservableSource<? extends Integer> apply(@NotNull Session it) {
        return it.observeState();
    }
}
