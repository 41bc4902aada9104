/*
 * Resolves an integer value through a subject that the caller gets back at once while the lookup
 * runs in the background. When the network is reported connected, the repository result races a
 * short timer, and the timer falls back to the stored value through getCurrentAdId. When it is
 * offline, the stored value is used directly. Whichever result first reaches updateValue is
 * persisted and completes the subject.
 */
package ads.tracking;

import app.consent.event.ConsentEventTracker;
import app.consent.loader.ConsentManager;
import app.consent.util.ConsentStatusLabels;
import app.consentinfo.ConnectionManager;
import com.f2prateek.rx.preferences2.Preference;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.SingleSubject;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * Helper class to obtain and cache an integer value from the repository.
 */
public class AdIdRetryChecker extends ObservableValueHolder<Integer> {

    public final ConsentManager repository;
    public final ConnectionManager config;

    /**
     * Pending fallback timer, or null when no race is running. Whether it is disposed tells
     * updateValue if a result has already been delivered.
     */
    public Disposable retryTimer;
    /**
     * Replaced on every observeAdId call, so a subject handed to an earlier caller gets no later
     * results.
     */
    public SingleSubject<Integer> resultSubject;

    public AdIdRetryChecker(ConsentManager repository,
                            ConnectionManager config,
                            ConsentEventTracker eventTracker,
                            Preference<Integer> valueStore,
                            Preference<Boolean> enabledSupplier) {
        super(valueStore, enabledSupplier);

        this.repository = repository;
        this.config = config;
    }

    /**
     * Create new single for the value; it is taken from the repository
     * when the network is connected and from the stored value otherwise.
     */
    public Single<Integer> observeAdId() {
        resultSubject = SingleSubject.create();

        // The fallback item for onErrorReturnItem is read from the store when this chain is built,
        // not at the moment an error arrives.
        Single.just(config.isNetworkConnected())
                .flatMap(isNetworkConnected -> {
                    return scheduleRetryOrFetch(isNetworkConnected);
                })
                .doOnSuccess(adId -> {
                    String label = ConsentStatusLabels.applicabilityName(adId);
                })
                .doOnError(throwable -> {

                })
                .onErrorReturnItem(getCurrentAdId())
                .doOnSuccess(this::updateValue)
                .doOnSubscribe(adId -> {

                })
                .subscribe();

        // Returned before the chain settles. Callers wait on the subject, which completes from
        // updateValue.
        return resultSubject;
    }

    private SingleSource<Integer> scheduleRetryOrFetch(Boolean isNetworkConnected) throws Exception {
        if (isNetworkConnected) {
            return startRetryTimer();
        } else {
            // Dropping the timer here makes updateValue complete the subject directly with the
            // stored value.
            if (retryTimer != null) {
                retryTimer.dispose();
                retryTimer = null;
            }
            return Single.just(getCurrentAdId());
        }
    }

    private void retryFetch() throws Exception {
        updateValue(getCurrentAdId());
    }

    public final Single<Integer> startRetryTimer() {
        // Only one timer is kept, so a restarted race cancels the previous one before replacing
        // it.
        if (retryTimer != null) {
            retryTimer.dispose();
        }

        retryTimer = Completable
                .timer(getRetryDelaySeconds(), TimeUnit.SECONDS)
                .doOnComplete(() -> {

                })
                .doOnComplete(this::retryFetch)
                .doOnDispose(() -> {

                })
                .subscribe();

        // The repository single races the timer. If it succeeds or fails first, updateValue
        // cancels the timer. If the timer fires first, retryFetch delivers the stored value.
        return repository.checkApplies();
    }

    public Integer getCurrentAdId() {
        // A stored -1 is reported as 1, and any other value passes through unchanged, e.g. 0 stays
        // 0.
        return valueStore.get() == -1 ? 1 : valueStore.get();
    }

    @Override
    public void updateValue(Integer adId) {
        super.updateValue(adId);

        // A live timer means no result has been delivered yet, so this one cancels it and
        // completes the subject. A disposed timer means the race was already settled, so the value
        // is only stored. With no timer, as on the offline path, the subject completes directly.
        if (retryTimer != null) {
            if (retryTimer.isDisposed()) {
                String label = ConsentStatusLabels.applicabilityName(adId);
            } else {
                retryTimer.dispose();
                resultSubject.onSuccess(adId);
            }
        } else {
            resultSubject.onSuccess(adId);
        }
    }
}
