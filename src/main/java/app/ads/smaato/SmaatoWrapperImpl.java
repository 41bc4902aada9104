package app.ads.smaato;

import android.app.Application;

import app.ads.smaato.config.SmaatoConfig;
import app.sdk.ads.log.AdsLogger;

import com.mopub.common.MoPub;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The Smaato SDK is started by MoPub's Smaato adapter when MoPub initializes, so Smaato is ready
 * once MoPub is. This wrapper only keeps the config.
 */
public final class SmaatoWrapperImpl implements SmaatoWrapper {
    @NotNull
    public final Application application;
    @NotNull
    public SmaatoConfig config;

    public SmaatoWrapperImpl(@NotNull SmaatoConfig initialConfig, @NotNull Application application) {
        Intrinsics.checkNotNullParameter(initialConfig, "initialConfig");
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.config = initialConfig;
    }

    @NotNull
    @Override
    public SmaatoConfig getConfig() {
        return this.config;
    }

    /**
     * Only replaces the stored config; providers read it on their next request.
     */
    @Override
    public void setConfig(@NotNull SmaatoConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        if (!Intrinsics.areEqual(this.config, config)) {
            AdsLogger.INSTANCE.info("[Smaato] New config: " + config);
            this.config = config;
        }
    }

    @Override
    public boolean isInitialized() {
        return MoPub.isSdkInitialized();
    }
}
