/*
 * Runs one post-bid auction. start asks every enabled adapter to load with the shared params and
 * merges the results. It keeps the highest-priced success as the winner and destroys each ad that
 * is outbid. The merged loads end when all of them finish, when one of them fails, or when
 * timeoutMillis runs out. In each case stop freezes the winner, disposes the loading and builds
 * the result that resultSubject then replays. A caller may also call stop early; its result then
 * goes back to that caller only and is not pushed into resultSubject. winner, error and started
 * are shared by the load callbacks and stop.
 */
package ad.result;

import app.ads.AdType;
import app.bidding.adapter.AdResult;
import app.bidding.adapter.BidAdapter;
import app.sdk.ads.bidding.log.AdLogger;
import app.ads.model.Identifiable;
import io.reactivex.subjects.SingleSubject;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Represents an auction among several bidders
 * Triggers loading on each enabled adapter at once and keeps the loaded ad with the highest price as the winner
 */
public final class PostBidAuction<ParamsT, AdT> implements Auction<AdT> {
    public final AdType adType;
    public final Identifiable impressionId;
    /**
     * Stored as passed, without copying. start reads isEnabled on each adapter at the moment it
     * runs.
     */
    public final Set<BidAdapter<ParamsT, AdT>> adapters;
    /**
     * Bounds the whole merged load, not each adapter. It counts from the subscription in start
     * until every load has finished.
     */
    public final long timeoutMillis;
    public final ParamsT params;
    /**
     * The timeout fires on this scheduler, so on that path doOnError and the final step run here.
     */
    public final Scheduler timeoutScheduler;

    // Emits the auction result
    public final SingleSubject<ad.result.AdResult<AdT>> resultSubject;
    /**
     * Set only by stop. Once true, later successful loads are neither taken as winner nor
     * destroyed. start never reads it.
     */
    public final AtomicBoolean started;
    /**
     * Subscription to the merged loads. It is null before start, after stop, and when every
     * adapter is disabled.
     */
    public io.reactivex.disposables.Disposable auctionDisposable;
    /**
     * Last error from the merged loads or the timeout. buildResult consults it only when no winner
     * exists.
     */
    public Throwable error;
    /**
     * Best success so far, held in the adapter-level result type. It is replaced only by a
     * strictly higher price.
     */
    public AdResult.Success<AdT> winner;

