/*
 * Matches lifecycle pairs whose event code is 202; with takeUntil it ends the activity event
 * subscription right after the event that triggers hide.
 */
package ads.banner.controller;

import android.app.Activity;

import io.reactivex.functions.Predicate;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class HideEventFilter<T> implements Predicate<Pair<Integer, ? extends Activity>> {
    public static final HideEventFilter INSTANCE = new HideEventFilter<>();

    @Override
    public final boolean test(@NotNull Pair<Integer, ? extends Activity> event) {
        return event.component1().intValue() == 202;
    }
}
