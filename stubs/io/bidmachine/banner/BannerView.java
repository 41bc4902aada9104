// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/** An empty banner view: a load answers "no content" on the main thread. */
public class BannerView extends FrameLayout {

    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView setListener(BannerListener listener) {
        this.listener = listener;
        return this;
    }

    public BannerView load(BannerRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerListener current = listener;
            if (current != null) {
                current.onAdLoadFailed(this, BMError.NoContent);
            }
        });
        return this;
    }

    public void destroy() {
        listener = null;
    }

    public AuctionResult getAuctionResult() {
        return null;
    }
}
