/*
 * Predicate that lets a lifecycle event through only when AdActivities.isClientActivity accepts
 * its activity. A stream filtered with it forwards just those activities' events and drops the
 * rest.
 */
package ads.mopub;

import android.app.Activity;

import app.ads.AdActivities;
import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivityLifecycleFilter<T> implements Predicate<Pair<Integer, ? extends Activity>> {

    public static final ActivityLifecycleFilter INSTANCE = new ActivityLifecycleFilter();

    public final boolean test(@NotNull Pair<Integer, ? extends Activity> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return AdActivities.isClientActivity(it.getSecond());
    }
}
