package ads.tracking;

import app.adid.AdIdManager;
import com.f2prateek.rx.preferences2.Preference;

import io.reactivex.Single;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.TimeUnit;

/**
 * Helper class to obtain and cache the limit ad tracking value.
 */
public class LimitAdTrackingChecker extends ObservableValueHolder<Boolean> {

    public final AdIdManager storage;

    public LimitAdTrackingChecker(AdIdManager storage,
                                  Preference<Boolean> valueStore,
                                  Preference<Boolean> enabledSupplier) {
        super(valueStore, enabledSupplier);
        this.storage = storage;
    }

    /**
     * Create new observable for limit ad tracking detection.
     */
    public Single<Boolean> observeLimitAdTracking() {
        return fetchLimitAdTracking()
                .doOnSuccess(limitAdTracking -> {

                })
                .doOnSuccess(this::updateValue)
                .doOnSubscribe(throwable -> {

                });
    }

    /**
     * Reads the limit ad tracking flag from the advertising info,
     * using the cached value as the fallback.
     */
    public Single<Boolean> fetchLimitAdTracking() {
        return storage.getAdInfo()
                .map(AdvertisingIdClient.Info::isLimitAdTrackingEnabled)
                .timeout(getRetryDelaySeconds(), TimeUnit.SECONDS)
                .doOnError(throwable -> {
                    String s = "Error on LimitAdTracking detection: " + throwable.getMessage();
                })
                .onErrorReturnItem(getCachedLimitAdTracking());
    }

    /**
     * Returns false when no flag has been stored yet.
     */
    public Boolean getCachedLimitAdTracking() {
        return valueStore.isSet() ? valueStore.get() : Boolean.FALSE;
    }
}
