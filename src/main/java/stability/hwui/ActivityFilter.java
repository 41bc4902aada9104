/*
 * Provides a shared RxJava predicate that passes a Pair only when its first element, read as a
 * Number, has intValue 101.
 */
package stability.hwui;

import android.app.Activity;

import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivityFilter<T> implements Predicate {

    public static final ActivityFilter INSTANCE = new ActivityFilter<>();

    public final boolean test(@NotNull Pair<Integer, ? extends Activity> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // For example, a pair starting with 101 passes and one starting with 100 is dropped.
        return ((Number) it.getFirst()).intValue() == 101;
    }

    @Override
    public boolean test(Object obj) {
        return test((Pair) obj);
    }
}
