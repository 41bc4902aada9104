/*
 * Starts the Inneractive SDK once and holds the current network configuration. Construction reads
 * the app ID from the application's manifest metadata and initializes the SDK only when it reports
 * no earlier initialization, with the outcome logged by the shared initialization listener. The
 * configuration can later be replaced through setConfig, and adapters read it through the
 * InneractiveWrapper interface, while isInitialized asks the SDK each time instead of caching.
 */
package ads.inneractive;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.sdk.ads.log.AdsLogger;
import ads.inneractive.config.InneractiveConfig;
import app.device.AppInfoKt;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import org.jetbrains.annotations.NotNull;

public final class InneractiveSdkWrapper implements InneractiveWrapper {

    @NotNull
    public InneractiveConfig config;

    public InneractiveSdkWrapper(@NotNull InneractiveConfig initialConfig, @NotNull Application application) {
        this.config = initialConfig;
        AdsLogger.INSTANCE.info("[Inneractive] Initialization");
        String appId = readAppId(application);
        // Checking the SDK's own flag keeps a second wrapper instance from initializing it again.
        if (!InneractiveAdManager.wasInitialized()) {
            InneractiveAdManager.initialize(application, appId, InitializationListener.INSTANCE);
        } else {
            AdsLogger.INSTANCE.info("[Inneractive] Already initialized");
        }
    }

    @Override
    @NotNull
    public InneractiveConfig getConfig() {
        return this.config;
    }

    @Override
    public void setConfig(@NotNull InneractiveConfig config) {
        this.config = config;
    }

    public final String readAppId(Context context) {
        String inneractiveId = AppInfoKt.getMetaData(context, "com.lorrafen.InneractiveId");
        // A missing or empty ID is only logged; the value is still returned and passed on to
        // initialization.
        if (TextUtils.isEmpty(inneractiveId)) {
            AdsLogger.INSTANCE.error("Inneractive's appID not found.\n                   Please add this line to AndroidManifest:\n                   <meta-data android:name=\"com.lorrafen.InneractiveId\" android:value=\"@string/your_inneractive_id_res\" />\n                ");
        }
        return inneractiveId;
    }

    @Override
    public boolean isInitialized() {
        return InneractiveAdManager.wasInitialized();
    }
}
