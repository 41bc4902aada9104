// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine.banner;

import io.bidmachine.AdRequest;
import io.bidmachine.PriceFloorParams;

public final class BannerRequest extends AdRequest {

    private BannerSize size;

    public static final class Builder {
        private final BannerRequest request = new BannerRequest();

        public Builder setSize(BannerSize size) {
            request.size = size;
            return this;
        }

        public Builder setPriceFloorParams(PriceFloorParams params) {
            request.priceFloorParams = params;
            return this;
        }

        public Builder setListener(AdRequestListener<BannerRequest> listener) {
            request.listener = listener;
            return this;
        }

        public BannerRequest build() {
            return request;
        }
    }
}
