package h.e.b.facebook.prebid;

import h.h.v.d.b;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Passes the bidder's response or error on to the waiting Single.
public final class FacebookBidCallback implements h.h.v.a.a {
    public final SingleEmitter<b> emitter;

    public FacebookBidCallback(SingleEmitter<b> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(@NotNull b response) {
        emitter.onSuccess(response);
    }

    @Override
    public void b(@Nullable String errorMessage) {
        // A null message still yields an Exception, so the Single always fails on this path.
        emitter.onError(new Exception(errorMessage));
    }
}
