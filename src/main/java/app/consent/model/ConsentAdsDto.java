package app.consent.model;

import androidx.core.util.ObjectsCompat;

/**
 * Immutable snapshot of the ads-consent inputs. applies takes 0, 1 or 2, and consentAds only
 * matters when applies is 1.
 */
public class ConsentAdsDto {

    public final int consentAds;

    public final int applies;

    public final boolean limitAdTracking;

    public final boolean doNotSell;

    public ConsentAdsDto(int applies, int consentAds, boolean limitAdTracking, boolean doNotSell) {
        this.consentAds = consentAds;
        this.applies = applies;
        this.limitAdTracking = limitAdTracking;
        this.doNotSell = doNotSell;
    }

    /**
     * Check if any kind of gdpr applies
     *
     * @return {@code true} if applies, {@code false} otherwise
     */
    public boolean isApplied() {
        // Any nonzero value counts, so both 1 and 2 report true.
        return applies != 0;
    }

    /**
     * Check if gdpr strictly applies
     *
     * @return {@code true} if applies, {@code false} otherwise
     */
    public boolean isStrictlyApplied() {
        return applies == 2;
    }

    /**
     * Use this method to check if any kind of ads can be shown.
     * Returns {@code false} if:
     * - user requested NO TRACKING for ads globally
     * - user selected DO NOT SELL option
     * - user has not consented to do so
     *
     * @return true if ads can be shown to user, false otherwise
     */
    public boolean canShowAds() {
        // Limit-ad-tracking overrides everything. With applies 2 only doNotSell blocks ads, with 1
        // consentAds must be 1, and 0 allows ads. Any other applies value, such as 3 or -1, yields
        // false.
        return !limitAdTracking &&
                ( (applies == 2 && !doNotSell)
                        || (applies == 1 && consentAds == 1)
                        || applies == 0 );
    }

    /**
     * Whether ads may use personal data (consent strings, npa flags): the same conditions as
     * canShowAds.
     */
    public boolean isPersonalized() {
        return canShowAds();
    }

    /**
     * Compares exact classes, so a ConsentAdsIab never equals a plain ConsentAdsDto with the same
     * four fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConsentAdsDto that = (ConsentAdsDto) o;
        return consentAds == that.consentAds &&
                applies == that.applies &&
                limitAdTracking == that.limitAdTracking &&
                doNotSell == that.doNotSell;

    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(consentAds, applies, limitAdTracking, doNotSell);
    }

    @Override
    public String toString() {
        return "ConsentAdsDto{" +
                "consentAds=" + consentAds +
                ", applies=" + applies +
                ", lat=" + limitAdTracking +
                ", dnso=" + doNotSell +
                '}';
    }
}
