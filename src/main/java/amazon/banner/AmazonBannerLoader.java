/*
 * Loads an Amazon banner bid as an RxJava Single and turns the response into a Bid. loadRawBid
 * builds a request from the provider's custom targets and the size from createAdSize, and the
 * callback completes the Single. parseBid then reads price points for that same size and maps them
 * to a price through the provider.
 */
package amazon.banner;

import app.ads.AdNetwork;
import app.ads.AdType;
import ads.bid.result.Bid;
import bid.pricing.AbstractBidAdapter;

import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import io.reactivex.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class AmazonBannerLoader extends AbstractBidAdapter<DTBAdResponse> {

  @NotNull public final AmazonBannerProvider provider;

  public AmazonBannerLoader(@NotNull AmazonBannerProvider provider) {
    super(AdType.BANNER);
    this.provider = provider;
  }

  @NotNull
  @Override
  public String getAdGroupName() {
    return getAdapterConfig().getSlotUuid();
  }

  @NotNull
  @Override
  public Single<DTBAdResponse> loadRawBid() {
    // The size is built once per loadRawBid call and shared by every subscription to the returned
    // Single.
    DTBAdSize size = createAdSize();
    Single<DTBAdResponse> single =
        Single.create(
            emitter -> {
              DTBAdRequest request = new DTBAdRequest();
              for (Map.Entry<String, String> entry : getAdapterConfig().getCustomTargets().entrySet()) {
                request.putCustomTarget(entry.getKey(), entry.getValue());
              }
              request.setSizes(size);
              request.loadAd(new AmazonBannerCallback(emitter));
            });
    return single;
  }

  /** Tablets request a 728x90 leaderboard, phones a 320x50 banner. */
  @NotNull
  public final DTBAdSize createAdSize() {
    // The size is 728x90 when isSupported is true and 320x50 otherwise, and the slot UUID names
    // the slot.
    return new DTBAdSize(
        getAdapterConfig().isSupported() ? 728 : 320,
        getAdapterConfig().isSupported() ? 90 : 50,
        getAdapterConfig().getSlotUuid());
  }

  @NotNull
  @Override
  public Bid parseBid(@NotNull DTBAdResponse result) {
    // Rebuilt so that the price points are read for the same width, height and slot the request
    // used.
    DTBAdSize adSize = createAdSize();
    String pricePoints = result.getPricePoints(adSize);
    Float slotPrice = getAdapterConfig().getSlotPrice(pricePoints);
    // A null slot price becomes a bid of 0.
    float adPrice = slotPrice != null ? slotPrice : 0;
    AdNetwork adNetwork = getAdNetwork();
    // The bid carries getId(), not the slot UUID that getAdGroupName returns.
    String adGroupName = getId();
    String moPubKeywords = result.getMoPubKeywords();
    return new Bid(adNetwork, adGroupName, adPrice, moPubKeywords);
  }

  @NotNull
  @Override
  public AmazonBannerProvider getAdapterConfig() {
    return provider;
  }
}
