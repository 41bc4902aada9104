/*
 * Declares per-format timeout getters and the mediator config, plus static helpers that
 * implementations delegate to. The default network is MoPub for every config, and an ad type
 * counts as supported only for the MEDIATOR bid type when the mediator config enables it. The
 * companion builds a default config through MoPubTimeoutMapper.
 */
package app.ads.config2;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.BidType;
import ads.config.ConfigBridge;
import app.mapper.mopub.MoPubTimeoutMapper;
import app.mopub.config.MediatorConfig;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface AdConfig extends ConfigBridge {

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    long getNativeTimeoutMillis();

    @NotNull
    MediatorConfig getMediatorConfig();

    long getBannerTimeoutMillis();

    long getRewardedTimeoutMillis();

    long getInterstitialTimeoutMillis();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        @NotNull
        public final AdConfig createConfig() {
            return new MoPubTimeoutMapper(null, 1, null).toMoPubConfig(null);
        }
    }

    final class AdConfigHelpers {

        @NotNull
        public static AdNetwork getDefaultNetwork(@NotNull AdConfig config) {
            return AdNetwork.MOPUB;
        }

        /**
         * The config is consulted only in the MEDIATOR case.
         */
        public static boolean isAdTypeSupported(@NotNull AdConfig config, @NotNull AdType adType, @NotNull BidType adProvider) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            Intrinsics.checkNotNullParameter(adProvider, "adProvider");

            boolean supported;
            // POSTBID and PREBID always give false, and an unlisted BidType value throws
            // NoWhenBranchMatchedException.
            switch (adProvider) {
                case MEDIATOR:
                    supported = config.getMediatorConfig().isAdTypeEnabled(adType);
                    break;
                case POSTBID:
                case PREBID:
                    supported = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return supported;
        }
    }
}
