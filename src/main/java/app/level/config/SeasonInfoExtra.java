/*
 * Gson-filled holder of optional season banner styling: a coming-soon text, an array of
 * radial-gradient background strings, a top badge background string and a gradient radius. It
 * declares no constructor and only getters, so its fields are set only through deserialisation and
 * stay null when a key is absent.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused", "MemberVisibilityCanBePrivate"})
public final class SeasonInfoExtra
{
    @SerializedName("comingSoonDescription")
    @Nullable
    private String comingSoonDescription;
    @SerializedName("radialGradientBannerBg")
    @Nullable
    private String[] radialGradientBannerBg;
    @SerializedName("topBadgeBg")
    @Nullable
    private String topBadgeBg;
    // A boxed Integer, so a missing radius reads as null rather than 0.
    @SerializedName("gradientRadius")
    @Nullable
    private Integer gradientRadius;

    @Nullable
    public final String getComingSoonDescription() {
        return this.comingSoonDescription;
    }

    @Nullable
    public final String[] getRadialGradientBannerBg() {
        return this.radialGradientBannerBg;
    }

    @Nullable
    public final Integer getGradientRadius() {
        return this.gradientRadius;
    }

    @Nullable
    public final String getTopBadgeBg() {
        return this.topBadgeBg;
    }
}
