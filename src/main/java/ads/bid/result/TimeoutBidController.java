/*
 * For each request, runs a fresh BidAuction over all provided adapters. It waits at most a timeout
 * that the AuctionTimeoutController gives at request time. On timeout or error, the auction's
 * current result is kept if it is not a failure; otherwise it becomes a failure naming the timeout
 * or error. Results are converted to BidResult and delivered on the Android main thread. Config
 * changes are forwarded to the timeout controller.
 */
package ads.bid.result;

import app.ads.AdType;
import app.ads.model.Identifiable;
import app.auction.Auction;
import app.auction.AuctionResult;
import app.auction.BidAuction;
import app.bid.timeout.AuctionTimeoutController;
import app.time.Calendar2;

import h.e.b.t.auction.AuctionConfig;
import h.e.b.t.di.BidDependencies;
import h.e.b.t.log.BidLogger;

import ads.bid.tracking.AuctionListener;
import ads.bid.tracking.AuctionTracker;

import app.sdk.ads.bid.BidResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class TimeoutBidController extends AbstractBidController {
    public final Calendar2 clock;
    public final AdapterProvider adapterProvider;
    public final AuctionListener auctionReporter;
    public final AuctionTimeoutController auctionTimeoutController;
    public final AdType adType;

    public TimeoutBidController(@NotNull BidDependencies di,
                                @NotNull AuctionConfig initialConfig,
                                @NotNull AuctionTimeoutController auctionTimeoutController,
                                @NotNull AdType adType) {
        // Mode 2 is the value BidManager maps to this class.
        super(initialConfig, 2);
        this.auctionTimeoutController = auctionTimeoutController;
        this.adType = adType;
        this.clock = di.getCalendar();
        this.auctionReporter = di.getLogger();
        this.adapterProvider = di.getAdapterFactory();
    }

    @Override
    public void onConfigChanged(@NotNull AuctionConfig config) {
        // Runs before the base class stores the new config, so the timeout controller is updated
        // first.
        auctionTimeoutController.setConfig(config);
    }

    @NotNull
    @Override
    public Single<BidResult> requestBid(@NotNull Identifiable impressionId) {
        if (!getConfig().isEnabled()) {
            Single<BidResult> x1 = Single.just(new BidResult.Fail("Disabled."));
            return x1;
        } else {
            // The timeout is read once and shared by the tracker and the wait below, so both use
            // the same value for this request.
            long timeout = auctionTimeoutController.getTimeout();
            AuctionTracker tracker = new AuctionTracker(adType, impressionId, timeout, auctionReporter);
            // Each request builds its own auction with the current adapter list and minimum price;
            // the second tracker wraps the timeout controller and the clock.
            BidAuction auction = new BidAuction(adType, adapterProvider.getAdapters(), impressionId, tracker, new app.bid.timeout.AuctionTracker(auctionTimeoutController, clock), getConfig().getMinPrice());

            return awaitAuction(auction, timeout);
        }
    }

    public final Single<BidResult> awaitAuction(final Auction auction, long timeout) {
        // timeout raises TimeoutException when the auction has not emitted within the given
        // milliseconds, and onErrorReturn turns that error, or any other, into a result.
        Single x1 = auction.start().timeout(timeout, TimeUnit.MILLISECONDS).onErrorReturn(new Function<Throwable, AuctionResult>() {
            @Override
            public AuctionResult apply(@NotNull Throwable it) {
                String error;

                if (it instanceof TimeoutException) {
                    BidLogger.instance.debug("Bid timeout for " + adType);
                    error = "Bid timeout.";
                } else {
                    BidLogger.instance.warning("Error for " + adType + " on bid request " + it.getLocalizedMessage());
                    error = "Request error.";
                }

                AuctionResult res = auction.getResult();
                // A non-failure result the auction already holds is returned despite the error; a
                // failure is replaced so its text says why, for example "Bid timeout.".
                AuctionResult auctionResult = res instanceof AuctionResult.Fail ? new AuctionResult.Fail(error) : res;
                return auctionResult;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .map(AuctionResultMapper.instance);

        // The mapping runs after observeOn, so subscribers receive results on the Android main
        // thread.
        return x1;
    }

    /**
     * Converts results one to one: Success keeps its bid, Fail keeps its error text, and any other
     * subtype throws NoWhenBranchMatchedException, which reaches the subscriber as an error.
     */
    private static final class AuctionResultMapper<T, R> implements Function<AuctionResult, BidResult> {
        static final AuctionResultMapper instance = new AuctionResultMapper();

        @Override
        public BidResult apply(@NotNull AuctionResult auctionResult) {
            BidResult ret;
            if (auctionResult instanceof AuctionResult.Success) {
                ret = new BidResult.Success(((AuctionResult.Success) auctionResult).getBid());
            } else {
                if (!(auctionResult instanceof AuctionResult.Fail)) {
                    throw new NoWhenBranchMatchedException();
                }

                ret = new BidResult.Fail(((AuctionResult.Fail) auctionResult).getError());
            }

            BidResult result = ret;
            return result;
        }
    }
}
