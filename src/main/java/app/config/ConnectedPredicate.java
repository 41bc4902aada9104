/*
 * Passes only true connectivity values, so observeConnectivity requests config on connect and
 * ignores disconnects.
 */
package app.config;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ConnectedPredicate implements Predicate<Boolean> {
    public static final ConnectedPredicate INSTANCE = new ConnectedPredicate();

    @Override
    public final boolean test(@NotNull Boolean connected) {
        return connected;
    }
}
