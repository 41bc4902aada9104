/*
 * Storage contract for elapsed and reported in-session seconds, plus an Observable stream of
 * elapsed values.
 */
package ads.analytics.time;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface TimeSettings {

    void setElapsedSeconds(long value);

    long getReportedSeconds();

    void setReportedSeconds(long value);

    long getElapsedSeconds();

    @NotNull
    Observable<Long> observeElapsedSeconds();
}
