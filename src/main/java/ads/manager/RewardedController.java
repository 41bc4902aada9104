package ads.manager;

import android.app.Activity;

import ads.bid.result.Bid;
import app.ads.model.Identifiable;
import app.mediation.mopub.interstitial.InterstitialResult;

import j.b.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads rewarded ads with an activity; the bid is optional and may be null.
 */
public interface RewardedController extends AdController {

    @NotNull
    x<InterstitialResult> loadRewarded(@NotNull Activity activity,
                                       @NotNull Identifiable impressionId,
                                       @Nullable Bid bid);
}
