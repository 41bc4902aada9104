/*
 * Ignores the incoming flag and waits for consent: it emits the first true value from
 * ConsentManager.observeConsentAllowed, so syncFirebaseConfig proceeds only once consent is
 * allowed.
 */
package app.config;

import config.remote.flag.ConfigFlag;
import app.consent2.ConsentManager;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class ConsentMapper implements Function<ConfigFlag, ObservableSource<? extends Boolean>> {
    public static final ConsentMapper INSTANCE = new ConsentMapper();

    @Override
    public final ObservableSource<? extends Boolean> apply(@NotNull ConfigFlag flag) {
        return ConsentManager.observeConsentAllowed()
                .filter(ConsentPredicate.INSTANCE)
                .take(1L);
    }
}
