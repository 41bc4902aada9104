/*
 * Listens for ads config changes and, on each one, writes a single multi-line info entry to the
 * rewarded log. The entry shows the on or off state of rewarded ads, of pre-bid and its sources,
 * of the mediator, and of post-bid and its sources. Each value is read straight from the matching
 * section of AdsConfig, and each flag is rendered through the inherited stateLabel.
 */
package ads.rewarded.config;

import ads.config.AdsConfig;
import ads.config.AdsConfigListener;
import rewarded.log.RewardedLog;

import org.jetbrains.annotations.NotNull;

public final class RewardedConfigLogger
    extends AdsConfigListener {

  @Override
  public void onConfigChanged(@NotNull final AdsConfig config) {
    // The message starts with a space and a newline so the tree begins on its own line.
    // Indentation nests the sources under PreBid and PostBid. Every getter chain is dereferenced
    // without checks, so the config must supply each section or the call throws before anything is
    // logged. The pre-bid mode is printed after "v".
    RewardedLog.INSTANCE.info(
            " \n" +
            "    Rewarded(" + this.stateLabel(config.getRewardedConfig().isEnabled()) + ")\n"
        + "        PreBid(" + this.stateLabel(config.getRewardedConfig().getPreBidAuctionConfig().isEnabled()) + ") mode:v" + config.getRewardedConfig().getPreBidAuctionConfig().getMode() + "\n"
        + "            -Amazon(" + this.stateLabel(config.getAmazonConfig().getRewardedConfig().isEnabled()) + ")\n"
        + "            -BidMachine(" + this.stateLabel(config.getBidMachineConfig().getPreBidRewardedConfig().isEnabled()) + ")\n"
        + "            -Facebook(" + this.stateLabel(config.getFacebookConfig().getRewardedConfig().isEnabled()) + ")\n"
        + "        Mediator(" + this.stateLabel(config.getMediatorConfig().getRewardedConfig().isEnabled()) + ")\n"
        + "        PostBid(" + this.stateLabel(config.getRewardedConfig().getPostBidConfig().isEnabled()) + ")\n"
        + "            -AdMob(" + this.stateLabel(config.getAdMobConfig().getRewardedConfig().isEnabled()) + ")\n"
        + "            -BidMachine(" + this.stateLabel(config.getBidMachineConfig().getPostBidRewardedConfig().isEnabled()) + ")\n"
        + "        ");
  }
}
