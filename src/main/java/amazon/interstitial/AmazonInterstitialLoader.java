/*
 * Interstitial Amazon bid loader that hands the interstitial ad type and its provider to the
 * shared bid fetcher.
 */
package amazon.interstitial;

import app.ads.AdType;
import app.amazon.prebid.AmazonBidFetcher;

import org.jetbrains.annotations.NotNull;

public final class AmazonInterstitialLoader extends AmazonBidFetcher {

  public AmazonInterstitialLoader(@NotNull AmazonInterstitialProvider provider) {
    super(AdType.INTERSTITIAL, provider);
  }
}
