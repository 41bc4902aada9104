/*
 * Writes the enabled state of the whole interstitial pipeline as one info line each time the ads
 * config changes, reading every flag fresh from the new config rather than keeping any of it.
 */
package app.sdk.ads.formats.interstitial.config;

import ads.config.AdsConfig;
import ads.config.AdsConfigListener;
import app.ads.interstitial.settings.InterstitialModule;

import org.jetbrains.annotations.NotNull;

/**
 * Logs values of interstitial config params changes.
 */
public final class InterstitialConfigLogger extends AdsConfigListener {

    /**
     * Logs an enabled summary on each change: interstitial, pre-bid mode and networks, mediator,
     * post-bid networks.
     */
    @Override
    public void onConfigChanged(@NotNull AdsConfig config) {
        // The leading " \n" starts the tree on its own line, and the indentation nests the pre-bid
        // networks under PreBid and the post-bid networks under PostBid. BidMachine shows twice
        // because it is read from its separate pre-bid and post-bid interstitial configs; the mode
        // follows a "v", so mode 2 prints as "mode:v2".
        InterstitialModule.INSTANCE.info(
                " \n" +
                "    Interstitial(" + stateLabel(config.getInterstitialConfig().isEnabled()) + ")\n"
                + "        PreBid(" + stateLabel(config.getInterstitialConfig().getPreBidConfig().isEnabled()) + ") mode:v" + config.getInterstitialConfig().getPreBidConfig().getMode() + "\n"
                + "            -Amazon(" + stateLabel(config.getAmazonConfig().getInterstitialConfig().isEnabled()) + ")\n"
                + "            -BidMachine(" + stateLabel(config.getBidMachineConfig().getPreBidInterstitialConfig().isEnabled()) + ")\n"
                + "            -Facebook(" + stateLabel(config.getFacebookConfig().getInterstitialConfig().isEnabled()) + ")\n"
                + "        Mediator(" + stateLabel(config.getMediatorConfig().getInterConfig().isEnabled()) + ")\n"
                + "        PostBid(" + stateLabel(config.getInterstitialConfig().getPostBidConfig().isEnabled()) + ")\n"
                + "            -AdMob(" + stateLabel(config.getAdMobConfig().getInterstitialConfig().isEnabled()) + ")\n"
                + "            -BidMachine(" + stateLabel(config.getBidMachineConfig().getPostBidInterstitialConfig().isEnabled()) + ")\n"
                + "        ");
    }
}
