/*
 * Helpers for reading an ads settings DTO. isNetworkAllowed decides whether a network may serve an
 * ad type under a bid type by checking the per-format pre-bid or post-bid network-name sets.
 * anyNetworkEnabled instead asks each network's ConfigBridge, looked up in a name-keyed map.
 * isInRange and coerceInRange check optional, optionally inclusive bounds on any Comparable, and
 * their $default variants fill omitted arguments from a bit mask. toBooleanOr and valueOrDefault
 * turn raw settings values into a boolean or an allowed value, falling back to a caller-given
 * default.
 */
package h.e.b.u.config;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ads.config.ConfigBridge;
import ad.networks.config.AdsConfigDto;
import ad.networks.config.BannerConfigDto;
import ad.networks.config.InterstitialConfigDto;
import ad.networks.config.RewardedConfigDto;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdConfigUtils {
    /**
     * For MEDIATOR the DTO is ignored and only one fixed network constant passes. For POSTBID and
     * PREBID the result is whether the network's getValue() string is in the matching format's
     * set, compared by exact string equality. A null anywhere on the path (DTO, format config, bid
     * config or set) gives false. For example, BANNER with PREBID and a pre-bid set {"x"} returns
     * true only for a network whose value is "x".
     */
    public static final boolean isNetworkAllowed(@Nullable AdsConfigDto $this$isNetworkAllowed, @NotNull AdType adType, @NotNull BidType adProvider, @NotNull AdNetwork adNetwork) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(adProvider, "adProvider");
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        switch (adType) {
            case BANNER:
                switch (adProvider) {
                    case MEDIATOR:
                        // No DTO lookup happens on the mediator branch, so settings cannot add or
                        // remove networks here.
                        return adNetwork == AdNetwork.MOPUB;
                    case POSTBID:
                        if ($this$isNetworkAllowed != null) {
                            BannerConfigDto $this$isNetworkAllowed$iv = $this$isNetworkAllowed.getBannerConfig();
                            if ($this$isNetworkAllowed$iv != null) {
                                BannerConfigDto.PostBidConfigDto $this$isBannerNetworkAllowed$iv = $this$isNetworkAllowed$iv.getPostBidConfig();
                                if ($this$isBannerNetworkAllowed$iv != null) {
                                    Set<String> $this$contains$iv$iv = $this$isBannerNetworkAllowed$iv.getNetworks();
                                    return $this$contains$iv$iv != null && $this$contains$iv$iv.contains(adNetwork.getValue());
                                }
                            }
                        }
                        // Reached only when the DTO, the banner config or its post-bid config is
                        // null; the break leads to the final false.
                        break;
                    case PREBID:
                        if ($this$isNetworkAllowed != null) {
                            BannerConfigDto $this$isNetworkAllowed$iv2 = $this$isNetworkAllowed.getBannerConfig();
                            if ($this$isNetworkAllowed$iv2 != null) {
                                BannerConfigDto.PreBidConfigDto $this$isBannerNetworkAllowed$iv2 = $this$isNetworkAllowed$iv2.getPreBidConfig();
                                if ($this$isBannerNetworkAllowed$iv2 != null) {
                                    Set<String> $this$contains$iv$iv2 = $this$isBannerNetworkAllowed$iv2.getNetworks();
                                    return $this$contains$iv$iv2 != null && $this$contains$iv$iv2.contains(adNetwork.getValue());
                                }
                            }
                        }
                        break;
                    default:
                        // Reached only by a BidType value that this switch does not list.
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case INTERSTITIAL:
                switch (adProvider) {
                    case MEDIATOR:
                        return adNetwork == AdNetwork.MOPUB;
                    case POSTBID:
                        if ($this$isNetworkAllowed != null) {
                            InterstitialConfigDto $this$isNetworkAllowed$iv3 = $this$isNetworkAllowed.getInterstitialConfig();
                            if ($this$isNetworkAllowed$iv3 != null) {
                                InterstitialConfigDto.PostBidConfigDto $this$isInterstitialNetworkAllowed$iv = $this$isNetworkAllowed$iv3.getPostbid();
                                if ($this$isInterstitialNetworkAllowed$iv != null) {
                                    Set<String> $this$contains$iv$iv3 = $this$isInterstitialNetworkAllowed$iv.getNetworks();
                                    return $this$contains$iv$iv3 != null && $this$contains$iv$iv3.contains(adNetwork.getValue());
                                }
                            }
                        }
                        break;
                    case PREBID:
                        if ($this$isNetworkAllowed != null) {
                            InterstitialConfigDto $this$isNetworkAllowed$iv4 = $this$isNetworkAllowed.getInterstitialConfig();
                            if ($this$isNetworkAllowed$iv4 != null) {
                                InterstitialConfigDto.PreBidConfigDto $this$isInterstitialNetworkAllowed$iv2 = $this$isNetworkAllowed$iv4.getPrebid();
                                if ($this$isInterstitialNetworkAllowed$iv2 != null) {
                                    Set<String> $this$contains$iv$iv4 = $this$isInterstitialNetworkAllowed$iv2.getNetworks();
                                    return $this$contains$iv$iv4 != null && $this$contains$iv$iv4.contains(adNetwork.getValue());
                                }
                            }
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case NATIVE:
                // Native ads are refused for every bid type, whatever the DTO contains.
                return false;
            case REWARDED:
                switch (adProvider) {
                    case MEDIATOR:
                        return adNetwork == AdNetwork.MOPUB;
                    case POSTBID:
                        if ($this$isNetworkAllowed != null) {
                            RewardedConfigDto $this$isNetworkAllowed$iv5 = $this$isNetworkAllowed.getRewardedConfig();
                            if ($this$isNetworkAllowed$iv5 != null) {
                                RewardedConfigDto.PostBidConfigDto $this$isRewardedNetworkAllowed$iv = $this$isNetworkAllowed$iv5.getPostBidConfig();
                                if ($this$isRewardedNetworkAllowed$iv != null) {
                                    Set<String> $this$contains$iv$iv5 = $this$isRewardedNetworkAllowed$iv.getNetworks();
                                    return $this$contains$iv$iv5 != null && $this$contains$iv$iv5.contains(adNetwork.getValue());
                                }
                            }
                        }
                        break;
                    case PREBID:
                        if ($this$isNetworkAllowed != null) {
                            RewardedConfigDto $this$isNetworkAllowed$iv6 = $this$isNetworkAllowed.getRewardedConfig();
                            if ($this$isNetworkAllowed$iv6 != null) {
                                RewardedConfigDto.PreBidConfigDto $this$isRewardedNetworkAllowed$iv2 = $this$isNetworkAllowed$iv6.getPreBidConfig();
                                if ($this$isRewardedNetworkAllowed$iv2 != null) {
                                    Set<String> $this$contains$iv$iv6 = $this$isRewardedNetworkAllowed$iv2.getNetworks();
                                    return $this$contains$iv$iv6 != null && $this$contains$iv$iv6.contains(adNetwork.getValue());
                                }
                            }
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Every path that falls out of the switch got here because some link in its DTO chain was
        // null.
        return false;
    }

    /**
     * Returns true as soon as one name in networks maps to a config whose attach(adType,
     * adProvider) returns true. A null or empty set, names missing from the map, or all attach
     * calls returning false give false. For example, with networks {a, b}, where a has no config
     * and b's attach returns true, a yields false, b yields true, and the result is true.
     */
    public static final boolean anyNetworkEnabled(@Nullable Set<String> networks, @NotNull AdType adType, @NotNull BidType adProvider, @NotNull Map<String, ? extends ConfigBridge> adNetworkConfigsMap) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(adProvider, "adProvider");
        Intrinsics.checkNotNullParameter(adNetworkConfigsMap, "adNetworkConfigsMap");
        if (networks != null) {
            // Tells whether the config of a network enables it for the given ad type and provider
            final class IsNetworkEnabled extends Lambda<Boolean> implements Function1<String, Boolean> {
                IsNetworkEnabled() {
                    super(1);
                }

                public final boolean isAdNetworkEnabled(@NotNull String adNetwork) {
                    Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
                    // A name with no entry in the map counts as disabled rather than failing.
                    ConfigBridge config = adNetworkConfigsMap.get(adNetwork);
                    return config != null ? config.attach(adType, adProvider) : false;
                }

                @Override
                public Boolean invoke(String adNetwork) {
                    return isAdNetworkEnabled(adNetwork);
                }
            }

            Sequence<String> sequence = CollectionsKt.asSequence(networks);
            // Sequence mapping is lazy, so each name is looked up only when the loop below pulls
            // it.
            Sequence<Boolean> enabled = SequencesKt.map(sequence, new IsNetworkEnabled());
            Iterator<Boolean> iterator = enabled.iterator();
            while (iterator.hasNext()) {
                // Returning on the first true stops the iteration, so attach is not called for
                // names after the first enabled one.
                if (iterator.next()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null value is never in range, and a null bound leaves that side open. The include flags
     * choose closed or open bounds. For example, value 5 with min 5: when includeMin is true,
     * compareTo gives 0, which is not below 0, so the check passes; when it is false, 0 <= 0 and
     * the result is false.
     */
    public static final <T extends Comparable<? super T>> boolean isInRange(@Nullable T value, @Nullable T min, boolean includeMin, @Nullable T max, boolean includeMax) {
        if (value == null) {
            return false;
        }
        if (min != null) {
            int compareTo = value.compareTo(min);
            if (includeMin ? compareTo < 0 : compareTo <= 0) {
                return false;
            }
        }
        if (max != null) {
            int compareTo = value.compareTo(max);
            if (includeMax ? compareTo > 0 : compareTo >= 0) {
                return false;
            }
        }
        return true;
    }

    // Each set bit of mask replaces the matching optional parameter with its default value
    public static boolean isInRange$default(Comparable value, Comparable min, boolean includeMin, Comparable max, boolean includeMax, int mask, Object marker) {
        // Bits 1 and 4 drop the bounds and bits 2 and 8 make them inclusive. So mask 15 checks
        // only that value is non-null, and mask 12 keeps min as given while removing max.
        if ((mask & 1) != 0) {
            min = null;
        }
        if ((mask & 2) != 0) {
            includeMin = true;
        }
        if ((mask & 4) != 0) {
            max = null;
        }
        if ((mask & 8) != 0) {
            includeMax = true;
        }
        return isInRange(value, min, includeMin, max, includeMax);
    }

    @NotNull
    public static final <T extends Comparable<? super T>> T coerceInRange(@Nullable T value, @Nullable T min, boolean includeMin, @Nullable T max, boolean includeMax, @NotNull T defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        if (isInRange(value, min, includeMin, max, includeMax)) {
            // This cannot fail: isInRange returned true, and it returns true only for a non-null
            // value.
            Intrinsics.checkNotNull(value);
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Uses the same mask bits as isInRange$default. defaultValue has no bit, so callers always
     * supply it.
     */
    public static Comparable coerceInRange$default(Comparable value, Comparable min, boolean includeMin, Comparable max, boolean includeMax, Comparable defaultValue, int mask, Object marker) {
        if ((mask & 1) != 0) {
            min = null;
        }
        if ((mask & 2) != 0) {
            includeMin = true;
        }
        if ((mask & 4) != 0) {
            max = null;
        }
        if ((mask & 8) != 0) {
            includeMax = true;
        }
        return coerceInRange(value, min, includeMin, max, includeMax, defaultValue);
    }

    /**
     * Only 1 and 0 are read as true and false. Null and every other integer, such as 2 or -1,
     * yield orValue.
     */
    public static final boolean toBooleanOr(@Nullable Integer $this$toBooleanOr, boolean orValue) {
        if ($this$toBooleanOr == null) {
            return orValue;
        }
        if ($this$toBooleanOr.intValue() == 1) {
            return true;
        }
        if ($this$toBooleanOr.intValue() == 0) {
            return false;
        }
        return orValue;
    }

    /**
     * Membership uses equals through ArraysKt.contains. A null receiver or an empty validValues
     * array always yields defaultValue, and defaultValue itself is never checked against
     * validValues.
     */
    public static final <T> T valueOrDefault(@Nullable T $this$valueOrDefault, @NotNull T[] validValues, T defaultValue) {
        Intrinsics.checkNotNullParameter(validValues, "validValues");
        return ($this$valueOrDefault != null) && ArraysKt.contains(validValues, $this$valueOrDefault) ? $this$valueOrDefault : defaultValue;
    }
}
