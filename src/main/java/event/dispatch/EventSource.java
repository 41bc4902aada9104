/*
 * Contract for observing stored event counts and sending batches, each split by ad flag.
 */
package event.dispatch;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface EventSource {
    @NotNull
    Observable<Long> observeEventCount(boolean isAdEvent);
    int sendBatch(int eventCountThreshold, boolean isAdEvent);
}
