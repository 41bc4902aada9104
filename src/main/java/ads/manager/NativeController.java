/*
 * Declares loadNative, which needs an Activity and an impression id plus an optional bid and emits
 * a single RewardedResult; init and readiness are inherited from AdController.
 */
package ads.manager;

import android.app.Activity;

import ads.bid.result.Bid;
import app.ads.model.Identifiable;
import ads.mopub.rewarded.RewardedResult;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NativeController extends AdController {

    @NotNull
    Single<RewardedResult> loadNative(@NotNull Activity activity,
                                 @NotNull Identifiable impressionId,
                                 @Nullable Bid bid);
}
