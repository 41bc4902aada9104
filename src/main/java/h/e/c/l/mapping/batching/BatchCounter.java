/*
 * Keeps a running count of non-immediate events for one ad flag in a BehaviorSubject, so a new
 * subscriber gets the latest value at once. The count starts at 0 and is loaded from the DAO on
 * the given scheduler after construction. After that it moves by the diffs callers report, and a
 * sum that would go negative triggers a fresh count from the DAO instead. The mutating methods are
 * synchronized on the instance, so reading and replacing the subject value don't interleave.
 */
package h.e.c.l.mapping.batching;

import ets.tracker.EtsTrackerModule;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

public final class BatchCounter implements BatchCountController {

    @NotNull
    public final EventDao dao;
    public final boolean isAd;

    @NotNull
    public final BehaviorSubject<Long> countSubject;

    public BatchCounter(@NotNull EventDao dao, boolean isAd, @NotNull Scheduler initialSyncScheduler) {
        this.dao = dao;
        this.isAd = isAd;

        // Starting at 0 keeps getValue in onEventCountChanged non-null even before the first sync.
        countSubject = BehaviorSubject.createDefault(0L);

        // The first DAO count is loaded off the caller's thread. Until it arrives, observers see 0
        // and any diffs are added to 0.
        Completable.fromAction(this::sync)
                .subscribeOn(initialSyncScheduler)
                .subscribe();
    }

    public BatchCounter(@NotNull EventDao dao, boolean isAd) {
        this(dao, isAd, Schedulers.io());
    }

    @Override
    public synchronized void sync() {
        // Replaces the running total with the DAO's count for this ad flag.
        long count = dao.countNonImmediate(isAd);
        countSubject.onNext(count);
        EtsTrackerModule.INSTANCE.debug("[BatchCount] sync, isAd: " + isAd + ", new value: " + count);
    }

    @Override
    public synchronized void onEventCountChanged(final int diff) {
        final Long oldValue = countSubject.getValue();
        long newValue = oldValue + diff;
        // Example: at 2 with diff -3 the sum is -1, so the count is reloaded from the DAO instead
        // of emitting -1.
        if (newValue >= 0) {
            EtsTrackerModule.INSTANCE.debug("[BatchCount] onEventCountChanged, isAd: " + isAd + ", diff: " + diff + ", new value: " + newValue);
            countSubject.onNext(newValue);
        } else {
            EtsTrackerModule.INSTANCE.warning("[BatchCount] onEventCountChanged, isAd: " + isAd + ", new value is negative, force sync requested");
            sync();
        }
    }

    @NotNull
    @Override
    public Observable<Long> observeCount() {
        return countSubject;
    }

    @Override
    public synchronized void reset() {
        // Sets 0 without querying the DAO.
        countSubject.onNext(0L);
        EtsTrackerModule.INSTANCE.debug("[BatchCount] reset, isAd: " + isAd);
    }
}
