/*
 * Records when the interstitial and rewarded event streams last emitted a specific code, using
 * milliseconds from the injected calendar, and exposes those times through AdTimeSource. The
 * constructor subscribes to both streams at once, so tracking starts at construction and each
 * field holds 0 until its first matching event.
 */
package app.ads;

import app.time.Calendar2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AdTimeTracker implements AdTimeSource {
    /**
     * Overwritten on each interstitial event with code 4; only the latest time is kept, with no
     * history.
     */
    public long lastInterstitialTime;
    public long lastRewardedTime;

    public AdTimeTracker(@NotNull Observable<Integer> interstitialObservable, @NotNull Observable<Integer> rewardedObservable, @NotNull Calendar2 calendar) {
        Intrinsics.checkNotNullParameter(interstitialObservable, "interstitialObservable");
        Intrinsics.checkNotNullParameter(rewardedObservable, "rewardedObservable");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        // Filtering first lets other codes pass without touching the timestamp; the subscribe call
        // has no consumer of its own, so the write happens in doOnNext.
        interstitialObservable.filter(InterstitialShownFilter.INSTANCE).doOnNext(new Consumer<Integer>() {
            @Override
            public final void accept(Integer num) {
                AdTimeTracker.this.lastInterstitialTime = calendar.currentTimeMillis();
            }
        }).subscribe();
        rewardedObservable.filter(RewardedShownFilter.INSTANCE).doOnNext(new Consumer<Integer>() {
            @Override
            public final void accept(Integer num) {
                AdTimeTracker.this.lastRewardedTime = calendar.currentTimeMillis();
            }
        }).subscribe();
    }

    @Override
    public long getLastRewardedTime() {
        return this.lastRewardedTime;
    }

    @Override
    public long getLastInterstitialTime() {
        return this.lastInterstitialTime;
    }

    public static final class RewardedShownFilter<T> implements Predicate<Integer> {
        public static final RewardedShownFilter INSTANCE = new RewardedShownFilter();

        public RewardedShownFilter() {
        }

        @Override
        public final boolean test(@NotNull Integer num) {
            Intrinsics.checkNotNullParameter(num, "it");
            // Only code 5 on the rewarded stream counts, while the interstitial filter matches 4,
            // so the two filters are not interchangeable.
            return num.intValue() == 5;
        }
    }

    public static final class InterstitialShownFilter<T> implements Predicate<Integer> {
        public static final InterstitialShownFilter INSTANCE = new InterstitialShownFilter();

        public InterstitialShownFilter() {
        }

        @Override
        public final boolean test(@NotNull Integer num) {
            Intrinsics.checkNotNullParameter(num, "it");
            return num.intValue() == 4;
        }
    }
}
