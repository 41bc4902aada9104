/*
 * Downloads the inner urls of each campaign that is not yet cached into files in that campaign's
 * cache directory, and records the outcome as a CacheState. cacheCampaigns checks the network when
 * it is subscribed and drops campaigns that the state manager reports as cached. It then wipes
 * each remaining campaign's directory and handles campaigns one at a time: the urls collector
 * lists the inner urls, cacheInnerUrl fetches each into a temp file from the resolver, and the
 * url-to-file map and an error flag are saved through the state manager. Until updateOrientation
 * runs, each saved state carries the UNKNOWN orientation. dispose releases the urls collector.
 */
package promo.cache;

import android.content.Context;
import android.graphics.Point;

import app.consentinfo.ConnectionManager;
import app.lanvitec.cache.CacheFileResolver;
import app.cache.errors.CacheErrorListener;
import app.cache.errors.CacheException;
import app.campaign.cache.state.CacheStateManager;
import app.campaign.cache.model.CacheState;
import app.cache.webview.WebCacheApi;
import app.lanvitec.model.BaseCampaign;
import sdk.core.crosspromo.log.CrossPromoLogs;
import app.request.callback.CallbackRequest;
import sdk.core.crosspromo.util.RxUtils;
import app.device.DisplayKt;
import app.sdk.log.Logger2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * Pre-caches campaigns data: the inner urls collected by {@link WebCacheApi} are downloaded into cache files.
 */
public final class CampaignPreCacher implements CampaignCacheWorker {

    public final CallbackRequest requestManager;
    public final Context context;
    public final CacheFileResolver cacheFileProvider;
    public final CacheStateManager campaignCacheStateManager;
    public final CacheErrorListener cacheErrorHandler;
    public final ConnectionManager connectionManager;
    public final WebCacheApi campaignCacheUrlsCollector;
    /**
     * Supplies the timestamp stored in each CacheState, read through getTimeInMillis when a
     * campaign's caching begins.
     */
    public final Calendar calendar;
    /**
     * Falls back to 0x0 when no resolution is available. updateOrientation changes this Point in
     * place and passes it to the urls collector's prerender.
     */
    public final Point screenSize;
    /**
     * Copied into each new CacheState, and it stays UNKNOWN until updateOrientation runs.
     */
    public CacheState.Orientation orientation;

    public CampaignPreCacher(@NotNull CallbackRequest requestManager, @NotNull Context context, @NotNull CacheFileResolver cacheFileProvider, @NotNull CacheStateManager campaignCacheStateManager, @NotNull CacheErrorListener cacheErrorHandler, @NotNull ConnectionManager connectionManager, @NotNull WebCacheApi campaignCacheUrlsCollector, @NotNull Calendar calendar) {
        this.requestManager = requestManager;
        this.context = context;
        this.cacheFileProvider = cacheFileProvider;
        this.campaignCacheStateManager = campaignCacheStateManager;
        this.cacheErrorHandler = cacheErrorHandler;
        this.connectionManager = connectionManager;
        this.campaignCacheUrlsCollector = campaignCacheUrlsCollector;
        this.calendar = calendar;
        Point point = DisplayKt.getRealResolution(context);
        this.screenSize = point == null ? new Point(0, 0) : point;
        this.orientation = CacheState.Orientation.UNKNOWN;
    }

    /**
     * Refreshes screenSize from the current display resolution and derives orientation from it.
     * A square or 0x0 size counts as PORTRAIT because x > y is false.
     */
    @Override
    public void updateOrientation() {
        Point point = DisplayKt.getRealResolution(context);
        // If the resolution cannot be read, the previous size is kept, so the orientation comes
        // from the last known size or from the 0x0 fallback.
        if (point != null) {
            screenSize.set(point.x, point.y);
        }
        campaignCacheUrlsCollector.prerender(screenSize);
        this.orientation = screenSize.x > screenSize.y ? CacheState.Orientation.LANDSCAPE : CacheState.Orientation.PORTRAIT;
    }

