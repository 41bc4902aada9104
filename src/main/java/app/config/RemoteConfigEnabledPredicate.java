/*
 * Passes only ConfigFlag values that report enabled, so syncFirebaseConfig waits until the stored
 * config turns the Firebase sync on.
 */
package app.config;

import config.remote.flag.ConfigFlag;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class RemoteConfigEnabledPredicate implements Predicate<ConfigFlag> {
    public static final RemoteConfigEnabledPredicate INSTANCE = new RemoteConfigEnabledPredicate();

    @Override
    public final boolean test(@NotNull ConfigFlag it) {
        return it.isEnabled();
    }
}
