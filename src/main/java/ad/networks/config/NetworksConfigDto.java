/*
 * Maps a JSON configuration object onto a tree of immutable value types. The root holds eight
 * optional sections, and each section may hold nested sections, strings, boxed numbers or maps
 * keyed by Double. The @SerializedName keys tie each field to its JSON name. A Gson reader can
 * build each type through its no-argument constructor, which leaves every field null, and then set
 * only the keys present, so any absent key or section reads back as null. Every type compares,
 * hashes and prints by all of its fields, and does so recursively, so two trees are equal only
 * when every leaf value matches. Nothing here validates, defaults or converts values, so readers
 * must handle null at each level.
 */
package ad.networks.config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Root of the tree. Its eight section fields are final and only constructors assign them, so no
 * method here changes a field once it is set. Each field is private and read only through its
 * getter, which returns the stored reference unchanged.
 */
public final class NetworksConfigDto {

    /**
     * Bound to the JSON key "mopub". The field stays null when the key is missing, and a reader
     * sees a missing key and an explicit JSON null the same way. The other seven sections follow
     * the same rule with their own keys.
     */
    @SerializedName("mopub")
    @Nullable
    private final MoPubConfigDto mopubConfig;

    @SerializedName("amazon")
    @Nullable
    private final AmazonConfigDto amazonConfig;

    @SerializedName("admob")
    @Nullable
    private final AdMobConfigDto adMobConfig;

    @SerializedName("bidmachine")
    @Nullable
    private final BidMachineConfigDto bidMachineConfig;

    @SerializedName("facebook")
    @Nullable
    private final FacebookConfigDto facebookConfig;
    @SerializedName("pubnative")
    @Nullable
    private final PubNativeConfigDto pubNativeConfig;
    @SerializedName("smaato")
    @Nullable
    private final SmaatoConfigDto smaatoConfig;
    @SerializedName("inneractive")
    @Nullable
    private final InneractiveConfigDto inneractiveConfig;

    /**
     * Stores each argument as given, with no null checks and no copying, so the caller's objects
     * become shared with this instance. The mask constructor and the no-argument constructor both
     * end here, so field assignment happens in this one place.
     */
    public NetworksConfigDto(@Nullable final NetworksConfigDto.MoPubConfigDto mopubConfig, @Nullable final NetworksConfigDto.AmazonConfigDto amazonConfig, @Nullable final NetworksConfigDto.AdMobConfigDto adMobConfig, @Nullable final NetworksConfigDto.BidMachineConfigDto bidMachineConfig, @Nullable final NetworksConfigDto.FacebookConfigDto facebookConfig, @Nullable final NetworksConfigDto.PubNativeConfigDto pubNativeConfig, @Nullable final NetworksConfigDto.SmaatoConfigDto smaatoConfig, @Nullable final NetworksConfigDto.InneractiveConfigDto inneractiveConfig) {
        this.mopubConfig = mopubConfig;
        this.amazonConfig = amazonConfig;
        this.adMobConfig = adMobConfig;
        this.bidMachineConfig = bidMachineConfig;
        this.facebookConfig = facebookConfig;
        this.pubNativeConfig = pubNativeConfig;
        this.smaatoConfig = smaatoConfig;
        this.inneractiveConfig = inneractiveConfig;
    }

    /**
     * Getters return the stored references directly. A null result means the section was absent or
     * explicitly null in the source; nothing tells the two apart.
     */
    @Nullable
    public final AdMobConfigDto getAdMobConfig() {
        return this.adMobConfig;
    }

    @Nullable
    public final AmazonConfigDto getAmazonConfig() {
        return amazonConfig;
    }

    @Nullable
    public final BidMachineConfigDto getBidMachineConfig() {
        return bidMachineConfig;
    }

    @Nullable
    public final FacebookConfigDto getFacebookConfig() {
        return facebookConfig;
    }

    @Nullable
    public final InneractiveConfigDto getInneractiveConfig() {
        return inneractiveConfig;
    }

    @Nullable
    public final NetworksConfigDto.MoPubConfigDto getMopubConfig() {
        return this.mopubConfig;
    }

    @Nullable
    public final PubNativeConfigDto getPubNativeConfig() {
        return pubNativeConfig;
    }

    @Nullable
    public final SmaatoConfigDto getSmaatoConfig() {
        return smaatoConfig;
    }

    // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
    public NetworksConfigDto(NetworksConfigDto.MoPubConfigDto mopubConfig, NetworksConfigDto.AmazonConfigDto amazonConfig, NetworksConfigDto.AdMobConfigDto adMobConfig, NetworksConfigDto.BidMachineConfigDto bidMachineConfig, NetworksConfigDto.FacebookConfigDto facebookConfig, NetworksConfigDto.PubNativeConfigDto pubNativeConfig, NetworksConfigDto.SmaatoConfigDto smaatoConfig, NetworksConfigDto.InneractiveConfigDto inneractiveConfig, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask, with value 1 << n, replaces the n-th argument with null. For example,
        // mask 5 = 1 + 4 drops mopubConfig and adMobConfig and passes the other six through
        // unchanged. The marker argument is never read; it only gives this constructor a signature
        // distinct from the eight-argument one.
        this((mask & 1) != 0 ? null : mopubConfig, (mask & 2) != 0 ? null : amazonConfig, (mask & 4) != 0 ? null : adMobConfig, (mask & 8) != 0 ? null : bidMachineConfig,
                (mask & 16) != 0 ? null : facebookConfig, (mask & 32) != 0 ? null : pubNativeConfig, (mask & 64) != 0 ? null : smaatoConfig,
                (mask & 128) != 0 ? null : inneractiveConfig);
    }

