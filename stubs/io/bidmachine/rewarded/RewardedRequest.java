// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.rewarded;

import io.bidmachine.AdRequest;
import io.bidmachine.PriceFloorParams;

public final class RewardedRequest extends AdRequest {

    public static final class Builder {
        private final RewardedRequest request = new RewardedRequest();

        public Builder setPriceFloorParams(PriceFloorParams params) {
            request.priceFloorParams = params;
            return this;
        }

        public Builder setListener(AdRequestListener<RewardedRequest> listener) {
            request.listener = listener;
            return this;
        }

        public RewardedRequest build() {
            return request;
        }
    }
}
