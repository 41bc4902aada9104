/*
 * Wraps a provider-specific loader with shared gating and error handling. loadAd first checks that
 * the provider is enabled and then that it is initialized, and it answers with an immediate
 * Failure when either check fails. Only after both checks pass does it call the subclass's
 * loadInternal with the time captured at entry. Errors from loadInternal become a Failure, and
 * every result is logged. The network is read from the provider once, at construction.
 */
package app.bidding.adapter;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.sdk.ads.bidding.log.AdLogger;
import app.bidding.adapter.provider.AdProvider;
import app.time.Calendar2;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Прослойка для контроля запросов.
 */
public abstract class BaseBidAdapter<ParamsT, AdT, ProviderT extends AdProvider> implements BidAdapter<ParamsT, AdT> {
    @NotNull
    public final AdType adType;
    @NotNull
    public final ProviderT provider;
    @NotNull
    public final Calendar2 calendar;
    @NotNull
    public final AdNetwork adNetwork;

    public BaseBidAdapter(@NotNull AdType adType, @NotNull ProviderT provider, @NotNull Calendar2 calendar) {
        this.adType = adType;
        this.provider = provider;
        this.calendar = calendar;
        this.adNetwork = provider.getAdNetwork();
    }

    @Override
    @NotNull
    public final Single<AdResult<AdT>> loadAd(@NotNull ParamsT params) {
        // Captured before the checks, so the time passed to loadInternal marks when the request
        // began.
        long requestTimeMs = calendar.getTimeInMillis();
        if (!isEnabled()) {
            AdLogger.INSTANCE.debug(adNetwork + ". " + adType + " adapter disabled");
            return Single.<AdResult<AdT>>just(
                    new AdResult.Failure(
                            adNetwork,
                            "Provider disabled."
                    )
            );
        }

        if (!provider.isInitialized()) {
            AdLogger.INSTANCE.debug(adNetwork + ". Not initialized.");
            return Single.<AdResult<AdT>>just(
                    new AdResult.Failure(
                            adNetwork,
                            "Provider not initialized."
                    )
            );
        }

        AdLogger.INSTANCE.info(adNetwork + ". Request bid for " + adType);

        return loadInternal(params, requestTimeMs)
                .onErrorReturn(it -> {
                    AdLogger.INSTANCE.debug(getAdNetwork() + ". Error on bid for " + getAdType() + " request: " + it);
                    return new AdResult.Failure(
                            getAdNetwork(),
                            "Internal error."
                    );
                })
                .doOnSuccess(it ->
                        AdLogger.INSTANCE.debug(getAdNetwork() + ". Result for " + getAdType() + ": " + it)
                );
    }

    @NotNull
    public final AdNetwork getAdNetwork() {
        return adNetwork;
    }

    @NotNull
    public final AdType getAdType() {
        return adType;
    }

    @NotNull
    public final Calendar2 getCalendar() {
        return calendar;
    }

    @NotNull
    public final ProviderT getProvider() {
        return provider;
    }

    @Override
    public final boolean isEnabled() {
        return provider.isEnabled();
    }

    /**
     * Subclasses perform the actual request here, and it is reached only once the provider is
     * enabled and initialized.
     */
    @NotNull
    public abstract Single<AdResult<AdT>> loadInternal(@NotNull ParamsT params, long requestTimeMs);
}