    @Override
    @NotNull
    public Completable cacheCampaigns(@NotNull final List<? extends BaseCampaign> campaigns) {
        // Deferring moves the network check and the list traversal to each subscription instead of
        // the call, so a Completable built while offline still caches if it is subscribed later
        // with a connection.
        Completable completable = Completable.defer(new Callable<CompletableSource>() {
            @Override
            public final CompletableSource call() {
                return !connectionManager.isNetworkConnected() ? Completable.complete().doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        CrossPromoLogs.logger.info("Caching campaigns was skipped: no network connection");
                    }
                }) : Observable.fromIterable(campaigns).filter(new Predicate<BaseCampaign>() {
                    @Override
                    public final boolean test(@NotNull BaseCampaign campaign) {
                        // Campaigns that are already cached are skipped entirely, so their
                        // directories are left untouched.
                        return !campaignCacheStateManager.isCached(campaign);
                    }
                }).flatMapSingle(new Function<BaseCampaign, SingleSource<? extends BaseCampaign>>() {
                    @Override
                    public final SingleSource<? extends BaseCampaign> apply(@NotNull final BaseCampaign campaign) {
                        // Each remaining campaign's old directory is removed before it is
                        // downloaded again. flatMapSingle may run these removals together, so
                        // campaigns can reach the download step in a different order from the
                        // list.
                        return RxUtils.removeDirectory(cacheFileProvider.getCampaignDir(context, campaign)).andThen(Single.just(campaign));
                    }
                }).concatMapCompletable(new Function<BaseCampaign, CompletableSource>() {
                    // concatMapCompletable handles one campaign at a time, and each starts only
                    // after the previous campaign's state has been saved.
                    @Override
                    public final CompletableSource apply(@NotNull final BaseCampaign campaign) {
                        // holder for the state that the callbacks below update
                        final CacheState[] cacheState = {new CacheState(campaign.getId(), Collections.<String, String>emptyMap(), false, calendar.getTimeInMillis(), orientation)};
                        // Insertion order keeps urls in request order. An entry is added before
                        // its download starts, so a url whose download fails still appears in the
                        // map.
                        final Map<String, String> urlsToFileNames = new LinkedHashMap<>();
                        return campaignCacheUrlsCollector.getInnerUrls(campaign).flattenAsObservable(new Function<List<String>, Iterable<String>>() {
                            @Override
                            public final Iterable<String> apply(@NotNull List<String> urls) {
                                return urls;
                            }
                        }).concatMapCompletable(new Function<String, CompletableSource>() {
                            @Override
                            public final CompletableSource apply(@NotNull final String innerUrl) {
                                final File newTempFile = cacheFileProvider.newTempFile(context, campaign);
                                String name = newTempFile.getName();
                                urlsToFileNames.put(innerUrl, name);
                                // Urls are fetched one after another, and the first failure stops
                                // the remaining urls of this campaign from being fetched.
                                return cacheInnerUrl(innerUrl, newTempFile);
                            }
                        }).doOnError(new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                // Sets the load-error flag and reports the campaign to the error
                                // listener. Because onErrorComplete follows, the doOnComplete
                                // below still runs. For example, if the second of three urls
                                // fails, the state is saved with two map entries and hasLoadErrors
                                // true.
                                cacheState[0] = cacheState[0].copy(cacheState[0].getCampaignId(), cacheState[0].getUrlsToFileNamesMap(), true, cacheState[0].getCacheTimestamp(), cacheState[0].getOrientation());
                                cacheErrorHandler.onCacheError(campaign, error);
                            }
                        }).onErrorComplete().doOnComplete(new Action() {
                            @Override
                            public final void run() {
                                // The map is copied so the saved state does not share the map that
                                // was built above. The error flag set earlier is kept.
                                cacheState[0] = cacheState[0].copy(cacheState[0].getCampaignId(), new LinkedHashMap<>(urlsToFileNames), cacheState[0].hasLoadErrors(), cacheState[0].getCacheTimestamp(), cacheState[0].getOrientation());
                            }
                        }).andThen(Completable.defer(new Callable<CompletableSource>() {
                            @Override
                            public final CompletableSource call() {
                                // This is deferred so cacheState[0] is read after the callbacks
                                // above have replaced it; reading it eagerly would save the
                                // initial state with an empty map. A failure here reaches the
                                // outer error handler and stops the remaining campaigns.
                                return campaignCacheStateManager.updateCacheState(campaign, cacheState[0]);
                            }
                        }));
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        CrossPromoLogs.logger.info("Caching campaigns was successful. Campaigns count cached: " + campaigns.size());
                    }
                }).doOnError(new Consumer<Throwable>() {
                    // Errors that escape the per-campaign handling, such as from updateCacheState
                    // or the cached-state check, are logged here and then swallowed by
                    // onErrorComplete.
                    @Override
                    public final void accept(Throwable e) {
                        Logger2 logger = CrossPromoLogs.logger;
                        logger.error("Error on preCache campaigns data", e);
                    }
                }).onErrorComplete();
            }
        });
        return completable;
    }

    @Override
    public void dispose() {
        campaignCacheUrlsCollector.dispose();
    }

    /**
     * Downloads url into file unless the file already exists. The Completable is deferred, so the
     * existence check happens at subscription time.
     */
    public final Completable cacheInnerUrl(final String url, final File file) {
        Completable completable = Completable.defer(new Callable<CompletableSource>() {
            @Override
            public final CompletableSource call() {
                return !file.exists() ? requestManager.request(url).flatMapCompletable(new Function<Response, CompletableSource>() {
                    @Override
                    public final CompletableSource apply(@NotNull final Response response) {
                        Completable result;
                        // On success the body is streamed into the file, and the response is
                        // closed once writing completes.
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            result = RxUtils.writeToFile(file, body).doOnComplete(new Action() {
                                @Override
                                public final void run() {
                                    response.close();
                                }
                            });
                        } else {
                            // release the connection held by the failed response
                            ResponseBody errorBody = response.body();
                            if (errorBody != null) {
                                errorBody.close();
                            }
                            // A status outside 200 to 299 fails with its code; for example, a 404
                            // becomes CacheException(404), which the per-campaign doOnError
                            // records as a load error.
                            result = Completable.error(new CacheException(response.code()));
                        }
                        return result;
                    }
                }).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        CrossPromoLogs.logger.verbose("Downloading LanviTec data: " + url);
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        CrossPromoLogs.logger.info("Inner url successfully cached, url: " + url + ", file: " + file.getAbsolutePath());
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        CrossPromoLogs.logger.info("Error during caching inner url, url: " + url + ", error: " + error.getMessage());
                    }
                }) : Completable.fromAction(new Action() {
                    // An existing file is left as it is and counts as success, so no request is
                    // made.
                    @Override
                    public final void run() {
                        CrossPromoLogs.logger.info("Can't cache inner url: file already exists");
                    }
                });
            }
        });
        return completable;
    }
}
