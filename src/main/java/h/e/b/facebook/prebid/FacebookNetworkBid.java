/*
 * Wraps a Facebook bid result as a generic Bid and reports a win or a loss to the kept network bid
 * when the bid is used or expires. Both paths share Bid's reported flag, so whichever of onUsed or
 * onExpired runs first sends its notice, and any later call only logs a warning. Each notice runs
 * on the io scheduler, and a failure is logged and then dropped.
 */
package h.e.b.facebook.prebid;

import app.ads.AdNetwork;
import ads.bid.result.Bid;
import h.e.b.t.log.BidLogger;
import app.ads.state.ErrorLogger;
import app.sdk.log.Logger2;

import com.facebook.biddingkit.gen.FacebookBid;

import io.reactivex.functions.Action;

import org.jetbrains.annotations.NotNull;

public final class FacebookNetworkBid extends Bid {
    public final FacebookBid networkBid;

    public FacebookNetworkBid(@NotNull AdNetwork network, @NotNull String adapterId, float price,
            @NotNull String payload, @NotNull FacebookBid networkBid) {
        super(network, adapterId, price, payload);
        this.networkBid = networkBid;
    }

    @Override
    public void onExpired() {
        if (isReported()) {
            BidLogger.instance.warning("Already reported to Facebook. Ignore");
            return;
        }
        // The flag is set before the asynchronous report is sent, so a second call that arrives
        // while the first report is still pending is also ignored.
        setReported(true);
        Logger2 logger = BidLogger.instance;
        logger.debug("Report Facebook loss");
        // The subscription is not kept, so the report cannot be cancelled. onErrorComplete turns a
        // failure into completion, so the bare subscribe() never receives an error.
        io.reactivex.Completable.fromAction(new Action() {
            @Override
            public void run() {
                networkBid.notifyLoss();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnError(new ErrorLogger<>("Report Facebook loss failed", logger)).onErrorComplete().subscribe();
    }

    @Override
    public void onUsed() {
        if (isReported()) {
            BidLogger.instance.warning("Already reported to Facebook. Ignore");
            return;
        }
        setReported(true);
        Logger2 logger = BidLogger.instance;
        logger.debug("Report Facebook win");
        io.reactivex.Completable.fromAction(new Action() {
            @Override
            public void run() {
                networkBid.notifyWin();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnError(new ErrorLogger<>("Report Facebook win failed", logger)).onErrorComplete().subscribe();
    }
}
