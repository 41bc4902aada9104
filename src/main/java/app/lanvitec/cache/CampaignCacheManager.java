/*
 * Coordinates campaign caching and removal. Calls record campaigns in a shared pending queue, and
 * a single background loop on the RxJava io scheduler drains that queue into jobs. Each job runs
 * the removal and caching workers together and blocks until both finish, then the loop drains
 * again. The AtomicBoolean processing flag keeps at most one loop running. When a drain comes back
 * empty, the loop clears the flag and restarts itself if work slipped in meanwhile. Cached-status
 * and cache-state queries go straight to the file-backed state store.
 */
package app.lanvitec.cache;

import android.content.Context;

import app.consentinfo.ConnectionManager;
import app.cache.errors.CacheErrorListener;
import app.campaign.cache.state.FileCacheStateManager;
import app.campaign.cache.model.CacheState;
import app.cache.webview.WebViewCache;
import promo.cache.CampaignCacheRemover;
import promo.cache.CampaignCacheWorker;
import promo.cache.CampaignPreCacher;
import sdk.core.crosspromo.log.CrossPromoLogs;
import app.lanvitec.model.BaseCampaign;
import app.request.callback.CallbackRequest;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CampaignCacheManager implements CacheApi {

    /**
     * True from the moment a caller wins compareAndSet in processQueue until the loop's finally
     * block. A caller that sees true returns and leaves its entries to the running loop.
     */
    public final AtomicBoolean processing = new AtomicBoolean(false);
    public final FileCacheStateManager campaignStore;
    public final CacheFileResolver fileResolver = new CacheFileResolver();
    /**
     * Shared between calling threads and the background loop; every access goes through the
     * PendingQueue.class lock.
     */
    public final PendingQueue pendingQueue = new PendingQueue();
    public final CampaignCacheWorker cacheProcessor;
    public final CampaignCacheWorker removeProcessor;

    public CampaignCacheManager(@NotNull CallbackRequest requestManager, @NotNull Context context,
            @NotNull CacheErrorListener cacheErrorHandler, @NotNull ConnectionManager connectionManager) {
        campaignStore = new FileCacheStateManager(context, null, null, null, 14, null);
        cacheProcessor = new CampaignPreCacher(requestManager, context, fileResolver, campaignStore,
                cacheErrorHandler, connectionManager, new WebViewCache(context), Calendar.getInstance());
        removeProcessor = new CampaignCacheRemover(context, fileResolver);
    }

    @Override
    public void cacheCampaigns(@NotNull List<? extends BaseCampaign> campaigns) {
        // An empty list returns before anything is enqueued, so it never wakes the loop.
        if (campaigns.isEmpty()) {
            CrossPromoLogs.logger.info("Requested to cache empty list of campaigns, skipped");
            return;
        }

        // If a loop is already running, processQueue returns at once. These entries are then
        // picked up by that loop's next drain or by its restart check in finally.
        pendingQueue.enqueueCache(campaigns);
        processQueue();
    }

    @Override
    public boolean isCached(@NotNull BaseCampaign campaign) {
        return campaignStore.isCached(campaign);
    }

    @Override
    @Nullable
    public CacheState getCacheState(@NotNull BaseCampaign campaign) {
        return campaignStore.readCacheState(campaign);
    }

    @Override
    public void removeCampaigns(@NotNull List<? extends BaseCampaign> campaigns) {
        if (campaigns.isEmpty()) {
            CrossPromoLogs.logger.info("Requested to remove from cache empty list of campaigns, skipped");
            return;
        }

        pendingQueue.enqueueRemove(campaigns);
        processQueue();
    }

    public final void processQueue() {
        if (!processing.compareAndSet(false, true)) {
            CrossPromoLogs.logger.info("Processing cache is already in progress, skipped");
            return;
        }

        // subscribeOn(Schedulers.io()) moves the whole loop off the caller's thread, so
        // processQueue returns immediately. subscribe needs no handlers because every exception is
        // caught inside and the emitter always completes.
        Completable
                .create(emitter -> {
                    try {
                        CrossPromoLogs.logger.info("Event loop for processing cache started");
                        // Each drain takes a snapshot and empties both maps, so requests arriving
                        // during an iteration land in the next drain.
                        CacheJob job = pendingQueue.drain();

                        while (job.hasWork()) {
                            CrossPromoLogs.logger.info("Started caching iteration");

                            cacheProcessor.updateOrientation();
                            removeProcessor.updateOrientation();
                            // merge runs removal and caching concurrently, and blockingAwait holds
                            // this io thread until both finish. If either fails, blockingAwait
                            // rethrows, and the catch below ends the loop.
                            Completable.merge(Arrays.asList(
                                    removeProcessor.cacheCampaigns(job.getCampaignsToRemove()),
                                    cacheProcessor.cacheCampaigns(job.getCampaignsToCache())))
                                    .blockingAwait();

                            cacheProcessor.dispose();
                            removeProcessor.dispose();

                            job = pendingQueue.drain();
                        }
                    } catch (Exception e) {
                        CrossPromoLogs.logger.error("Error during cache event loop: " + e.getMessage(), e);
                    } finally {
                        CrossPromoLogs.logger.info("Event loop for processing cache finished");
                        // The flag is cleared before the pending-work check, so a request enqueued
                        // after the last drain either wins compareAndSet itself or is seen by
                        // hasPendingWork here. Checking first would let such a request see the
                        // flag still set and return, leaving it queued until the next call.
                        processing.set(false);
                        if (hasPendingWork()) {
                            // This does not nest the loop on the stack; it schedules a fresh run
                            // on the io scheduler.
                            processQueue();
                        }
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private boolean hasPendingWork() {
        synchronized (PendingQueue.class) {
            return !pendingQueue.toCache.isEmpty() || !pendingQueue.toRemove.isEmpty();
        }
    }

    /**
     * Keeps at most one pending action per campaign id, so a later cache or remove request for an
     * id replaces the earlier one. The lock is the class object, so it is shared by all instances.
     */
    public static final class PendingQueue {
        public final Map<String, BaseCampaign> toCache = new LinkedHashMap<>();
        public final Map<String, BaseCampaign> toRemove = new LinkedHashMap<>();
        public final Comparator<BaseCampaign> comparator = RewardedFirstComparator.INSTANCE;

        /**
         * Ids are dropped from toRemove first, so a cache request after a remove leaves only the
         * cache request. A repeated id keeps its original queue position but stores the newer
         * campaign object, because LinkedHashMap.put on an existing key does not reorder.
         */
        public final void enqueueCache(@NotNull List<? extends BaseCampaign> campaigns) {
            synchronized (PendingQueue.class) {
                for (BaseCampaign campaign : campaigns) {
                    toRemove.remove(campaign.getId());
                }
                for (BaseCampaign campaign : campaigns) {
                    toCache.put(campaign.getId(), campaign);
                }
            }
        }

        /**
         * Mirrors enqueueCache: a remove request cancels any pending cache request for the same
         * id.
         */
        public final void enqueueRemove(@NotNull List<? extends BaseCampaign> campaigns) {
            synchronized (PendingQueue.class) {
                for (BaseCampaign campaign : campaigns) {
                    toCache.remove(campaign.getId());
                }
                for (BaseCampaign campaign : campaigns) {
                    toRemove.put(campaign.getId(), campaign);
                }
            }
        }

        @NotNull
        public final CacheJob drain() {
            CacheJob job;
            synchronized (PendingQueue.class) {
                List<BaseCampaign> campaignsToCache = new ArrayList<>(toCache.values());
                Collections.sort(campaignsToCache, comparator);
                job = new CacheJob(campaignsToCache, new ArrayList<>(toRemove.values()));
                toCache.clear();
                toRemove.clear();
            }
            return job;
        }
    }

    /**
     * One drained batch; it keeps the given lists as passed, without copying, and compares by
     * their contents.
     */
    public static final class CacheJob {
        @NotNull
        public final List<BaseCampaign> campaignsToCache;
        @NotNull
        public final List<BaseCampaign> campaignsToRemove;

        public CacheJob(@NotNull List<? extends BaseCampaign> campaignsToCache,
                @NotNull List<? extends BaseCampaign> campaignsToRemove) {
            this.campaignsToCache = (List<BaseCampaign>) campaignsToCache;
            this.campaignsToRemove = (List<BaseCampaign>) campaignsToRemove;
        }

        @NotNull
        public final List<BaseCampaign> getCampaignsToCache() {
            return campaignsToCache;
        }

        @NotNull
        public final List<BaseCampaign> getCampaignsToRemove() {
            return campaignsToRemove;
        }

        /**
         * False only when both lists are empty, which is what stops the processing loop.
         */
        public final boolean hasWork() {
            return !campaignsToCache.isEmpty() || !campaignsToRemove.isEmpty();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof CacheJob) {
                    CacheJob job = (CacheJob) other;
                    if (Objects.equals(campaignsToCache, job.campaignsToCache)
                            && Objects.equals(campaignsToRemove, job.campaignsToRemove)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<BaseCampaign> cache = campaignsToCache;
            // Combines the list hashes as 31 * hash(toCache) + hash(toRemove), with null counted
            // as 0.
            int result = (cache != null ? cache.hashCode() : 0) * 31;
            List<BaseCampaign> remove = campaignsToRemove;
            return result + (remove != null ? remove.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "CacheJob(campaignsToCache=" + campaignsToCache + ", campaignsToRemove=" + campaignsToRemove + ")";
        }
    }
}
