/*
 * Moves consent data from older storage layouts into the keys that ConsentPreferences reads. It
 * runs from the ConsentSettings constructor every time settings are created. migrate runs three
 * steps in a fixed order. First, the legacy terms-settings file is folded into consent_state,
 * consent_date and consent_sent. Those keys are then expanded into the separate easy/ads state and
 * date keys and removed. Last, the gdpr_state and gdpr_state_fixed values -1 and 0 are swapped
 * once, guarded by a flag; each step clears or marks its own source, so a later run finds nothing
 * left to move.
 */
package app.consent.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.f2prateek.rx.preferences2.Preference;

import java.io.File;

public final class ConsentMigration {

    public static void migrate(@NonNull Context context, @NonNull ConsentSettings settings) {
        // Order matters: migrateConsent writes consent_state, which migrateConsentStates reads and
        // deletes in the same call.
        migrateConsent(context, settings);
        migrateConsentStates(context, settings);
        migrateGdprState(settings);
    }

    /**
     * Migrate consent saved to "com.lorrafen.ads.TERMS_SETTINGS"
     */
    public static void migrateConsent(@NonNull Context context, @NonNull ConsentSettings settings) {
        // The check is on the file itself, so a missing legacy file skips the whole step,
        // including the delete below.
        if (!legacyPrefsExist(context)){
            // old prefs does not exist
            return;
        }

        final Preference<Integer> consentState = settings.getInteger("consent_state", 100);
        final Preference<Long> consentDate = settings.getLong("consent_date");
        final Preference<Boolean> consentSent = settings.getBoolean("consent_sent");

        final SharedPreferences prefs = context.getSharedPreferences("com.lorrafen.ads.TERMS_SETTINGS", Context.MODE_PRIVATE);
        // Only a recorded response is copied; with none, consent_state stays unset and the legacy
        // file is still deleted below.
        if (prefs.getBoolean("terms_user_respond", false)) {
            // user has consented
            consentDate.set(prefs.getLong("terms_respond_date", 0));
            consentSent.set(prefs.getBoolean("terms_respond_sent", false));

            // Example: terms_user_respond=true with gdpr_applies=true stores 102, which
            // migrateConsentStates turns into easy and ads state 1. With gdpr_applies=false it
            // stores 101, which sets only the easy state.
            if (prefs.getBoolean("gdpr_applies", false)) {
                // gdpr applied, so it is gdpr consent
                consentState.set(102);
            } else {
                // it is terms consent
                consentState.set(101);
            }
        }

        // Runs whether or not a response was found, so once the delete succeeds the next migrate
        // call stops at the existence check.
        deleteLegacyPrefs(context);
    }

    /**
     * Migrate consent states and dates for consent from:
     * - consent_state
     * - consent_date
     * - consent_sent
     */
    @SuppressWarnings("deprecation")
    public static void migrateConsentStates(@NonNull Context context, @NonNull ConsentSettings settings) {
        final Preference<Integer> consentState = settings.getInteger("consent_state", 100);
        // isSet reports whether the key is stored at all, not whether it differs from the default
        // 100.
        if (!consentState.isSet()) {
            // use old api only if there was an old consent stored
            // if there was none, consentState only has its default value
            return;
        }

        // old
        final Preference<Long> consentDate = settings.getLong("consent_date");
        final Preference<Boolean> consentSent = settings.getBoolean("consent_sent");

        // new
        final Preference<Long> consentEasyDate = settings.getLong("consent_easy_date");
        final Preference<Long> consentAdsDate = settings.getLong("consent_ads_date");
        final Preference<Integer> consentEasyState = settings.getInteger("consent_easy_state", 100);
        final Preference<Integer> consentAdsState = settings.getInteger("consent_ads_state", 100);
        final Preference<String> consentIabString = settings.getString("consent_iab_string");

        // other
        final Preference<Boolean> gdprPassed = settings.getBoolean("gdpr_passed", false);
        final Preference<Integer> gdprStateFixed = settings.getInteger("gdpr_state_fixed", -1);
        final Preference<Boolean> limitAdTrackingFixed = settings.getBoolean("limit_ad_tracking_fixed");

        // Any other stored value, such as 100, leaves the new state and date keys untouched but
        // still reaches the common steps below.
        switch (consentState.get()) {
            case 102: {
                consentEasyState.set(1);
                consentEasyDate.set(consentDate.get());

                consentAdsState.set(1);
                consentAdsDate.set(consentDate.get());

                // The value 1 is kept as is by migrateGdprState, which runs afterwards and only
                // swaps -1 and 0.
                gdprStateFixed.set(1);
                limitAdTrackingFixed.set(false);

                break;
            }

            case 101: {
                consentEasyState.set(1);
                consentEasyDate.set(consentDate.get());
                break;
            }
        }

        // if there was a consent, anyway, gdpr was passed
        consentSent.set(false);
        gdprPassed.set(true);

        // IAB SDK saved consent string to default shared preferences
        final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing IAB string is stored as the empty string, so consent_iab_string is set after
        // this step even when nothing was found.
        final String iabString = defaultPrefs.getString("IABConsent_ConsentString", "");
        consentIabString.set(iabString);

        // Removing consent_state makes isSet false on later calls, so this step runs at most once;
        // consent_sent stays stored as false.
        consentState.delete();
        consentDate.delete();
    }

    /**
     * Update gdpr states for correct logic checks.
     * Swaps the stored -1 and 0 values of gdpr_state and gdpr_state_fixed, only once.
     */
    public static void migrateGdprState(@NonNull ConsentSettings settings) {
        // With no stored value this Preference reads false, so the swap runs on the first call
        // after install too.
        final Preference<Boolean> migrated = settings.getBoolean("migrated_v2_gdprstate");

        // already migrated
        if (migrated.get()) {
            return;
        }

        final Preference<Integer> gdprState = settings.getInteger("gdpr_state", -1);
        // Only stored values are swapped; an unset key reads its default -1 and is left alone.
        // Example: stored -1 becomes 0, stored 0 becomes -1, stored 1 stays 1.
        if (gdprState.isSet()) {
            switch (gdprState.get()) {
                case -1:
                    gdprState.set(0);
                    break;
                case 0:
                    gdprState.set(-1);
                    break;
            }
        }


        final Preference<Integer> gdprStateFixed = settings.getInteger("gdpr_state_fixed", -1);
        if (gdprStateFixed.isSet()) {
            switch (gdprStateFixed.get()) {
                case -1:
                    gdprStateFixed.set(0);
                    break;
                case 0:
                    gdprStateFixed.set(-1);
                    break;
            }
        }

        // The flag makes every later call return early, so the swaps never flip the values back.
        migrated.set(true);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // UTILS
    public static boolean deleteLegacyPrefs(Context context) {
        // Deletes the file directly by path and returns false if it was not removed;
        // migrateConsent ignores the result.
        final File f = new File(getLegacyPrefsPath(context));
        return f.delete();
    }

    public static boolean legacyPrefsExist(Context context) {
        File f = new File(getLegacyPrefsPath(context));
        return f.exists();
    }

    /**
     * Points into the app data directory's shared_prefs folder, at the file for the same name that
     * migrateConsent opens with getSharedPreferences.
     */
    @SuppressLint("SdCardPath")
    public static String getLegacyPrefsPath(Context context) {
        // DATA_DIR/shared_prefs/com.lorrafen.ads.TERMS_SETTINGS.xml
        return context.getApplicationInfo().dataDir + "/shared_prefs/com.lorrafen.ads.TERMS_SETTINGS.xml";
    }
}
