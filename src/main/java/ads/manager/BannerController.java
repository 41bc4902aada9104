/*
 * Banner side of the controllers: loads a banner for an impression id with mediator params,
 * attaches a banner container, and unregisters; init and readiness come from AdController.
 */
package ads.manager;

import app.core.ads.display.banner.BannerContainer;
import app.ads.model.Identifiable;
import app.ads.banner.BannerMediatorParams;
import app.ads.banner.BannerResult;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface BannerController extends AdController {

    @NotNull
    Single<BannerResult> loadBanner(@NotNull Identifiable impressionId,
                               @NotNull BannerMediatorParams params);

    void attachBanner(@NotNull BannerContainer bannerContainer);

    void unregister();

}
