/*
 * Stores a freshly fetched native ad in the provider's cache under its placement key.
 * NativeAdProviderImpl.fillCache attaches one instance to each fetch through doOnSuccess, so the
 * entry later removed by get() is the one written here.
 */
package h.e.s.d0.ads;

import app.ads.interstitial.controller.AdUnit;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class CacheCallback<T> implements Consumer<AdUnit> {
    public final Map.Entry entry;
    public final NativeAdProviderImpl provider;

    public CacheCallback(Map.Entry entry, NativeAdProviderImpl nativeAdProviderImpl) {
        this.entry = entry;
        this.provider = nativeAdProviderImpl;
    }

    @Override
    public final void accept(AdUnit cached) {
        timber.log.Timber.d(new StringBuilder("NativeAdProvider. Cached NativeAd for placement = ").append((String) this.entry.getKey()).toString());
        Map cachedAds = this.provider.cachedAds;
        Object key = this.entry.getKey();
        cachedAds.put(key, cached);
    }
}
