/*
 * Retry handler for the adid request, built on RetryWithDelay; its onRetry override logs the delay
 * in seconds.
 */
package app.config.request;

import app.rx.RetryWithDelay;
import config.module.ConfigModule;

public final class AdidRetryLogger extends RetryWithDelay {

    public AdidRetryLogger(int[] delays) {
        super(delays);
    }

    @Override
    public void onRetry(int delaySeconds) {
        ConfigModule.instance.debug("AdidRequest: Retry in " + delaySeconds + "(s)");
    }
}
