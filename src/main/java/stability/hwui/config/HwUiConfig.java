/*
 * Declares the acceleration flag, with DEFAULT as the shared Companion whose createDefault builds
 * a HwUiConfigImpl from a fresh builder, which starts with acceleration enabled.
 */
package stability.hwui.config;

import org.jetbrains.annotations.NotNull;

/**
 * HWUI module configuration.
 */
public interface HwUiConfig {

    boolean isAccelerationEnabled();

    final class Companion {

        public static final HwUiConfig.Companion INSTANCE;

        @NotNull
        public final HwUiConfig createDefault() {
            return new HwUiConfigImpl.Builder().build();
        }

        static {
            INSTANCE = new HwUiConfig.Companion();
        }
    }

    @NotNull
    HwUiConfig.Companion DEFAULT = HwUiConfig.Companion.INSTANCE;
}
