/*
 * Forwards each IAB consent value to MoPub's Google Play Services adapter configuration. It stores
 * the npa flag as a string, then adds the US privacy string to the bundle the adapter returns
 * after that.
 */
package app.consent;

import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;

import com.app.ads.consent.log.DebugLog;
import app.consent.model.ConsentAdsIab;
import app.sdk.log.Logger2;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public final class AdMobConsentAction implements Consumer<ConsentAdsIab> {

    public static final AdMobConsentAction INSTANCE = new AdMobConsentAction();

    @Override
    public final void accept(@NotNull ConsentAdsIab consentAdsIAB) {
        // The flag is inverted: a personalized consent gives "0" and a non-personalized one gives
        // "1".
        int personalizedVal = !consentAdsIAB.isPersonalized() ? 1 : 0;
        Logger2 logger = DebugLog.LOGGER;

        logger.log("Sending consent to admob: npa=" + personalizedVal);
        GooglePlayServicesAdapterConfiguration.setNpaBundle(String.valueOf(personalizedVal));

        logger.log("Sending us_privacy to admob = " + consentAdsIAB.getUsPrivacyString());
        GooglePlayServicesAdapterConfiguration.getNpaBundle().putString("IABUSPrivacy_String", consentAdsIAB.getUsPrivacyString());
    }
}
