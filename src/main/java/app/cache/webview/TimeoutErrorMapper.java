package app.cache.webview;

import app.cache.errors.CacheException;

import j.b.b0;
import j.b.g0.k_2;
import j.b.x;

import java.util.List;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps TimeoutException to CacheException with appropriate error code.
 */
public final class TimeoutErrorMapper<T, R> implements k_2<Throwable, b0<? extends List<? extends String>>> {

    public static final TimeoutErrorMapper INSTANCE = new TimeoutErrorMapper();

    @Override
    public final b0<? extends List<String>> apply(@NotNull Throwable error) {
        k.x.d.k_2.e(error, "error");
        // Only a TimeoutException becomes CacheException(-8). Every other error goes to x.o
        // unchanged, so WebView CacheException codes keep their values.
        if (error instanceof TimeoutException) {
            return x.o(new CacheException(-8));
        }
        return x.o(error);
    }
}
