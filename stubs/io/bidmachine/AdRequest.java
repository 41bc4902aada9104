// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/** A bid request. It never wins an auction here: request() answers "no content" on the main thread. */
public abstract class AdRequest {

    public interface AdRequestListener<T extends AdRequest> {
        void onRequestSuccess(T request, AuctionResult auctionResult);

        void onRequestFailed(T request, BMError error);

        void onRequestExpired(T request);
    }

    protected AdRequestListener listener;
    protected PriceFloorParams priceFloorParams;

    public AuctionResult getAuctionResult() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public void request(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdRequestListener current = listener;
            if (current != null) {
                current.onRequestFailed(this, BMError.NoContent);
            }
        });
    }
}
