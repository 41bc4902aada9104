/*
 * Retry handler for the Firebase config request, built on RetryWithDelay; its onRetry override
 * logs the delay in seconds.
 */
package app.config.request;

import app.rx.RetryWithDelay;
import config.module.ConfigModule;

public final class FirebaseRetryLogger extends RetryWithDelay {

    public FirebaseRetryLogger(int[] delays) {
        super(delays);
    }

    @Override
    public void onRetry(int delaySeconds) {
        ConfigModule.instance.debug("FirebaseConfigRequest: Retry in " + delaySeconds + "(s)");
    }
}
