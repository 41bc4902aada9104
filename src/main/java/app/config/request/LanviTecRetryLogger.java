/*
 * Retry handler for the LanviTec config request, built on RetryWithDelay; its onRetry override
 * logs the delay in seconds.
 */
package app.config.request;

import app.rx.RetryWithDelay;
import config.module.ConfigModule;

public final class LanviTecRetryLogger extends RetryWithDelay {

    public LanviTecRetryLogger(int[] delays) {
        super(delays);
    }

    @Override
    public void onRetry(int delaySeconds) {
        ConfigModule.instance.debug("LanviTecConfigRequest: Retry in " + delaySeconds + "(s)");
    }
}
