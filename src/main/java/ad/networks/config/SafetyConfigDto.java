/*
 * Groups three blocks that Gson reads from the keys close_click_ignored, click_through_ignored and
 * broken_render. Each of the three block classes has the same four fields: an Integer flag and a
 * network Set for each of two scopes, read from keys prefixed inter and rewarded. The classes
 * differ only in name, so blocks of different types never compare equal even with identical
 * contents. Every field is nullable, each no-argument constructor starts all fields null, and
 * equals and hashCode walk the fields in declaration order.
 */
package ad.networks.config;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Outer holder whose blocks are null when their keys are absent; two null blocks count as equal.
 */
public final class SafetyConfigDto {

    /**
     * Null when close_click_ignored is absent from the JSON.
     */
    @SerializedName("close_click_ignored")
    @Nullable
    private final CloseClickIgnoredConfigDto closeClickIgnored;

    /**
     * Null when click_through_ignored is absent from the JSON.
     */
    @SerializedName("click_through_ignored")
    @Nullable
    private final ClickThroughIgnoredConfigDto clickThroughIgnored;

    /**
     * Null when broken_render is absent from the JSON.
     */
    @SerializedName("broken_render")
    @Nullable
    private final BrokenRenderConfigDto brokenRender;

    /**
     * Stores the three block references as given, without copying.
     */
    public SafetyConfigDto(@Nullable CloseClickIgnoredConfigDto closeClickIgnored, @Nullable ClickThroughIgnoredConfigDto clickThroughIgnored, @Nullable BrokenRenderConfigDto brokenRender) {
        this.closeClickIgnored = closeClickIgnored;
        this.clickThroughIgnored = clickThroughIgnored;
        this.brokenRender = brokenRender;
    }

    @Nullable
    public final CloseClickIgnoredConfigDto getCloseClickIgnored() {
        return this.closeClickIgnored;
    }

    @Nullable
    public final ClickThroughIgnoredConfigDto getClickThroughIgnored() {
        return this.clickThroughIgnored;
    }

    @Nullable
    public final BrokenRenderConfigDto getBrokenRender() {
        return this.brokenRender;
    }

    // Each bit set in mask replaces the matching argument with null.
    public SafetyConfigDto(CloseClickIgnoredConfigDto closeClickIgnored, ClickThroughIgnoredConfigDto clickThroughIgnored, BrokenRenderConfigDto brokenRender, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls closeClickIgnored, 2 clickThroughIgnored and 4 brokenRender; mask 5 keeps
        // only clickThroughIgnored.
        this((mask & 1) != 0 ? null : closeClickIgnored, (mask & 2) != 0 ? null : clickThroughIgnored, (mask & 4) != 0 ? null : brokenRender);
    }

