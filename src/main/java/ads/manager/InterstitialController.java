/*
 * Declares loadInterstitial, which takes an impression id and native-ad params and emits a single
 * NativeResult; init and readiness come from AdController.
 */
package ads.manager;

import app.ads.model.Identifiable;
import app.mediation.mopub.nativead.NativeAdParams;
import app.mediation.mopub.nativead.NativeResult;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface InterstitialController extends AdController {

    @NotNull
    Single<NativeResult> loadInterstitial(@NotNull Identifiable impressionId,
                                     @NotNull NativeAdParams params);

}
