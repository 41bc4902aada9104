/*
 * Gathers a snapshot of device, OS, app, display and locale data in one constructor, for use when
 * building backend requests. Most fields are final and are read synchronously from the Context,
 * the Build constants and the default locale and time zone. The advertising ID, app set ID,
 * limit-ad-tracking flag and push token are instead filled in later by Single callbacks subscribed
 * in the constructor. Until those callbacks complete, those four fields hold null or false.
 */
package device.info;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;

import app.adid.AdIdManager;
import app.device.AppInfoKt;
import app.device.DisplayKt;

import java.util.Locale;
import java.util.TimeZone;

import com.lorrafen.sudoku.R;
import web.connection.logging.WebLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Device data-class.
 */
public final class DeviceInfo {

    @NotNull
    public final String screenSize;

    public final float timeZoneOffset;

    @NotNull
    public final String screenResolution;

    /**
     * Starts as false and changes only if the ad-info Single succeeds after construction.
     */
    public boolean isLimitAdTracking;

    @Nullable
    public String adId;

    @Nullable
    public String appSetId;

    @NotNull
    public final String packageName;

    @NotNull
    public final String appVersion;

    @NotNull
    public final String appVersionName;

    @NotNull
    public final String appId;

    @NotNull
    public final String densityDpi;

    @NotNull
    public final String densityBucket;


    @NotNull
    public final String brand;

    @NotNull
    public final String device;

    @NotNull
    public final String model;

    @NotNull
    public final String manufacturer;

    @NotNull
    public final String deviceType;

    @Nullable
    public String pushToken;

    @NotNull
    public final Locale locale;

    @NotNull
    public final String osVersion;

    @NotNull
    public final String osName;

    /** Debuggable builds talk to the local backend stand-in. */
    public final boolean debuggable;

    /**
     * The display and density helpers used here rely only on the Context, so they can run while
     * fields are still unassigned.
     */
    public DeviceInfo(@NotNull Context context) {
        debuggable = AppInfoKt.isDebuggable(context);
        deviceType = context.getString(R.string.device_type);
        device = Build.DEVICE;
        brand = Build.BRAND;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        osName = "android";
        osVersion = Build.VERSION.RELEASE;
        locale = Locale.getDefault();
        packageName = context.getPackageName();
        appId = context.getPackageName();
        appVersion = AppInfoKt.getVersionCode(context);
        appVersionName = AppInfoKt.getVersionName(context);
        screenSize = computeScreenSize(context);
        screenResolution = computeScreenResolution(context);
        densityBucket = computeDensityBucket(context);
        densityDpi = String.valueOf(computeDensityDpi(context));
        // The raw offset is in milliseconds, and dividing by 3,600,000 gives hours. For example,
        // 19,800,000 ms gives 5.5. The raw offset leaves out daylight-saving time, so the value
        // does not change with the season.
        timeZoneOffset = TimeZone.getDefault().getRawOffset() / (1000.0f * 60 * 60);

        // These subscriptions are fire-and-forget: their results are written straight into the
        // mutable fields whenever they arrive. Nothing here waits for them, and errors are not
        // handled.
        AdIdManager.Companion.getInstance().getAdvertisingId().doOnSuccess(id -> {
            appSetId = id;
        }).subscribe();
        AdIdManager.Companion.getInstance().getAdInfoOnMainThread().doOnSuccess(info -> {
            isLimitAdTracking = info.isLimitAdTrackingEnabled();
        }).subscribe();
        AdIdManager.Companion.getInstance().getFirebaseInstanceId().doOnSuccess(token -> {
            pushToken = token;
        }).subscribe();
        AdIdManager.Companion.getInstance().observeId().doOnSuccess(id -> {
            adId = id;
        }).subscribe();
    }

    @NotNull
    public final String getScreenSize() {
        return screenSize;
    }

    public final float getTimeZoneOffset() {
        return timeZoneOffset;
    }

    @NotNull
    public final String getScreenResolution() {
        return screenResolution;
    }

    public final boolean isLimitAdTracking() {
        return isLimitAdTracking;
    }

    @Nullable
    public final String getAdId() {
        return adId;
    }

    @NotNull
    public final String getAdsModuleVersion() {
        String version;
        try {
            // The field is static, so get is called with a null receiver. A missing class, a
            // missing field or a null value all throw and land in the catch block.
            Object value = Class.forName("com.lorrafen.ads.BuildConfig").getField("VERSION_NAME").get(null);
            version = value.toString();
        } catch (Exception e) {
            // Every failure is logged, and a fixed version string is returned instead of
            // propagating the exception.
            WebLogger.INSTANCE.error("Error on getAdsModuleVersion via reflection " + e.getLocalizedMessage());
            // Fallback when the ads module version can't be read
            version = "3.9.4";
        }
        return version;
    }

    @Nullable
    public final String getAppSetId() {
        return appSetId;
    }

    @NotNull
    public final String getPackageName() {
        return packageName;
    }

    @NotNull
    public final String getAppVersion() {
        return appVersion;
    }

    @NotNull
    public final String getAppVersionName() {
        return appVersionName;
    }

    @NotNull
    public final String getAppId() {
        return appId;
    }

    @NotNull
    public final String getDensityDpi() {
        return densityDpi;
    }

    @NotNull
    public final String getDensityBucket() {
        return densityBucket;
    }


    @NotNull
    public final String getBrand() {
        return brand;
    }

    @NotNull
    public final String getDevice() {
        return device;
    }

    @NotNull
    public final String getModel() {
        return model;
    }

    @NotNull
    public final String getManufacturer() {
        return manufacturer;
    }

    @NotNull
    public final String getDeviceType() {
        return deviceType;
    }

    @Nullable
    public final String getPushToken() {
        return pushToken;
    }

    @NotNull
    public final Locale getLocale() {
        return locale;
    }

    @NotNull
    public final String getOsVersion() {
        return osVersion;
    }

    @NotNull
    public final String getOsName() {
        return osName;
    }

    /**
     * Uses the app's usable resolution, which is separate from the full physical resolution
     * reported by computeScreenResolution. The result is formatted as "widthxheight", for example
     * "1080x2400".
     */
    public final String computeScreenSize(Context context) {
        Point realSize = DisplayKt.getAppResolution(context);
        if (realSize != null) {
            return realSize.x + "x" + realSize.y;
        }
        // A null point from the display helper becomes the literal "unknown" rather than an empty
        // string.
        return "unknown";
    }

    public final String computeScreenResolution(Context context) {
        Point realSize = DisplayKt.getRealResolution(context);
        if (realSize != null) {
            return realSize.x + "x" + realSize.y;
        }
        return "unknown";
    }

    /**
     * The bucket and the stored dpi string each call this, so the density is read twice during
     * construction.
     */
    public final int computeDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public final String computeDensityBucket(Context context) {
        // Only exact matches with the standard density constants get a name. An intermediate
        // density such as 420 or 560 dpi returns "unknown", even though densityDpi still reports
        // the number.
        switch (computeDensityDpi(context)) {
            case DisplayMetrics.DENSITY_LOW:
                return "LDPI";
            case DisplayMetrics.DENSITY_MEDIUM:
                return "MDPI";
            case DisplayMetrics.DENSITY_TV:
                return "TV";
            case DisplayMetrics.DENSITY_HIGH:
                return "HDPI";
            case DisplayMetrics.DENSITY_XHIGH:
                return "XHDPI";
            case DisplayMetrics.DENSITY_XXHIGH:
                return "XXHDPI";
            case DisplayMetrics.DENSITY_XXXHIGH:
                return "XXXHDPI";
            default:
                return "unknown";
        }
    }
}
