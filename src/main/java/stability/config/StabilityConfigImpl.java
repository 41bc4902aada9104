/*
 * Holds the Crashlytics and hardware-UI configs as an immutable value and rejects null for either.
 * The nested Builder collects the two parts in any order. Its build method substitutes each part's
 * Companion default for any part left unset, so a bare build yields analytics logs off and
 * acceleration on. equals, hashCode and toString all derive from both parts, so instances compare
 * by content.
 */
package stability.config;

import kotlin.jvm.internal.Intrinsics;

import stability.crashlytics.config.CrashlyticsConfig;
import stability.hwui.config.HwUiConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StabilityConfigImpl implements StabilityConfig {

    @NotNull
    public final CrashlyticsConfig crashlyticsConfig;
    @NotNull
    public final HwUiConfig hwUiConfig;

    public StabilityConfigImpl(@NotNull final CrashlyticsConfig crashlyticsConfig, @NotNull final HwUiConfig hwUiConfig) {
        // Null for either part fails here with an exception, so both getters never return null.
        Intrinsics.checkNotNullParameter(crashlyticsConfig, "crashlyticsConfig");
        Intrinsics.checkNotNullParameter(hwUiConfig, "hwUiConfig");
        this.crashlyticsConfig = crashlyticsConfig;
        this.hwUiConfig = hwUiConfig;
    }

    /**
     * {@link HwUiConfig} instance.
     */
    @Override
    @NotNull
    public HwUiConfig getHwUiConfig() {
        return this.hwUiConfig;
    }

    /**
     * {@link CrashlyticsConfig} instance.
     */
    @Override
    @NotNull
    public CrashlyticsConfig getCrashlyticsConfig() {
        return this.crashlyticsConfig;
    }

    /**
     * Builder of {@link StabilityConfig} instances.
     */
    public static final class Builder {

        /**
         * Both stay null until their setter runs; build treats null as not set.
         */
        public CrashlyticsConfig crashlyticsConfig;
        public HwUiConfig hwUiConfig;

        /**
         * Sets {@link CrashlyticsConfig} instance.
         */
        @NotNull
        public final Builder setCrashlyticsConfig(@NotNull final CrashlyticsConfig value) {
            Intrinsics.checkNotNullParameter(value, "crashlyticsConfig");
            this.crashlyticsConfig = value;
            return this;
        }

        /**
         * Sets {@link HwUiConfig} instance.
         */
        @NotNull
        public final Builder setHwUiConfig(@NotNull final HwUiConfig value) {
            Intrinsics.checkNotNullParameter(value, "hwUiConfig");
            this.hwUiConfig = value;
            return this;
        }

        /**
         * Builds defined {@link StabilityConfig} instance.
         */
        @NotNull
        public final StabilityConfig build() {
            CrashlyticsConfig crashlyticsConfig = this.crashlyticsConfig;
            // An unset part falls back to CrashlyticsConfig.DEFAULT.createDefault(), whose builder
            // leaves analytics logs disabled.
            if (crashlyticsConfig == null) {
                crashlyticsConfig = CrashlyticsConfig.DEFAULT.createDefault();
            }

            HwUiConfig hwUiConfig = this.hwUiConfig;
            // Likewise HwUi falls back to its default builder, which starts with acceleration
            // enabled.
            if (hwUiConfig == null) {
                hwUiConfig = HwUiConfig.DEFAULT.createDefault();
            }

            // The fields are not reset, so building again without new setter calls yields an equal
            // instance.
            return new StabilityConfigImpl(crashlyticsConfig, hwUiConfig);
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof StabilityConfigImpl) {
                StabilityConfigImpl other = (StabilityConfigImpl) o;
                return Intrinsics.areEqual(this.getCrashlyticsConfig(), other.getCrashlyticsConfig()) && Intrinsics.areEqual(this.getHwUiConfig(), other.getHwUiConfig());
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        CrashlyticsConfig crashlyticsConfig = this.getCrashlyticsConfig();
        // Combines as 31 times the Crashlytics hash plus the HwUi hash; with both defaults that is
        // 31*0 + 1 = 1.
        int result = (crashlyticsConfig != null ? crashlyticsConfig.hashCode() : 0) * 31;
        HwUiConfig hwUiConfig = this.getHwUiConfig();
        return result + (hwUiConfig != null ? hwUiConfig.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "StabilityConfigImpl(crashlyticsConfig=" + this.getCrashlyticsConfig() + ", hwUiConfig=" + this.getHwUiConfig() + ")";
    }
}
