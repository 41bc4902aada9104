/*
 * Holds the rewarded-ad settings that Gson fills from the JSON keys named in the @SerializedName
 * annotations, with one nested block each for prebid, mediator and postbid. Every field is a
 * nullable boxed value, and flags such as enabled are Integer rather than Boolean, so a missing
 * key and an explicit JSON null both leave the field null. Fields are final with no setters, and
 * the prebid and postbid blocks are also reachable through the PreBidConfig and PostBidConfig
 * interfaces. In each class, equals, hashCode and toString walk the fields in declaration order,
 * and nested blocks are compared and hashed through their own methods.
 */
package ad.networks.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Top-level rewarded block. Two instances are equal only when every scalar, collection and nested
 * block matches by value, so one differing field anywhere in the tree makes them unequal.
 */
public final class RewardedConfigDto {

    /**
     * Integer flag read from the enabled key; toString labels it isEnabled.
     */
    @SerializedName("enabled")
    @Nullable
    private final Integer enabled;

    /**
     * A Set, so duplicate names in the JSON array collapse and the order of names affects neither
     * equals nor hashCode.
     */
    @SerializedName("placements")
    @Nullable
    private final Set<String> placements;

    /**
     * A List, so unlike placements its order and duplicates are kept and both count in equals and
     * hashCode: [1, 2] and [2, 1] give unequal instances.
     */
    @SerializedName("retry_strategy")
    @Nullable
    private final List<Long> retryStrategy;

    /**
     * Read from show_without_connection; toString prints it as shouldShowWithoutConnection.
     */
    @SerializedName("show_without_connection")
    @Nullable
    private final Integer showWithoutConnection;

    /**
     * Read from wait_postbid; toString prints it as shouldWaitPostBid.
     */
    @SerializedName("wait_postbid")
    @Nullable
    private final Integer waitPostBid;

    /**
     * Null when the prebid key is absent, not an empty PreBidConfigDto, so null and an all-null
     * block are unequal.
     */
    @SerializedName("prebid")
    @Nullable
    private final PreBidConfigDto preBidConfig;

    /**
     * Null when the mediator key is absent; a present but empty object would give a
     * MediatorConfigDto whose enabled is null.
     */
    @SerializedName("mediator")
    @Nullable
    private final MediatorConfigDto mediatorConfig;

    /**
     * Null when the postbid key is absent; compared and hashed through PostBidConfigDto's own
     * methods.
     */
    @SerializedName("postbid")
    @Nullable
    private final PostBidConfigDto postBidConfig;

    /**
     * Stores each reference as given without copying, so a later change to a passed Set or List
     * shows through the getters and changes hashCode.
     */
    public RewardedConfigDto(@Nullable Integer enabled, @Nullable Set<String> placements, @Nullable List<Long> retryStrategy, @Nullable Integer showWithoutConnection, @Nullable Integer waitPostBid, @Nullable PreBidConfigDto preBidConfig, @Nullable MediatorConfigDto mediatorConfig, @Nullable PostBidConfigDto postBidConfig) {
        this.enabled = enabled;
        this.placements = placements;
        this.retryStrategy = retryStrategy;
        this.showWithoutConnection = showWithoutConnection;
        this.waitPostBid = waitPostBid;
        this.preBidConfig = preBidConfig;
        this.mediatorConfig = mediatorConfig;
        this.postBidConfig = postBidConfig;
    }

    @Nullable
    public final Integer getEnabled() {
        return this.enabled;
    }

    @Nullable
    public final Set<String> getPlacements() {
        return this.placements;
    }

    @Nullable
    public final List<Long> getRetryStrategy() {
        return this.retryStrategy;
    }

    @Nullable
    public final Integer getShowWithoutConnection() {
        return this.showWithoutConnection;
    }

    @Nullable
    public final Integer getWaitPostBid() {
        return this.waitPostBid;
    }

    @Nullable
    public final PreBidConfigDto getPreBidConfig() {
        return this.preBidConfig;
    }

    @Nullable
    public final MediatorConfigDto getMediatorConfig() {
        return this.mediatorConfig;
    }

    @Nullable
    public final PostBidConfigDto getPostBidConfig() {
        return this.postBidConfig;
    }

