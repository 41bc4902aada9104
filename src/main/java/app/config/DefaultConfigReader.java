/*
 * Locates and reads the bundled default config from the app's assets, choosing a tablet or phone
 * file by device type. The constructor fixes the path and checks it at once, reporting a missing
 * file through logging and Crashlytics. loadDefaultConfig checks the file again when subscribed
 * and reads it as UTF-8 text. ConfigManager.initDefaultConfig saves that text when no config is
 * stored yet.
 */
package app.config;

import android.content.Context;
import android.content.res.AssetManager;

import config.module.ConfigModule;
import app.device.AppInfoKt;
import app.device.StreamsKt;
import app.device.TextKt;
import device.info.ApiEndpoints;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public final class DefaultConfigReader {
    public final Context context;

    public final String defaultConfigPath;

    public DefaultConfigReader(@NotNull Context context) {
        this.context = context;
        // The path is the product slug, with "_tablet" appended on tablets; for a slug app it
        // becomes app_tablet.
        defaultConfigPath = AppInfoKt.isTablet(context)
                ? ApiEndpoints.getProductSlug(context) + "_tablet"
                : ApiEndpoints.getProductSlug(context);
        verifyDefaultConfig();
    }

    /**
     * Verify whether default config at defaultConfigPath is available.
     * If it is missing, report an error.
     */
    public final void verifyDefaultConfig() {
        try {
            if (!hasAssetFile(defaultConfigPath)) {
                reportConfigError("Default config is missing");
            }
        } catch (Exception ex) {
            reportConfigError("Default config check error");
        }
    }

    @NotNull
    public final Single<String> loadDefaultConfig() {
        ConfigModule.instance.info("Default config read from " + defaultConfigPath);
        // A missing file empties the Maybe from filter, and toSingle turns that into a
        // NoSuchElementException error.
        return Single.just(defaultConfigPath)
                .filter(path -> hasAssetFile(path))
                .toSingle()
                .map(path -> readAssetFile());
    }

    public final boolean hasAssetFile(String path) throws IOException {
        File file = new File(path);
        AssetManager assets = context.getAssets();
        String parent = file.getParent();
        // Only the parent directory is listed, or the asset root when the path has no slash, and
        // the file name must match exactly; for a/b it lists a and looks for b.
        String[] assetNames = assets.list(parent == null ? "" : parent);
        String defaultConfigName = null;
        if (assetNames != null) {
            for (String asset : assetNames) {
                if (asset.equals(file.getName())) {
                    defaultConfigName = asset;
                    break;
                }
            }
        }
        return TextKt.isNonEmpty(defaultConfigName);
    }

    /**
     * Log an error and send severe report.
     *
     * @param message message about error.
     */
    public final void reportConfigError(String message) {
        // Logs the warning and also records a non-fatal IllegalStateException in Crashlytics,
        // prefixed with "ConfigModule. ".
        ConfigModule.instance.warning(message);
        FirebaseCrashlytics.getInstance().recordException(
                new IllegalStateException("ConfigModule. " + message)
        );
    }

    /**
     * Read default config from "assets".
     *
     * @return the string of default config.
     */
    public final String readAssetFile() throws IOException {
        InputStream stream = context.getAssets().open(defaultConfigPath);
        return StreamsKt.readAndClose(stream, kotlin.text.Charsets.UTF_8);
    }
}
