// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads:
// a load answers with a plain placeholder ad at the floor price.
package io.bidmachine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.ads.networks.mraid.MraidActivity;
import io.bidmachine.models.AuctionResult;

/**
 * Shared part of the full-screen ads. A load answers on the main thread with a placeholder ad that
 * bids the request's floor; show() opens it in the SDK's full-screen activity, which reports it
 * shown, and dismissing it there reports it closed (a rewarded ad first gives its reward).
 */
public abstract class FullScreenAd<SelfType extends FullScreenAd<SelfType, RequestType, ListenerType>,
        RequestType extends AdRequest, ListenerType> {

    /** The ad that the full-screen activity shows; one at a time, as on a device. */
    private static FullScreenAd<?, ?, ?> showing;

    private final Context context;
    protected ListenerType listener;
    private AuctionResult auctionResult;

    protected FullScreenAd(Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public SelfType setListener(ListenerType listener) {
        this.listener = listener;
        return (SelfType) this;
    }

    @SuppressWarnings("unchecked")
    public SelfType load(RequestType request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            auctionResult = request.bidAtFloor();
            ListenerType current = listener;
            if (current != null) {
                notifyLoaded(current);
            }
        });
        return (SelfType) this;
    }

    /** Opens the loaded ad full screen; nothing happens before it has loaded. */
    public void show() {
        if (auctionResult != null) {
            showing = this;
            context.startActivity(new Intent(context, MraidActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void destroy() {
        listener = null;
    }

    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    /** The ad for the full-screen activity that has just opened, or null. */
    public static FullScreenAd<?, ?, ?> takeShowing() {
        FullScreenAd<?, ?, ?> ad = showing;
        showing = null;
        return ad;
    }

    /** Called by the full-screen activity once the ad is on screen. */
    public void onShown() {
        ListenerType current = listener;
        if (current != null) {
            notifyShown(current);
        }
    }

    /** Called by the full-screen activity on a tap on the ad; the placeholder opens nothing. */
    public void onClicked() {
    }

    /** Called by the full-screen activity when the user dismisses the ad. */
    public void onDismissed() {
        ListenerType current = listener;
        if (current != null) {
            notifyClosed(current);
        }
    }

    protected abstract void notifyLoaded(ListenerType listener);

    protected abstract void notifyShown(ListenerType listener);

    /** A rewarded ad gives its reward here, before it reports the close. */
    protected abstract void notifyClosed(ListenerType listener);
}
