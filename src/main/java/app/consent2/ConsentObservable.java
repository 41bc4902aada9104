package app.consent2;

import app.consent.model.ConsentAdsDto;
import app.consent.model.ConsentAdsIab;

import j.b.r;

/**
 * Consent streams for ads code; ConsentManager implements this interface.
 */
public interface ConsentObservable {

    r<ConsentAdsDto> observeConsentState();

    r<ConsentAdsIab> observeConsentDetails();

    r<Boolean> observeAdsAllowed();

}
