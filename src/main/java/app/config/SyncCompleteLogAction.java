/*
 * Logs at debug level when requestFirebaseConfig completes at the end of syncFirebaseConfig's
 * chain.
 */
package app.config;

import config.module.ConfigModule;

import io.reactivex.functions.Action;

public final class SyncCompleteLogAction implements Action {
    public static final SyncCompleteLogAction INSTANCE = new SyncCompleteLogAction();

    @Override
    public final void run() {
        ConfigModule.instance.debug("FirebaseRemoteConfig sync complete");
    }
}
