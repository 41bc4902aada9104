/*
 * Declares loadRewarded, which takes an Activity, an impression id and a bid that may be null, and
 * emits a single InterstitialResult; init and readiness checks come from AdController.
 */
package ads.manager;

import android.app.Activity;

import ads.bid.result.Bid;
import app.ads.model.Identifiable;
import app.mediation.mopub.interstitial.InterstitialResult;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RewardedController extends AdController {

    @NotNull
    Single<InterstitialResult> loadRewarded(@NotNull Activity activity,
                                       @NotNull Identifiable impressionId,
                                       @Nullable Bid bid);
}
