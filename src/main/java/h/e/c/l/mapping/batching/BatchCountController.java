package h.e.c.l.mapping.batching;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Tracks how many non-immediate events are waiting to be batched.
 */
public interface BatchCountController {

    /**
     * Observe count of events ready for batching
     */
    @NotNull
    Observable<Long> observeCount();

    /**
     * Reset count of events ready for batching
     */
    void reset();

    /**
     * Force synchronization with database
     */
    void sync();

    /**
     * Call when new event was inserted/updated/deleted in database
     * @param diff difference between old number of events and new one (in most cases +-1)
     */
    void onEventCountChanged(int diff);
}
