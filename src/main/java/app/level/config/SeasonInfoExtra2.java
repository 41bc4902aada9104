/*
 * Immutable holder for the banner data that SeasonBannerFactory produces: the badge colour as an
 * int, the gradient background, and the description text. equals and hashCode cover all three
 * fields.
 */
package app.level.config;

import android.graphics.drawable.GradientDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonInfoExtra2 {
    @NotNull
    public final GradientDrawable bannerBg;
    @NotNull
    public final String comingSoonDescription;
    public final int topBadgeBg;

    public SeasonInfoExtra2(int topBadgeBg, @NotNull GradientDrawable bannerBg, @NotNull String comingSoonDescription) {
        this.topBadgeBg = topBadgeBg;
        this.bannerBg = bannerBg;
        this.comingSoonDescription = comingSoonDescription;
    }

    @NotNull
    public final GradientDrawable getBannerBg() {
        return this.bannerBg;
    }

    @NotNull
    public final String getComingSoonDescription() {
        return this.comingSoonDescription;
    }

    public final int getTopBadgeBg() {
        return this.topBadgeBg;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            if (object instanceof SeasonInfoExtra2) {
                SeasonInfoExtra2 seasonInfoExtra2 = (SeasonInfoExtra2) object;
                // The background is compared through GradientDrawable's own equals, and the other
                // fields by value.
                if (this.topBadgeBg != seasonInfoExtra2.topBadgeBg || !Intrinsics.areEqual(this.bannerBg, seasonInfoExtra2.bannerBg) || !Intrinsics.areEqual(this.comingSoonDescription, seasonInfoExtra2.comingSoonDescription)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int n = this.topBadgeBg;
        GradientDrawable gradientDrawable = this.bannerBg;
        int n2 = 0;
        // The fields are declared @NotNull, so the null branches give 0 only if a null slips in
        // through Java.
        int n3 = gradientDrawable != null ? gradientDrawable.hashCode() : 0;
        String string = this.comingSoonDescription;
        if (string != null) {
            n2 = string.hashCode();
        }
        // The 31-multiplier fold: topBadgeBg, then bannerBg's hash, then the description's hash.
        return 31 * (n * 31 + n3) + n2;
    }

    @Override
    @NotNull
    public String toString() {
        // The label in log output reads SeasonInfoExtraModel, not the class name, so search logs
        // for that string.
        return "SeasonInfoExtraModel(topBadgeBg=" + this.topBadgeBg + ", bannerBg=" + this.bannerBg + ", comingSoonDescription=" + this.comingSoonDescription + ")";
    }
}