    // Each bit set in mask replaces the matching argument with null.
    public RewardedConfigDto(Integer enabled, Set placements, List retryStrategy, Integer showWithoutConnection, Integer waitPostBid, PreBidConfigDto preBidConfig, MediatorConfigDto mediatorConfig, PostBidConfigDto postBidConfig, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls enabled, 2 placements, 4 retryStrategy, 8 showWithoutConnection, 16
        // waitPostBid, 32 preBidConfig, 64 mediatorConfig and 128 postBidConfig. For example, mask
        // 6 nulls placements and retryStrategy and keeps the other six arguments. The marker
        // parameter is never read.
        this((mask & 1) != 0 ? null : enabled, (mask & 2) != 0 ? null : placements, (mask & 4) != 0 ? null : retryStrategy, (mask & 8) != 0 ? null : showWithoutConnection, (mask & 16) != 0 ? null : waitPostBid, (mask & 32) != 0 ? null : preBidConfig, (mask & 64) != 0 ? null : mediatorConfig, (mask & 128) != 0 ? null : postBidConfig);
    }

    public RewardedConfigDto() {
        // Mask 255 sets all eight low bits, so every field starts null; Gson can build through
        // this constructor and then set only the keys present in the JSON.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity shortcut before the field-by-field walk.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null; the class is final, so no subclass can make the comparison
        // one-sided.
        if (!(obj instanceof RewardedConfigDto)) {
            return false;
        }
        RewardedConfigDto other = (RewardedConfigDto) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nested
        // blocks, the Set and the List compare by value; the && chain stops at the first field
        // that differs.
        return Intrinsics.areEqual(this.enabled, other.enabled) && Intrinsics.areEqual(this.placements, other.placements) && Intrinsics.areEqual(this.retryStrategy, other.retryStrategy) && Intrinsics.areEqual(this.showWithoutConnection, other.showWithoutConnection) && Intrinsics.areEqual(this.waitPostBid, other.waitPostBid) && Intrinsics.areEqual(this.preBidConfig, other.preBidConfig) && Intrinsics.areEqual(this.mediatorConfig, other.mediatorConfig) && Intrinsics.areEqual(this.postBidConfig, other.postBidConfig);
    }

    @Override
    public int hashCode() {
        Integer enabled = this.enabled;
        int lastHash = 0;
        // Each step adds a field's hash (0 for null) and multiplies the total by 31. With only
        // enabled = 1 set, the value is 31^7 = 27512614111, which wraps in int arithmetic to
        // 1742810335.
        int result = (enabled != null ? enabled.hashCode() : 0) * 31;
        Set<String> placements = this.placements;
        result = (result + (placements != null ? placements.hashCode() : 0)) * 31;
        List<Long> retryStrategy = this.retryStrategy;
        result = (result + (retryStrategy != null ? retryStrategy.hashCode() : 0)) * 31;
        Integer showWithoutConnection = this.showWithoutConnection;
        result = (result + (showWithoutConnection != null ? showWithoutConnection.hashCode() : 0)) * 31;
        Integer waitPostBid = this.waitPostBid;
        result = (result + (waitPostBid != null ? waitPostBid.hashCode() : 0)) * 31;
        PreBidConfigDto preBidConfig = this.preBidConfig;
        result = (result + (preBidConfig != null ? preBidConfig.hashCode() : 0)) * 31;
        MediatorConfigDto mediatorConfig = this.mediatorConfig;
        result = (result + (mediatorConfig != null ? mediatorConfig.hashCode() : 0)) * 31;
        PostBidConfigDto postBidConfig = this.postBidConfig;
        // The last field is added without a trailing multiply, so postBidConfig has weight 1 while
        // enabled has weight 31^7.
        if (postBidConfig != null) {
            lastHash = postBidConfig.hashCode();
        }
        return result + lastHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels differ from both field names and JSON keys (isEnabled,
        // shouldShowWithoutConnection, shouldWaitPostBid), so log output cannot be matched to the
        // JSON by key name.
        return "RewardedConfigDto(isEnabled=" + this.enabled + ", placements=" + this.placements + ", retryStrategy=" + this.retryStrategy + ", shouldShowWithoutConnection=" + this.showWithoutConnection + ", shouldWaitPostBid=" + this.waitPostBid + ", preBidConfig=" + this.preBidConfig + ", mediatorConfig=" + this.mediatorConfig + ", postBidConfig=" + this.postBidConfig + ')';
    }

    /**
     * Mediator block with a single flag. The all-null default has hashCode 0 and prints
     * isEnabled=null.
     */
    public static final class MediatorConfigDto {

        @SerializedName("enabled")
        @Nullable
        private final Integer enabled;

        public MediatorConfigDto(@Nullable Integer enabled) {
            this.enabled = enabled;
        }

        @Nullable
        public final Integer getEnabled() {
            return this.enabled;
        }

        // Each bit set in mask replaces the matching argument with null.
        public MediatorConfigDto(Integer enabled, int mask, DefaultConstructorMarker marker) {
            // Only mask bit 1 is read; it nulls enabled.
            this((mask & 1) != 0 ? null : enabled);
        }

        public MediatorConfigDto() {
            // Mask 1 nulls the only field.
            this(null, 1, null);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MediatorConfigDto)) {
                return false;
            }
            // True when both flags are null or both hold the same Integer value.
            return Intrinsics.areEqual(this.enabled, ((MediatorConfigDto) obj).enabled);
        }

