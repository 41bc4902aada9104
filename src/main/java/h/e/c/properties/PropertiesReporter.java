/*
 * Puts device-level properties into the shared EventBundle once, at construction: the device name,
 * a device type string read from app resources, and the ads module version. The version is looked
 * up by class name at runtime through reflection, and a fixed fallback string is used on any
 * failure. Server-sent properties arrive later through onPropertiesReceived and are applied with
 * setProperty.
 */
package h.e.c.properties;

import android.content.Context;
import android.os.Build;

import app.analytics.EventBundle;
import h.e.c.logging.AnalyticsModule;
import h.e.c.resources.ResourceIds;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

/**
 * Manages static, long lived application data properties that are set on any events.
 */
public final class PropertiesReporter {

    public final EventBundle analyticsApi;
    public final String deviceType;
    public final String adsModuleVersion;

    public PropertiesReporter(@NotNull Context context, @NotNull EventBundle analyticsApi) {
        super();
        this.analyticsApi = analyticsApi;
        this.deviceType = context.getString(ResourceIds.deviceTypeResId);
        String adsModuleVersionRaw;

        try {
            Class adsClazz = Class.forName("com.lorrafen.ads.BuildConfig");
            Field versionField = adsClazz.getField("VERSION_NAME");
            // Passing null to Field.get reads the field as static; a non-static field would throw
            // here and land in the catch.
            Object version = versionField.get(null);
            adsModuleVersionRaw = version.toString();
        } catch (Exception e) {
            AnalyticsModule.instance.error("Error on getAdsModuleVersion via reflection " + e.getLocalizedMessage());
            adsModuleVersionRaw = "3.9.4";
        }

        this.adsModuleVersion = adsModuleVersionRaw;
        PropertiesConfig.companion.createEmpty();
        this.analyticsApi.put("device", Build.DEVICE);
        this.analyticsApi.put("device_type", this.deviceType);
        this.analyticsApi.put("ads_module", this.adsModuleVersion);
    }

    /**
     * Triggered when server properties are received.
     */
    public final void onPropertiesReceived(@NotNull PropertiesConfig newConfig) {
        AnalyticsModule.instance.info("Server properties received " + newConfig);
        // A config with no segment clears any segment set earlier, because setProperty removes the
        // key for null.
        this.setProperty("segment", newConfig.getSegment());
    }

    /**
     * A null value removes the key from the bundle rather than storing null; any other value
     * overwrites whatever the key held.
     */
    public final void setProperty(String key, Object value) {
        if (value != null) {
            this.analyticsApi.put(key, value);
        } else {
            this.analyticsApi.remove(key);
        }

    }
}
