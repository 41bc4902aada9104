/*
 * Exposes each GDPR, consent, IAB and CCPA value as a live Preference bound to a fixed key in one
 * ConsentSettings store. Reads, writes and observation therefore all go through the same
 * SharedPreferences file. Creating the settings in the constructor also runs ConsentMigration, so
 * every Preference here sees migrated data. The class is abstract but declares no abstract
 * methods; subclasses inherit these fields and getters. Many keys match ones written by
 * ConsentMigration, so renaming a key here needs the same change there.
 */
package app.consent.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.f2prateek.rx.preferences2.Preference;

public abstract class ConsentPreferences {

    /**
     * Created fresh for each ConsentPreferences instance, which also runs the migrations again on
     * each construction.
     */
    public final ConsentSettings settings;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // VARIABLES
    // gdpr target
    public final Preference<Integer> gdprState;
    public final Preference<Boolean> limitAdTracking;
    // gdpr origin
    public final Preference<Boolean> gdprPassed;
    public final Preference<Integer> gdprStateFixed;
    public final Preference<Boolean> limitAdTrackingFixed;
    public final Preference<String> gdprDetection;
    public final Preference<Boolean> consentAdsVisible;
    public final Preference<String> lPpRev;
    public final Preference<String> sPpRev;
    public final Preference<String> lTermsRev;
    public final Preference<String> sTermsRev;

    // consent
    public final Preference<Integer> consentEasyState;
    public final Preference<Integer> consentAdsState;
    public final Preference<Long> consentEasyDate;
    public final Preference<Long> consentAdsDate;
    public final Preference<Boolean> consentSent;

    // iab fields
    public final Preference<String> consentIabString;

    // ccpa options
    public final Preference<String> consentCcpaString;
    public final Preference<Boolean> doNotSellOption;
    public final Preference<Long> ccpaDate;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR
    public ConsentPreferences(Context context) {
        // settings
        settings = new ConsentSettings(context);

        // gdpr target
        gdprState = settings.getInteger("gdpr_state", -1);
        // Boolean keys made without a default read false while unset.
        limitAdTracking = settings.getBoolean("limit_ad_tracking");
        // gdpr origin
        gdprPassed = settings.getBoolean("gdpr_passed");
        // Uses -1 as its default, the same default ConsentMigration reads, so both agree on what
        // an unset value looks like.
        gdprStateFixed = settings.getInteger("gdpr_state_fixed", -1);
        limitAdTrackingFixed = settings.getBoolean("limit_ad_tracking_fixed");
        gdprDetection = settings.getString("gdpr_detection");
        consentAdsVisible = settings.getBoolean("consent_ads_visible");
        // String keys made without a default read the empty string while unset.
        lPpRev = settings.getString("l_pp_rev");
        sPpRev = settings.getString("s_pp_rev");
        lTermsRev = settings.getString("l_terms_rev");
        sTermsRev = settings.getString("s_terms_rev");

        // consent
        consentEasyState = settings.getInteger("consent_easy_state", 0);
        // The easy and ads states default to 0 here, while ConsentMigration reads the same keys
        // with default 100. A default only affects reads, so an unset key reads 0 through this
        // class.
        consentAdsState = settings.getInteger("consent_ads_state", 0);
        // Long keys made without a default read 0 while unset.
        consentEasyDate = settings.getLong("consent_easy_date");
        consentAdsDate = settings.getLong("consent_ads_date");
        consentSent = settings.getBoolean("consent_sent");

        // iab
        consentIabString = settings.getString("consent_iab_string");

        // ccpa
        consentCcpaString = settings.getString("consent_ccpa_string");
        // Reads false until a value is stored.
        doNotSellOption = settings.getBoolean("do_not_sell_option");
        ccpaDate = settings.getLong("ccpa_date");
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // GETTERS
    @NonNull
    public Preference<Integer> getGdprState() {
        // Each getter returns the same Preference object as the public field, so writes through
        // either are shared.
        return gdprState;
    }
    @NonNull
    public Preference<Boolean> getLimitAdTracking() {
        return limitAdTracking;
    }
    @NonNull
    public Preference<String> getLPpRev() {
        return lPpRev;
    }
    @NonNull
    public Preference<String> getLTermsRev() {
        return lTermsRev;
    }

    @NonNull
    public Preference<Integer> getConsentEasyState() {
        return consentEasyState;
    }
    @NonNull
    public Preference<Integer> getConsentAdsState() {
        return consentAdsState;
    }
    @NonNull
    public Preference<Long> getConsentEasyDate() {
        return consentEasyDate;
    }
    @NonNull
    public Preference<Long> getConsentAdsDate() {
        return consentAdsDate;
    }

    @NonNull
    public Preference<Boolean> getLimitAdTrackingFixed() {
        return limitAdTrackingFixed;
    }
    @NonNull
    public Preference<Integer> getGdprStateFixed() {
        return gdprStateFixed;
    }
    @NonNull
    public Preference<Boolean> getDoNotSellOption() {
        return doNotSellOption;
    }

    @NonNull
    public Preference<String> getConsentIabString() {
        return consentIabString;
    }

    @NonNull
    public Preference<String> getCcpaString() {
        return consentCcpaString;
    }

    @NonNull
    public Preference<Long> getCcpaDate() {
        return ccpaDate;
    }
}
