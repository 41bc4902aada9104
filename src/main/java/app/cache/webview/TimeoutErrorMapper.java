/*
 * Error handler for the URL-list Single. It turns a TimeoutException into a CacheException with
 * code -8 and passes any other error through unchanged, so the stream fails in both cases.
 */
package app.cache.webview;

import app.cache.errors.CacheException;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps TimeoutException to CacheException with appropriate error code.
 */
public final class TimeoutErrorMapper<T, R> implements Function<Throwable, SingleSource<? extends List<? extends String>>> {

    public static final TimeoutErrorMapper INSTANCE = new TimeoutErrorMapper();

    @Override
    public final SingleSource<? extends List<String>> apply(@NotNull Throwable error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        // Only TimeoutException and its subclasses are mapped; the original timeout is dropped and
        // is not attached as the cause.
        if (error instanceof TimeoutException) {
            return Single.error(new CacheException(-8));
        }
        return Single.error(error);
    }
}
