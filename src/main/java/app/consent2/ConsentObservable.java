/*
 * Streams of combined consent state, detailed consent with its strings, and limit ad tracking;
 * ConsentManager implements all three.
 */
package app.consent2;

import app.consent.model.ConsentAdsDto;
import app.consent.model.ConsentAdsIab;

import io.reactivex.Observable;

public interface ConsentObservable {

    Observable<ConsentAdsDto> observeConsentState();

    Observable<ConsentAdsIab> observeConsentDetails();

    Observable<Boolean> observeLimitAdTracking();

}
