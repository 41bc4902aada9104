/*
 * Logs any failure in the Firebase sync chain before syncFirebaseConfig swallows it with
 * onErrorComplete.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Consumer;

public final class SyncErrorLogger implements Consumer<Throwable> {
    public static final SyncErrorLogger INSTANCE = new SyncErrorLogger();

    @Override
    public final void accept(Throwable it) {
        ConfigModule.instance.error("Sync FirebaseRemoteConfig failed", it);
    }
}
