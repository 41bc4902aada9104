/*
 * Declares a readable and writable integer count plus an Observable stream of integers.
 */
package app.res;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface SessionCounter {

    int getCount();

    void setCount(int count);

    @NotNull
    Observable<Integer> getEventStream();
}
