/*
 * Deletes the cache directory of each given campaign and logs the result. cacheCampaigns turns the
 * list into one Completable that removes each campaign's directory, which the resolver finds from
 * the shared context. A failure is logged as a warning and then swallowed. Orientation and
 * disposal need no work because the class holds no display state or subscriptions.
 */
package promo.cache;

import android.content.Context;

import app.lanvitec.cache.CacheFileResolver;
import app.lanvitec.model.BaseCampaign;
import sdk.core.crosspromo.log.CrossPromoLogs;
import sdk.core.crosspromo.util.RxUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A class that removes campaigns from cache.
 */
public final class CampaignCacheRemover implements CampaignCacheWorker {

    public final Context context;
    public final CacheFileResolver cacheFileProvider;

    public CampaignCacheRemover(@NotNull Context context, @NotNull CacheFileResolver cacheFileProvider) {
        this.context = context;
        this.cacheFileProvider = cacheFileProvider;
    }

    @Override
    @NotNull
    public Completable cacheCampaigns(@NotNull final List<? extends BaseCampaign> campaigns) {
        // An empty list returns an already-completed Completable, so no stream is built and no
        // success log is written.
        if (campaigns.isEmpty()) {
            CrossPromoLogs.logger.info("No campaigns to be removed from cache: skipped");
            return Completable.complete();
        }

        // flatMapCompletable subscribes to every removal at once instead of one after another, so
        // directories may be deleted in any order. The first failing removal ends the stream and
        // disposes the rest.
        return Observable.fromIterable(campaigns)
                .doOnNext(new Consumer<BaseCampaign>() {
                    @Override
                    public final void accept(BaseCampaign campaign) {
                        CrossPromoLogs.logger.debug("Remove cache for campaign: " + campaign);
                    }
                })
                .flatMapCompletable(new Function<BaseCampaign, CompletableSource>() {
                    @Override
                    public final CompletableSource apply(@NotNull BaseCampaign campaign) {
                        // clear dir with campaign cache
                        return RxUtils.removeDirectory(cacheFileProvider.getCampaignDir(context, campaign));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        CrossPromoLogs.logger.info("Removing campaigns from cache was successful. Campaigns cache removed count: " + campaigns.size());
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    // The error is only logged here. The onErrorComplete that follows turns it
                    // into normal completion, so a failed cleanup does not fail the caller's
                    // chain.
                    @Override
                    public final void accept(Throwable e) {
                        CrossPromoLogs.logger.warning("Error on clearing old campaigns cached data");
                    }
                })
                .onErrorComplete();
    }

    @Override
    public void updateOrientation() {
        // no op
    }

    @Override
    public void dispose() {
        // no op
    }
}
