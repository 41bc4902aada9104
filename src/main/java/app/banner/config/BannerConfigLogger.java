/*
 * Reacts to each ads-config change by writing one indented, multi-line summary to BannerLog of
 * which banner sources are switched on. The tree lists the banner feature, its pre-bid auction
 * with the auction mode and four bidders, the mediator, and the post-bid stage with four sources.
 * The banner, PreBid and PostBid flags come from the banner config, while each bidder's flag is
 * read from that network's own config.
 */
package app.banner.config;

import ads.config.AdsConfig;
import ads.config.AdsConfigListener;

import banner.log.BannerLog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BannerConfigLogger extends AdsConfigListener {

    @Override
    public void onConfigChanged(@NotNull AdsConfig config) {
        Intrinsics.checkNotNullParameter(
                config,
                "config"
        );
        // BidMachine and Smaato appear under both stages because each reads a separate pre-bid and
        // post-bid config. The mode is appended right after the literal v with no separator, and
        // every flag passes through stateLabel, so the on/off wording is decided there.
        BannerLog.instance.log(
                " \n    Banner(" +
                        stateLabel(config.getBannerConfig().isEnabled()) + ")" +
                        "\n         PreBid(" +
                        stateLabel(config.getBannerConfig().getPreBidAuctionConfig().isEnabled()) + ") mode:v" +
                        config.getBannerConfig().getPreBidAuctionConfig().getMode() +
                        "\n            -Amazon(" +
                        stateLabel(config.getAmazonConfig().getBannerConfig().isEnabled()) + ")" +
                        "\n            -BidMachine(" +
                        stateLabel(config.getBidMachineConfig().getPreBidBannerConfig().isEnabled()) + ")" +
                        "\n            -PubNative(" +
                        stateLabel(config.getPubNativeConfig().getBannerConfig().isEnabled()) + ")" +
                        "\n            -Smaato(" +
                        stateLabel(config.getSmaatoConfig().getPreBidConfig().isEnabled()) + ")" +
                        "\n        Mediator(" +
                        stateLabel(config.getMediatorConfig().getBannerConfig().isEnabled()) + ")" +
                        "\n        PostBid(" +
                        stateLabel(config.getBannerConfig().getPostBidConfig().isEnabled()) + ")" +
                        "\n            -AdMob(" +
                        stateLabel(config.getAdMobConfig().getBannerConfig().isEnabled()) + ")" +
                        "\n            -BidMachine(" +
                        stateLabel(config.getBidMachineConfig().getPostBidBannerConfig().isEnabled()) + ")" +
                        "\n            -Smaato(" +
                        stateLabel(config.getSmaatoConfig().getPostBidConfig().isEnabled()) + ")" +
                        "\n            -Inneractive(" +
                        stateLabel(config.getInneractiveConfig().getConfig().isEnabled()) + ")" +
                        "\n        "
        );
    }
}
