package app.cache.webview;

import j.b.g0.k_2;

import java.util.List;

import k.s.r;

import org.jetbrains.annotations.NotNull;

public final class UrlListCopier<T, R> implements k_2<List<String>, List<? extends String>> {

    /**
     * The class is stateless, so the single INSTANCE is shared by every getInnerUrls stream.
     */
    public static final UrlListCopier INSTANCE = new UrlListCopier();

    @Override
    public final List<String> apply(@NotNull List<String> it) {
        k.x.d.k_2.e(it, "it");
        return r.s(it);
    }
}
