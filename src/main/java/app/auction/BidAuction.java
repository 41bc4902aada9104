/*
 * Runs a one-shot bid auction over a list of adapters and publishes the outcome through a
 * single-value subject. start() picks the enabled adapters, registers each with both trackers,
 * requests a bid from each and merges the replies; each reply is screened against minPrice and the
 * currently held bid, so currentBid ends as the highest accepted bid. When all replies are in,
 * getResult() turns that bid into Success or Fail("NO_FILL"), reports it to both trackers and
 * emits it, while an error emits Fail("UNKNOWN") instead. Calling getResult() early closes the
 * auction to later bids through the shared started flag.
 */
package app.auction;

import app.ads.AdType;
import ads.bid.result.Bid;
import bid.pricing.BidAdapter;
import bid.pricing.BidResult;
import h.e.b.t.log.BidLogger;
import ads.bid.tracking.AuctionTracker;
import app.ads.model.Identifiable;
import app.sdk.log.Logger2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.SingleSubject;
import io.reactivex.Single;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BidAuction implements Auction {
    public final AdType adType;
    public final List<BidAdapter> adapters;
    public final Identifiable impressionId;
    public final AuctionTracker auctionTracker;
    public final app.bid.timeout.AuctionTracker bidAuctionTimeoutTracker;
    public final float minPrice;
    /**
     * Holds the single auction outcome; once it has a value, every later subscriber gets that same
     * result.
     */
    public final SingleSubject<AuctionResult> resultSubject;
    /**
     * Set to true by the first getResult() call; after that, every arriving bid is released and
     * reported as "tmax".
     */
    public final AtomicBoolean started;
    /**
     * Highest accepted bid so far; it stays null until a bid priced at or above minPrice arrives.
     */
    public Bid currentBid;

    public BidAuction(@NotNull AdType adType,
                      @NotNull List<? extends BidAdapter> adapters,
                      @NotNull Identifiable impressionId,
                      @NotNull AuctionTracker auctionTracker,
                      @NotNull app.bid.timeout.AuctionTracker bidAuctionTimeoutTracker,
                      float minPrice) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(adapters, "adapters");
        Intrinsics.checkNotNullParameter(impressionId, "impressionId");
        Intrinsics.checkNotNullParameter(auctionTracker, "auctionTracker");
        Intrinsics.checkNotNullParameter(bidAuctionTimeoutTracker, "bidAuctionTimeoutTracker");
        this.adType = adType;
        this.adapters = (List<BidAdapter>) adapters;
        this.impressionId = impressionId;
        this.auctionTracker = auctionTracker;
        this.bidAuctionTimeoutTracker = bidAuctionTimeoutTracker;
        this.minPrice = minPrice;
        SingleSubject<AuctionResult> subject = SingleSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "SingleSubject.create<AuctionResult>()");
        this.resultSubject = subject;
        this.started = new AtomicBoolean();
    }

    @NotNull
    @Override
    public AuctionResult getResult() {
        Bid bid = this.currentBid;
        // Only the first call wins the compare-and-set: it closes the auction to further bids and
        // calls onExpired on the bid held at that moment, while later calls just read currentBid.
        if (started.compareAndSet(false, true)) {
            if (bid != null) {
                bid.onExpired();
            }
        }
        // Example: with no accepted bid this yields Fail("NO_FILL"); with a held bid priced 2.0 it
        // yields Success wrapping that bid.
        if (bid == null) {
            return new AuctionResult.Fail("NO_FILL");
        } else {
            return new AuctionResult.Success(bid);
        }
    }

    public final void reportResult(AuctionResult auctionResult) {
        // Called from the completion handler in start(); the error path never calls it.
        auctionTracker.complete(auctionResult);
        bidAuctionTimeoutTracker.onAuctionComplete(auctionResult);
    }

    public final void reportFailure(BidResult bidResult, String issue) {
        // Called for every bid reply, not only failures; issue is null for an accepted bid or for
        // a result of another type.
        auctionTracker.onBidRequestResult(bidResult, issue);
        bidAuctionTimeoutTracker.onBidRequestResult(bidResult);
    }

    public final void trackAdapter(BidAdapter bidAdapter) {
        // Runs before the adapter's loadBid in start(), so both trackers know the adapter before
        // any of its replies is reported.
        auctionTracker.startBuilder(bidAdapter.getId(), bidAdapter.getAdGroupName(), bidAdapter.getAdUnitName());
        bidAuctionTimeoutTracker.onAdapterStarted(bidAdapter.getId());
    }

    @NotNull
    @Override
    public Single<AuctionResult> start() {
        // Observers or a stored value are taken as proof that start() already ran, so no adapter
        // is asked again.
        if (resultSubject.hasObservers() || resultSubject.hasValue()) {
            BidLogger.instance.debug(adType + " auction(" + impressionId.getId() + ") already started or conducted");
            if (!resultSubject.hasValue()) {
                return Single.just(new AuctionResult.Fail("CONDUCTED"));
            }
        } else {
            List<BidAdapter> adapterList = this.adapters;
            boolean isCollection = adapterList instanceof Collection;
            boolean anyEnabled = false;
            // The loop stops at the first enabled adapter; an empty list leaves anyEnabled false,
            // and the auction then fails with DISABLED.
            if (!isCollection || !adapterList.isEmpty()) {
                Iterator<BidAdapter> iterator = adapterList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else if (iterator.next().isEnabled()) {
                        anyEnabled = true;
                        break;
                    }
                }
            }
            if (!anyEnabled) {
                BidLogger.instance.debug(adType + " auction(" + impressionId.getId() + ") adapters disabled");
                // The subject gets its value before it is returned, so the caller receives
                // DISABLED at once and neither tracker is notified.
                resultSubject.onSuccess(new AuctionResult.Fail("DISABLED"));
            } else {
                BidLogger.instance.debug("Start " + adType + " auction(" + impressionId.getId() + "), minPrice=" + minPrice);
                Iterable<BidAdapter> allAdapters = this.adapters;
                Collection<BidAdapter> enabledAdapters = new ArrayList<>();
                for (BidAdapter adapter : allAdapters) {
                    if (adapter.isEnabled()) {
                        enabledAdapters.add(adapter);
                    }
                }
                // The capacity is the number of enabled adapters; the default of 10 applies only
                // to inputs that are not collections.
                Collection bidRequests = new ArrayList(CollectionsKt.collectionSizeOrDefault((List) enabledAdapters, (int) 10));
                Iterator enabledIterator = ((List) enabledAdapters).iterator();
                while (enabledIterator.hasNext()) {
                    BidAdapter adapter = (BidAdapter) enabledIterator.next();
                    trackAdapter(adapter);
                    bidRequests.add(adapter.loadBid());
                }
                // Merge subscribes to every bid request together and emits replies in arrival
                // order, so ties and replacements below depend on timing, not on adapter order.
                Single.merge((Iterable) bidRequests).doOnNext(new Consumer<BidResult>() {
                    @Override
                    public final void accept(BidResult result) {
                        String issue;
                        if (result instanceof BidResult.Failure) {
                            issue = ((BidResult.Failure) result).getIssue();
                        } else if (result instanceof BidResult.Success) {
                            Bid bid = BidAuction.this.currentBid;
                            // Bids arriving after the result was taken are rejected
                            if (BidAuction.this.started.get()) {
                                ((BidResult.Success) result).getBid().onUsed();
                                issue = "tmax";
                            } else if (((BidResult.Success) result).getBid().getPrice() < BidAuction.this.minPrice) {
                                ((BidResult.Success) result).getBid().onUsed();
                                // Example: with minPrice 1.0, a bid priced 0.8 is released and
                                // reported as "min_price_limit", while a bid of exactly 1.0
                                // passes.
                                issue = "min_price_limit";
                            } else {
                                // Keep the highest bid, release the other one
                                if (bid == null) {
                                    BidAuction.this.currentBid = ((BidResult.Success) result).getBid();
                                } else if (((BidResult.Success) result).getBid().getPrice() > bid.getPrice()) {
                                    // Example: while holding a bid at 1.5, a 2.0 bid releases the
                                    // 1.5 bid and takes its place; a bid of 1.5 or less is
                                    // released instead, so on a tie the earlier bid stays.
                                    bid.onUsed();
                                    BidAuction.this.currentBid = ((BidResult.Success) result).getBid();
                                } else {
                                    ((BidResult.Success) result).getBid().onUsed();
                                }
                                issue = null;
                            }
                        } else {
                            issue = null;
                        }
                        reportFailure(result, issue);
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        // getResult() also runs its first-call step here, unless an earlier call
                        // already did so.
                        AuctionResult result = getResult();
                        BidLogger.instance.debug(adType + " auction(" + impressionId.getId() + ") complete: " + result);
                        reportResult(result);
                        // The final result goes into the subject only after both trackers have
                        // been told.
                        resultSubject.onSuccess(result);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        Logger2 logger = BidLogger.instance;
                        StringBuilder message = new StringBuilder();
                        message.append("Error on ");
                        AdType type = adType;
                        message.append(type);
                        message.append(" auction(");
                        message.append(impressionId.getId());
                        message.append(')');
                        String text = message.toString();
                        Intrinsics.checkNotNullExpressionValue(error, "it");
                        logger.error(text, error);
                        // The error path emits Fail("UNKNOWN") without calling reportResult, so
                        // the trackers get no completion; the stream then resumes empty, so the
                        // bare subscribe() receives no error.
                        resultSubject.onSuccess(new AuctionResult.Fail("UNKNOWN"));
                    }
                }).onErrorResumeNext(Flowable.<BidResult>empty()).subscribe();
            }
        }
        // The same subject is returned on every call, including disabled starts and repeated starts
        // after the result is set. A repeated start while the auction runs gets its own CONDUCTED result.
        return resultSubject;
    }
}
