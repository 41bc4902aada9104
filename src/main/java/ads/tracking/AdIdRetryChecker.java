package ads.tracking;

import app.consent.event.ConsentEventTracker;
import app.consent.loader.ConsentManager;
import app.consent.util.ConsentStatusLabels;
import app.consentinfo.ConnectionManager;
import h.g.a.a.f_2;

import j.b.b;
import j.b.b0;
import j.b.d0.c;
import j.b.n0.g_2;
import j.b.x;

import java.util.concurrent.TimeUnit;

/**
 * Helper class to obtain and cache an integer value from the repository.
 */
public class AdIdRetryChecker extends ObservableValueHolder<Integer> {

    public final ConsentManager repository;
    public final ConnectionManager config;

    public c retryTimer;
    public g_2<Integer> resultSubject;

    public AdIdRetryChecker(ConsentManager repository,
                            ConnectionManager config,
                            ConsentEventTracker eventTracker,
                            f_2<Integer> valueStore,
                            f_2<Boolean> enabledSupplier) {
        super(valueStore, enabledSupplier);

        this.repository = repository;
        this.config = config;
    }

    /**
     * Create new single for the value; it is taken from the repository
     * when the network is connected and from the stored value otherwise.
     */
    public x<Integer> observeAdId() {
        // Each call replaces the subject, so a caller of an earlier call gets no value after this
        // point.
        resultSubject = g_2.X();

        x.x(config.isNetworkConnected())
                .r(isNetworkConnected -> {
                    return scheduleRetryOrFetch(isNetworkConnected);
                })
                .n(adId -> {
                    String label = ConsentStatusLabels.applicabilityName(adId);
                })
                .l(throwable -> {

                })
                .F(getCurrentAdId())
                .n(this::updateValue)
                .m(adId -> {

                })
                .H();

        return resultSubject;
    }

    private b0<Integer> scheduleRetryOrFetch(Boolean isNetworkConnected) throws Exception {
        // When connected, the repository is queried and a timer is armed. When offline, the stored
        // value is used at once.
        if (isNetworkConnected) {
            return startRetryTimer();
        } else {
            return x.x(getCurrentAdId());
        }
    }

    private void retryFetch() throws Exception {
        updateValue(getCurrentAdId());
    }

    public final x<Integer> startRetryTimer() {
        // Any earlier timer is disposed first, so at most one fallback is pending.
        if (retryTimer != null) {
            retryTimer.dispose();
        }

        // After the retry delay, retryFetch delivers the stored value if the repository has not
        // answered by then.
        retryTimer = b
                .I(getRetryDelaySeconds(), TimeUnit.SECONDS)
                .n(() -> {

                })
                .n(this::retryFetch)
                .o(() -> {

                })
                .A();

        return repository.checkApplies();
    }

    public Integer getCurrentAdId() {
        // A stored -1 is reported as 1. Other values pass through, so 0 stays 0.
        return valueStore.get() == -1 ? 1 : valueStore.get();
    }

    @Override
    public void updateValue(Integer adId) {
        super.updateValue(adId);

        // Disposing the timer on the first delivery keeps its later retryFetch from reaching the
        // subject again.
        if (retryTimer != null) {
            if (retryTimer.i()) {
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
