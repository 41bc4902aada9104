/*
 * Carries four nullable seven-day averages, one Long and three Integers, read from the
 * "analytics_events" JSON object as an immutable value object. Nothing is computed here; the
 * getters return the stored boxed values. equals, hashCode and toString cover all four fields in
 * declaration order.
 */
package ad.networks.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsConfigDto {

    /**
     * The JSON keys live only in these annotations, so renaming a Java field does not change which
     * key Gson reads.
     */
    @SerializedName("ad_fire_avg_time_7d")
    @Nullable
    private final Long averageTime7d;

    @SerializedName("ad_fire_avg_click_7d")
    @Nullable
    private final Integer averageClick7d;

    @SerializedName("ad_fire_avg_banner_impression_7d")
    @Nullable
    private final Integer averageBannerImpression7d;

    @SerializedName("ad_fire_avg_impression_7d")
    @Nullable
    private final Integer averageInterImpression7d;

    public AnalyticsConfigDto(@Nullable Long averageTime7d, @Nullable Integer averageClick7d, @Nullable Integer averageBannerImpression7d, @Nullable Integer averageInterImpression7d) {
        this.averageTime7d = averageTime7d;
        this.averageClick7d = averageClick7d;
        this.averageBannerImpression7d = averageBannerImpression7d;
        this.averageInterImpression7d = averageInterImpression7d;
    }

    // Passes null for every argument whose bit is set in mask
    public AnalyticsConfigDto(Long time7d, Integer click7d, Integer bannerImpression7d, Integer interImpression7d, int mask, DefaultConstructorMarker marker) {
        // Bit values follow parameter order: 1 time7d, 2 click7d, 4 bannerImpression7d, 8
        // interImpression7d.
        this((mask & 1) != 0 ? null : time7d, (mask & 2) != 0 ? null : click7d, (mask & 4) != 0 ? null : bannerImpression7d, (mask & 8) != 0 ? null : interImpression7d);
    }

    public AnalyticsConfigDto() {
        // 15 = 1 + 2 + 4 + 8 sets all four bits, so each average starts null.
        this(null, null, null, null, 15, null);
    }

    @Nullable
    public final Integer getAverageBannerImpression7d() {
        return this.averageBannerImpression7d;
    }

    @Nullable
    public final Integer getAverageClick7d() {
        return this.averageClick7d;
    }

    @Nullable
    public final Integer getAverageInterImpression7d() {
        return this.averageInterImpression7d;
    }

    /**
     * Returns the only Long among the four averages; the other three come back as Integer.
     */
    @Nullable
    public final Long getAverageTime7d() {
        return this.averageTime7d;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // Compares field by field with null-safe equals, where null matches only null; an object
        // of any other class gives false.
        if ((other instanceof AnalyticsConfigDto) && Intrinsics.areEqual(this.averageTime7d, ((AnalyticsConfigDto) other).averageTime7d) && Intrinsics.areEqual(this.averageClick7d, ((AnalyticsConfigDto) other).averageClick7d) && Intrinsics.areEqual(this.averageBannerImpression7d, ((AnalyticsConfigDto) other).averageBannerImpression7d) && Intrinsics.areEqual(this.averageInterImpression7d, ((AnalyticsConfigDto) other).averageInterImpression7d)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Long time7d = this.averageTime7d;
        // Worked example: with only averageClick7d = 2 set, the steps give 0*31 = 0, then (0 +
        // 2)*31 = 62, then (62 + 0)*31 = 1922, then 1922 + 0, so the hash is 1922.
        int i = (time7d != null ? time7d.hashCode() : 0) * 31;
        Integer click7d = this.averageClick7d;
        int hashCode = (i + (click7d != null ? click7d.hashCode() : 0)) * 31;
        Integer bannerImpression7d = this.averageBannerImpression7d;
        int i2 = (hashCode + (bannerImpression7d != null ? bannerImpression7d.hashCode() : 0)) * 31;
        Integer interImpression7d = this.averageInterImpression7d;
        return i2 + (interImpression7d != null ? interImpression7d.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // A null average prints as "null".
        return "AnalyticsConfigDto(averageTime7d=" + this.averageTime7d + ", averageClick7d=" + this.averageClick7d + ", averageBannerImpression7d=" + this.averageBannerImpression7d + ", averageInterImpression7d=" + this.averageInterImpression7d + ")";
    }
}
