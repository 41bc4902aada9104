/*
 * Describes banner ad settings as an immutable value object read from JSON by Gson, with three
 * nested static DTOs for the prebid, mediator and postbid stages. The outer class holds top-level
 * timing, placement and retry settings, plus one nullable reference to each stage. The prebid and
 * postbid DTOs implement the PreBidConfig and PostBidConfig interfaces, so code can read them
 * through those types; the mediator DTO has no interface. Every class here defines equals,
 * hashCode and toString over all of its fields, and every field may be null.
 */
package ad.networks.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerConfigDto {

    @SerializedName("enabled")
    @Nullable
    private final Integer enabled;

    /**
     * Held as a Set, so duplicate placement names in the JSON array collapse to one entry, and
     * equality ignores order.
     */
    @SerializedName("placements")
    @Nullable
    private final Set<String> placements;

    /**
     * This class applies no unit conversion; the value is kept exactly as parsed.
     */
    @SerializedName("time_show")
    @Nullable
    private final Long defaultTimeShowSeconds;

    /**
     * Keyed by network name string. A lookup for an absent network gets null from the map, and
     * nothing in this class substitutes defaultTimeShowSeconds.
     */
    @SerializedName("time_show_by_network")
    @Nullable
    private final Map<String, Long> timeShowByNetworkSeconds;

    @SerializedName("precache_time")
    @Nullable
    private final Long preCacheTimeSeconds;

    /**
     * Unlike placements, this is a List, so order and repeated values are kept as they appear in
     * the JSON array. An empty array gives an empty list, while an absent key gives null.
     */
    @SerializedName("retry_strategy")
    @Nullable
    private final List<Long> retryStrategy;

    /**
     * Held as a nullable Integer flag, not a boolean; null means no value was supplied.
     */
    @SerializedName("wait_postbid")
    @Nullable
    private final Integer shouldWaitPostBid;

    @SerializedName("prebid")
    @Nullable
    private final PreBidConfigDto preBidConfig;

    @SerializedName("mediator")
    @Nullable
    private final MediatorConfigDto mediatorConfig;

    @SerializedName("postbid")
    @Nullable
    private final PostBidConfigDto postBidConfig;

    /**
     * Keeps the passed collections by reference, and the getters return those same instances.
     */
    public BannerConfigDto(@Nullable Integer enabled, @Nullable Set<String> placements, @Nullable Long defaultTimeShowSeconds, @Nullable Map<String, Long> timeShowByNetworkSeconds, @Nullable Long preCacheTimeSeconds, @Nullable List<Long> retryStrategy, @Nullable Integer shouldWaitPostBid, @Nullable PreBidConfigDto preBidConfig, @Nullable MediatorConfigDto mediatorConfig, @Nullable PostBidConfigDto postBidConfig) {
        this.enabled = enabled;
        this.placements = placements;
        this.defaultTimeShowSeconds = defaultTimeShowSeconds;
        this.timeShowByNetworkSeconds = timeShowByNetworkSeconds;
        this.preCacheTimeSeconds = preCacheTimeSeconds;
        this.retryStrategy = retryStrategy;
        this.shouldWaitPostBid = shouldWaitPostBid;
        this.preBidConfig = preBidConfig;
        this.mediatorConfig = mediatorConfig;
        this.postBidConfig = postBidConfig;
    }

    // Passes null for every argument whose bit is set in mask
    public BannerConfigDto(Integer enabledValue, Set placementSet, Long timeShow, Map timeShowByNetwork, Long preCacheTime, List retries, Integer waitPostBid, PreBidConfigDto preBidConfigDto, MediatorConfigDto mediatorConfigDto, PostBidConfigDto postBidConfigDto, int mask, DefaultConstructorMarker marker) {
        // Bit values follow parameter order, from 1 for enabledValue to 512 for postBidConfigDto.
        // Example: mask 6 = 2 + 4 nulls placementSet and timeShow and keeps the other eight
        // arguments. The raw Set, Map and List parameters pass to the generic constructor as they
        // are.
        this((mask & 1) != 0 ? null : enabledValue, (mask & 2) != 0 ? null : placementSet, (mask & 4) != 0 ? null : timeShow, (mask & 8) != 0 ? null : timeShowByNetwork, (mask & 16) != 0 ? null : preCacheTime, (mask & 32) != 0 ? null : retries, (mask & 64) != 0 ? null : waitPostBid, (mask & 128) != 0 ? null : preBidConfigDto, (mask & 256) != 0 ? null : mediatorConfigDto, (mask & 512) != 0 ? null : postBidConfigDto);
    }

    public BannerConfigDto() {
        // 1023 = 2^10 - 1 sets all ten bits, so every field starts null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Nullable
    public final Long getDefaultTimeShowSeconds() {
        return this.defaultTimeShowSeconds;
    }

    @Nullable
    public final MediatorConfigDto getMediatorConfig() {
        return this.mediatorConfig;
    }

    @Nullable
    public final Set<String> getPlacements() {
        return this.placements;
    }

    @Nullable
    public final PostBidConfigDto getPostBidConfig() {
        return this.postBidConfig;
    }

    @Nullable
    public final PreBidConfigDto getPreBidConfig() {
        return this.preBidConfig;
    }

    @Nullable
    public final Long getPreCacheTimeSeconds() {
        return this.preCacheTimeSeconds;
    }

    @Nullable
    public final List<Long> getRetryStrategy() {
        return this.retryStrategy;
    }

    @Nullable
    public final Integer getShouldWaitPostBid() {
        return this.shouldWaitPostBid;
    }

    @Nullable
    public final Map<String, Long> getTimeShowByNetworkSeconds() {
        return this.timeShowByNetworkSeconds;
    }

    /**
     * Named like a boolean getter, yet it returns the raw nullable Integer, so callers must decide
     * how to treat null and each number.
     */
    @Nullable
    public final Integer isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // Collection fields compare by content: Set ignores order, List compares element by
        // element in order, and Map compares key-value pairs. The nested DTOs compare with their
        // own equals, defined below.
        if ((other instanceof BannerConfigDto) && Intrinsics.areEqual(this.enabled, ((BannerConfigDto) other).enabled) && Intrinsics.areEqual(this.placements, ((BannerConfigDto) other).placements) && Intrinsics.areEqual(this.defaultTimeShowSeconds, ((BannerConfigDto) other).defaultTimeShowSeconds) && Intrinsics.areEqual(this.timeShowByNetworkSeconds, ((BannerConfigDto) other).timeShowByNetworkSeconds) && Intrinsics.areEqual(this.preCacheTimeSeconds, ((BannerConfigDto) other).preCacheTimeSeconds) && Intrinsics.areEqual(this.retryStrategy, ((BannerConfigDto) other).retryStrategy) && Intrinsics.areEqual(this.shouldWaitPostBid, ((BannerConfigDto) other).shouldWaitPostBid) && Intrinsics.areEqual(this.preBidConfig, ((BannerConfigDto) other).preBidConfig) && Intrinsics.areEqual(this.mediatorConfig, ((BannerConfigDto) other).mediatorConfig) && Intrinsics.areEqual(this.postBidConfig, ((BannerConfigDto) other).postBidConfig)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        Integer enabledValue = this.enabled;
        // Uses the same 31-multiplier fold as the other DTOs, over the ten fields in declaration
        // order. A null adds 0 and int overflow wraps, so an all-null instance hashes to 0.
        int hashCode = (enabledValue != null ? enabledValue.hashCode() : 0) * 31;
        Set<String> placementSet = this.placements;
        int hashCode2 = (hashCode + (placementSet != null ? placementSet.hashCode() : 0)) * 31;
        Long timeShow = this.defaultTimeShowSeconds;
        int hashCode3 = (hashCode2 + (timeShow != null ? timeShow.hashCode() : 0)) * 31;
        Map<String, Long> timeShowByNetwork = this.timeShowByNetworkSeconds;
        int hashCode4 = (hashCode3 + (timeShowByNetwork != null ? timeShowByNetwork.hashCode() : 0)) * 31;
        Long preCacheTime = this.preCacheTimeSeconds;
        int hashCode5 = (hashCode4 + (preCacheTime != null ? preCacheTime.hashCode() : 0)) * 31;
        List<Long> retries = this.retryStrategy;
        int hashCode6 = (hashCode5 + (retries != null ? retries.hashCode() : 0)) * 31;
        Integer waitPostBid = this.shouldWaitPostBid;
        int hashCode7 = (hashCode6 + (waitPostBid != null ? waitPostBid.hashCode() : 0)) * 31;
        PreBidConfigDto preBidConfigDto = this.preBidConfig;
        int hashCode8 = (hashCode7 + (preBidConfigDto != null ? preBidConfigDto.hashCode() : 0)) * 31;
        MediatorConfigDto mediatorConfigDto = this.mediatorConfig;
        int hashCode9 = (hashCode8 + (mediatorConfigDto != null ? mediatorConfigDto.hashCode() : 0)) * 31;
        PostBidConfigDto postBidConfigDto = this.postBidConfig;
        if (postBidConfigDto != null) {
            i = postBidConfigDto.hashCode();
        } else {
            i = 0;
        }
        return hashCode9 + i;
    }

    @Override
    @NotNull
    public String toString() {
        // Labels the enabled field as isEnabled, after its getter; collections and nested DTOs
        // print through their own toString.
        return "BannerConfigDto(isEnabled=" + this.enabled + ", placements=" + this.placements + ", defaultTimeShowSeconds=" + this.defaultTimeShowSeconds + ", timeShowByNetworkSeconds=" + this.timeShowByNetworkSeconds + ", preCacheTimeSeconds=" + this.preCacheTimeSeconds + ", retryStrategy=" + this.retryStrategy + ", shouldWaitPostBid=" + this.shouldWaitPostBid + ", preBidConfig=" + this.preBidConfig + ", mediatorConfig=" + this.mediatorConfig + ", postBidConfig=" + this.postBidConfig + ")";
    }

    /**
     * Holds immutable prebid stage settings that can be read through PreBidConfig; all seven
     * fields are nullable, and the getters return them unchanged.
     */
    public static final class PreBidConfigDto implements PreBidConfig {

        @SerializedName("enabled")
        @Nullable
        private final Integer enabled;

        @SerializedName("mode")
        @Nullable
        private final Integer mode;

        /**
         * Float here, while PostBidConfigDto keeps its min_price as Double, so the two stages read
         * a key of the same name with different precision.
         */
        @SerializedName("min_price")
        @Nullable
        private final Float minPrice;

        @SerializedName("tmax")
        @Nullable
        private final Long auctionTimeoutMillis;

        /**
         * Returned by isAdaptiveAuctionTimeoutEnabled, so the getter name differs from the field
         * name; the value stays a raw nullable Integer.
         */
        @SerializedName("adaptive_mode")
        @Nullable
        private final Integer adaptiveMode;

        @SerializedName("adaptive_tmax")
        @Nullable
        private final Long maxAdaptiveAuctionTimeoutMillis;

        /**
         * A Set of network names, so duplicates collapse and order does not matter for equals.
         */
        @SerializedName("networks")
        @Nullable
        private final Set<String> networks;

        public PreBidConfigDto(@Nullable Integer enabled, @Nullable Integer mode, @Nullable Float minPrice, @Nullable Long auctionTimeoutMillis, @Nullable Integer adaptiveMode, @Nullable Long maxAdaptiveAuctionTimeoutMillis, @Nullable Set<String> networks) {
            this.enabled = enabled;
            this.mode = mode;
            this.minPrice = minPrice;
            this.auctionTimeoutMillis = auctionTimeoutMillis;
            this.adaptiveMode = adaptiveMode;
            this.maxAdaptiveAuctionTimeoutMillis = maxAdaptiveAuctionTimeoutMillis;
            this.networks = networks;
        }

        // Passes null for every argument whose bit is set in mask
        public PreBidConfigDto(Integer enabledValue, Integer modeValue, Float price, Long timeout, Integer adaptive, Long adaptiveTimeout, Set networkSet, int mask, DefaultConstructorMarker marker) {
            // Bit values follow parameter order: 1 enabledValue, 2 modeValue, 4 price, 8 timeout,
            // 16 adaptive, 32 adaptiveTimeout, 64 networkSet. Mask 127 nulls all seven.
            this((mask & 1) != 0 ? null : enabledValue, (mask & 2) != 0 ? null : modeValue, (mask & 4) != 0 ? null : price, (mask & 8) != 0 ? null : timeout, (mask & 16) != 0 ? null : adaptive, (mask & 32) != 0 ? null : adaptiveTimeout, (mask & 64) != 0 ? null : networkSet);
        }

        public PreBidConfigDto() {
            this(null, null, null, null, null, null, null, 127, null);
        }

        @Override
        @Nullable
        public Long getAuctionTimeoutMillis() {
            return this.auctionTimeoutMillis;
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
            return this.maxAdaptiveAuctionTimeoutMillis;
        }

        @Override
        @Nullable
        public Integer isEnabled() {
            return this.enabled;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Compares through the getters rather than the fields. Because the class is final,
            // those getters cannot be overridden and return the fields, so the result is the same.
            // minPrice uses Float.equals, which compares bit patterns: two NaN values count as
            // equal, while 0.0f and -0.0f do not.
            if ((other instanceof PreBidConfigDto) && Intrinsics.areEqual(isEnabled(), ((PreBidConfigDto) other).isEnabled()) && Intrinsics.areEqual(getMode(), ((PreBidConfigDto) other).getMode()) && Intrinsics.areEqual(getMinPrice(), ((PreBidConfigDto) other).getMinPrice()) && Intrinsics.areEqual(getAuctionTimeoutMillis(), ((PreBidConfigDto) other).getAuctionTimeoutMillis()) && Intrinsics.areEqual(isAdaptiveAuctionTimeoutEnabled(), ((PreBidConfigDto) other).isAdaptiveAuctionTimeoutEnabled()) && Intrinsics.areEqual(getMaxAdaptiveAuctionTimeoutMillis(), ((PreBidConfigDto) other).getMaxAdaptiveAuctionTimeoutMillis()) && Intrinsics.areEqual(getNetworks(), ((PreBidConfigDto) other).getNetworks())) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            Integer isEnabled = isEnabled();
            // i starts at 0, so a null networks set adds nothing in the last step; the preceding
            // steps fold the other six values with the 31 multiplier.
            int i = 0;
            int hashCode = (isEnabled != null ? isEnabled.hashCode() : 0) * 31;
            Integer mode = getMode();
            int hashCode2 = (hashCode + (mode != null ? mode.hashCode() : 0)) * 31;
            Float minPrice = getMinPrice();
            int hashCode3 = (hashCode2 + (minPrice != null ? minPrice.hashCode() : 0)) * 31;
            Long auctionTimeoutMillis = getAuctionTimeoutMillis();
            int hashCode4 = (hashCode3 + (auctionTimeoutMillis != null ? auctionTimeoutMillis.hashCode() : 0)) * 31;
            Integer isAdaptiveAuctionTimeoutEnabled = isAdaptiveAuctionTimeoutEnabled();
            int hashCode5 = (hashCode4 + (isAdaptiveAuctionTimeoutEnabled != null ? isAdaptiveAuctionTimeoutEnabled.hashCode() : 0)) * 31;
            Long maxAdaptiveAuctionTimeoutMillis = getMaxAdaptiveAuctionTimeoutMillis();
            int hashCode6 = (hashCode5 + (maxAdaptiveAuctionTimeoutMillis != null ? maxAdaptiveAuctionTimeoutMillis.hashCode() : 0)) * 31;
            Set<String> networks = getNetworks();
            if (networks != null) {
                i = networks.hashCode();
            }
            return hashCode6 + i;
        }

        @Override
        @NotNull
        public String toString() {
            return "PreBidConfigDto(isEnabled=" + isEnabled() + ", mode=" + getMode() + ", minPrice=" + getMinPrice() + ", auctionTimeoutMillis=" + getAuctionTimeoutMillis() + ", isAdaptiveAuctionTimeoutEnabled=" + isAdaptiveAuctionTimeoutEnabled() + ", maxAdaptiveAuctionTimeoutMillis=" + getMaxAdaptiveAuctionTimeoutMillis() + ", networks=" + getNetworks() + ")";
        }
    }

    /**
     * Wraps a single nullable Integer read from the "enabled" key; unlike the prebid and postbid
     * stages, it implements no interface.
     */
    public static final class MediatorConfigDto {

        @SerializedName("enabled")
        @Nullable
        private final Integer enabled;

        public MediatorConfigDto(@Nullable Integer enabled) {
            this.enabled = enabled;
        }

        // Passes null for the argument if bit 1 is set in mask
        public MediatorConfigDto(Integer enabledValue, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : enabledValue);
        }

        public MediatorConfigDto() {
            // Mask 1 sets the only bit, so enabled starts null.
            this(null, 1, null);
        }

        @Nullable
        public final Integer isEnabled() {
            return this.enabled;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if ((other instanceof MediatorConfigDto) && Intrinsics.areEqual(this.enabled, ((MediatorConfigDto) other).enabled)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            Integer enabledValue = this.enabled;
            // With one field, the hash is just that field's hash. Integer.hashCode returns the
            // value itself, so enabled = 1 hashes to 1, and null hashes to 0.
            if (enabledValue != null) {
                return enabledValue.hashCode();
            }
            return 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "MediatorConfigDto(isEnabled=" + this.enabled + ")";
        }
    }

    /**
     * Holds immutable postbid stage settings that can be read through PostBidConfig; each of its
     * five fields is nullable.
     */
    public static final class PostBidConfigDto implements PostBidConfig {

        @SerializedName("enabled")
        @Nullable
        private final Integer enabled;

        @SerializedName("tmax")
        @Nullable
        private final Long auctionTimeoutMillis;

        /**
         * Double, unlike the Float minimum price of the prebid stage.
         */
        @SerializedName("min_price")
        @Nullable
        private final Double minPrice;

        /**
         * Stored as parsed; this class neither checks that the step is positive nor relates it to
         * minPrice.
         */
        @SerializedName("price_floor_step")
        @Nullable
        private final Double priceFloorStep;

        @SerializedName("networks")
        @Nullable
        private final Set<String> networks;

        public PostBidConfigDto(@Nullable Integer enabled, @Nullable Long auctionTimeoutMillis, @Nullable Double minPrice, @Nullable Double priceFloorStep, @Nullable Set<String> networks) {
            this.enabled = enabled;
            this.auctionTimeoutMillis = auctionTimeoutMillis;
            this.minPrice = minPrice;
            this.priceFloorStep = priceFloorStep;
            this.networks = networks;
        }

        // Passes null for every argument whose bit is set in mask
        public PostBidConfigDto(Integer enabledValue, Long timeout, Double price, Double floorStep, Set networkSet, int mask, DefaultConstructorMarker marker) {
            // Bit values follow parameter order: 1 enabledValue, 2 timeout, 4 price, 8 floorStep,
            // 16 networkSet. Mask 31 covers all five bits and is what the no-argument constructor
            // passes.
            this((mask & 1) != 0 ? null : enabledValue, (mask & 2) != 0 ? null : timeout, (mask & 4) != 0 ? null : price, (mask & 8) != 0 ? null : floorStep, (mask & 16) != 0 ? null : networkSet);
        }

        public PostBidConfigDto() {
            this(null, null, null, null, null, 31, null);
        }

        @Override
        @Nullable
        public Long getAuctionTimeoutMillis() {
            return this.auctionTimeoutMillis;
        }

        @Override
        @Nullable
        public Set<String> getNetworks() {
            return this.networks;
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
        public Integer isEnabled() {
            return this.enabled;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Comparing through getters is the same as comparing fields, since the class is final.
            // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0.
            if ((other instanceof PostBidConfigDto) && Intrinsics.areEqual(isEnabled(), ((PostBidConfigDto) other).isEnabled()) && Intrinsics.areEqual(getAuctionTimeoutMillis(), ((PostBidConfigDto) other).getAuctionTimeoutMillis()) && Intrinsics.areEqual(getMinPrice(), ((PostBidConfigDto) other).getMinPrice()) && Intrinsics.areEqual(getPriceFloorStep(), ((PostBidConfigDto) other).getPriceFloorStep()) && Intrinsics.areEqual(getNetworks(), ((PostBidConfigDto) other).getNetworks())) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            Integer isEnabled = isEnabled();
            // i stays 0 when networks is null, so the fold over the first four fields alone
            // decides the hash.
            int i = 0;
            int hashCode = (isEnabled != null ? isEnabled.hashCode() : 0) * 31;
            Long auctionTimeoutMillis = getAuctionTimeoutMillis();
            int hashCode2 = (hashCode + (auctionTimeoutMillis != null ? auctionTimeoutMillis.hashCode() : 0)) * 31;
            Double minPrice = getMinPrice();
            int hashCode3 = (hashCode2 + (minPrice != null ? minPrice.hashCode() : 0)) * 31;
            Double priceFloorStep = getPriceFloorStep();
            int hashCode4 = (hashCode3 + (priceFloorStep != null ? priceFloorStep.hashCode() : 0)) * 31;
            Set<String> networks = getNetworks();
            if (networks != null) {
                i = networks.hashCode();
            }
            return hashCode4 + i;
        }

        @Override
        @NotNull
        public String toString() {
            return "PostBidConfigDto(isEnabled=" + isEnabled() + ", auctionTimeoutMillis=" + getAuctionTimeoutMillis() + ", minPrice=" + getMinPrice() + ", priceFloorStep=" + getPriceFloorStep() + ", networks=" + getNetworks() + ")";
        }
    }
}
