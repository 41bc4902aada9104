/*
 * Sets Facebook's data processing options from one consent value: a restricted option list when
 * consent applies strictly and is refused, and an empty list otherwise.
 */
package app.consent;

import com.app.ads.consent.log.DebugLog;
import app.consent.model.ConsentAdsDto;

import com.facebook.FacebookSdk;

import io.reactivex.functions.Consumer;

public final class FacebookConsentAction implements Consumer<ConsentAdsDto> {

    public static final FacebookConsentAction INSTANCE = new FacebookConsentAction();

    @Override
    public final void accept(ConsentAdsDto consentAds) {
        // Both conditions are needed; a refusal that is not strictly applied still clears the
        // options.
        if (consentAds.isStrictlyApplied() && !consentAds.canShowAds()) {
            DebugLog.LOGGER.log("Sending consent to FB: consented=false");
            FacebookSdk.setDataProcessingOptions(new String[]{"LDU"}, 1, 1000);
        } else {
            DebugLog.LOGGER.log("Sending consent to FB: consented=true");
            FacebookSdk.setDataProcessingOptions(new String[0]);
        }
    }
}