        @Override
        public int hashCode() {
            // A single field needs no fold, so the hash is Integer's own hash, which is its value:
            // 3 for enabled = 3.
            Integer enabled = this.enabled;
            if (enabled != null) {
                return enabled.hashCode();
            }
            return 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "MediatorConfigDto(isEnabled=" + this.enabled + ')';
        }
    }

    /**
     * Postbid settings, also reachable through PostBidConfig; the JSON key tmax is stored as
     * auctionTimeoutMillis.
     */
    public static final class PostBidConfigDto implements PostBidConfig {

        @SerializedName("enabled")
        @Nullable
        private final Integer enabled;

        @SerializedName("tmax")
        @Nullable
        private final Long auctionTimeoutMillis;

        /**
         * Double here, while the prebid block keeps its min_price as Float, so the same JSON
         * number can be held at different precision in the two blocks.
         */
        @SerializedName("min_price")
        @Nullable
        private final Double minPrice;

        @SerializedName("price_floor_step")
        @Nullable
        private final Double priceFloorStep;

        /**
         * A Set, so repeated names collapse and their order is ignored by equals and hashCode.
         */
        @SerializedName("networks")
        @Nullable
        private final Set<String> networks;

        /**
         * Stores references as given; networks is not copied.
         */
        public PostBidConfigDto(@Nullable Integer enabled, @Nullable Long auctionTimeoutMillis, @Nullable Double minPrice, @Nullable Double priceFloorStep, @Nullable Set<String> networks) {
            this.enabled = enabled;
            this.auctionTimeoutMillis = auctionTimeoutMillis;
            this.minPrice = minPrice;
            this.priceFloorStep = priceFloorStep;
            this.networks = networks;
        }

        /**
         * Returns the raw Integer despite the is prefix; null when unset.
         */
        @Override
        @Nullable
        public Integer isEnabled() {
            return this.enabled;
        }

        @Override
        @Nullable
        public Long getAuctionTimeoutMillis() {
            return this.auctionTimeoutMillis;
        }

        @Override
        @Nullable
        public Double getMinPrice() {
            return this.minPrice;
        }

        @Override
        @Nullable
        public Double getPriceFloorStep() {
            return this.priceFloorStep;
        }

        @Override
        @Nullable
        public Set<String> getNetworks() {
            return this.networks;
        }

        // Each bit set in mask replaces the matching argument with null.
        public PostBidConfigDto(Integer enabled, Long auctionTimeoutMillis, Double minPrice, Double priceFloorStep, Set networks, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4, 8 and 16 null enabled, auctionTimeoutMillis, minPrice, priceFloorStep
            // and networks, in that order.
            this((mask & 1) != 0 ? null : enabled, (mask & 2) != 0 ? null : auctionTimeoutMillis, (mask & 4) != 0 ? null : minPrice, (mask & 8) != 0 ? null : priceFloorStep, (mask & 16) != 0 ? null : networks);
        }

        public PostBidConfigDto() {
            // Mask 31 has all five low bits set, so every field starts null.
            this(null, null, null, null, null, 31, null);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PostBidConfigDto)) {
                return false;
            }
            PostBidConfigDto other = (PostBidConfigDto) obj;
            // Compares through the getters, which return the fields unchanged in this final class.
            // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are
            // unequal.
            return Intrinsics.areEqual(isEnabled(), other.isEnabled()) && Intrinsics.areEqual(getAuctionTimeoutMillis(), other.getAuctionTimeoutMillis()) && Intrinsics.areEqual(getMinPrice(), other.getMinPrice()) && Intrinsics.areEqual(getPriceFloorStep(), other.getPriceFloorStep()) && Intrinsics.areEqual(getNetworks(), other.getNetworks());
        }

        @Override
        public int hashCode() {
            Integer enabled = isEnabled();
            int lastHash = 0;
            // Five-field fold: enabled has weight 31^4 and networks weight 1. With only networks
            // set, the result is the Set's hash, the sum of its element hashes, so element order
            // does not affect it.
            int result = (enabled != null ? enabled.hashCode() : 0) * 31;
            Long auctionTimeoutMillis = getAuctionTimeoutMillis();
            result = (result + (auctionTimeoutMillis != null ? auctionTimeoutMillis.hashCode() : 0)) * 31;
            Double minPrice = getMinPrice();
            result = (result + (minPrice != null ? minPrice.hashCode() : 0)) * 31;
            Double priceFloorStep = getPriceFloorStep();
            result = (result + (priceFloorStep != null ? priceFloorStep.hashCode() : 0)) * 31;
            Set<String> networks = getNetworks();
            if (networks != null) {
                lastHash = networks.hashCode();
            }
            return result + lastHash;
        }

        @Override
        @NotNull
        public String toString() {
            // Labels follow the getter names, so tmax appears as auctionTimeoutMillis.
            return "PostBidConfigDto(isEnabled=" + isEnabled() + ", auctionTimeoutMillis=" + getAuctionTimeoutMillis() + ", minPrice=" + getMinPrice() + ", priceFloorStep=" + getPriceFloorStep() + ", networks=" + getNetworks() + ')';
        }
    }

    /**
     * Prebid settings, also reachable through PreBidConfig. It adds an Integer mode, a timeout,
     * and adaptive-timeout settings to the flag, floor and network set.
     */
    public static final class PreBidConfigDto implements PreBidConfig {

        @SerializedName("enabled")
        @Nullable
        private final Integer enabled;

        @SerializedName("mode")
        @Nullable
        private final Integer mode;

        /**
         * Float, unlike the Double min_price of the postbid block. Float.equals compares bit
         * patterns, so NaN equals NaN while 0.0f and -0.0f are unequal.
         */
        @SerializedName("min_price")
        @Nullable
        private final Float minPrice;

        @SerializedName("tmax")
        @Nullable
        private final Long auctionTimeoutMillis;

        /**
         * Read from adaptive_mode; its getter is isAdaptiveAuctionTimeoutEnabled.
         */
        @SerializedName("adaptive_mode")
        @Nullable
        private final Integer adaptiveAuctionEnabled;

        /**
         * Read from adaptive_tmax; kept apart from auctionTimeoutMillis, which comes from tmax.
         */
        @SerializedName("adaptive_tmax")
        @Nullable
        private final Long maxAdaptiveAuctionTimeoutMillis;

        @SerializedName("networks")
        @Nullable
        private final Set<String> networks;

        /**
         * Stores references as given; networks is not copied.
         */
        public PreBidConfigDto(@Nullable Integer enabled, @Nullable Integer mode, @Nullable Float minPrice, @Nullable Long auctionTimeoutMillis, @Nullable Integer adaptiveAuctionEnabled, @Nullable Long maxAdaptiveAuctionTimeoutMillis, @Nullable Set<String> networks) {
            this.enabled = enabled;
            this.mode = mode;
            this.minPrice = minPrice;
            this.auctionTimeoutMillis = auctionTimeoutMillis;
            this.adaptiveAuctionEnabled = adaptiveAuctionEnabled;
            this.maxAdaptiveAuctionTimeoutMillis = maxAdaptiveAuctionTimeoutMillis;
            this.networks = networks;
        }

        @Override
        @Nullable
        public Integer isEnabled() {
            return this.enabled;
        }

        @Override
        @Nullable
        public Integer getMode() {
            return this.mode;
        }

        @Override
        @Nullable
        public Float getMinPrice() {
            return this.minPrice;
        }

        @Override
        @Nullable
        public Long getAuctionTimeoutMillis() {
            return this.auctionTimeoutMillis;
        }

        @Override
        @Nullable
        public Integer isAdaptiveAuctionTimeoutEnabled() {
            return this.adaptiveAuctionEnabled;
        }

        @Override
        @Nullable
        public Long getMaxAdaptiveAuctionTimeoutMillis() {
            return this.maxAdaptiveAuctionTimeoutMillis;
        }

        @Override
        @Nullable
        public Set<String> getNetworks() {
            return this.networks;
        }

        // Each bit set in mask replaces the matching argument with null.
        public PreBidConfigDto(Integer enabled, Integer mode, Float minPrice, Long auctionTimeoutMillis, Integer adaptiveAuctionEnabled, Long maxAdaptiveAuctionTimeoutMillis, Set networks, int mask, DefaultConstructorMarker marker) {
            // Bits 1 through 64 map to the seven arguments in declaration order; mask 40 (8 + 32)
            // nulls auctionTimeoutMillis and maxAdaptiveAuctionTimeoutMillis and keeps the rest.
            this((mask & 1) != 0 ? null : enabled, (mask & 2) != 0 ? null : mode, (mask & 4) != 0 ? null : minPrice, (mask & 8) != 0 ? null : auctionTimeoutMillis, (mask & 16) != 0 ? null : adaptiveAuctionEnabled, (mask & 32) != 0 ? null : maxAdaptiveAuctionTimeoutMillis, (mask & 64) != 0 ? null : networks);
        }

        public PreBidConfigDto() {
            // Mask 127 sets all seven low bits, so every field starts null.
            this(null, null, null, null, null, null, null, 127, null);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PreBidConfigDto)) {
                return false;
            }
            PreBidConfigDto other = (PreBidConfigDto) obj;
            // Seven getter comparisons in field order; the first mismatch ends the check.
            return Intrinsics.areEqual(isEnabled(), other.isEnabled()) && Intrinsics.areEqual(getMode(), other.getMode()) && Intrinsics.areEqual(getMinPrice(), other.getMinPrice()) && Intrinsics.areEqual(getAuctionTimeoutMillis(), other.getAuctionTimeoutMillis()) && Intrinsics.areEqual(isAdaptiveAuctionTimeoutEnabled(), other.isAdaptiveAuctionTimeoutEnabled()) && Intrinsics.areEqual(getMaxAdaptiveAuctionTimeoutMillis(), other.getMaxAdaptiveAuctionTimeoutMillis()) && Intrinsics.areEqual(getNetworks(), other.getNetworks());
        }

        @Override
        public int hashCode() {
            Integer enabled = isEnabled();
            int lastHash = 0;
            // With enabled = 1 and the rest null, the fold gives 31^6 = 887503681, which still
            // fits in an int without wrapping.
            int result = (enabled != null ? enabled.hashCode() : 0) * 31;
            Integer mode = getMode();
            result = (result + (mode != null ? mode.hashCode() : 0)) * 31;
            Float minPrice = getMinPrice();
            result = (result + (minPrice != null ? minPrice.hashCode() : 0)) * 31;
            Long auctionTimeoutMillis = getAuctionTimeoutMillis();
            result = (result + (auctionTimeoutMillis != null ? auctionTimeoutMillis.hashCode() : 0)) * 31;
            Integer adaptiveAuctionEnabled = isAdaptiveAuctionTimeoutEnabled();
            result = (result + (adaptiveAuctionEnabled != null ? adaptiveAuctionEnabled.hashCode() : 0)) * 31;
            Long maxAdaptiveAuctionTimeoutMillis = getMaxAdaptiveAuctionTimeoutMillis();
            result = (result + (maxAdaptiveAuctionTimeoutMillis != null ? maxAdaptiveAuctionTimeoutMillis.hashCode() : 0)) * 31;
            Set<String> networks = getNetworks();
            if (networks != null) {
                lastHash = networks.hashCode();
            }
            return result + lastHash;
        }

        @Override
        @NotNull
        public String toString() {
            // The adaptive_mode value prints as isAdaptiveAuctionTimeoutEnabled, matching its
            // getter rather than its field.
            return "PreBidConfigDto(isEnabled=" + isEnabled() + ", mode=" + getMode() + ", minPrice=" + getMinPrice() + ", auctionTimeoutMillis=" + getAuctionTimeoutMillis() + ", isAdaptiveAuctionTimeoutEnabled=" + isAdaptiveAuctionTimeoutEnabled() + ", maxAdaptiveAuctionTimeoutMillis=" + getMaxAdaptiveAuctionTimeoutMillis() + ", networks=" + getNetworks() + ')';
        }
    }
}
