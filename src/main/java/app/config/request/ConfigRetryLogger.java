/*
 * Retry handler for the config request, built on RetryWithDelay; its onRetry override logs the
 * delay in seconds.
 */
package app.config.request;

import app.rx.RetryWithDelay;
import config.module.ConfigModule;

public final class ConfigRetryLogger extends RetryWithDelay {

    public ConfigRetryLogger(int[] delays) {
        super(delays);
    }

    @Override
    public void onRetry(int delaySeconds) {
        ConfigModule.instance.debug("ConfigRequest: Retry in " + delaySeconds + "(s)");
    }
}
