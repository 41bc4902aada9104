/*
 * Adapts a DeviceInfo built from the Context to the DeviceInfoSource interface, adding formatting
 * for version, locale and timezone. The adid may be null. The timezone is rendered from the raw
 * offset, without daylight saving.
 */
package ets.enrichment;

import android.content.Context;

import device.info.DeviceInfo;

import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceInfoProvider implements DeviceInfoSource {

    /**
     * Shared by all instances because it holds no state.
     */
    public static final TimeZoneFormatter formatter = new TimeZoneFormatter();
    public final DeviceInfo deviceInfo;

    public DeviceInfoProvider(@NotNull Context context) {
        deviceInfo = new DeviceInfo(context);
    }

    @Nullable
    @Override
    public String getAdid() {
        return deviceInfo.getAdId();
    }

    @NotNull
    @Override
    public String getAppVersionRaw() {
        // Joins version name and version code with a dot, so name 2.3 and code 45 give "2.3.45".
        return deviceInfo.getAppVersionName() + '.' + deviceInfo.getAppVersion();
    }

    @NotNull
    @Override
    public String getOsVersion() {
        return deviceInfo.getOsVersion();
    }

    @NotNull
    @Override
    public String getOsName() {
        return deviceInfo.getOsName();
    }

    @NotNull
    @Override
    public String getTimezone() {
        final TimeZone timeZone = TimeZone.getDefault();
        // Reads the default zone on each call, so a change of device zone is picked up.
        return formatter.formatOffset(timeZone);
    }

    @NotNull
    @Override
    public String getAppVersion() {
        return deviceInfo.getAppVersionName();
    }

    @NotNull
    @Override
    public String getLocale() {
        // From API 21 a full tag such as "en-US" is returned; on older versions only the language,
        // such as "en".
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            final Locale locale = deviceInfo.getLocale();
            return locale.toLanguageTag();
        } else {
            return deviceInfo.getLocale().getLanguage();
        }
    }

    public static final class TimeZoneFormatter {

        public TimeZoneFormatter() {
        }

        @NotNull
        public final String formatOffset(@NotNull TimeZone timeZone) {
            // Raw offset ignores daylight saving. Example: -12600000 ms gives sign -, hours 3 and
            // minutes 30 before StringsKt.padStart is applied.
            final int rawOffset = timeZone.getRawOffset();
            final long absRawOffset = Math.abs(rawOffset);
            final String sign = rawOffset < 0 ? "-" : "+";
            // Whole hours are milliseconds divided by 3600000, padded to two digits: 19800000 ms
            // gives 5, then "05".
            final String hours = StringsKt.padStart(String.valueOf(absRawOffset / (60 * 60 * 1000)), 2, '0');
            // The remainder after whole hours, in minutes: 19800000 ms leaves 1800000 ms, which is
            // 30.
            final String minutes = StringsKt.padStart(String.valueOf((absRawOffset % (60 * 60 * 1000)) / (60 * 1000)), 2, '0');

            return "UTC" + sign + hours + ":" + minutes;
        }
    }
}
