// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine;

import android.os.Handler;
import android.os.Looper;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/** Shared part of the full-screen ads: a load answers "no content" on the main thread. */
public abstract class FullScreenAd<SelfType extends FullScreenAd<SelfType, RequestType, ListenerType>,
        RequestType extends AdRequest, ListenerType> {

    protected ListenerType listener;

    @SuppressWarnings("unchecked")
    public SelfType setListener(ListenerType listener) {
        this.listener = listener;
        return (SelfType) this;
    }

    @SuppressWarnings("unchecked")
    public SelfType load(RequestType request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ListenerType current = listener;
            if (current != null) {
                notifyLoadFailed(current, BMError.NoContent);
            }
        });
        return (SelfType) this;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }

    public void destroy() {
        listener = null;
    }

    public AuctionResult getAuctionResult() {
        return null;
    }

    protected abstract void notifyLoadFailed(ListenerType listener, BMError error);
}
