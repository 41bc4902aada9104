package app.ads.mediator;

import app.ads.AdType;
import ads.mopub.MoPubWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * Adds ad unit lookup to MoPubWrapper, so one object serves both roles.
 */
public interface AdUnitIdProvider extends MoPubWrapper {

    /**
     * Provides the ad unit id for the given {@link AdType}.
     *
     * @param adType the type of ad
     * @return the ad unit id.
     */
    @NotNull
    String getAdUnitId(@NotNull AdType adType);
}
