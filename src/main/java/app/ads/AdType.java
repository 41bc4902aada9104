/*
 * Lists the ad formats with their lowercase string values and parses those strings back, logging a
 * warning and falling back to BANNER when nothing matches.
 */
package app.ads;

import app.sdk.ads.log.AdsLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum AdType {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    NATIVE("native");
    
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String value;

    private AdType(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public String toString() {
        // Printing or concatenating a constant yields its value, for example "interstitial", not
        // the constant name.
        return this.value;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans every constant for an exact, case-sensitive match. Null never matches, so null,
         * "Banner" or "video" all log a warning and return BANNER, and the caller cannot tell an
         * unknown string from a real banner.
         */
        @NotNull
        public final AdType fromValue(@Nullable String str) {
            AdType[] values = AdType.values();
            AdType adType = null;
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                AdType candidate = values[i];
                if (Intrinsics.areEqual(candidate.getValue(), str)) {
                    adType = candidate;
                    break;
                }
                i++;
            }
            if (adType != null) {
                return adType;
            }
            AdsLogger.INSTANCE.warning("Can't get AdType from string: " + str);
            return BANNER;
        }
    }
}
