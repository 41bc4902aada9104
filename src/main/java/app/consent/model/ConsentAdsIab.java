/*
 * Extends the ads consent snapshot with the IAB consent string and the US privacy (CCPA) string,
 * and adds the rule for when the IAB consent screen is due.
 */
package app.consent.model;

import androidx.annotation.NonNull;

import androidx.core.util.ObjectsCompat;

public class ConsentAdsIab extends ConsentAdsDto {

    public final String consentString;
    public final String usPrivacyString; // ccpa string

    /**
     * Both strings must be non-null, because equals calls equals on them directly.
     */
    public ConsentAdsIab(int applies, int consentAds, boolean limitAdTracking, boolean doNotSell, @NonNull String consentString, @NonNull String usPrivacy) {
        super(applies, consentAds, limitAdTracking, doNotSell);

        this.consentString = consentString;
        this.usPrivacyString = usPrivacy;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // GETTERS
    public String getConsentString() {
        return consentString;
    }
    public String getUsPrivacyString() {
        return usPrivacyString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class check means an instance never equals a plain ConsentAdsDto with the same
        // base fields.
        if (o == null || ConsentAdsIab.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ConsentAdsIab that = (ConsentAdsIab) o;
        return consentString.equals(that.consentString) &&
                usPrivacyString.equals(that.usPrivacyString);
    }

    /**
     *
     * @return true if user should see iab consent, false otherwise
     */
    public boolean shouldShowConsent() {
        // Example: applies 1 always shows; applies 0 with limitAdTracking true shows; applies 2
        // never shows; applies 0 without limitAdTracking does not.
        return applies == 1 ||
                (applies != 2 && limitAdTracking);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(super.hashCode(), consentString, usPrivacyString);
    }

    @Override
    public String toString() {
        return "ConsentAdsIAB{" +
                "consentString='" + consentString + '\'' +
                ", usPrivacyString='" + usPrivacyString + '\'' +
                ", consentAds=" + consentAds +
                ", applies=" + applies +
                ", lat=" + limitAdTracking +
                '}';
    }
}
