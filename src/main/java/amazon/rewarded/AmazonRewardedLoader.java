/*
 * Rewarded Amazon bid loader that hands the rewarded ad type and its provider to the shared bid
 * fetcher.
 */
package amazon.rewarded;

import app.ads.AdType;
import app.amazon.prebid.AmazonBidFetcher;

import org.jetbrains.annotations.NotNull;

public final class AmazonRewardedLoader extends AmazonBidFetcher {

  public AmazonRewardedLoader(@NotNull AmazonRewardedProvider provider) {
    super(AdType.REWARDED, provider);
  }
}
