// Stand-in for a MoPub mediation adapter (not served here): only what this app calls. Serves no real ads.
package com.mopub.mobileads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class PangleRouter {

    private PangleRouter() {
    }

    public static Map<String, String> createNetworkConfiguration(Context context) {
        return new HashMap<>();
    }
}
