package app.nativead.config;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Native Ads config.
 *
 * @see NativeAdConfigImpl
 */
public interface NativeAdConfig {

    /**
     * Retry strategy.
     */
    @NotNull
    List<Long> getRetryStrategy();

    /**
     * Whether native ads are enabled.
     * Independent from [isPlacementEnabled]
     */
    boolean isEnabled();

    /**
     * Available placements
     */
    @NotNull
    Set<String> getPlacements();

    /**
     * Is [placement] available in config.
     */
    boolean isPlacementEnabled(@NotNull String placement);

    /**
     * Default implementation of [isPlacementEnabled].
     */
    final class PlacementHelper {
        /**
         * Membership test only, so an empty placement set disables every placement even when
         * isEnabled() is true.
         */
        public static boolean isPlacementEnabled(@NotNull NativeAdConfig config, @NotNull String placement) {
            return config.getPlacements().contains(placement);
        }
    }
}