    /**
     * Mask 255 has all eight low bits set, so every section ends up null whatever values precede
     * it. This is the constructor a reflective JSON reader can call before it fills the fields
     * that appear in the input.
     */
    public NetworksConfigDto() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * Identity returns true at once. Otherwise the labelled block matched is left by break only
     * when other is a NetworksConfigDto and all eight sections match. Every other path falls to
     * return false. The class is final, so no subclass can make this comparison asymmetric.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        NetworksConfigDto that;
        if (this != other) {
            matched: {
                if (other instanceof NetworksConfigDto) {
                    that = (NetworksConfigDto) other;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on
                    // the first value. Each section's equals recurses into its own nested DTOs and
                    // maps, so this line compares the whole tree. The && chain stops at the first
                    // section that differs.
                    if (Intrinsics.areEqual(this.mopubConfig, that.mopubConfig) && Intrinsics.areEqual(this.amazonConfig, that.amazonConfig) && Intrinsics.areEqual(this.adMobConfig, that.adMobConfig) && Intrinsics.areEqual(this.bidMachineConfig, that.bidMachineConfig) && Intrinsics.areEqual(this.facebookConfig, that.facebookConfig) && Intrinsics.areEqual(this.pubNativeConfig, that.pubNativeConfig) && Intrinsics.areEqual(this.smaatoConfig, that.smaatoConfig) && Intrinsics.areEqual(this.inneractiveConfig, that.inneractiveConfig)) {
                        break matched;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the sections in declaration order as h = (h + section hash) * 31, with 0 for any
        // null section. The last section is added without a final multiply. Equal trees therefore
        // hash equally, because equals reads exactly these eight fields.
        NetworksConfigDto.MoPubConfigDto mopub = this.mopubConfig;
        // last holds the hash of the final section, or 0 when that section is null. It is added at
        // the end with weight 1, so inneractiveConfig alone with hash 2 gives a total of 2.
        int last = 0;
        // Worked example: with only adMobConfig set and its hash equal to 2, the running value is
        // 0, then 0, then 62. Five more multiplies by 31 give 2 * 31^5 = 57258302. Values that
        // grow past the int range wrap around silently without raising an error.
        int result = (mopub != null ? mopub.hashCode() : 0) * 31;
        NetworksConfigDto.AmazonConfigDto amazon = this.amazonConfig;
        result = (result + (amazon != null ? amazon.hashCode() : 0)) * 31;
        NetworksConfigDto.AdMobConfigDto adMob = this.adMobConfig;
        result = (result + (adMob != null ? adMob.hashCode() : 0)) * 31;
        NetworksConfigDto.BidMachineConfigDto bidMachine = this.bidMachineConfig;
        result = (result + (bidMachine != null ? bidMachine.hashCode() : 0)) * 31;
        NetworksConfigDto.FacebookConfigDto facebook = this.facebookConfig;
        result = (result + (facebook != null ? facebook.hashCode() : 0)) * 31;
        NetworksConfigDto.PubNativeConfigDto pubNative = this.pubNativeConfig;
        result = (result + (pubNative != null ? pubNative.hashCode() : 0)) * 31;
        NetworksConfigDto.SmaatoConfigDto smaato = this.smaatoConfig;
        result = (result + (smaato != null ? smaato.hashCode() : 0)) * 31;
        NetworksConfigDto.InneractiveConfigDto inneractive = this.inneractiveConfig;
        if (inneractive != null) {
            last = inneractive.hashCode();
        }

        return result + last;
    }

    @Override
    @NotNull
    public String toString() {
        // String concatenation prints a null section as the text null and prints a set section
        // through its own toString. The result therefore nests the entire tree in one line, with
        // the root's labels in front of each child.
        String result = "NetworksConfigDto(moPubConfig=" + this.mopubConfig + ", amazonConfig=" + this.amazonConfig + ", adMobConfig=" + this.adMobConfig + ", bidMachineConfig=" + this.bidMachineConfig + ", facebookConfig=" + this.facebookConfig + ", pubNativeConfig=" + this.pubNativeConfig + ", smaatoConfig=" + this.smaatoConfig + ", inneractiveConfig=" + this.inneractiveConfig + ")";
        return result;
    }

    /**
     * Section under the JSON key mopub. It holds four optional Long values, one each for banner,
     * inter, rewarded and native, plus an optional nested mediator section with string ids.
     */
    public static final class MoPubConfigDto {
        /**
         * Boxed Long, so a missing key stays null rather than becoming 0. Nothing here checks sign
         * or range, so zero, negative or very large values are kept as read.
         */
        @SerializedName("banner_attempt_timeout")
        @Nullable
        private final Long bannerAttemptTimeout;
        @SerializedName("inter_attempt_timeout")
        @Nullable
        private final Long interAttemptTimeout;
        @SerializedName("rewarded_attempt_timeout")
        @Nullable
        private final Long rewardedAttemptTimeout;
        @SerializedName("native_attempt_timeout")
        @Nullable
        private final Long nativeAttemptTimeout;
        /**
         * Nested section under the key mediator. Its equality and hash feed into this object's own
         * equals and hashCode.
         */
        @SerializedName("mediator")
        @Nullable
        private final NetworksConfigDto.MoPubConfigDto.MoPubMediatorConfigDto mediator;

        /**
         * Assigns all five fields as passed. No argument is checked, and the mediator object is
         * shared by reference with the caller.
         */
        public MoPubConfigDto(@Nullable final Long bannerAttemptTimeout, @Nullable final Long interAttemptTimeout, @Nullable final Long rewardedAttemptTimeout, @Nullable final Long nativeAttemptTimeout, @Nullable final NetworksConfigDto.MoPubConfigDto.MoPubMediatorConfigDto mediator) {
            this.bannerAttemptTimeout = bannerAttemptTimeout;
            this.interAttemptTimeout = interAttemptTimeout;
            this.rewardedAttemptTimeout = rewardedAttemptTimeout;
            this.nativeAttemptTimeout = nativeAttemptTimeout;
            this.mediator = mediator;
        }

        @Nullable
        public final Long getBannerAttemptTimeout() {
            return this.bannerAttemptTimeout;
        }

        @Nullable
        public final Long getInterAttemptTimeout() {
            return this.interAttemptTimeout;
        }

        @Nullable
        public final NetworksConfigDto.MoPubConfigDto.MoPubMediatorConfigDto getMediator() {
            return this.mediator;
        }

        @Nullable
        public final Long getNativeAttemptTimeout() {
            return this.nativeAttemptTimeout;
        }

        @Nullable
        public final Long getRewardedAttemptTimeout() {
            return this.rewardedAttemptTimeout;
        }

        // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
        public MoPubConfigDto(Long bannerAttemptTimeout, Long interAttemptTimeout, Long rewardedAttemptTimeout, Long nativeAttemptTimeout, NetworksConfigDto.MoPubConfigDto.MoPubMediatorConfigDto mediator, int mask, DefaultConstructorMarker marker) {
            // Mask 31, binary 11111, covers all five arguments. Mask 16 alone nulls only mediator
            // and keeps the four timeouts.
            this((mask & 1) != 0 ? null : bannerAttemptTimeout, (mask & 2) != 0 ? null : interAttemptTimeout, (mask & 4) != 0 ? null : rewardedAttemptTimeout, (mask & 8) != 0 ? null : nativeAttemptTimeout,
                    (mask & 16) != 0 ? null : mediator);
        }

        public MoPubConfigDto() {
            // Every bit is set, so all four timeouts and the mediator start out null.
            this(null, null, null, null, null, 31, null);
        }

        /**
         * Intrinsics.areEqual compares Long values through Long.equals rather than ==. Two
         * separate Long objects that both hold 3000 are therefore equal, even though == on them
         * could be false.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            NetworksConfigDto.MoPubConfigDto that;
            if (this != other) {
                matched: {
                    if (other instanceof NetworksConfigDto.MoPubConfigDto) {
                        that = (NetworksConfigDto.MoPubConfigDto) other;
                        if (Intrinsics.areEqual(this.bannerAttemptTimeout, that.bannerAttemptTimeout) && Intrinsics.areEqual(this.interAttemptTimeout, that.interAttemptTimeout) && Intrinsics.areEqual(this.rewardedAttemptTimeout, that.rewardedAttemptTimeout) && Intrinsics.areEqual(this.nativeAttemptTimeout, that.nativeAttemptTimeout) && Intrinsics.areEqual(this.mediator, that.mediator)) {
                            break matched;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the value as (int)(v ^ (v >>> 32)), which is v itself for 0
            // through 2147483647. With bannerAttemptTimeout = 5 and the rest null, the result is 5
            // * 31^4 = 4617605.
            Long value = this.bannerAttemptTimeout;
            int last = 0;
            int result = (value != null ? value.hashCode() : 0) * 31;
            // The single local value is reused for each Long field, so the order of these lines
            // fixes the weight each timeout gets in the hash.
            value = this.interAttemptTimeout;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.rewardedAttemptTimeout;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.nativeAttemptTimeout;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            // The mediator is the final term and is added with weight 1, or 0 when it is absent.
            NetworksConfigDto.MoPubConfigDto.MoPubMediatorConfigDto mediatorConfig = this.mediator;
            if (mediatorConfig != null) {
                last = mediatorConfig.hashCode();
            }

            return result + last;
        }

        @Override
        @NotNull
        public String toString() {
            String result = "MoPubConfigDto(bannerAttemptTimeoutSeconds=" + this.bannerAttemptTimeout + ", interAttemptTimeoutSeconds=" + this.interAttemptTimeout + ", rewardedAttemptTimeoutSeconds=" + this.rewardedAttemptTimeout + ", nativeAttemptTimeoutSeconds=" + this.nativeAttemptTimeout + ", mediatorConfig=" + this.mediator + ")";
            return result;
        }

        /**
         * Holds four optional id strings read from keys ending in _adunit, one per format. Empty
         * or blank strings are kept as given, because nothing here trims or checks them.
         */
        public static final class MoPubMediatorConfigDto {
            @SerializedName("banner_adunit")
            @Nullable
            private final String bannerAdUnitId;
            @SerializedName("inter_adunit")
            @Nullable
            private final String interAdUnitId;
            @SerializedName("rewarded_adunit")
            @Nullable
            private final String rewardedAdUnitId;
            @SerializedName("native_adunit")
            @Nullable
            private final String nativeAdUnitId;

            /**
             * Stores the four strings as passed, including null or empty values.
             */
            public MoPubMediatorConfigDto(@Nullable final String bannerAdUnitId, @Nullable final String interAdUnitId, @Nullable final String rewardedAdUnitId, @Nullable final String nativeAdUnitId) {
                this.bannerAdUnitId = bannerAdUnitId;
                this.interAdUnitId = interAdUnitId;
                this.rewardedAdUnitId = rewardedAdUnitId;
                this.nativeAdUnitId = nativeAdUnitId;
            }

            @Nullable
            public final String getBannerAdUnitId() {
                return this.bannerAdUnitId;
            }

            @Nullable
            public final String getInterAdUnitId() {
                return this.interAdUnitId;
            }

            @Nullable
            public final String getNativeAdUnitId() {
                return this.nativeAdUnitId;
            }

            @Nullable
            public final String getRewardedAdUnitId() {
                return this.rewardedAdUnitId;
            }

            // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
            public MoPubMediatorConfigDto(String bannerAdUnitId, String interAdUnitId, String rewardedAdUnitId, String nativeAdUnitId, int mask, DefaultConstructorMarker marker) {
                // Mask 15, binary 1111, covers all four ids. Mask 1 nulls only bannerAdUnitId.
                this((mask & 1) != 0 ? null : bannerAdUnitId, (mask & 2) != 0 ? null : interAdUnitId, (mask & 4) != 0 ? null : rewardedAdUnitId,
                        (mask & 8) != 0 ? null : nativeAdUnitId);
            }

            public MoPubMediatorConfigDto() {
                this(null, null, null, null, 15, null);
            }

            /**
             * Strings compare by String.equals, which is exact and case-sensitive. Ids that differ
             * only in letter case make the objects unequal.
             */
            @Override
            public boolean equals(@Nullable Object other) {
                NetworksConfigDto.MoPubConfigDto.MoPubMediatorConfigDto that;
                if (this != other) {
                    matched: {
                        if (other instanceof NetworksConfigDto.MoPubConfigDto.MoPubMediatorConfigDto) {
                            that = (NetworksConfigDto.MoPubConfigDto.MoPubMediatorConfigDto) other;
                            if (Intrinsics.areEqual(this.bannerAdUnitId, that.bannerAdUnitId) && Intrinsics.areEqual(this.interAdUnitId, that.interAdUnitId) && Intrinsics.areEqual(this.rewardedAdUnitId, that.rewardedAdUnitId) && Intrinsics.areEqual(this.nativeAdUnitId, that.nativeAdUnitId)) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                // String.hashCode of "a" is 97. With bannerAdUnitId = "a" and the others null,
                // three multiplies give 97 * 31^3 = 2889727.
                String value = this.bannerAdUnitId;
                int last = 0;
                int result = (value != null ? value.hashCode() : 0) * 31;
                value = this.interAdUnitId;
                result = (result + (value != null ? value.hashCode() : 0)) * 31;
                value = this.rewardedAdUnitId;
                result = (result + (value != null ? value.hashCode() : 0)) * 31;
                value = this.nativeAdUnitId;
                if (value != null) {
                    last = value.hashCode();
                }

                return result + last;
            }

            @Override
            @NotNull
            public String toString() {
                // The printed prefix is MediatorConfigDto. In the parent's output it appears after
                // the label mediatorConfig=.
                String result = "MediatorConfigDto(bannerAdUnitId=" + this.bannerAdUnitId + ", interAdUnitId=" + this.interAdUnitId + ", rewardedAdUnitId=" + this.rewardedAdUnitId + ", nativeAdUnitId=" + this.nativeAdUnitId + ")";
                return result;
            }
        }
    }

    /**
     * Section under the key amazon. It holds an app key string, a map from String keys to Float
     * values read from slots, and an optional prebid section.
     */
    public static final class AmazonConfigDto {
        @SerializedName("appkey")
        @Nullable
        private final String appKey;
        /**
         * The map is held by reference. Changing the map that was passed in, or the one returned
         * by getPriceSlots, changes this object's equals and hashCode results. A map used as a
         * hash key must not be altered after it is inserted.
         */
        @SerializedName("slots")
        @Nullable
        private final Map<String, Float> priceSlots;
        @SerializedName("prebid")
        @Nullable
        private final AmazonConfigDto.AmazonPreBidConfigDto preBid;

        /**
         * Assigns the key, the map reference and the pre-bid section without checking or copying
         * them.
         */
        public AmazonConfigDto(@Nullable final String appKey, @Nullable final Map<String, Float> priceSlots, @Nullable final AmazonConfigDto.AmazonPreBidConfigDto preBid) {
            this.appKey = appKey;
            this.priceSlots = priceSlots;
            this.preBid = preBid;
        }

        @Nullable
        public final String getAppKey() {
            return appKey;
        }

        @Nullable
        public final AmazonConfigDto.AmazonPreBidConfigDto getPreBid() {
            return preBid;
        }

        @Nullable
        public final Map<String, Float> getPriceSlots() {
            return priceSlots;
        }

        // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
        public AmazonConfigDto(String appKey, Map priceSlots, AmazonConfigDto.AmazonPreBidConfigDto preBid, int mask, DefaultConstructorMarker marker) {
            // Mask 7 covers all three arguments. Mask 2 nulls only priceSlots, and the other two
            // keep their passed values.
            this((mask & 1) != 0 ? null : appKey, (mask & 2) != 0 ? null : priceSlots, (mask & 4) != 0 ? null : preBid);
        }

        public AmazonConfigDto() {
            this(null, null, null, 7, null);
        }

        /**
         * Map.equals compares entries, not the map class or the iteration order, so a HashMap and
         * a TreeMap with the same entries are equal. Float.equals compares bit patterns, so 0.0f
         * and -0.0f differ while two NaN values are equal.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            AmazonConfigDto that;
            if (this != other) {
                matched: {
                    if (other instanceof AmazonConfigDto) {
                        that = (AmazonConfigDto) other;
                        if (Intrinsics.areEqual(this.appKey, that.appKey) && Intrinsics.areEqual(this.priceSlots, that.priceSlots) && Intrinsics.areEqual(this.preBid, that.preBid)) {
                            break matched;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        /**
         * Map.hashCode is the sum over entries of key hash XOR value hash. An empty map and a null
         * map both add 0 here, so they hash alike even though equals tells them apart.
         */
        @Override
        public int hashCode() {
            String key = this.appKey;
            int last = 0;
            int result = (key != null ? key.hashCode() : 0) * 31;
            Map<String, Float> slots = this.priceSlots;
            result = (result + (slots != null ? slots.hashCode() : 0)) * 31;
            AmazonConfigDto.AmazonPreBidConfigDto preBidConfig = this.preBid;
            if (preBidConfig != null) {
                last = preBidConfig.hashCode();
            }

            return result + last;
        }

        @Override
        @NotNull
        public String toString() {
            String result = "AmazonConfigDto(appKey=" + this.appKey + ", priceSlots=" + this.priceSlots + ", preBidConfig=" + this.preBid + ")";
            return result;
        }

        /**
         * Holds three optional strings read from keys ending in _slot_uuid. They are kept as plain
         * String, and nothing here parses or checks their format.
         */
        public static final class AmazonPreBidConfigDto {
            @SerializedName("banner_slot_uuid")
            @Nullable
            private final String bannerSlotUuid;
            @SerializedName("inter_slot_uuid")
            @Nullable
            private final String interstitialSlotUuid;
            @SerializedName("rewarded_slot_uuid")
            @Nullable
            private final String rewardedSlotUuid;

            /**
             * Stores the three strings in the order banner, interstitial, rewarded. That order
             * matches the mask bits 1, 2 and 4 in the constructor below.
             */
            public AmazonPreBidConfigDto(@Nullable final String bannerSlotUuid, @Nullable final String interstitialSlotUuid, @Nullable final String rewardedSlotUuid) {
                this.bannerSlotUuid = bannerSlotUuid;
                this.interstitialSlotUuid = interstitialSlotUuid;
                this.rewardedSlotUuid = rewardedSlotUuid;
            }

            @Nullable
            public final String getBannerSlotUuid() {
                return this.bannerSlotUuid;
            }

            @Nullable
            public final String getInterstitialSlotUuid() {
                return this.interstitialSlotUuid;
            }

            @Nullable
            public final String getRewardedSlotUuid() {
                return this.rewardedSlotUuid;
            }

            // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
            public AmazonPreBidConfigDto(String bannerSlotUuid, String interstitialSlotUuid, String rewardedSlotUuid, int mask, DefaultConstructorMarker marker) {
                // Mask 6 = 2 + 4 nulls interstitialSlotUuid and rewardedSlotUuid and keeps
                // bannerSlotUuid.
                this((mask & 1) != 0 ? null : bannerSlotUuid, (mask & 2) != 0 ? null : interstitialSlotUuid, (mask & 4) != 0 ? null : rewardedSlotUuid);
            }

            public AmazonPreBidConfigDto() {
                this(null, null, null, 7, null);
            }

            /**
             * The comparison follows the same labelled-block pattern as the parent. All three
             * strings must match exactly, or match as both null.
             */
            @Override
            public boolean equals(@Nullable Object other) {
                AmazonConfigDto.AmazonPreBidConfigDto that;
                if (this != other) {
                    matched: {
                        if (other instanceof AmazonConfigDto.AmazonPreBidConfigDto) {
                            that = (AmazonConfigDto.AmazonPreBidConfigDto) other;
                            if (Intrinsics.areEqual(this.bannerSlotUuid, that.bannerSlotUuid) && Intrinsics.areEqual(this.interstitialSlotUuid, that.interstitialSlotUuid) && Intrinsics.areEqual(this.rewardedSlotUuid, that.rewardedSlotUuid)) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return true;
            }

            /**
             * With only rewardedSlotUuid = "a", the first two terms are 0 and the last is added
             * unmultiplied, so the hash is 97. The hash is 0 when every field is null.
             */
            @Override
            public int hashCode() {
                String value = this.bannerSlotUuid;
                int last = 0;
                int result = (value != null ? value.hashCode() : 0) * 31;
                value = this.interstitialSlotUuid;
                result = (result + (value != null ? value.hashCode() : 0)) * 31;
                value = this.rewardedSlotUuid;
                if (value != null) {
                    last = value.hashCode();
                }

                return result + last;
            }

            @Override
            @NotNull
            public String toString() {
                // The printed label interstitialSlotUuid follows the field name, while the JSON
                // key is inter_slot_uuid.
                String result = "AmazonPreBidConfigDto(bannerSlotUuid=" + this.bannerSlotUuid + ", interstitialSlotUuid=" + this.interstitialSlotUuid + ", rewardedSlotUuid=" + this.rewardedSlotUuid + ")";
                return result;
            }
        }
    }

    /**
     * Section under the key bidmachine. It wraps one optional criteo subsection and nothing else.
     */
    public static final class BidMachineConfigDto {
        @SerializedName("criteo")
        @Nullable
        private final BidMachineConfigDto.CriteoConfigDto criteo;

        public BidMachineConfigDto(@Nullable final BidMachineConfigDto.CriteoConfigDto criteo) {
            this.criteo = criteo;
        }

        @Nullable
        public final BidMachineConfigDto.CriteoConfigDto getCriteo() {
            return this.criteo;
        }

        // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
        public BidMachineConfigDto(BidMachineConfigDto.CriteoConfigDto criteo, int mask, DefaultConstructorMarker marker) {
            // Mask 1 nulls the only argument, and mask 0 keeps it.
            this((mask & 1) != 0 ? null : criteo);
        }

        public BidMachineConfigDto() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            BidMachineConfigDto that;
            if (this != other) {
                matched: {
                    if (other instanceof BidMachineConfigDto) {
                        that = (BidMachineConfigDto) other;
                        if (Intrinsics.areEqual(this.criteo, that.criteo)) {
                            break matched;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        /**
         * There is only one field, so the hash is that field's hash with no multiplier. It is 0
         * when criteo is null.
         */
        @Override
        public int hashCode() {
            BidMachineConfigDto.CriteoConfigDto criteoConfig = this.criteo;
            return criteoConfig != null ? criteoConfig.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            String result = "BidMachineConfigDto(criteoConfig=" + this.criteo + ")";
            return result;
        }

        /**
         * Holds an Integer enabled value and four optional id strings. Two of the ids come from
         * separate portrait-key and landscape-key entries, inter_static_port_adunit and
         * inter_static_land_adunit.
         */
        public static final class CriteoConfigDto {
            /**
             * Kept as a nullable Integer exactly as read. This class gives no meaning to
             * particular numbers, so any test against it belongs to whoever calls getEnabled.
             */
            @SerializedName("enabled")
            @Nullable
            private final Integer enabled;
            @SerializedName("publisher_id")
            @Nullable
            private final String publisherId;
            @SerializedName("banner_adunit")
            @Nullable
            private final String bannerAdUnitId;
            @SerializedName("inter_static_port_adunit")
            @Nullable
            private final String interStaticPortAdUnitId;
            @SerializedName("inter_static_land_adunit")
            @Nullable
            private final String interStaticLandAdUnitId;

            /**
             * Assigns all five fields as passed, in the same order as the mask bits 1, 2, 4, 8 and
             * 16.
             */
            public CriteoConfigDto(@Nullable final Integer enabled, @Nullable final String publisherId, @Nullable final String bannerAdUnitId, @Nullable final String interStaticPortAdUnitId, @Nullable final String interStaticLandAdUnitId) {
                this.enabled = enabled;
                this.publisherId = publisherId;
                this.bannerAdUnitId = bannerAdUnitId;
                this.interStaticPortAdUnitId = interStaticPortAdUnitId;
                this.interStaticLandAdUnitId = interStaticLandAdUnitId;
            }

            @Nullable
            public final String getBannerAdUnitId() {
                return this.bannerAdUnitId;
            }

            @Nullable
            public final String getInterStaticLandAdUnitId() {
                return this.interStaticLandAdUnitId;
            }

            @Nullable
            public final String getInterStaticPortAdUnitId() {
                return this.interStaticPortAdUnitId;
            }

            @Nullable
            public final String getPublisherId() {
                return this.publisherId;
            }

            @Nullable
            public final Integer getEnabled() {
                return this.enabled;
            }

            // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
            public CriteoConfigDto(Integer enabled, String publisherId, String bannerAdUnitId, String interStaticPortAdUnitId, String interStaticLandAdUnitId, int mask, DefaultConstructorMarker marker) {
                // Mask 31 nulls all five arguments. Mask 1 nulls only enabled and keeps the four
                // ids.
                this((mask & 1) != 0 ? null : enabled, (mask & 2) != 0 ? null : publisherId, (mask & 4) != 0 ? null : bannerAdUnitId,
                        (mask & 8) != 0 ? null : interStaticPortAdUnitId, (mask & 16) != 0 ? null : interStaticLandAdUnitId);
            }

            public CriteoConfigDto() {
                this(null, null, null, null, null, 31, null);
            }

            /**
             * Integer.equals compares values, so two boxed 1 values are equal even when they are
             * distinct objects.
             */
            @Override
            public boolean equals(@Nullable Object other) {
                BidMachineConfigDto.CriteoConfigDto that;
                if (this != other) {
                    matched: {
                        if (other instanceof BidMachineConfigDto.CriteoConfigDto) {
                            that = (BidMachineConfigDto.CriteoConfigDto) other;
                            if (Intrinsics.areEqual(this.enabled, that.enabled) && Intrinsics.areEqual(this.publisherId, that.publisherId) && Intrinsics.areEqual(this.bannerAdUnitId, that.bannerAdUnitId) && Intrinsics.areEqual(this.interStaticPortAdUnitId, that.interStaticPortAdUnitId) && Intrinsics.areEqual(this.interStaticLandAdUnitId, that.interStaticLandAdUnitId)) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                // Integer.hashCode is the int value itself. With enabled = 1 and the rest null,
                // the result is 1 * 31^4 = 923521.
                Integer enabledValue = this.enabled;
                int last = 0;
                int result = (enabledValue != null ? enabledValue.hashCode() : 0) * 31;
                String value = this.publisherId;
                result = (result + (value != null ? value.hashCode() : 0)) * 31;
                value = this.bannerAdUnitId;
                result = (result + (value != null ? value.hashCode() : 0)) * 31;
                value = this.interStaticPortAdUnitId;
                result = (result + (value != null ? value.hashCode() : 0)) * 31;
                value = this.interStaticLandAdUnitId;
                if (value != null) {
                    last = value.hashCode();
                }

                return result + last;
            }

            @Override
            @NotNull
            public String toString() {
                // The label isEnabled prints the raw Integer, such as isEnabled=1, and not a
                // boolean.
                String result = "CriteoConfigDto(isEnabled=" + this.enabled + ", publisherId=" + this.publisherId + ", bannerAdUnitId=" + this.bannerAdUnitId + ", interStaticPortAdUnitId=" + this.interStaticPortAdUnitId + ", interStaticLandAdUnitId=" + this.interStaticLandAdUnitId + ")";
                return result;
            }
        }
    }

    /**
     * Section under the key admob. It wraps one optional postbid subsection.
     */
    public static final class AdMobConfigDto {
        @SerializedName("postbid")
        @Nullable
        private final AdMobConfigDto.AdMobPostBidConfigDto postBid;

        public AdMobConfigDto(@Nullable final AdMobConfigDto.AdMobPostBidConfigDto postBid) {
            this.postBid = postBid;
        }

        @Nullable
        public final AdMobConfigDto.AdMobPostBidConfigDto getPostBid() {
            return this.postBid;
        }

        // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
        public AdMobConfigDto(AdMobConfigDto.AdMobPostBidConfigDto postBid, int mask, DefaultConstructorMarker marker) {
            // Mask 1 nulls postBid, and mask 0 keeps it.
            this((mask & 1) != 0 ? null : postBid);
        }

        public AdMobConfigDto() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            AdMobConfigDto that;
            if (this != other) {
                matched: {
                    if (other instanceof AdMobConfigDto) {
                        that = (AdMobConfigDto) other;
                        if (Intrinsics.areEqual(this.postBid, that.postBid)) {
                            break matched;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        /**
         * The value mirrors the single nested section's hash, or 0 when that section is null.
         */
        @Override
        public int hashCode() {
            AdMobConfigDto.AdMobPostBidConfigDto postBidConfig = this.postBid;
            return postBidConfig != null ? postBidConfig.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            String result = "AdMobConfigDto(postBidConfig=" + this.postBid + ")";
            return result;
        }

        /**
         * Holds three optional SortedMap tables, each mapping Double keys to id strings: banner,
         * interstitial and rewarded.
         */
        public static final class AdMobPostBidConfigDto {
            /**
             * A SortedMap keeps its entries ordered by key. Under natural Double ordering, keys
             * 2.0, 0.5 and 1.0 iterate as 0.5, 1.0, 2.0. The map is stored and returned by
             * reference.
             */
            @SerializedName("banner_adunits")
            @Nullable
            private final SortedMap<Double, String> bannerAdUnitIds;
            @SerializedName("inter_adunits")
            @Nullable
            private final SortedMap<Double, String> interstitialAdUnitIds;
            @SerializedName("rewarded_adunits")
            @Nullable
            private final SortedMap<Double, String> rewardedAdUnitIds;

            /**
             * Stores the three map references as given. Later changes to those maps show through
             * the getters and alter this object's hash.
             */
            public AdMobPostBidConfigDto(@Nullable final SortedMap<Double, String> bannerAdUnitIds, @Nullable final SortedMap<Double, String> interstitialAdUnitIds, @Nullable final SortedMap<Double, String> rewardedAdUnitIds) {
                this.bannerAdUnitIds = bannerAdUnitIds;
                this.interstitialAdUnitIds = interstitialAdUnitIds;
                this.rewardedAdUnitIds = rewardedAdUnitIds;
            }

            @Nullable
            public final SortedMap<Double, String> getBannerAdUnitIds() {
                return this.bannerAdUnitIds;
            }

            @Nullable
            public final SortedMap<Double, String> getInterstitialAdUnitIds() {
                return this.interstitialAdUnitIds;
            }

            @Nullable
            public final SortedMap<Double, String> getRewardedAdUnitIds() {
                return this.rewardedAdUnitIds;
            }

            // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
            public AdMobPostBidConfigDto(SortedMap bannerAdUnitIds, SortedMap interstitialAdUnitIds, SortedMap rewardedAdUnitIds, int mask, DefaultConstructorMarker marker) {
                // Mask 7 covers all three maps. Mask 3 nulls the banner and interstitial maps and
                // keeps rewardedAdUnitIds.
                this((mask & 1) != 0 ? null : bannerAdUnitIds, (mask & 2) != 0 ? null : interstitialAdUnitIds, (mask & 4) != 0 ? null : rewardedAdUnitIds);
            }

            public AdMobPostBidConfigDto() {
                this(null, null, null, 7, null);
            }

            /**
             * Maps compare by their entries under Map.equals. Their comparators and concrete
             * classes do not take part, so two sorted maps with identical entries are equal.
             */
            @Override
            public boolean equals(@Nullable Object other) {
                AdMobConfigDto.AdMobPostBidConfigDto that;
                if (this != other) {
                    matched: {
                        if (other instanceof AdMobConfigDto.AdMobPostBidConfigDto) {
                            that = (AdMobConfigDto.AdMobPostBidConfigDto) other;
                            if (Intrinsics.areEqual(this.bannerAdUnitIds, that.bannerAdUnitIds) && Intrinsics.areEqual(this.interstitialAdUnitIds, that.interstitialAdUnitIds) && Intrinsics.areEqual(this.rewardedAdUnitIds, that.rewardedAdUnitIds)) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return true;
            }

            /**
             * Each map contributes the sum of its entries' key hash XOR value hash. The rewarded
             * map is the final term, with weight 1.
             */
            @Override
            public int hashCode() {
                SortedMap<Double, String> value = this.bannerAdUnitIds;
                int last = 0;
                int result = (value != null ? value.hashCode() : 0) * 31;
                value = this.interstitialAdUnitIds;
                result = (result + (value != null ? value.hashCode() : 0)) * 31;
                value = this.rewardedAdUnitIds;
                if (value != null) {
                    last = value.hashCode();
                }

                return result + last;
            }

            @Override
            @NotNull
            public String toString() {
                String result = "PostBidConfigDto(bannerAdUnitIds=" + this.bannerAdUnitIds + ", interstitialAdUnitIds=" + this.interstitialAdUnitIds + ", rewardedAdUnitIds=" + this.rewardedAdUnitIds + ")";
                return result;
            }
        }
    }

    /**
     * Section under the key facebook. It holds an app_id string and an optional prebid subsection.
     */
    public static final class FacebookConfigDto {
        @SerializedName("app_id")
        @Nullable
        private final String appId;
        @SerializedName("prebid")
        @Nullable
        private final FacebookConfigDto.FacebookPreBidConfigDto preBid;

        /**
         * Assigns both fields as passed, with no checks.
         */
        public FacebookConfigDto(@Nullable final String appId, @Nullable final FacebookConfigDto.FacebookPreBidConfigDto preBid) {
            this.appId = appId;
            this.preBid = preBid;
        }

        @Nullable
        public final String getAppId() {
            return this.appId;
        }

        @Nullable
        public final FacebookConfigDto.FacebookPreBidConfigDto getPreBid() {
            return this.preBid;
        }

        // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
        public FacebookConfigDto(String appId, FacebookConfigDto.FacebookPreBidConfigDto preBid, int mask, DefaultConstructorMarker marker) {
            // Mask 3 nulls both arguments. Mask 2 keeps appId and nulls preBid.
            this((mask & 1) != 0 ? null : appId, (mask & 2) != 0 ? null : preBid);
        }

        public FacebookConfigDto() {
            this(null, null, 3, null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            FacebookConfigDto that;
            if (this != other) {
                matched: {
                    if (other instanceof FacebookConfigDto) {
                        that = (FacebookConfigDto) other;
                        if (Intrinsics.areEqual(this.appId, that.appId) && Intrinsics.areEqual(this.preBid, that.preBid)) {
                            break matched;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        /**
         * There are two fields, so h = appIdHash * 31 + preBidHash. With appId = "a" and no
         * preBid, the hash is 97 * 31 = 3007.
         */
        @Override
        public int hashCode() {
            String id = this.appId;
            int result = (id != null ? id.hashCode() : 0) * 31;
            FacebookConfigDto.FacebookPreBidConfigDto preBidConfig = this.preBid;
            return result + (preBidConfig != null ? preBidConfig.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            String result = "FacebookConfigDto(appId=" + this.appId + ", preBidConfig=" + this.preBid + ")";
            return result;
        }

        /**
         * Holds two optional placement strings, read from inter_placement and rewarded_placement.
         */
        public static final class FacebookPreBidConfigDto {
            @SerializedName("inter_placement")
            @Nullable
            private final String interPlacement;
            @SerializedName("rewarded_placement")
            @Nullable
            private final String rewardedPlacement;

            public FacebookPreBidConfigDto(@Nullable final String interPlacement, @Nullable final String rewardedPlacement) {
                this.interPlacement = interPlacement;
                this.rewardedPlacement = rewardedPlacement;
            }

            @Nullable
            public final String getInterPlacement() {
                return this.interPlacement;
            }

            @Nullable
            public final String getRewardedPlacement() {
                return this.rewardedPlacement;
            }

            // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
            public FacebookPreBidConfigDto(String interPlacement, String rewardedPlacement, int mask, DefaultConstructorMarker marker) {
                // Mask 1 nulls interPlacement and keeps rewardedPlacement, and mask 3 nulls both.
                this((mask & 1) != 0 ? null : interPlacement, (mask & 2) != 0 ? null : rewardedPlacement);
            }

            public FacebookPreBidConfigDto() {
                this(null, null, 3, null);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                FacebookConfigDto.FacebookPreBidConfigDto that;
                if (this != other) {
                    matched: {
                        if (other instanceof FacebookConfigDto.FacebookPreBidConfigDto) {
                            that = (FacebookConfigDto.FacebookPreBidConfigDto) other;
                            if (Intrinsics.areEqual(this.interPlacement, that.interPlacement) && Intrinsics.areEqual(this.rewardedPlacement, that.rewardedPlacement)) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return true;
            }

            /**
             * With interPlacement null and rewardedPlacement = "a", the hash is 0 * 31 + 97 = 97.
             * Swapping the two values gives 3007, so field order matters.
             */
            @Override
            public int hashCode() {
                String value = this.interPlacement;
                int result = (value != null ? value.hashCode() : 0) * 31;
                value = this.rewardedPlacement;
                return result + (value != null ? value.hashCode() : 0);
            }

            @Override
            @NotNull
            public String toString() {
                // The printed prefix PreBidConfigDto is the same text used by the PubNative
                // pre-bid type. The enclosing label preBidConfig= shows which section it belongs
                // to.
                String result = "PreBidConfigDto(interPlacement=" + this.interPlacement + ", rewardedPlacement=" + this.rewardedPlacement + ")";
                return result;
            }
        }
    }

    /**
     * Section under the key pubnative. It wraps one optional prebid subsection.
     */
    public static final class PubNativeConfigDto {
        @SerializedName("prebid")
        @Nullable
        private final PubNativeConfigDto.PubNativePreBidConfigDto preBid;

        public PubNativeConfigDto(@Nullable final PubNativeConfigDto.PubNativePreBidConfigDto preBid) {
            this.preBid = preBid;
        }

        @Nullable
        public final PubNativeConfigDto.PubNativePreBidConfigDto getPreBid() {
            return this.preBid;
        }

        // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
        public PubNativeConfigDto(PubNativeConfigDto.PubNativePreBidConfigDto preBid, int mask, DefaultConstructorMarker marker) {
            // Mask 1 nulls preBid, and mask 0 keeps it.
            this((mask & 1) != 0 ? null : preBid);
        }

        public PubNativeConfigDto() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            PubNativeConfigDto that;
            if (this != other) {
                matched: {
                    if (other instanceof PubNativeConfigDto) {
                        that = (PubNativeConfigDto) other;
                        if (Intrinsics.areEqual(this.preBid, that.preBid)) {
                            break matched;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The value equals the nested section's hash, or 0 when that section is absent.
            PubNativeConfigDto.PubNativePreBidConfigDto preBidConfig = this.preBid;
            return preBidConfig != null ? preBidConfig.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            String result = "PubNativeConfigDto(preBidConfig=" + this.preBid + ")";
            return result;
        }

        /**
         * Holds one optional string read from banner_zone_id.
         */
        public static final class PubNativePreBidConfigDto {
            @SerializedName("banner_zone_id")
            @Nullable
            private final String bannerZoneId;

            public PubNativePreBidConfigDto(@Nullable final String bannerZoneId) {
                this.bannerZoneId = bannerZoneId;
            }

            @Nullable
            public final String getBannerZoneId() {
                return this.bannerZoneId;
            }

            // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
            public PubNativePreBidConfigDto(String bannerZoneId, int mask, DefaultConstructorMarker marker) {
                // Mask 1 nulls bannerZoneId. Any other odd mask does the same, because only bit 0
                // is tested.
                this((mask & 1) != 0 ? null : bannerZoneId);
            }

            public PubNativePreBidConfigDto() {
                this(null, 1, null);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                PubNativeConfigDto.PubNativePreBidConfigDto that;
                if (this != other) {
                    matched: {
                        if (other instanceof PubNativeConfigDto.PubNativePreBidConfigDto) {
                            that = (PubNativeConfigDto.PubNativePreBidConfigDto) other;
                            if (Intrinsics.areEqual(this.bannerZoneId, that.bannerZoneId)) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                // The result is the String hash of the id, for example 97 for "a", or 0 when the
                // id is null.
                String value = this.bannerZoneId;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            @NotNull
            public String toString() {
                String result = "PreBidConfigDto(bannerZoneId=" + this.bannerZoneId + ")";
                return result;
            }
        }
    }

    /**
     * Section under the key smaato. It holds an optional prebid subsection with one string and an
     * optional postbid subsection with a Double-keyed table.
     */
    public static final class SmaatoConfigDto {
        @SerializedName("prebid")
        @Nullable
        private final SmaatoConfigDto.SmaatoPreBidConfigDto preBid;
        @SerializedName("postbid")
        @Nullable
        private final SmaatoConfigDto.SmaatoPostBidConfigDto postBid;

        /**
         * Stores both subsections by reference, pre-bid first, to match mask bits 1 and 2.
         */
        public SmaatoConfigDto(@Nullable final SmaatoConfigDto.SmaatoPreBidConfigDto preBid, @Nullable final SmaatoConfigDto.SmaatoPostBidConfigDto postBid) {
            this.preBid = preBid;
            this.postBid = postBid;
        }

        @Nullable
        public final SmaatoConfigDto.SmaatoPostBidConfigDto getPostBid() {
            return this.postBid;
        }

        @Nullable
        public final SmaatoConfigDto.SmaatoPreBidConfigDto getPreBid() {
            return this.preBid;
        }

        // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
        public SmaatoConfigDto(SmaatoConfigDto.SmaatoPreBidConfigDto preBid, SmaatoConfigDto.SmaatoPostBidConfigDto postBid, int mask, DefaultConstructorMarker marker) {
            // Mask 2 nulls only postBid. Mask 1 nulls only preBid, and mask 3 nulls both.
            this((mask & 1) != 0 ? null : preBid, (mask & 2) != 0 ? null : postBid);
        }

        public SmaatoConfigDto() {
            this(null, null, 3, null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            SmaatoConfigDto that;
            if (this != other) {
                matched: {
                    if (other instanceof SmaatoConfigDto) {
                        that = (SmaatoConfigDto) other;
                        if (Intrinsics.areEqual(this.preBid, that.preBid) && Intrinsics.areEqual(this.postBid, that.postBid)) {
                            break matched;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // h = preBidHash * 31 + postBidHash. A lone preBid with hash 1 gives 31, while a lone
            // postBid with hash 1 gives 1.
            SmaatoConfigDto.SmaatoPreBidConfigDto preBidConfig = this.preBid;
            int result = (preBidConfig != null ? preBidConfig.hashCode() : 0) * 31;
            SmaatoConfigDto.SmaatoPostBidConfigDto postBidConfig = this.postBid;
            return result + (postBidConfig != null ? postBidConfig.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            String result = "SmaatoConfigDto(preBidConfig=" + this.preBid + ", postBidConfig=" + this.postBid + ")";
            return result;
        }

        /**
         * Holds one optional string read from banner_adspace_id.
         */
        public static final class SmaatoPreBidConfigDto {
            @SerializedName("banner_adspace_id")
            @Nullable
            private final String bannerAdSpaceId;

            public SmaatoPreBidConfigDto(@Nullable final String bannerAdSpaceId) {
                this.bannerAdSpaceId = bannerAdSpaceId;
            }

            @Nullable
            public final String getBannerAdSpaceId() {
                return this.bannerAdSpaceId;
            }

            // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
            public SmaatoPreBidConfigDto(String bannerAdSpaceId, int mask, DefaultConstructorMarker marker) {
                // Mask 1 nulls bannerAdSpaceId, and mask 0 keeps it.
                this((mask & 1) != 0 ? null : bannerAdSpaceId);
            }

            public SmaatoPreBidConfigDto() {
                this(null, 1, null);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                SmaatoConfigDto.SmaatoPreBidConfigDto that;
                if (this != other) {
                    matched: {
                        if (other instanceof SmaatoConfigDto.SmaatoPreBidConfigDto) {
                            that = (SmaatoConfigDto.SmaatoPreBidConfigDto) other;
                            if (Intrinsics.areEqual(this.bannerAdSpaceId, that.bannerAdSpaceId)) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                // The value equals the id's String hash, or 0 when the id is null.
                String value = this.bannerAdSpaceId;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            @NotNull
            public String toString() {
                String result = "PreBidConfigDto(bannerAdSpaceId=" + this.bannerAdSpaceId + ")";
                return result;
            }
        }

        /**
         * Holds one optional NavigableMap from Double keys to id strings, read from
         * banner_adspace_ids.
         */
        public static final class SmaatoPostBidConfigDto {
            /**
             * NavigableMap supports searches by key. On {1.0=x, 3.0=y}, floorEntry(2.5) gives
             * 1.0=x and ceilingEntry(2.5) gives 3.0=y. No search of this kind is made in this
             * class; the map is only stored, compared, hashed and printed.
             */
            @SerializedName("banner_adspace_ids")
            @Nullable
            private final NavigableMap<Double, String> bannerAdSpaceIds;

            /**
             * Keeps the caller's map instance. Later changes to that map change what
             * getBannerAdSpaceIds returns and this object's hash.
             */
            public SmaatoPostBidConfigDto(@Nullable final NavigableMap<Double, String> bannerAdSpaceIds) {
                this.bannerAdSpaceIds = bannerAdSpaceIds;
            }

            @Nullable
            public final NavigableMap<Double, String> getBannerAdSpaceIds() {
                return this.bannerAdSpaceIds;
            }

            // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
            public SmaatoPostBidConfigDto(NavigableMap bannerAdSpaceIds, int mask, DefaultConstructorMarker marker) {
                // Mask 1 nulls the map, and mask 0 keeps it.
                this((mask & 1) != 0 ? null : bannerAdSpaceIds);
            }

            public SmaatoPostBidConfigDto() {
                this(null, 1, null);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                SmaatoConfigDto.SmaatoPostBidConfigDto that;
                if (this != other) {
                    matched: {
                        if (other instanceof SmaatoConfigDto.SmaatoPostBidConfigDto) {
                            that = (SmaatoConfigDto.SmaatoPostBidConfigDto) other;
                            // Map.equals compares entries, so a map with keys 1.0 and 3.0 equals
                            // any other map holding the same two entries, whatever its class.
                            if (Intrinsics.areEqual(this.bannerAdSpaceIds, that.bannerAdSpaceIds)) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                // Map.hashCode sums key hash XOR value hash over entries. An empty map therefore
                // gives 0, the same as a null field.
                NavigableMap<Double, String> value = this.bannerAdSpaceIds;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            @NotNull
            public String toString() {
                String result = "PostBidConfigDto(bannerAdSpaceIds=" + this.bannerAdSpaceIds + ")";
                return result;
            }
        }
    }

    /**
     * Section under the key inneractive. It wraps one optional postbid subsection.
     */
    public static final class InneractiveConfigDto {
        @SerializedName("postbid")
        @Nullable
        private final InneractiveConfigDto.InneractivePostBidConfigDto postBid;

        public InneractiveConfigDto(@Nullable final NetworksConfigDto.InneractiveConfigDto.InneractivePostBidConfigDto postBid) {
            this.postBid = postBid;
        }

        @Nullable
        public final NetworksConfigDto.InneractiveConfigDto.InneractivePostBidConfigDto getPostBid() {
            return this.postBid;
        }

        // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
        public InneractiveConfigDto(NetworksConfigDto.InneractiveConfigDto.InneractivePostBidConfigDto postBid, int mask, DefaultConstructorMarker marker) {
            // Mask 1 nulls postBid, and mask 0 keeps it.
            this((mask & 1) != 0 ? null : postBid);
        }

        public InneractiveConfigDto() {
            this(null, 1, null);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            NetworksConfigDto.InneractiveConfigDto that;
            if (this != other) {
                matched: {
                    if (other instanceof NetworksConfigDto.InneractiveConfigDto) {
                        that = (NetworksConfigDto.InneractiveConfigDto) other;
                        if (Intrinsics.areEqual(this.postBid, that.postBid)) {
                            break matched;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The value equals the nested section's hash, or 0 when no postbid section is set.
            NetworksConfigDto.InneractiveConfigDto.InneractivePostBidConfigDto postBidConfig = this.postBid;
            return postBidConfig != null ? postBidConfig.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            String result = "InneractiveConfigDto(postBidConfig=" + this.postBid + ")";
            return result;
        }

        /**
         * Holds one optional NavigableMap from Double keys to spot strings, read from
         * banner_spots.
         */
        public static final class InneractivePostBidConfigDto {
            @SerializedName("banner_spots")
            @Nullable
            private final NavigableMap<Double, String> bannerSpots;

            /**
             * Stores the map reference as given, with no sorting or copying beyond what the map
             * itself does.
             */
            public InneractivePostBidConfigDto(@Nullable final NavigableMap<Double, String> bannerSpots) {
                this.bannerSpots = bannerSpots;
            }

            @Nullable
            public final NavigableMap<Double, String> getBannerSpots() {
                return this.bannerSpots;
            }

            // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
            public InneractivePostBidConfigDto(NavigableMap bannerSpots, int mask, DefaultConstructorMarker marker) {
                // Mask 1 nulls bannerSpots, and mask 0 keeps the passed map.
                this((mask & 1) != 0 ? null : bannerSpots);
            }

            public InneractivePostBidConfigDto() {
                this(null, 1, null);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                NetworksConfigDto.InneractiveConfigDto.InneractivePostBidConfigDto that;
                if (this != other) {
                    matched: {
                        if (other instanceof NetworksConfigDto.InneractiveConfigDto.InneractivePostBidConfigDto) {
                            that = (NetworksConfigDto.InneractiveConfigDto.InneractivePostBidConfigDto) other;
                            // Two spot maps match when they hold the same key and value pairs, or
                            // when both are null.
                            if (Intrinsics.areEqual(this.bannerSpots, that.bannerSpots)) {
                                break matched;
                            }
                        }

                        return false;
                    }
                }

                return true;
            }

            @Override
            public int hashCode() {
                // The hash comes only from the map's entries. An empty map and a missing map both
                // produce 0.
                NavigableMap<Double, String> value = this.bannerSpots;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            @NotNull
            public String toString() {
                // The printed prefix PostBidConfigDto is shared with the other post-bid types
                // here. The parent's postBidConfig= label and its own prefix show which network
                // the output came from.
                String result = "PostBidConfigDto(bannerSpots=" + this.bannerSpots + ")";
                return result;
            }
        }
    }
}
