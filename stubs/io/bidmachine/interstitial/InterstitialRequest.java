// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.interstitial;

import io.bidmachine.AdRequest;
import io.bidmachine.PriceFloorParams;

public final class InterstitialRequest extends AdRequest {

    public static final class Builder {
        private final InterstitialRequest request = new InterstitialRequest();

        public Builder setPriceFloorParams(PriceFloorParams params) {
            request.priceFloorParams = params;
            return this;
        }

        public Builder setListener(AdRequestListener<InterstitialRequest> listener) {
            request.listener = listener;
            return this;
        }

        public InterstitialRequest build() {
            return request;
        }
    }
}
