/*
 * Requests an Amazon prebid for one ad format and turns the response into a Bid. loadRawBid builds
 * a DTBAdRequest from the adapter's custom targets and a video size, and AmazonBidCallback
 * completes the Single. parseBid then maps the response's price point string to a number through
 * the adapter's slot price table.
 */
package app.amazon.prebid;

import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import app.ads.AdType;

import ads.bid.result.Bid;

import bid.pricing.AbstractBidAdapter;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class AmazonBidFetcher extends AbstractBidAdapter<DTBAdResponse> {

    @NotNull
    public final AmazonPreBidAdapter provider;

    public AmazonBidFetcher(@NotNull AdType adType, @NotNull AmazonPreBidAdapter amazonAdapter) {
        super(adType);
        provider = amazonAdapter;
    }

    @Override
    @NotNull
    public String getAdGroupName() {
        // The group name is the per-format slot UUID taken from the adapter's config.
        return getAdapterConfig().getSlotUuid();
    }

    @Override
    @NotNull
    public Bid parseBid(@NotNull DTBAdResponse result) {
        List<DTBAdSize> dtbAds = result.getDTBAds();
        // The first returned size is used for the price lookup; if the response has none, the
        // computed video size is used instead.
        DTBAdSize slot = dtbAds.isEmpty() ? null : dtbAds.get(0);
        String priceSlot = result.getPricePoints(slot == null ? this.getVideoAdSize() : slot);
        // For example, a price point "p1" that is absent from the table yields null, and the bid
        // is then priced at 0.0f rather than failing.
        Float price = getAdapterConfig().getSlotPrice(priceSlot);
        return new Bid(
            getAdNetwork(), getId(),
            price != null ? price : 0.0f,
            result.getMoPubKeywords()
        );
    }

    /**
     * Picks the dimensions from the two adapter flags: supported and available gives 1024×768,
     * supported only gives 768×1024, available only gives 480×320, and neither gives 320×480.
     * Every size carries the slot UUID.
     */
    public final DTBAdSize.DTBVideo getVideoAdSize() {
        if (getAdapterConfig().isSupported() && getAdapterConfig().isAvailable()) {
            return new DTBAdSize.DTBVideo(1024, 768, getAdapterConfig().getSlotUuid());
        } else if (getAdapterConfig().isSupported() && !getAdapterConfig().isAvailable()) {
            return new DTBAdSize.DTBVideo(768, 1024, getAdapterConfig().getSlotUuid());
        } else if (!getAdapterConfig().isSupported() && getAdapterConfig().isAvailable()) {
            return new DTBAdSize.DTBVideo(480, 320, getAdapterConfig().getSlotUuid());
        } else if (!getAdapterConfig().isSupported() && !getAdapterConfig().isAvailable()) {
            return new DTBAdSize.DTBVideo(320, 480, getAdapterConfig().getSlotUuid());
        } else {
            return new DTBAdSize.DTBVideo(320, 480, getAdapterConfig().getSlotUuid());
        }
    }

    @Override
    @NotNull
    public AmazonPreBidAdapter getAdapterConfig() {
        return provider;
    }

    @Override
    @NotNull
    public Single<DTBAdResponse> loadRawBid() {
        // The size is computed once when loadRawBid is called, not on subscribe. Each subscription
        // runs the create lambda again, which builds and sends a fresh request.
        DTBAdSize.DTBVideo videoAdSize = this.getVideoAdSize();

        return Single
            .create(emitter -> {
                DTBAdRequest request = new DTBAdRequest();
                // Every entry of the adapter's slot map is attached to the request as a custom
                // target before the sizes are set and the load starts.
                for (Map.Entry<String, String> entry : getAdapterConfig().getCustomTargets().entrySet()) {
                    request.putCustomTarget(entry.getKey(), entry.getValue());
                }
                request.setSizes(videoAdSize);
                request.loadAd(new AmazonBidCallback(emitter));
            });
    }

}
