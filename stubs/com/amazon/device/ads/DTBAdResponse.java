// Stand-in for the Amazon Publisher Services (APS/DTB) SDK (not served here): only what this app calls. Serves no real ads.
package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;

/** A bid response. Never produced here, since every request answers with no fill. */
public class DTBAdResponse {

    public List<DTBAdSize> getDTBAds() {
        return Collections.emptyList();
    }

    public String getPricePoints(DTBAdSize size) {
        return "";
    }

    public String getMoPubKeywords() {
        return "";
    }
}
