package app.ads.banner;

import app.ads.model.Identifiable;
import app.core.ads.display.banner.BannerContainer;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a banner loader with its own config and per-request params types. Containers are
 * attached before loads and released through unregister.
 */
public interface AdLoader2<ConfigT, ParamsT> {

    /**
     * Sets configuration for the ad loader.
     */
    void setConfig(ConfigT config);

    /**
     * Attaches view based container for the banner ad.
     */
    void attach(@NotNull BannerContainer bannerContainer);

    /**
     * Loads a banner ad. Should be called after [attach].
     *
     * @param impressionId ad id normally coming from UI
     * @param params mediator-specific parameters used in ad loading
     */
    @NotNull
    Single<BannerResult> loadAd(@NotNull Identifiable impressionId, ParamsT params);

    /**
     * @return true if the loader is able to load an ad, false otherwise.
     */
    boolean isReady();

    /**
     * Clears the registered container and releases the banner views.
     */
    void unregister();
}
