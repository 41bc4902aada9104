/*
 * Enumerates ad networks by their lowercase wire names, where a trailing "_postbid" marks a
 * post-bid variant of a base network. fromValue maps strings back to constants and falls back to
 * UNKNOWN, and toBaseNetwork relies on it to strip the variant suffix.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AdNetwork {
    AMAZON("amazon"),
    APPLOVIN("applovin"),
    FACEBOOK("facebook"),
    ADMOB("admob"),
    ADMOB_POSTBID("admob_postbid"),
    INNERACTIVE("inneractive"),
    INNERACTIVE_POSTBID("inneractive_postbid"),
    IRONSOURCE("ironsource"),
    MOPUB("mopub"),
    SMAATO("smaato"),
    SMAATO_POSTBID("smaato_postbid"),
    UNITY("unity"),
    YANDEX("yandex"),
    MYTARGET("mytarget"),
    PUBNATIVE("pubnative"),
    VERIZON("verizon"),
    BIDMACHINE("bidmachine"),
    BIDMACHINE_POSTBID("bidmachine_postbid"),
    INMOBI("inmobi"),
    VUNGLE("vungle"),
    OGURY("ogury"),
    TIKTOK("tiktok"),
    LANVITEC("lanvitec"),
    HYPRMX("hyprmx"),
    DEBUG("debug"),
    UNKNOWN("unknown");
    
    @NotNull
    public static final Companion Companion = new Companion(null);
    private static final char DELIMITER = '_';
    @NotNull
    private final String value;

    private AdNetwork(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * Cuts the value at its last underscore and looks up the prefix: ADMOB_POSTBID gives "admob",
     * which maps to ADMOB. Values without an underscore return this, and a prefix that matches no
     * constant gives UNKNOWN.
     */
    @NotNull
    public final AdNetwork toBaseNetwork() {
        if (!StringsKt.contains(this.value, '_', false)) {
            return this;
        }
        return Companion.fromValue(StringsKt.substringBeforeLast(this.value, '_', this.value));
    }

    @NotNull
    public String toString() {
        return this.value;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Linear, case-sensitive scan over all constants; "AdMob" or any unlisted name returns
         * UNKNOWN instead of throwing as valueOf would.
         */
        @NotNull
        public final AdNetwork fromValue(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            for (AdNetwork adNetwork : AdNetwork.values()) {
                if (Intrinsics.areEqual(adNetwork.getValue(), value)) {
                    return adNetwork;
                }
            }
            return AdNetwork.UNKNOWN;
        }
    }
}
