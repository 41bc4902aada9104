/*
 * Holds the interstitial ad settings in a form shaped for Gson: each field's @SerializedName gives
 * its snake_case JSON key, and the prebid, mediator and postbid sections map to nested objects.
 * Every field is final and nullable, so a missing key leaves null and any fallback has to come
 * from the code that reads the getters. The three nested classes have the same shape as the outer
 * one. Each has a full constructor, a mask constructor that nulls chosen arguments and a
 * no-argument constructor that nulls all of them. Each also has plain getters and value-based
 * equals, hashCode and toString. PreBidConfigDto and PostBidConfigDto also serve their values
 * through the PreBidConfig and PostBidConfig interfaces.
 */
package ad.networks.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Its identity is only its ten fields, and equals, hashCode and toString all visit them in the
 * same order. A new field therefore has to be added to all three methods and to both full and mask
 * constructors. It also needs the next free mask bit, 1024.
 */
public final class InterstitialConfigDto {

    /**
     * Stored as a nullable Integer rather than a boolean, so null stands for an absent key and
     * whatever number the JSON holds is kept as is.
     */
    @SerializedName("enabled")
    @Nullable
    private final Integer enabled;

    /**
     * Set equality ignores order, so two configs listing the same placements in a different order
     * are equal and hash alike.
     */
    @SerializedName("placements")
    @Nullable
    private final Set<String> placements;

    /**
     * JSON key inter_delay, while toString labels the same value interDelaySeconds, so logs and
     * JSON use different names for it.
     */
    @SerializedName("inter_delay")
    @Nullable
    private final Long interDelay;

    @SerializedName("rewarded_delay")
    @Nullable
    private final Long rewardedDelay;

    /**
     * Unlike placements this is a List, so order and duplicates count in equals and hashCode: [1,
     * 2] and [2, 1] are different values.
     */
    @SerializedName("retry_strategy")
    @Nullable
    private final List<Long> retryStrategy;

    /**
     * Integer flag like enabled, left null when the key is missing.
     */
    @SerializedName("show_without_connection")
    @Nullable
    private final Integer showWithoutConnection;

    @SerializedName("wait_postbid")
    @Nullable
    private final Integer waitPostbid;

    /**
     * Each nested section is null when its JSON object is missing, not an empty instance; an
     * all-null instance comes only from the nested no-argument constructors.
     */
    @SerializedName("prebid")
    @Nullable
    private final PreBidConfigDto prebid;

    @SerializedName("mediator")
    @Nullable
    private final MediatorConfigDto mediator;

    @SerializedName("postbid")
    @Nullable
    private final PostBidConfigDto postbid;

    /**
     * Stores each argument as given, with no check and no copy, so the caller's Set and List
     * instances are shared with this object.
     */
    public InterstitialConfigDto(@Nullable Integer enabled, @Nullable Set<String> placements, @Nullable Long interDelay, @Nullable Long rewardedDelay, @Nullable List<Long> retryStrategy, @Nullable Integer showWithoutConnection, @Nullable Integer waitPostbid, @Nullable PreBidConfigDto prebid, @Nullable MediatorConfigDto mediator, @Nullable PostBidConfigDto postbid) {
        this.enabled = enabled;
        this.placements = placements;
        this.interDelay = interDelay;
        this.rewardedDelay = rewardedDelay;
        this.retryStrategy = retryStrategy;
        this.showWithoutConnection = showWithoutConnection;
        this.waitPostbid = waitPostbid;
        this.prebid = prebid;
        this.mediator = mediator;
        this.postbid = postbid;
    }

    // Every argument whose bit is set in mask is replaced by null.
    public InterstitialConfigDto(java.lang.Integer enabled, java.util.Set placements, java.lang.Long interDelay, java.lang.Long rewardedDelay, java.util.List retryStrategy, java.lang.Integer showWithoutConnection, java.lang.Integer waitPostbid, ad.networks.config.InterstitialConfigDto.PreBidConfigDto prebid, ad.networks.config.InterstitialConfigDto.MediatorConfigDto mediator, ad.networks.config.InterstitialConfigDto.PostBidConfigDto postbid, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit values follow parameter order: 1 enabled, 2 placements, 4 interDelay, 8
        // rewardedDelay, and so on up to 512 for postbid. For example, mask 6 = 4 + 2 nulls
        // placements and interDelay and keeps every other argument.
        this(
                (mask & 1) != 0 ? null : enabled,
                (mask & 2) != 0 ? null : placements,
                (mask & 4) != 0 ? null : interDelay,
                (mask & 8) != 0 ? null : rewardedDelay,
                (mask & 16) != 0 ? null : retryStrategy,
                (mask & 32) != 0 ? null : showWithoutConnection,
                (mask & 64) != 0 ? null : waitPostbid,
                (mask & 128) != 0 ? null : prebid,
                (mask & 256) != 0 ? null : mediator,
                (mask & 512) != 0 ? null : postbid
        );
    }

