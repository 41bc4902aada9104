/*
 * Adapts the bidding kit's callback interface to an RxJava SingleEmitter, so that a bid request
 * can be exposed as a Single.
 */
package h.e.b.facebook.prebid;

import com.facebook.biddingkit.gen.FacebookBid;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Passes the bidder's response or error on to the waiting Single.
public final class FacebookBidCallback implements com.facebook.biddingkit.bidders.BidResponseCallback {
    public final SingleEmitter<FacebookBid> emitter;

    public FacebookBidCallback(SingleEmitter<FacebookBid> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(@NotNull FacebookBid response) {
        emitter.onSuccess(response);
    }

    @Override
    public void onError(@Nullable String errorMessage) {
        // A null error message is wrapped as it is, so the resulting Exception then carries a null
        // message.
        emitter.onError(new Exception(errorMessage));
    }
}
