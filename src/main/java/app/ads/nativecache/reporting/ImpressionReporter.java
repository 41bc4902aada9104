package app.ads.nativecache.reporting;

import app.ads.model.AdInfo;
import app.ads.model.Identifiable;
import org.jetbrains.annotations.NotNull;

/**
 * NativeAdLoader calls onAdFailed after every attempt that ends without an ad, including cancelled
 * ones.
 */
public interface ImpressionReporter {
    /**
     * When request scheduled
     */
    void onAdRequested(@NotNull Identifiable impressionId);

    /**
     * When all attempts to load failed
     */
    void onAdFailed(@NotNull Identifiable impressionId);

    /**
     * When ad is cached and ready to impress
     */
    void onAdCached(@NotNull AdInfo impressionData);
}
