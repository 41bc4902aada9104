/*
 * Adds two consent flags, as 0 or 1, to every analytics event it enriches. The constructor
 * subscribes on the io scheduler to the consent state and limit-ad-tracking streams, and copies
 * their latest values into volatile fields. enrich reads those fields without waiting on the
 * streams, and until the first emission both read 0.
 */
package consent.analytics;

import analytics.event.Event;
import h.e.c.providers.EventEnricher;
import app.consent2.ConsentObservable;

import org.jetbrains.annotations.NotNull;

public final class ConsentEventReporter implements EventEnricher {

    public volatile int personalizedAds;
    public volatile int limitAdTracking;

    public ConsentEventReporter(@NotNull ConsentObservable consentApi) {
        consentApi.observeConsentState()
            .doOnNext(it -> {
                // Volatile, so enrich sees this write even when it runs on another thread.
                personalizedAds = it.canShowAds() ? 1 : 0;
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe();


        consentApi.observeLimitAdTracking()
            .doOnNext(it -> {
                limitAdTracking = it ? 1 : 0;
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe();
    }

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {
        eventBuilder.putIntByName("personalized_ads", personalizedAds);
        // The "lat" value is whatever the observeLimitAdTracking mapping last set.
        eventBuilder.putIntByName("lat", limitAdTracking);
    }
}
