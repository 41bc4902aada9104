// Stand-in for the PubNative HyBid SDK (not served here): only what this app calls. Serves no real ads.
package net.pubnative.lite.sdk.api;

import android.os.Handler;
import android.os.Looper;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.IntegrationType;

/** An ad request that answers as a network with no fill, on the main thread. */
public class RequestManager {

    public interface RequestListener {
        void onRequestSuccess(Ad ad);

        void onRequestFail(Throwable error);
    }

    private String zoneId;
    private IntegrationType integrationType;
    private RequestListener listener;

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setIntegrationType(IntegrationType integrationType) {
        this.integrationType = integrationType;
    }

    public void setRequestListener(RequestListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            RequestListener current = listener;
            if (current != null) {
                current.onRequestFail(new Exception("No fill"));
            }
        });
    }
}
