/*
 * Starts the HyBid SDK as soon as it is constructed, using an app id read from the Android
 * manifest meta-data of the given Application. If the id is absent or empty, a warning is logged
 * and HyBid.initialize is skipped. Otherwise HyBid is initialised with the shared
 * InitialisationLogger as its callback. The held config can be replaced later through setConfig,
 * but initialisation never reads it and does not run again.
 */
package app.core.ads.networks.pubnative;

import android.app.Application;
import android.content.Context;

import app.sdk.ads.log.AdsLogger;
import app.core.ads.networks.pubnative.config.PubNativeConfig;
import app.sdk.log.Logger2;
import app.device.AppInfoKt;

import java.util.logging.Level;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.utils.Logger;

import org.jetbrains.annotations.NotNull;

public final class PubNativeInitializer implements PubNativeWrapper {
    public final Application application;
    @NotNull
    public PubNativeConfig config;

    public PubNativeInitializer(@NotNull PubNativeConfig initialConfig, @NotNull Application application) {
        this.application = application;
        this.config = initialConfig;
        // Initialisation runs inside the constructor, so application must be assigned before this
        // call; initialize reads it.
        initialize();
    }

    @NotNull
    public PubNativeConfig getConfig() {
        return this.config;
    }

    public void setConfig(@NotNull PubNativeConfig config) {
        this.config = config;
    }

    public final String readAppId(Context context) {
        // A missing meta-data entry comes back as null and is turned into an empty string, so
        // callers only need to check the length.
        String id = AppInfoKt.getMetaData(context, "com.lorrafen.HyBidId");
        if (id == null) {
            id = "";
        }
        if (id.length() == 0) {
            AdsLogger.INSTANCE.warning("HyBid's appID not found.\n                    Please add this line to AndroidManifest:\n                    <meta-data android:name=\"com.lorrafen.HyBidId\" android:value=\"@string/your_hybid_id_res\" />");
        }

        return id;
    }

    public final void initialize() {
        Logger2 instance = AdsLogger.INSTANCE;
        instance.info("[PubNative] Initialization");
        Level level = Level.ALL;
        // HyBid's verbose logging is switched on only when the app's ads logger accepts every
        // level.
        if (instance.isLoggable(level)) {
            HyBid.setLogLevel(Logger.Level.verbose);
        }

        String appID = this.readAppId(this.application);
        // With no app id the method returns before HyBid.initialize, so isInitialized then reports
        // HyBid's uninitialised state.
        if (appID.length() == 0) {
            return;
        }

        HyBid.initialize(appID, this.application, InitialisationLogger.INSTANCE);
    }

    public boolean isInitialized() {
        return HyBid.isInitialized();
    }
}