    public InterstitialConfigDto() {
        // 1023 is 2^10 - 1, which sets all ten bits, so every field ends up null whatever the
        // other arguments are.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Nullable
    public final java.lang.Long getInterDelay() {
        return this.interDelay;
    }

    @Nullable
    public final ad.networks.config.InterstitialConfigDto.MediatorConfigDto getMediator() {
        return this.mediator;
    }

    @Nullable
    public final java.util.Set<java.lang.String> getPlacements() {
        return this.placements;
    }

    @Nullable
    public final ad.networks.config.InterstitialConfigDto.PostBidConfigDto getPostbid() {
        return this.postbid;
    }

    @Nullable
    public final ad.networks.config.InterstitialConfigDto.PreBidConfigDto getPrebid() {
        return this.prebid;
    }

    @Nullable
    public final java.util.List<java.lang.Long> getRetryStrategy() {
        return this.retryStrategy;
    }

    @Nullable
    public final java.lang.Long getRewardedDelay() {
        return this.rewardedDelay;
    }

    @Nullable
    public final java.lang.Integer getShowWithoutConnection() {
        return this.showWithoutConnection;
    }

    @Nullable
    public final java.lang.Integer getWaitPostbid() {
        return this.waitPostbid;
    }

    @Nullable
    public final java.lang.Integer getEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(@Nullable java.lang.Object other) {
        // The same reference short-cuts to true. Otherwise the other object must be an
        // InterstitialConfigDto and every field pair must match under Intrinsics.areEqual. That
        // check treats two nulls as equal and otherwise calls equals on the left value.
        if (this != other) {
            if (other instanceof ad.networks.config.InterstitialConfigDto) {
                ad.networks.config.InterstitialConfigDto config = (ad.networks.config.InterstitialConfigDto) other;
                // Nested sections compare through their own equals, so the comparison goes deep
                // into prebid, mediator and postbid.
                if (Intrinsics.areEqual(this.enabled, config.enabled) && Intrinsics.areEqual(this.placements, config.placements) && Intrinsics.areEqual(this.interDelay, config.interDelay) && Intrinsics.areEqual(this.rewardedDelay, config.rewardedDelay) && Intrinsics.areEqual(this.retryStrategy, config.retryStrategy) && Intrinsics.areEqual(this.showWithoutConnection, config.showWithoutConnection) && Intrinsics.areEqual(this.waitPostbid, config.waitPostbid) && Intrinsics.areEqual(this.prebid, config.prebid) && Intrinsics.areEqual(this.mediator, config.mediator) && Intrinsics.areEqual(this.postbid, config.postbid)) {
                    return true;
                }
            }

            // Reached for null, for an object of another type, or when any single field differs.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash, with 0 for null, and multiplies by 31; the last
        // field is only added. An all-null instance hashes to 0. Products can pass the int range;
        // Java wraps them silently, which changes nothing for a hash.
        int result = (this.enabled != null ? this.enabled.hashCode() : 0) * 31;
        result = (result + (this.placements != null ? this.placements.hashCode() : 0)) * 31;
        result = (result + (this.interDelay != null ? this.interDelay.hashCode() : 0)) * 31;
        result = (result + (this.rewardedDelay != null ? this.rewardedDelay.hashCode() : 0)) * 31;
        result = (result + (this.retryStrategy != null ? this.retryStrategy.hashCode() : 0)) * 31;
        result = (result + (this.showWithoutConnection != null ? this.showWithoutConnection.hashCode() : 0)) * 31;
        result = (result + (this.waitPostbid != null ? this.waitPostbid.hashCode() : 0)) * 31;
        result = (result + (this.prebid != null ? this.prebid.hashCode() : 0)) * 31;
        result = (result + (this.mediator != null ? this.mediator.hashCode() : 0)) * 31;
        // Example: with only postbid set, the first nine steps keep result at 0, so the hash
        // equals postbid.hashCode().
        return result + (this.postbid != null ? this.postbid.hashCode() : 0);
    }

    @Override
    @NotNull
    public java.lang.String toString() {
        // The labels differ from both field names and JSON keys (isEnabled,
        // shouldShowWithoutConnection, preBidConfig and so on), and null fields print as "null".
        return "InterstitialConfigDto(isEnabled=" + this.enabled + ", placements=" + this.placements + ", interDelaySeconds=" + this.interDelay + ", rewardedDelaySeconds=" + this.rewardedDelay + ", retryStrategy=" + this.retryStrategy + ", shouldShowWithoutConnection=" + this.showWithoutConnection + ", shouldWaitPostBid=" + this.waitPostbid + ", preBidConfig=" + this.prebid + ", mediatorConfig=" + this.mediator + ", postBidConfig=" + this.postbid + ")";
    }

    /**
     * Its one field means hashCode is just that Integer's hash: enabled 5 gives 5, null gives 0.
     */
    public static final class MediatorConfigDto {
        @SerializedName("enabled")
        @Nullable
        private final Integer enabled;

        public MediatorConfigDto(@Nullable Integer isEnabled) {
            this.enabled = isEnabled;
        }

        // The argument is replaced by null when bit 1 of mask is set.
        public MediatorConfigDto(java.lang.Integer isEnabled, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Only bit 1 is read; any other bits in mask have no effect.
            this(
                    (mask & 1) != 0 ? null : isEnabled
            );
        }

        public MediatorConfigDto() {
            // Mask 1 sets the single bit, so enabled is null.
            this(null, 1, null);
        }

        @Nullable
        public final java.lang.Integer getEnabled() {
            return this.enabled;
        }

        @Override
        @NotNull
        public java.lang.String toString() {
            return "MediatorConfigDto(isEnabled=" + this.enabled + ")";
        }

        @Override
        public int hashCode() {
            Integer value = this.enabled;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(@Nullable java.lang.Object other) {
            // Same null-safe comparison as the outer class, over its one field.
            if (this != other) {
                if (other instanceof ad.networks.config.InterstitialConfigDto.MediatorConfigDto) {
                    ad.networks.config.InterstitialConfigDto.MediatorConfigDto config = (ad.networks.config.InterstitialConfigDto.MediatorConfigDto)other;
                    if (Intrinsics.areEqual(this.enabled, config.enabled)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Post-bid auction settings served through PostBidConfig. The JSON key tmax backs
     * getAuctionTimeoutMillis.
     */
    public static final class PostBidConfigDto implements PostBidConfig {
        @SerializedName("enabled")
        @Nullable
        private final Integer enabled;
        @SerializedName("tmax")
        @Nullable
        private final Long auctionTimeout;
        /**
         * Kept as a Double, while PreBidConfigDto keeps min_price as a Float, so the two sections
         * hash and compare prices with different boxed types.
         */
        @SerializedName("min_price")
        @Nullable
        private final Double minPrice;
        @SerializedName("price_floor_step")
        @Nullable
        private final Double priceFloorStep;
        /**
         * Set, so equality ignores the order of network names.
         */
        @SerializedName("networks")
        @Nullable
        private final Set<String> networks;

        @Override
        @Nullable
        public Long getAuctionTimeoutMillis() {
            return this.auctionTimeout;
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

        @Override
        @Nullable
        public Integer isEnabled() {
            return this.enabled;
        }

        /**
         * Fields are assigned as given, sharing the caller's networks set.
         */
        public PostBidConfigDto(@Nullable Integer isEnabled, @Nullable Long auctionTimeout, @Nullable Double minPrice, @Nullable Double priceFloorStep, @Nullable Set<String> networks) {
            this.enabled = isEnabled;
            this.auctionTimeout = auctionTimeout;
            this.minPrice = minPrice;
            this.priceFloorStep = priceFloorStep;
            this.networks = networks;
        }

        // Every argument whose bit is set in mask is replaced by null.
        public PostBidConfigDto(java.lang.Integer isEnabled, java.lang.Long auctionTimeout, java.lang.Double minPrice, java.lang.Double priceFloorStep, java.util.Set networks, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Bits 1, 2, 4, 8 and 16 match isEnabled, auctionTimeout, minPrice, priceFloorStep and
            // networks.
            this(
                    (mask & 1) != 0 ? null : isEnabled,
                    (mask & 2) != 0 ? null : auctionTimeout,
                    (mask & 4) != 0 ? null : minPrice,
                    (mask & 8) != 0 ? null : priceFloorStep,
                    (mask & 16) != 0 ? null : networks
            );
        }

        @Override
        @NotNull
        public java.lang.String toString() {
            return "PostBidConfigDto(isEnabled=" + this.isEnabled() + ", auctionTimeoutMillis=" + this.getAuctionTimeoutMillis() + ", minPrice=" + this.getMinPrice() + ", priceFloorStep=" + this.getPriceFloorStep() + ", networks=" + this.getNetworks() + ")";
        }

        /**
         * Reads through the getters rather than the fields; the class is final and each getter
         * returns its field, so the result equals a fold over the fields. Example: with only
         * auctionTimeout = 100, the steps give 0, then (0 + 100) * 31 = 3100, then 96100, then
         * 2979100, plus 0 for networks.
         */
        @Override
        public int hashCode() {
            java.lang.Integer enabledValue = this.isEnabled();
            int result = (enabledValue != null ? enabledValue.hashCode() : 0) * 31;
            java.lang.Long timeout = this.getAuctionTimeoutMillis();
            result = (result + (timeout != null ? timeout.hashCode() : 0)) * 31;
            java.lang.Double price = this.getMinPrice();
            result = (result + (price != null ? price.hashCode() : 0)) * 31;
            price = this.getPriceFloorStep();
            result = (result + (price != null ? price.hashCode() : 0)) * 31;
            java.util.Set networkSet = this.getNetworks();
            return result + (networkSet != null ? networkSet.hashCode() : 0);
        }

        @Override
        public boolean equals(@Nullable java.lang.Object other) {
            if (this != other) {
                if (other instanceof ad.networks.config.InterstitialConfigDto.PostBidConfigDto) {
                    ad.networks.config.InterstitialConfigDto.PostBidConfigDto config = (ad.networks.config.InterstitialConfigDto.PostBidConfigDto)other;
                    // Prices compare with Double.equals, which treats two NaN values as equal and
                    // 0.0 and -0.0 as different.
                    if (Intrinsics.areEqual(this.isEnabled(), config.isEnabled()) && Intrinsics.areEqual(this.getAuctionTimeoutMillis(), config.getAuctionTimeoutMillis()) && Intrinsics.areEqual(this.getMinPrice(), config.getMinPrice()) && Intrinsics.areEqual(this.getPriceFloorStep(), config.getPriceFloorStep()) && Intrinsics.areEqual(this.getNetworks(), config.getNetworks())) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public PostBidConfigDto() {
            // 31 is 2^5 - 1, setting all five bits, so every field is null.
            this(null, null, null, null, null, 31, null);
        }
    }

    /**
     * Pre-bid auction settings served through PreBidConfig, with seven fields including the
     * adaptive-timeout pair.
     */
    public static final class PreBidConfigDto implements PreBidConfig {
        @SerializedName("enabled")
        @Nullable
        private final Integer enabled;
        @SerializedName("mode")
        @Nullable
        private final Integer mode;
        @SerializedName("min_price")
        @Nullable
        private final Float minPrice;
        @SerializedName("tmax")
        @Nullable
        private final Long auctionTimeout;
        /**
         * JSON key adaptive_mode, served by isAdaptiveAuctionTimeoutEnabled as an Integer, not a
         * boolean.
         */
        @SerializedName("adaptive_mode")
        @Nullable
        private final Integer adaptiveMode;
        /**
         * JSON key adaptive_tmax, served by getMaxAdaptiveAuctionTimeoutMillis.
         */
        @SerializedName("adaptive_tmax")
        @Nullable
        private final Long adaptiveAuctionTimeout;
        @SerializedName("networks")
        @Nullable
        private final Set<String> networks;

        @Override
        @Nullable
        public Long getAuctionTimeoutMillis() {
            return this.auctionTimeout;
        }

        @Override
        @Nullable
        public Set<String> getNetworks() {
            return this.networks;
        }

        @Override
        @Nullable
        public Float getMinPrice() {
            return this.minPrice;
        }

        @Override
        @Nullable
        public Integer getMode() {
            return this.mode;
        }

        @Override
        @Nullable
        public Integer isAdaptiveAuctionTimeoutEnabled() {
            return this.adaptiveMode;
        }

        @Override
        @Nullable
        public Long getMaxAdaptiveAuctionTimeoutMillis() {
            return this.adaptiveAuctionTimeout;
        }

        @Override
        @Nullable
        public Integer isEnabled() {
            return this.enabled;
        }

        public PreBidConfigDto(@Nullable Integer enabled, @Nullable Integer mode, @Nullable Float minPrice, @Nullable Long auctionTimeout, @Nullable Integer adaptiveMode, @Nullable Long adaptiveAuctionTimeout, @Nullable Set<String> networks) {
            this.enabled = enabled;
            this.mode = mode;
            this.minPrice = minPrice;
            this.auctionTimeout = auctionTimeout;
            this.adaptiveMode = adaptiveMode;
            this.adaptiveAuctionTimeout = adaptiveAuctionTimeout;
            this.networks = networks;
        }

        // Every argument whose bit is set in mask is replaced by null.
        public PreBidConfigDto(java.lang.Integer enabled, java.lang.Integer mode, java.lang.Float minPrice, java.lang.Long auctionTimeout, java.lang.Integer adaptiveMode, java.lang.Long adaptiveAuctionTimeout, java.util.Set networks, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Bits 1, 2, 4, 8, 16, 32 and 64 match enabled, mode, minPrice, auctionTimeout,
            // adaptiveMode, adaptiveAuctionTimeout and networks.
            this(
                    (mask & 1) != 0 ? null : enabled,
                    (mask & 2) != 0 ? null : mode,
                    (mask & 4) != 0 ? null : minPrice,
                    (mask & 8) != 0 ? null : auctionTimeout,
                    (mask & 16) != 0 ? null : adaptiveMode,
                    (mask & 32) != 0 ? null : adaptiveAuctionTimeout,
                    (mask & 64) != 0 ? null : networks
            );
        }

        @Override
        @NotNull
        public java.lang.String toString() {
            return "PreBidConfigDto(isEnabled=" + this.isEnabled() + ", mode=" + this.getMode() + ", minPrice=" + this.getMinPrice() + ", auctionTimeoutMillis=" + this.getAuctionTimeoutMillis() + ", isAdaptiveAuctionTimeoutEnabled=" + this.isAdaptiveAuctionTimeoutEnabled() + ", maxAdaptiveAuctionTimeoutMillis=" + this.getMaxAdaptiveAuctionTimeoutMillis() + ", networks=" + this.getNetworks() + ")";
        }

        /**
         * Reuses the locals intValue and timeout for fields of the same type. The order of fields
         * is the same as in equals, which keeps the two methods consistent.
         */
        @Override
        public int hashCode() {
            java.lang.Integer intValue = this.isEnabled();
            int result = (intValue != null ? intValue.hashCode() : 0) * 31;
            intValue = this.getMode();
            result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;
            java.lang.Float price = this.getMinPrice();
            result = (result + (price != null ? price.hashCode() : 0)) * 31;
            java.lang.Long timeout = this.getAuctionTimeoutMillis();
            result = (result + (timeout != null ? timeout.hashCode() : 0)) * 31;
            intValue = this.isAdaptiveAuctionTimeoutEnabled();
            result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;
            timeout = this.getMaxAdaptiveAuctionTimeoutMillis();
            result = (result + (timeout != null ? timeout.hashCode() : 0)) * 31;
            java.util.Set networkSet = this.getNetworks();
            return result + (networkSet != null ? networkSet.hashCode() : 0);
        }

        @Override
        public boolean equals(@Nullable java.lang.Object other) {
            if (this != other) {
                if (other instanceof ad.networks.config.InterstitialConfigDto.PreBidConfigDto) {
                    ad.networks.config.InterstitialConfigDto.PreBidConfigDto config = (ad.networks.config.InterstitialConfigDto.PreBidConfigDto)other;
                    // The Float minPrice compares with Float.equals, so 0.0f and -0.0f count as
                    // different.
                    if (Intrinsics.areEqual(this.isEnabled(), config.isEnabled()) && Intrinsics.areEqual(this.getMode(), config.getMode()) && Intrinsics.areEqual(this.getMinPrice(), config.getMinPrice()) && Intrinsics.areEqual(this.getAuctionTimeoutMillis(), config.getAuctionTimeoutMillis()) && Intrinsics.areEqual(this.isAdaptiveAuctionTimeoutEnabled(), config.isAdaptiveAuctionTimeoutEnabled()) && Intrinsics.areEqual(this.getMaxAdaptiveAuctionTimeoutMillis(), config.getMaxAdaptiveAuctionTimeoutMillis()) && Intrinsics.areEqual(this.getNetworks(), config.getNetworks())) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public PreBidConfigDto() {
            // 127 is 2^7 - 1, setting all seven bits, so every field is null.
            this(null, null, null, null, null, null, null, 127, null);
        }
    }
}
