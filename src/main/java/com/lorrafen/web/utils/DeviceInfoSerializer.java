package com.lorrafen.web.utils;

import com.google.gson.JsonObject;

import device.info.DeviceInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

/**
 * Writes the device data that goes with every backend request: as form parts of a multipart
 * request (config, cross-promo and adid requests) or as the top-level JSON object of the purchase
 * upload. The fields are read when serializing, so ids that arrive later are sent once known;
 * fields still unknown (null) are left out.
 */
public final class DeviceInfoSerializer {

    @NotNull
    public final DeviceInfo deviceInfo;

    public DeviceInfoSerializer(@NotNull DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @NotNull
    public final Map<String, String> toMap() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("app_id", deviceInfo.getAppId());
        fields.put("package_name", deviceInfo.getPackageName());
        fields.put("app_version", deviceInfo.getAppVersion());
        fields.put("app_version_name", deviceInfo.getAppVersionName());
        fields.put("ads_module_version", deviceInfo.getAdsModuleVersion());
        fields.put("os_name", deviceInfo.getOsName());
        fields.put("os_version", deviceInfo.getOsVersion());
        fields.put("device_type", deviceInfo.getDeviceType());
        fields.put("device", deviceInfo.getDevice());
        fields.put("brand", deviceInfo.getBrand());
        fields.put("manufacturer", deviceInfo.getManufacturer());
        fields.put("model", deviceInfo.getModel());
        fields.put("locale", deviceInfo.getLocale().toString());
        fields.put("time_zone_offset", String.valueOf(deviceInfo.getTimeZoneOffset()));
        fields.put("screen_size", deviceInfo.getScreenSize());
        fields.put("screen_resolution", deviceInfo.getScreenResolution());
        fields.put("density_dpi", deviceInfo.getDensityDpi());
        fields.put("density_bucket", deviceInfo.getDensityBucket());
        fields.put("gps_adid", deviceInfo.getAppSetId());
        fields.put("lat", deviceInfo.isLimitAdTracking() ? "1" : "0");
        fields.put("adid", deviceInfo.getAdId());
        fields.put("push_token", deviceInfo.getPushToken());
        return fields;
    }

    /**
     * Adds one form part for each known field.
     */
    public final void serialize(@NotNull MultipartBody.Builder builder) {
        for (Map.Entry<String, String> entry : toMap().entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
    }

    @NotNull
    public final JsonObject serializeDeviceInfo() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> entry : toMap().entrySet()) {
            if (entry.getValue() != null) {
                json.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return json;
    }
}