    public SafetyConfigDto() {
        // Mask 7 covers all three bits, giving an instance whose hashCode is 0.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafetyConfigDto)) {
            return false;
        }
        SafetyConfigDto other = (SafetyConfigDto) obj;
        // Each nested block is compared by its own equals; Intrinsics.areEqual makes null match
        // only null.
        return Intrinsics.areEqual(this.closeClickIgnored, other.closeClickIgnored) && Intrinsics.areEqual(this.clickThroughIgnored, other.clickThroughIgnored) && Intrinsics.areEqual(this.brokenRender, other.brokenRender);
    }

    @Override
    public int hashCode() {
        CloseClickIgnoredConfigDto closeClickIgnored = this.closeClickIgnored;
        int lastHash = 0;
        // Weights are 961 for closeClickIgnored, 31 for clickThroughIgnored and 1 for
        // brokenRender. If only brokenRender is set and its hash is 5, the result is 5; nested
        // hashes large enough to overflow wrap silently.
        int result = (closeClickIgnored != null ? closeClickIgnored.hashCode() : 0) * 31;
        ClickThroughIgnoredConfigDto clickThroughIgnored = this.clickThroughIgnored;
        result = (result + (clickThroughIgnored != null ? clickThroughIgnored.hashCode() : 0)) * 31;
        BrokenRenderConfigDto brokenRender = this.brokenRender;
        if (brokenRender != null) {
            lastHash = brokenRender.hashCode();
        }
        return result + lastHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Each label adds a ConfigDto suffix to the field name.
        return "SafetyConfigDto(closeClickIgnoredConfigDto=" + this.closeClickIgnored + ", clickThroughIgnoredConfigDto=" + this.clickThroughIgnored + ", brokenRenderConfigDto=" + this.brokenRender + ')';
    }

    /**
     * broken_render block. The inter and rewarded pairs are independent, so one scope can list
     * networks while the other stays null.
     */
    public static final class BrokenRenderConfigDto {

        /**
         * Integer flag for the inter scope; null when the key is missing.
         */
        @SerializedName("inter_enabled")
        @Nullable
        private final Integer interEnabled;

        /**
         * Set of names for the inter scope; duplicates collapse and order is ignored.
         */
        @SerializedName("inter_networks")
        @Nullable
        private final Set<String> interNetworks;

        @SerializedName("rewarded_enabled")
        @Nullable
        private final Integer rewardedEnabled;

        @SerializedName("rewarded_networks")
        @Nullable
        private final Set<String> rewardedNetworks;

        /**
         * Stores references as given; neither Set is copied.
         */
        public BrokenRenderConfigDto(@Nullable Integer interEnabled, @Nullable Set<String> interNetworks, @Nullable Integer rewardedEnabled, @Nullable Set<String> rewardedNetworks) {
            this.interEnabled = interEnabled;
            this.interNetworks = interNetworks;
            this.rewardedEnabled = rewardedEnabled;
            this.rewardedNetworks = rewardedNetworks;
        }

        @Nullable
        public final Integer getInterEnabled() {
            return this.interEnabled;
        }

        @Nullable
        public final Set<String> getInterNetworks() {
            return this.interNetworks;
        }

        @Nullable
        public final Integer getRewardedEnabled() {
            return this.rewardedEnabled;
        }

        @Nullable
        public final Set<String> getRewardedNetworks() {
            return this.rewardedNetworks;
        }

        // Each bit set in mask replaces the matching argument with null.
        public BrokenRenderConfigDto(Integer interEnabled, Set interNetworks, Integer rewardedEnabled, Set rewardedNetworks, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4 and 8 null interEnabled, interNetworks, rewardedEnabled and
            // rewardedNetworks; mask 3 nulls both inter fields and keeps both rewarded ones.
            this((mask & 1) != 0 ? null : interEnabled, (mask & 2) != 0 ? null : interNetworks, (mask & 4) != 0 ? null : rewardedEnabled, (mask & 8) != 0 ? null : rewardedNetworks);
        }

        public BrokenRenderConfigDto() {
            // Mask 15 leaves every field null.
            this(null, null, null, null, 15, null);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BrokenRenderConfigDto)) {
                return false;
            }
            BrokenRenderConfigDto other = (BrokenRenderConfigDto) obj;
            // The Set comparisons ignore order, so two JSON arrays that list the same names in a
            // different order give equal blocks.
            return Intrinsics.areEqual(this.interEnabled, other.interEnabled) && Intrinsics.areEqual(this.interNetworks, other.interNetworks) && Intrinsics.areEqual(this.rewardedEnabled, other.rewardedEnabled) && Intrinsics.areEqual(this.rewardedNetworks, other.rewardedNetworks);
        }

        @Override
        public int hashCode() {
            Integer interEnabled = this.interEnabled;
            int lastHash = 0;
            // interEnabled has weight 31^3 and rewardedNetworks weight 1. With interEnabled = 1
            // and the rest null, the result is 29791; with only rewardedEnabled = 1, it is 31.
            int result = (interEnabled != null ? interEnabled.hashCode() : 0) * 31;
            Set<String> interNetworks = this.interNetworks;
            result = (result + (interNetworks != null ? interNetworks.hashCode() : 0)) * 31;
            Integer rewardedEnabled = this.rewardedEnabled;
            result = (result + (rewardedEnabled != null ? rewardedEnabled.hashCode() : 0)) * 31;
            Set<String> rewardedNetworks = this.rewardedNetworks;
            if (rewardedNetworks != null) {
                lastHash = rewardedNetworks.hashCode();
            }
            return result + lastHash;
        }

        @Override
        @NotNull
        public String toString() {
            // Flags print as isInterEnabled and isRewardedEnabled, though the keys are
            // inter_enabled and rewarded_enabled.
            return "BrokenRenderConfigDto(isInterEnabled=" + this.interEnabled + ", interNetworks=" + this.interNetworks + ", isRewardedEnabled=" + this.rewardedEnabled + ", rewardedNetworks=" + this.rewardedNetworks + ')';
        }
    }

    /**
     * click_through_ignored block, with the same four-field layout and key names as the other two
     * blocks.
     */
    public static final class ClickThroughIgnoredConfigDto {

        @SerializedName("inter_enabled")
        @Nullable
        private final Integer interEnabled;

        /**
         * Compared as a Set, so repeated names in inter_networks count once.
         */
        @SerializedName("inter_networks")
        @Nullable
        private final Set<String> interNetworks;

        @SerializedName("rewarded_enabled")
        @Nullable
        private final Integer rewardedEnabled;

        @SerializedName("rewarded_networks")
        @Nullable
        private final Set<String> rewardedNetworks;

        /**
         * References are stored without copying, so later changes to the passed Sets show through
         * the getters.
         */
        public ClickThroughIgnoredConfigDto(@Nullable Integer interEnabled, @Nullable Set<String> interNetworks, @Nullable Integer rewardedEnabled, @Nullable Set<String> rewardedNetworks) {
            this.interEnabled = interEnabled;
            this.interNetworks = interNetworks;
            this.rewardedEnabled = rewardedEnabled;
            this.rewardedNetworks = rewardedNetworks;
        }

        @Nullable
        public final Integer getInterEnabled() {
            return this.interEnabled;
        }

        @Nullable
        public final Set<String> getInterNetworks() {
            return this.interNetworks;
        }

        @Nullable
        public final Integer getRewardedEnabled() {
            return this.rewardedEnabled;
        }

        @Nullable
        public final Set<String> getRewardedNetworks() {
            return this.rewardedNetworks;
        }

        // Each bit set in mask replaces the matching argument with null.
        public ClickThroughIgnoredConfigDto(Integer interEnabled, Set interNetworks, Integer rewardedEnabled, Set rewardedNetworks, int mask, DefaultConstructorMarker marker) {
            // Each of the four low mask bits nulls one argument in declaration order; mask 12
            // nulls both rewarded fields.
            this((mask & 1) != 0 ? null : interEnabled, (mask & 2) != 0 ? null : interNetworks, (mask & 4) != 0 ? null : rewardedEnabled, (mask & 8) != 0 ? null : rewardedNetworks);
        }

        public ClickThroughIgnoredConfigDto() {
            // Mask 15 nulls all four fields, so the block prints four nulls and hashes to 0.
            this(null, null, null, null, 15, null);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickThroughIgnoredConfigDto)) {
                return false;
            }
            ClickThroughIgnoredConfigDto other = (ClickThroughIgnoredConfigDto) obj;
            // Field-by-field value comparison; a BrokenRenderConfigDto with the same values is
            // still unequal because instanceof fails.
            return Intrinsics.areEqual(this.interEnabled, other.interEnabled) && Intrinsics.areEqual(this.interNetworks, other.interNetworks) && Intrinsics.areEqual(this.rewardedEnabled, other.rewardedEnabled) && Intrinsics.areEqual(this.rewardedNetworks, other.rewardedNetworks);
        }

        @Override
        public int hashCode() {
            Integer interEnabled = this.interEnabled;
            int lastHash = 0;
            // Same fold as the other blocks: the interNetworks Set hash is multiplied by 961, so
            // changing one name there usually changes the result.
            int result = (interEnabled != null ? interEnabled.hashCode() : 0) * 31;
            Set<String> interNetworks = this.interNetworks;
            result = (result + (interNetworks != null ? interNetworks.hashCode() : 0)) * 31;
            Integer rewardedEnabled = this.rewardedEnabled;
            result = (result + (rewardedEnabled != null ? rewardedEnabled.hashCode() : 0)) * 31;
            Set<String> rewardedNetworks = this.rewardedNetworks;
            if (rewardedNetworks != null) {
                lastHash = rewardedNetworks.hashCode();
            }
            return result + lastHash;
        }

        @Override
        @NotNull
        public String toString() {
            return "ClickThroughIgnoredConfigDto(isInterEnabled=" + this.interEnabled + ", interNetworks=" + this.interNetworks + ", isRewardedEnabled=" + this.rewardedEnabled + ", rewardedNetworks=" + this.rewardedNetworks + ')';
        }
    }

    /**
     * close_click_ignored block, with the same layout as the other two blocks but its own type for
     * equality.
     */
    public static final class CloseClickIgnoredConfigDto {

        @SerializedName("inter_enabled")
        @Nullable
        private final Integer interEnabled;

        /**
         * Set of names; duplicates from the JSON array collapse.
         */
        @SerializedName("inter_networks")
        @Nullable
        private final Set<String> interNetworks;

        @SerializedName("rewarded_enabled")
        @Nullable
        private final Integer rewardedEnabled;

        @SerializedName("rewarded_networks")
        @Nullable
        private final Set<String> rewardedNetworks;

        /**
         * Stores all four references as given.
         */
        public CloseClickIgnoredConfigDto(@Nullable Integer interEnabled, @Nullable Set<String> interNetworks, @Nullable Integer rewardedEnabled, @Nullable Set<String> rewardedNetworks) {
            this.interEnabled = interEnabled;
            this.interNetworks = interNetworks;
            this.rewardedEnabled = rewardedEnabled;
            this.rewardedNetworks = rewardedNetworks;
        }

        @Nullable
        public final Integer getInterEnabled() {
            return this.interEnabled;
        }

        @Nullable
        public final Set<String> getInterNetworks() {
            return this.interNetworks;
        }

        @Nullable
        public final Integer getRewardedEnabled() {
            return this.rewardedEnabled;
        }

        @Nullable
        public final Set<String> getRewardedNetworks() {
            return this.rewardedNetworks;
        }

        // Each bit set in mask replaces the matching argument with null.
        public CloseClickIgnoredConfigDto(Integer interEnabled, Set interNetworks, Integer rewardedEnabled, Set rewardedNetworks, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4 and 8 null the four arguments in declaration order; mask 0 keeps all of
            // them.
            this((mask & 1) != 0 ? null : interEnabled, (mask & 2) != 0 ? null : interNetworks, (mask & 4) != 0 ? null : rewardedEnabled, (mask & 8) != 0 ? null : rewardedNetworks);
        }

        public CloseClickIgnoredConfigDto() {
            // Mask 15 makes every field start null.
            this(null, null, null, null, 15, null);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CloseClickIgnoredConfigDto)) {
                return false;
            }
            CloseClickIgnoredConfigDto other = (CloseClickIgnoredConfigDto) obj;
            // Two instances with every field null are equal to each other.
            return Intrinsics.areEqual(this.interEnabled, other.interEnabled) && Intrinsics.areEqual(this.interNetworks, other.interNetworks) && Intrinsics.areEqual(this.rewardedEnabled, other.rewardedEnabled) && Intrinsics.areEqual(this.rewardedNetworks, other.rewardedNetworks);
        }

        @Override
        public int hashCode() {
            Integer interEnabled = this.interEnabled;
            int lastHash = 0;
            // With rewardedEnabled = 2 and the rest null, the fold gives 2 × 31 = 62.
            int result = (interEnabled != null ? interEnabled.hashCode() : 0) * 31;
            Set<String> interNetworks = this.interNetworks;
            result = (result + (interNetworks != null ? interNetworks.hashCode() : 0)) * 31;
            Integer rewardedEnabled = this.rewardedEnabled;
            result = (result + (rewardedEnabled != null ? rewardedEnabled.hashCode() : 0)) * 31;
            Set<String> rewardedNetworks = this.rewardedNetworks;
            if (rewardedNetworks != null) {
                lastHash = rewardedNetworks.hashCode();
            }
            return result + lastHash;
        }

        @Override
        @NotNull
        public String toString() {
            // The class name in the output distinguishes this block from the other two, whose
            // fields print identically.
            return "CloseClickIgnoredConfigDto(isInterEnabled=" + this.interEnabled + ", interNetworks=" + this.interNetworks + ", isRewardedEnabled=" + this.rewardedEnabled + ", rewardedNetworks=" + this.rewardedNetworks + ')';
        }
    }
}
