/*
 * Bridges the callback of a Smaato prebid request into an RxJava Single. A non-null bid completes
 * the emitter with success, and otherwise the request error's text becomes an Exception that is
 * emitted as an error.
 */
package app.bidding.smaato;

import com.smaato.sdk.ub.UBBid;
import com.smaato.sdk.ub.UBBidRequestError;
import com.smaato.sdk.ub.UnifiedBidding;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class PrebidResultListener implements UnifiedBidding.PrebidListener {
    public final SingleEmitter<UBBid> emitter;

    public PrebidResultListener(SingleEmitter<UBBid> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onPrebidResult(@Nullable UBBid adResult, @Nullable UBBidRequestError error) {
        if (adResult != null) {
            emitter.onSuccess(adResult);
        } else {
            // If both arguments are null, this throws instead of emitting anything to the Single.
            Intrinsics.checkNotNull(error);
            emitter.onError(new Exception(error.error.toString()));
        }
    }
}
