/*
 * Supplies the rewarded section of the Amazon configuration to the shared pre-bid adapter.
 * getConfig reads it through the slot provider on every call instead of caching it.
 */
package amazon.rewarded;

import android.content.Context;

import app.amazon.AmazonSlotProvider;
import app.amazon.prebid.AmazonPreBidAdapter;
import amazon.config.AmazonPreBidConfig;

import org.jetbrains.annotations.NotNull;

public final class AmazonRewardedProvider extends AmazonPreBidAdapter {

  public final AmazonSlotProvider amazonWrapper;

  public AmazonRewardedProvider(
      @NotNull Context context, @NotNull AmazonSlotProvider amazonWrapper) {
    super(amazonWrapper, context);
    this.amazonWrapper = amazonWrapper;
  }

  @NotNull
  @Override
  public AmazonPreBidConfig getConfig() {
    return amazonWrapper.getConfig().getRewardedConfig();
  }
}
