package h.e.b.facebook.prebid;

import app.ads.AdNetwork;
import ads.bid.result.Bid;
import h.e.b.t.log.BidLogger;
import app.ads.state.ErrorLogger;
import app.core.log.Logger;

import h.h.v.d.b;

import io.reactivex.functions.Action;

import org.jetbrains.annotations.NotNull;

/**
 * Win and loss share one reported flag, so at most one outcome is ever sent per bid.
 */
public final class FacebookNetworkBid extends Bid {
    public final b networkBid;

    public FacebookNetworkBid(@NotNull AdNetwork network, @NotNull String adapterId, float price,
            @NotNull String payload, @NotNull b networkBid) {
        super(network, adapterId, price, payload);
        this.networkBid = networkBid;
    }

    @Override
    public void onLoss() {
        if (isReported()) {
            BidLogger.INSTANCE.warning("Already reported to Facebook. Ignore");
            return;
        }
        // Set before the report is sent, so a failed report is not retried and any later onWin or
        // onLoss is ignored.
        setReported(true);
        Logger logger = BidLogger.INSTANCE;
        logger.debug("Report Facebook loss");
        j.b.b.t(new Action() {
            @Override
            public void run() {
                networkBid.b();
            }
        }).E(j.b.m0.a.c()).p(new ErrorLogger<>("Report Facebook loss failed", logger)).y().A();
    }

    @Override
    public void onWin() {
        if (isReported()) {
            BidLogger.INSTANCE.warning("Already reported to Facebook. Ignore");
            return;
        }
        // Same guard as onLoss: a bid that already reported a loss cannot report a win.
        setReported(true);
        Logger logger = BidLogger.INSTANCE;
        logger.debug("Report Facebook win");
        j.b.b.t(new Action() {
            @Override
            public void run() {
                networkBid.a();
            }
        }).E(j.b.m0.a.c()).p(new ErrorLogger<>("Report Facebook win failed", logger)).y().A();
    }
}
