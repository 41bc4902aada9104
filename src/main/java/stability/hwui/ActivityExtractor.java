/*
 * Provides a stateless RxJava mapping function, shared through INSTANCE, that turns a Pair of an
 * integer and an Activity into the Activity; HwUiController applies it after ActivityFilter.
 */
package stability.hwui;

import android.app.Activity;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivityExtractor<T, R> implements Function {

    public static final ActivityExtractor INSTANCE = new ActivityExtractor<>();

    public final Activity apply(@NotNull Pair<Integer, ? extends Activity> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getSecond();
    }

    @Override
    public Object apply(Object obj) {
        return apply((Pair) obj);
    }
}
