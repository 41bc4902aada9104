/*
 * Converts an AdInfo into a SafetyInfoImpl and substitutes an empty string when the ad has no
 * creative id, so the non-null creativeId contract holds.
 */
package app.safety.info;

import app.ads.model.AdInfo;

import org.jetbrains.annotations.NotNull;

public final class SafetyInfoKt {
    @NotNull
    public static final SafetyInfo toSafetyInfo(@NotNull AdInfo $this$toSafetyInfo) {
        String creativeId = $this$toSafetyInfo.getCreativeId();
        return new SafetyInfoImpl($this$toSafetyInfo.getId(), $this$toSafetyInfo.getAdType(), creativeId != null ? creativeId : "", $this$toSafetyInfo.getNetwork());
    }
}
