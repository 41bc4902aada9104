// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads:
// a load answers with a plain placeholder ad at the floor price.
package io.bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/**
 * A bid request. A pre-bid request() never wins here: it answers "no content" on the main thread.
 * The ad loads (BannerView, InterstitialAd, RewardedAd) fill at the request's floor price.
 */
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

    /** The price that a placeholder ad loaded for this request bids: its floor. */
    public AuctionResult bidAtFloor() {
        double price = priceFloorParams != null ? priceFloorParams.lowest() : 0;
        return () -> price;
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
