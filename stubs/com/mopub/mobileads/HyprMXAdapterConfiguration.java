// Stand-in for a MoPub mediation adapter (not served here): only what this app calls. Serves no real ads.
package com.mopub.mobileads;

import android.content.Context;

import com.mopub.common.BaseAdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;

import java.util.Map;

/** Named in the MoPub SdkConfiguration; its network initialises at once and never fills. */
public class HyprMXAdapterConfiguration extends BaseAdapterConfiguration {

    @Override
    public String getAdapterVersion() {
        return "0";
    }

    @Override
    public String getBiddingToken(Context context) {
        return null;
    }

    @Override
    public String getMoPubNetworkName() {
        return "hyprmx";
    }

    @Override
    public String getNetworkSdkVersion() {
        return "0";
    }

    @Override
    public void initializeNetwork(Context context, Map<String, String> configuration,
                                  OnNetworkInitializationFinishedListener listener) {
        listener.onNetworkInitializationFinished(getClass(), MoPubErrorCode.ADAPTER_INITIALIZATION_SUCCESS);
    }
}
