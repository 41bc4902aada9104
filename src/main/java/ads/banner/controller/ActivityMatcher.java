/*
 * Passes only lifecycle event pairs whose activity equals the one given at construction, using a
 * null-safe equality check, so a subscriber follows just that activity's events.
 */
package ads.banner.controller;

import android.app.Activity;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivityMatcher<T> implements Predicate<Pair<Integer, ? extends Activity>> {
    public final Activity activity;

    @Override
    public final boolean test(@NotNull Pair<Integer, ? extends Activity> event) {
        return Intrinsics.areEqual(event.component2(), this.activity);
    }

    public ActivityMatcher(Activity activity) {
        super();
        this.activity = activity;
    }
}
