/*
 * Owns at most one BidController, chosen by the config mode (1 for auction, 2 for timeout), and
 * forwards bid requests to it. An update equal to the current config is ignored. Otherwise, a
 * disabled config drops the controller, the same mode passes the config to the existing
 * controller, and any other mode builds a new controller. With no controller, requests fail with
 * "Disabled.".
 */
package ads.bid.result;

import app.ads.AdType;
import app.ads.model.Identifiable;
import app.bid.timeout.AdaptiveTimeoutController;

import h.e.b.t.auction.AuctionConfig;
import h.e.b.t.di.BidDependencies;
import h.e.b.t.di.ScopedBidDependencies;
import h.e.b.t.log.BidLogger;

import app.sdk.ads.bid.BidResult;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Base component for obtaining Bids.
 */
public final class BidManager implements BidRequester {

    public final AdType adType;

    public BidController controller;

    @NotNull
    public AuctionConfig config;

    public final BidDependencies dependencies;

    public BidManager(@NotNull ScopedBidDependencies di) {
        this.adType = di.getAdType();
        this.dependencies = di.getControllerDi();
        this.config = di.getInitialConfig();
        // Built even if the initial config is disabled, because applyConfig is not called here; an
        // unknown mode leaves the controller null.
        this.controller = createController(getConfig().getMode(), adType, getConfig());
    }

    public final BidController createController(int mode, AdType adType, AuctionConfig config) {
        BidController controller;
        switch (mode) {
            case 1:
                controller = new AuctionBidController(dependencies, config, adType);
                break;
            case 2:
                controller = new TimeoutBidController(dependencies, config, new AdaptiveTimeoutController(adType, config), adType);
                break;
            default:
                BidLogger.instance.error("Can't create bid controller, unknown mode: " + mode);
                // A null controller makes requestBid answer with the Disabled failure.
                controller = null;
        }

        return controller;
    }

    @Override
    public void updateConfig(@NotNull final AuctionConfig value) {
        if (config.equals(value)) {
            return;
        }
        BidLogger.instance.verbose("Config update: " + value);
        // applyConfig runs before the field is updated, but it works only from its argument, so
        // the order does not change which config it sees.
        applyConfig(value);
        this.config = value;
    }

    @NotNull
    public AuctionConfig getConfig() {
        return config;
    }

    public final void applyConfig(AuctionConfig config) {
        if (!config.isEnabled()) {
            BidLogger.instance.info("BidManager " + adType + ". Disabled via config");
            controller = null;
            return;
        }

        BidController cnt = controller;
        var mode = config.getMode();

        if (cnt != null && mode == cnt.getMode()) {
            cnt.updateConfig(config);
            return;
        }

        // This path is also taken after a disabled config or an unknown mode, because in both
        // cases the local controller is null.
        controller = createController(config.getMode(), adType, config);
    }

    @NotNull
    @Override
    public Single<BidResult> requestBid(@NotNull Identifiable impressionId) {
        Single<BidResult> x1;
        // The field is read once into a local, so a concurrent config change cannot null it
        // between the check and the call.
        BidController cnt = controller;
        if (cnt != null) {
            x1 = cnt.requestBid(impressionId);
        } else {
            x1 = Single.just(new BidResult.Fail("Disabled."));
        }

        return x1;
    }
}
