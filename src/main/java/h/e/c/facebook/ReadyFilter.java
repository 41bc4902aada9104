/*
 * Predicate for the Facebook polling stream that passes a tick only once the Facebook SDK reports
 * it is initialized, whatever the tick value.
 */
package h.e.c.facebook;

import com.facebook.FacebookSdk;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class ReadyFilter<T> implements Predicate<Long> {

    public static final ReadyFilter INSTANCE = new ReadyFilter<>();

    @Override
    public final boolean test(@NotNull Long it) {
        return FacebookSdk.isInitialized();
    }
}
