package ads.manager;

import app.sdk.ads.controller.banner.BannerContainer;
import app.ads.model.Identifiable;
import app.ads.banner.BannerMediatorParams;
import app.ads.banner.BannerResult;

import j.b.x;

import org.jetbrains.annotations.NotNull;

/**
 * Loads banners by impression id and attaches them to a container.
 */
public interface BannerController extends AdController {

    @NotNull
    x<BannerResult> loadBanner(@NotNull Identifiable impressionId,
                               @NotNull BannerMediatorParams params);

    void attachBanner(@NotNull BannerContainer bannerContainer);

    /**
     * In AdsManagerImpl this unregisters the banner provider only.
     */
    void unregister();

}
