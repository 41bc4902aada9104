/*
 * Exception for a caching failure that carries only an integer code, such as a WebView error code
 * or the load-timeout code. Equality and hash depend on the code alone, so two instances with the
 * same code are equal whatever their stack traces.
 */
package app.cache.errors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Indicate error during the caching process, carrying its error code.
 */
public final class CacheException extends Exception {
    public final int errorCode;

    public CacheException(int errorCode) {
        super("Error during caching, error code: " + errorCode);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || ((other instanceof CacheException) && this.errorCode == ((CacheException) other).errorCode);
    }

    @Override
    public int hashCode() {
        return this.errorCode;
    }

    @Override
    @NotNull
    public String toString() {
        return "CacheException(errorCode=" + this.errorCode + ")";
    }
}
