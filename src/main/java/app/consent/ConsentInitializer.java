/*
 * Single hook for starting consent forwarding, given MoPub's initialization Completable.
 */
package app.consent;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface ConsentInitializer {

    void setUp(@NotNull Completable moPubInitCompletable);
}
