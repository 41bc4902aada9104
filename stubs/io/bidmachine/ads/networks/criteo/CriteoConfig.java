// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.ads.networks.criteo;

import io.bidmachine.AdsFormat;
import io.bidmachine.Orientation;

public final class CriteoConfig {

    private final String publisherId;

    public CriteoConfig(String publisherId) {
        this.publisherId = publisherId;
    }

    public CriteoConfig withMediationConfig(AdsFormat format, String adUnitId) {
        return this;
    }

    public CriteoConfig withMediationConfig(AdsFormat format, String adUnitId, Orientation orientation) {
        return this;
    }
}
