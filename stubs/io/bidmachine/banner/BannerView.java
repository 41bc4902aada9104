// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads:
// a load answers with a plain placeholder ad at the floor price.
package io.bidmachine.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.bidmachine.models.AuctionResult;

/**
 * A banner view: empty and hidden until a load, which answers on the main thread with a placeholder
 * banner (a solid bar reading "Test ad") that bids the request's floor; the app makes it visible
 * when it shows the banner. A tap on it is the ad's click.
 */
public class BannerView extends FrameLayout {

    private BannerListener listener;
    private AuctionResult auctionResult;

    public BannerView(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(v -> {
            BannerListener current = listener;
            if (current != null && auctionResult != null) {
                current.onAdClicked(this);
            }
        });
    }

    public BannerView setListener(BannerListener listener) {
        this.listener = listener;
        return this;
    }

    public BannerView load(BannerRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerListener current = listener;
            if (current != null) {
                auctionResult = request.bidAtFloor();
                TextView text = new TextView(getContext());
                text.setText("Test ad");
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                text.setBackgroundColor(Color.rgb(0x45, 0x5a, 0x64));
                removeAllViews();
                addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                current.onAdLoaded(this);
            }
        });
        return this;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }
}
