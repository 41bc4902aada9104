/*
 * Removes duplicate URLs from a list and returns a new list that keeps the first occurrence of
 * each URL in its original order, so a resource requested twice is listed once.
 */
package app.cache.webview;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class UrlListCopier<T, R> implements Function<List<String>, List<? extends String>> {

    public static final UrlListCopier INSTANCE = new UrlListCopier();

    @Override
    public final List<String> apply(@NotNull List<String> it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.distinct(it);
    }
}
