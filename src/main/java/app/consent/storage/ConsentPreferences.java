/*
 * Writes consent values into the app's default shared preferences under fixed key names, with one
 * static setter per value. Each setter opens its own editor and finishes with apply, so the change
 * is visible in memory at once and reaches disk asynchronously. Separate setters are never batched
 * into one write. The key names live in two nested constant holders, one for the consent framework
 * values and one for the US privacy string.
 */
package app.consent.storage;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ConsentPreferences {
    
    /**
     * The parser calls this from its constructor, so the flag becomes true as soon as a parser is
     * created.
     */
    public static void setCmpPresent(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(CmpKeys.CMP_PRESENT, value)
                .apply();
    }

    public static void setConsentString(Context context, String s) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(CmpKeys.CONSENT_STRING, s)
                .apply();
    }

    /**
     * Stored exactly as given; the parser passes one '0' or '1' character per purpose.
     */
    public static void setParsedPurposeConsents(Context context, String s) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(CmpKeys.PURPOSE_CONSENTS, s)
                .apply();
    }

    /**
     * Stores the enum's string code rather than its name, e.g. CMPGDPREnabled is written as "1".
     */
    public static void setSubjectToGdpr(Context context, SubjectToGdpr value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(CmpKeys.SUBJECT_TO_GDPR, value.getValue())
                .apply();
    }

    public static void setUspString(Context context, String s) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(UspKeys.US_PRIVACY, s)
                .apply();
    }

    /**
     * Stored exactly as given; the parser passes one '0' or '1' character per vendor ID, starting
     * at ID 1.
     */
    public static void setParsedVendorConsents(Context context, String s) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(CmpKeys.VENDOR_CONSENTS, s)
                .apply();
    }

    /**
     * List of constants used in SharedPreferences.
     */
    static final class CmpKeys {
        /**
         * Boolean, IABConsent_CMPPresent, whether a Consent Management Platform is present.
         */
        private static final String CMP_PRESENT = "IABConsent_CMPPresent";

        /**
         * String, IABConsent_ConsentString, the raw consent string.
         */
        private static final String CONSENT_STRING = "IABConsent_ConsentString";

        /**
         * String, IABConsent_ParsedPurposeConsents, parsed purpose consents in "010101..." format.
         */
        private static final String PURPOSE_CONSENTS = "IABConsent_ParsedPurposeConsents";

        /**
         * String, IABConsent_ParsedVendorConsents, parsed vendor consent string in "010101..." format.
         */
        private static final String VENDOR_CONSENTS = "IABConsent_ParsedVendorConsents";

        /**
         * String, IABConsent_SubjectToGDPR, one of the {@link SubjectToGdpr} values.
         */
        private static final String SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR";

        /**
         * Holds only constants; the private constructor blocks instances from other classes.
         */
        private CmpKeys() {
        }
    }

    /**
     * US Privacy keys string.
     */
    static final class UspKeys {
        /**
         * String, IABUSPrivacy_String, the US privacy string.
         */
        private static final String US_PRIVACY = "IABUSPrivacy_String";

        /**
         * Same as the other holder: constants only, no instances from other classes.
         */
        private UspKeys() {
        }
    }
}
