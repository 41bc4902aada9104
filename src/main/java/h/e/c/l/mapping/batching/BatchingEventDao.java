package h.e.c.l.mapping.batching;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Adds an observable count of non-immediate events for each ad flag.
 */
public interface BatchingEventDao extends EventDao {

    /**
     * Observe count of non-immediate events
     *
     * @param isAd should count non-immediate ad events
     * @return observable for batch count
     */
    @NotNull
    Observable<Long> observeCount(boolean isAd);
}
