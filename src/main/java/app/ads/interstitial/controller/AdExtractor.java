/*
 * An Rx mapping function that passes a NativeAdWrapper through unchanged as an AdUnit; requestAd
 * uses the shared INSTANCE in map, and any other input fails the cast in apply.
 */
package app.ads.interstitial.controller;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class AdExtractor<T, R> implements Function<T, R> {
    public static final AdExtractor INSTANCE = new AdExtractor();

    public AdExtractor() {
    }

    public Object apply(Object value) {
        return this.extractAd((NativeAdWrapper) value);
    }

    @NotNull
    public final AdUnit extractAd(@NotNull NativeAdWrapper it) {
        return it;
    }
}
