// Stand-in for the Verizon Ads SDK (not served here): only what this app calls. Serves no real ads.
package com.verizon.ads;

import java.util.Map;

public final class VASAds {

    private VASAds() {
    }

    public static void setPrivacyData(Map<String, Object> privacyData) {
    }
}
