/*
 * Keeps one best bid in a BidCache and refills it from the enabled adapters. loadAdapters starts
 * at most one load per adapter id, tracking in-flight loads in loadingRequests. A successful bid
 * at or above the config's minimum price goes through insertBid, which keeps only the
 * higher-priced bid and expires the other one. requestBid returns the bid from auction.clearBid,
 * or fails with "Empty.", and then schedules another loadAdapters on the computation scheduler.
 * When each load finishes, its attempt is reported to the AuctionListener and its id is released.
 */
package ads.bid.result;

import app.ads.AdType;
import app.ads.model.Identifiable;
import app.sdk.ads.bid.BidResult;
import app.bid.cache.BidCache;
import app.time.Calendar2;

import bid.pricing.BidAdapter;

import h.e.b.t.auction.AuctionConfig;
import h.e.b.t.di.BidDependencies;
import h.e.b.t.log.BidLogger;

import ads.bid.tracking.AuctionListener;
import ads.bid.tracking.BidAttemptDataImpl;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AuctionBidController extends AbstractBidController {

    public final AdapterProvider adapterProvider;

    public final AdType adType;

    public final Calendar2 clock;

    public final AuctionListener auctionReporter;

    public final Map<String, Disposable> loadingRequests;

    public final BidCache auction;


    public AuctionBidController(@NotNull BidDependencies di,
                                @NotNull AuctionConfig initialConfig,
                                @NotNull AdType adType) {
        // Mode 1 is the value BidManager.createController maps to this class.
        super(initialConfig, 1);
        this.adType = adType;
        this.clock = di.getCalendar();
        this.auctionReporter = di.getLogger();
        this.adapterProvider = di.getAdapterFactory();
        // The cache receives a callback that starts a new round of adapter loads; BidCache decides
        // when to invoke it.
        this.auction = new BidCache(adType, 0L, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadAdapters();
                return Unit.INSTANCE;
            }
        }, 6, null);
        // loadAdapters can run from the computation scheduler after each request and from the
        // cache callback, while finished loads remove their own entries, so the map must tolerate
        // concurrent access.
        this.loadingRequests = new ConcurrentHashMap<>();
    }


    @NotNull
    @Override
    public Single<BidResult> requestBid(@NotNull Identifiable impressionId) {
        // The callable runs only on subscription, so each subscriber gets whatever bid clearBid
        // returns at that moment.
        Single<BidResult> x1 = Single.fromCallable(new Callable<BidResult>() {
            @Override
            public BidResult call() {
                Bid bid = auction.clearBid();
                BidLogger.instance.debug("Bid requested for " + adType + ": " + bid);
                if (bid != null) {
                    // The bid is told it has been handed out before it is wrapped in a Success.
                    bid.onUsed();
                    return new BidResult.Success(bid);
                }
                return new BidResult.Fail("Empty.");
            }
        }).doOnSuccess(new Consumer<BidResult>() {
            @Override
            public void accept(BidResult result) {
                // Runs after both a Success and the Empty failure; the new load round is
                // fire-and-forget on the computation scheduler, so it never delays the returned
                // Single.
                io.reactivex.Completable.fromAction(new Action() {
                    @Override
                    public void run() {
                        loadAdapters();
                    }
                }).subscribeOn(Schedulers.computation())
                        .subscribe();
            }
        });
        return x1;
    }

    public final void loadAdapters() {
        //checks
        if (!getConfig().isEnabled()) {
            BidLogger.instance.debug("Auction for " + this.adType + " is skipped: disabled");
            return;
        }

        ArrayList destination = new ArrayList();
        // Skips adapters whose id is already a key in loadingRequests, so a load that is still
        // running is not started again.
        for (Object element : (Iterable) this.adapterProvider.getAdapters()) {
            BidAdapter it = (BidAdapter) element;
            if (it.isEnabled() && !this.loadingRequests.containsKey(it.getId())) {
                destination.add(element);
            }
        }
        List enabledAndReadyAdapters = destination;


        // The list is empty when no adapters are provided, all are disabled, or every enabled one
        // is already loading.
        if (enabledAndReadyAdapters.isEmpty()) {
            BidLogger.instance.debug("Auction for " + adType + " is skipped: no adapters to load");
            return;
        }

        // Logs the adapter ids joined with ", ", for example "a, b"; a limit of -1 means the list
        // is never truncated.
        BidLogger.instance.info("Load bid for " + adType + " with " + CollectionsKt.joinToString(enabledAndReadyAdapters, ", ", "", "", -1, "...", (Function1) AdapterIdMapper.instance));


        //launch requests
        for (BidAdapter adapter : (ArrayList<BidAdapter>) enabledAndReadyAdapters) {
            // Claims the adapter id before the load starts, so a concurrent call skips it.
            Disposable pending = Disposables.empty();
            // A non-null return means another call has claimed this id since the filter above, so
            // its entry is left alone and this adapter is skipped.
            if (loadingRequests.putIfAbsent(adapter.getId(), pending) != null) {
                continue;
            }


            // Both callbacks below capture this builder, which collects one attempt's record:
            // group and unit names, start and end times, price and issue.
            var builder = new BidAttemptDataImpl.Builder();
            builder.setAdGroupName(adapter.getAdGroupName());
            builder.setAdUnitName(adapter.getAdUnitName());
            builder.setStartTimestamp(clock.now());

            Disposable it = adapter.loadBid()
                    .doOnSuccess(new Consumer<bid.pricing.BidResult>() {
                        @Override
                        public void accept(bid.pricing.BidResult result) {

                            // On success the end time is set here and then set again in the
                            // completion callback; on error, only the completion callback sets it.
                            builder.setEndTimestamp(clock.now());

                            if (result instanceof bid.pricing.BidResult.Success) {
                                Bid bid = ((bid.pricing.BidResult.Success) result).getBid();
                                builder.setCpm(bid.getPrice());


                                // Example: with a minimum price of 0.5, a bid at 0.4 is recorded
                                // with issue min_price_limit and expired, while a bid at exactly
                                // 0.5 is kept, because only strictly lower prices are rejected.
                                if (bid.getPrice() < getConfig().getMinPrice()) {

                                    builder.setIssue("min_price_limit");
                                    bid.onExpired();
                                } else {
                                    insertBid(bid);
                                }
                            } else {
                                // A result that is neither Success nor Failure leaves the issue
                                // unset.
                                if ((result instanceof bid.pricing.BidResult.Failure)) {
                                    builder.setIssue(((bid.pricing.BidResult.Failure) result).getIssue());
                                }
                            }
                        }
                    })
                    .ignoreElement()
                    .onErrorComplete()
                    .doOnComplete(new Action() {
                        @Override
                        public void run() {
                            // Because of onErrorComplete, this runs after a success, a failure
                            // result or a load error alike, so every started attempt is reported
                            // and frees its id.
                            builder.setEndTimestamp(clock.now());
                            auctionReporter.onBidAttempt(adType, builder.build());
                            // The id is removed last, so a new round cannot restart this adapter
                            // before its attempt has been reported.
                            loadingRequests.remove(adapter.getId());
                        }
                    })
                    .subscribe();

            // Stores the running load unless the completion callback has already freed the id.
            loadingRequests.replace(adapter.getId(), pending, it);
        }
    }

    /**
     * Compare-and-swap loop: reads the cached bid, then tries replaceBid with that value and the
     * new bid, and rereads when the swap reports failure. Ties keep the existing bid: with 1.0
     * cached, a new 1.0 is expired, while a new 1.2 replaces it and expires the 1.0.
     */
    public final void insertBid(final Bid bid) {

        while (true) {
            Bid currentBid = auction.getBid();
            // When the cache is empty, the new bid is installed without any price comparison.
            if (null != currentBid) {
                //hold the best bid
                if (!(currentBid.getPrice() < bid.getPrice())) {
                    bid.onExpired();
                    break;
                }
            }

            boolean success = auction.replaceBid(currentBid, bid);
            if (success) {
                if (null != currentBid) {
                    // Only a successful swap expires the displaced bid; after a failed swap
                    // nothing is expired and the loop reads the cache again.
                    currentBid.onExpired();
                }
                break;
            }

        }
    }

    /**
     * Kotlin function object that maps an adapter to its id for the joinToString call in the load
     * log.
     */
    public static final class AdapterIdMapper extends Lambda<CharSequence> implements Function1<BidAdapter, CharSequence> {
        public static final AdapterIdMapper instance = new AdapterIdMapper();

        AdapterIdMapper() {
            // The 1 passed to Lambda is the function's arity.
            super(1);
        }

        @NotNull
        @Override
        public final CharSequence invoke(@NotNull BidAdapter it) {
            return it.getId();
        }
    }
}
