/*
 * Combines the ad info provider and banner events contracts with a revenue stream of doubles and a
 * setter that receives an interstitial config.
 */
package ads.interstitial;

import app.mediation.ads.format.interstitial.config.InterstitialConfig;
import app.ads.model.AdInfoProvider;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface BannerController extends AdInfoProvider, BannerEvents {

    @NotNull
    Observable<Double> observeRevenue();

    void setEventListener(@NotNull InterstitialConfig config);
}
