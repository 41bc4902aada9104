/*
 * Builds an Accept-Language header value from the device's default locale list, with weights
 * falling by 0.1 per position. A single shared instance is exposed, and each call reads the
 * current locale list again.
 */
package device.info;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Constructs Accept-Language header value.
 * Format: locale.toString(),+1 more language, +1 more language. 9 maximum languages
 */
public final class AcceptLanguage {

    @NotNull
    public static final AcceptLanguage INSTANCE = new AcceptLanguage();

    @NotNull
    public final String buildAcceptLanguage() {
        LocaleListCompat list = LocaleListCompat.getDefault();
        StringBuilder builder = new StringBuilder();
        builder.append(list.get(0).toString());
        // Nine counts the primary locale too, so at most eight weighted entries follow it and the
        // lowest weight is 1 - 8 * 0.1 = 0.2.
        int max = Math.min(list.size(), MAX_LANGUAGES);
        for (int i = 1; i < max; i++) {
            // Index 1 gives 0.9 and index 2 gives 0.8. With en_US, de and fr this builds "en_US,
            // de;q=0.9, fr;q=0.8".
            float qValue = 1F - (i * 0.1f);
            // Locale.US keeps a dot as the decimal separator whatever the device locale is. Later
            // entries carry only the language code, while the first entry keeps its full toString
            // form.
            String qValueString = String.format(Locale.US, LANGUAGE_FORMAT, list.get(i).getLanguage(), qValue);
            builder.append(qValueString);
        }
        return builder.toString();
    }

    private static final int MAX_LANGUAGES = 9;
    private static final String LANGUAGE_FORMAT = ", %s;q=%.1f";
}
