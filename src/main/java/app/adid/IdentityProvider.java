/*
 * Supplies two identifier strings, each as a single-value asynchronous result.
 */
package app.adid;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface IdentityProvider {

    @NotNull
    Single<String> observeId();

    @NotNull
    Single<String> observeCustomId();

}
