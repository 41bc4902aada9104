/*
 * Maps an entry point and season id to an asset folder under seasons/. The universal entry point
 * always uses seasons/universal, while null or any other entry point uses the id in decimal, so
 * season 12 gives seasons/12.
 */
package app.config2;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonPaths {
    @NotNull
    public static final String getSeasonPath(@Nullable EntryPoint entryPoint, int seasonId) {
            String folder;
            if (entryPoint != null) {
                switch(entryPoint) {
                    case UNIVERSAL:
                        folder = "universal";
                        return "seasons/" + folder;
                }
            }

            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Locale locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
            // Locale.US keeps the digits ASCII whatever locale the device uses.
            folder = String.format(locale, "%d", Arrays.copyOf(new Object[]{seasonId}, 1));
            Intrinsics.checkNotNullExpressionValue(folder, "java.lang.String.format(locale, format, *args)");
            return "seasons/" + folder;
    }
}
