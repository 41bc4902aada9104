package event.dispatch;

import j.b.r;

import org.jetbrains.annotations.NotNull;

/**
 * Event counts and batch sends, each filtered by the isAdEvent flag.
 */
public interface EventSource {
    @NotNull
    r<Long> observeEventCount(boolean isAdEvent);
    int sendBatch(int eventCountThreshold, boolean isAdEvent);
}