    public PostBidAuction(@NotNull AdType adType, @NotNull Identifiable impressionId,
                          @NotNull Set<? extends BidAdapter<ParamsT, AdT>> postBidAdapters,
                          long timeoutMillis, @NotNull ParamsT params,
                          @NotNull Scheduler timeoutScheduler) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(impressionId, "impressionId");
        Intrinsics.checkNotNullParameter(postBidAdapters, "postBidAdapters");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(timeoutScheduler, "timeoutScheduler");
        this.adType = adType;
        this.impressionId = impressionId;
        this.adapters = (Set<BidAdapter<ParamsT, AdT>>) postBidAdapters;
        this.timeoutMillis = timeoutMillis;
        this.params = params;
        this.timeoutScheduler = timeoutScheduler;
        SingleSubject<ad.result.AdResult<AdT>> subject = SingleSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "SingleSubject.create<AuctionResult<AdT>>()");
        this.resultSubject = subject;
        this.started = new AtomicBoolean(false);
    }

    // Bit 0x20 of defaults selects the main-thread scheduler as timeout scheduler
    public PostBidAuction(AdType adType, Identifiable impressionId, Set postBidAdapters, long timeoutMillis,
                          Object params, Scheduler timeoutScheduler, int defaults, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // BannerManager passes mask 32 together with a null scheduler, so the scheduler argument
        // is never used on that path.
        this(adType, impressionId, postBidAdapters, timeoutMillis, (ParamsT) params,
                (defaults & 0x20) != 0 ? io.reactivex.android.schedulers.AndroidSchedulers.mainThread() : timeoutScheduler);
    }

    @NotNull
    @Override
    public ad.result.AdResult<AdT> stop() {
        // The flag is set before disposing, so a result already being delivered cannot swap the
        // winner while the result is built.
        started.set(true);
        io.reactivex.disposables.Disposable currentDisposable = this.auctionDisposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
        this.auctionDisposable = null;
        return buildResult();
    }

    @Override
    public boolean hasWinner() {
        return this.winner != null;
    }

    /**
     * A winner takes precedence over any recorded error, so a timeout that already has one success
     * in hand still yields Success, wrapping only the winner's ad. Without a winner the Fail
     * reason is TIMEOUT for a TimeoutException, ERROR for any other error, and NO_FILL when the
     * loads finished with no success.
     */
    public final ad.result.AdResult<AdT> buildResult() {
        AdResult.Success<AdT> successAd = this.winner;
        Throwable loadError = this.error;
        return successAd != null ? new ad.result.AdResult.Success(successAd.getAd()) :
                loadError instanceof TimeoutException ? new ad.result.AdResult.Fail("TIMEOUT") :
                        loadError != null ? new ad.result.AdResult.Fail("ERROR") :
                                new ad.result.AdResult.Fail("NO_FILL");
    }

    @NotNull
    @Override
    public Single<ad.result.AdResult<AdT>> start() {
        // When this holds, no adapter is asked to load. A repeated start while the auction runs
        // gets its own CONDUCTED failure; after the result is set, the same result is returned.
        if (this.resultSubject.hasObservers() || this.resultSubject.hasValue()) {
            AdLogger.INSTANCE.debug(adType + " auction(" + impressionId + ") already started or conducted");
            if (!this.resultSubject.hasValue()) {
                return Single.just(new ad.result.AdResult.Fail("CONDUCTED"));
            }
        } else {
            Set<BidAdapter<ParamsT, AdT>> adapterSet = this.adapters;
            boolean allDisabled = false;
            // An empty adapter set counts as all disabled.
            if (adapterSet instanceof Collection && adapterSet.isEmpty()) {
                allDisabled = true;
            } else {
                // Walks until the first enabled adapter. Running out of adapters first means none
                // is enabled.
                Iterator adapterIterator = adapterSet.iterator();
                do {
                    if (!adapterIterator.hasNext()) {
                        allDisabled = true;
                        break;
                    }
                } while (!((BidAdapter) adapterIterator.next()).isEnabled());
            }
            if (allDisabled) {
                AdLogger.INSTANCE.debug(this.adType + " auction(" + this.impressionId + ") adapters disabled");
                // Settles the subject with DISABLED without starting any load. Later starts then
                // take the already-conducted path and get this same value.
                this.resultSubject.onSuccess(new ad.result.AdResult.Fail("DISABLED"));
            } else {
                AdLogger.INSTANCE.debug("Start " + this.adType + " auction(" + this.impressionId + ")");
                Iterable allAdapters = this.adapters;
                Iterable candidates = allAdapters;
                Collection enabledAdapters = new ArrayList();
                for (Object adapter : candidates) {
                    if (((BidAdapter) adapter).isEnabled()) {
                        enabledAdapters.add(adapter);
                    }
                }
                Iterable enabledList = (List) enabledAdapters;
                // One load Single per enabled adapter, all built with the same params.
                Collection loads = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(enabledList, 10));
                for (Object adapter : enabledList) {
                    loads.add(((BidAdapter) adapter).loadAd(this.params));
                }
                // Single.merge subscribes to every load at once and delivers results one at a
                // time. An error from any one load ends the whole merge and disposes the remaining
                // loads. That error is then recorded just like a timeout.
                this.auctionDisposable =
                        Single.merge(loads).doOnNext(new io.reactivex.functions.Consumer<AdResult<? extends AdT>>() {
                            @Override
                            public final void accept(AdResult<? extends AdT> result) {
                                // Only adapter-level Success results compete; any other result is
                                // dropped here.
                                AdResult.Success newAd = (AdResult.Success) (!(result instanceof AdResult.Success) ? null : result);
                                if (newAd != null && !PostBidAuction.this.started.get()) {
                                    AdResult.Success prevCandidate = winner;
                                    // Worked example: if ads arrive priced 1.2, then 0.8, then
                                    // 1.5, the 0.8 ad is destroyed on arrival. The 1.2 ad is
                                    // destroyed when 1.5 replaces it. An equal price keeps the
                                    // earlier ad and destroys the newcomer.
                                    if (prevCandidate == null || (newAd.getPrice() > prevCandidate.getPrice())) {
                                        if (prevCandidate != null) {
                                            prevCandidate.destroyAd();
                                        }
                                        PostBidAuction.this.winner = newAd;
                                        AdLogger.INSTANCE.info(PostBidAuction.this.adType + " new winner candidate received: " + newAd.getAd());
                                        return;
                                    }
                                    newAd.destroyAd();
                                }
                            }
                        }).ignoreElements().timeout(this.timeoutMillis, TimeUnit.MILLISECONDS, this.timeoutScheduler).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                // Kept for buildResult's TIMEOUT or ERROR choice. onErrorComplete
                                // then turns the error into completion, so the final step still
                                // runs.
                                PostBidAuction.this.error = it;
                                if (it instanceof TimeoutException) {
                                    AdLogger.INSTANCE.debug("PostBid timeout on " + PostBidAuction.this.adType + " auction(" + PostBidAuction.this.impressionId + ")");
                                } else {
                                    AdLogger.INSTANCE.error("Error on " + PostBidAuction.this.adType + " auction(" + PostBidAuction.this.impressionId + ")");
                                }
                            }
                        }).onErrorComplete().doOnComplete(new io.reactivex.functions.Action() {
                            @Override
                            public final void run() {
                                // stop runs here as well. It freezes the winner and builds the
                                // result once the loads have all finished, failed or timed out.
                                ad.result.AdResult result = PostBidAuction.this.stop();
                                AdLogger.INSTANCE.debug(PostBidAuction.this.adType + " auction(" + PostBidAuction.this.impressionId + ") complete: " + result);
                                // Emits once. Current and later subscribers of the returned
                                // subject all receive this result.
                                PostBidAuction.this.resultSubject.onSuccess(result);
                            }
                        }).subscribe();
            }
        }
        // Returned both for a fresh start and for an auction whose result is already set.
        return this.resultSubject;
    }
}
