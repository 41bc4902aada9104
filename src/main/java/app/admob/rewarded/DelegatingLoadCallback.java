/*
 * Forwards the SDK's load callbacks to a replaceable delegate and drops them while the delegate is
 * null. Because the SDK holds this object rather than the listener, CancelLoadHandler can detach
 * the listener by setting the delegate to null.
 */
package app.admob.rewarded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DelegatingLoadCallback extends RewardedAdLoadCallback {
    @Nullable
    public RewardedAdLoadCallback delegate;

    public final void setDelegate(@Nullable RewardedAdLoadCallback value) {
        this.delegate = value;
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        // The code goes through LoadAdError and back unchanged, so the delegate receives the same
        // integer.
        LoadAdError error = new LoadAdError(errorCode);
        Intrinsics.checkNotNullParameter(error, "error");
        // Copied to a local first so the null check and the call use the same reference.
        RewardedAdLoadCallback callback = this.delegate;
        if (callback != null) {
            callback.onRewardedAdFailedToLoad(error.getCode());
        }

    }

    @Override
    public void onRewardedAdLoaded() {
        RewardedAdLoadCallback callback = this.delegate;
        if (callback != null) {
            callback.onRewardedAdLoaded();
        }

    }

    public DelegatingLoadCallback(@Nullable RewardedAdLoadCallback delegate) {
        this.delegate = delegate;
    }
}
