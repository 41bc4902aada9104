/*
 * Contract for an ad source offering a stream of integer states, per-placement load and show
 * checks, and reset and release calls.
 */
package ads.rewarded;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface NativeAdStateSource {
    @NotNull
    Observable<Integer> getStates();

    boolean isLoaded(@NotNull String placement);

    boolean canShow(@NotNull String placement);

    void reset();

    void release();
}
