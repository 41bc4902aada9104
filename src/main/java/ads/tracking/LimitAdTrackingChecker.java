package ads.tracking;

import app.adid.AdIdManager;
import h.g.a.a.f_2;

import j.b.x;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.TimeUnit;

/**
 * Helper class to obtain and cache the limit ad tracking value.
 */
public class LimitAdTrackingChecker extends ObservableValueHolder<Boolean> {

    public final AdIdManager storage;

    public LimitAdTrackingChecker(AdIdManager storage,
                                  f_2<Boolean> valueStore,
                                  f_2<Boolean> enabledSupplier) {
        super(valueStore, enabledSupplier);
        this.storage = storage;
    }

    /**
     * Create new observable for limit ad tracking detection.
     */
    public x<Boolean> observeLimitAdTracking() {
        return fetchLimitAdTracking()
                .n(limitAdTracking -> {

                })
                .n(this::updateValue)
                .m(throwable -> {

                });
    }

    /**
     * Reads the limit ad tracking flag from the advertising info,
     * using the cached value as the fallback.
     */
    public x<Boolean> fetchLimitAdTracking() {
        return storage.getAdInfo()
                .y(AdvertisingIdClient.Info::isLimitAdTrackingEnabled)
                .L(getRetryDelaySeconds(), TimeUnit.SECONDS)
                .l(throwable -> {
                    String s = "Error on LimitAdTracking detection: " + throwable.getMessage();
                })
                .F(getCachedLimitAdTracking());
    }

    /**
     * Returns false when no flag has been stored yet.
     */
    public Boolean getCachedLimitAdTracking() {
        return valueStore.c() ? valueStore.get() : Boolean.FALSE;
    }
}
