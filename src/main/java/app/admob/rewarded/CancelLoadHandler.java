/*
 * Runs when a load Single is disposed and clears the delegate of the DelegatingLoadCallback given
 * to the SDK, so a later load result is dropped instead of reaching the emitter.
 */
package app.admob.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.reactivex.functions.Cancellable;

public final class CancelLoadHandler implements Cancellable {
    public final DelegatingLoadCallback delegating;

    @Override
    public final void cancel() {
        this.delegating.setDelegate((RewardedAdLoadCallback)null);
    }

    public CancelLoadHandler(DelegatingLoadCallback delegating) {
        this.delegating = delegating;
    }
}
