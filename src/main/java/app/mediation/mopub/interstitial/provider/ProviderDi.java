/*
 * Declares what a provider needs: everything LoggerDi offers, plus direct access to a LoggerDi.
 */
package app.mediation.mopub.interstitial.provider;

import com.app.ads.common.logger.provider.di.LoggerDi;

import org.jetbrains.annotations.NotNull;

public interface ProviderDi extends LoggerDi {

    @NotNull
    LoggerDi getLoggerDi();

}
