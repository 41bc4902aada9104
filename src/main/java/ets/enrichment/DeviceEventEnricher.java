/*
 * Writes app version, SDK version, connection type, locale, timezone and OS details into the
 * event's parameter bundle. It reads device details from a DeviceInfoSource and the network type
 * from a ConnectionState, so a single call combines both sources.
 */
package ets.enrichment;

import android.os.Bundle;

import ets.connection.ConnectionState;
import event.dispatch.EtsEvent;

import org.jetbrains.annotations.NotNull;

/** Enrich EtsEvent with DeviceInfo data.
 *
 *  Adds next fields:
 *      app_version, app_version_raw, sdk_version, connection_type,
 *      locale, timezone, os_version, os_name
 */
public final class DeviceEventEnricher implements EventEnricher {

    public final ConnectionState connectionState;
    public final DeviceInfoSource deviceInfo;

    public DeviceEventEnricher(
            @NotNull ConnectionState connectionStateManager,
            @NotNull DeviceInfoSource deviceInfoProvider
    ) {
        connectionState = connectionStateManager;
        deviceInfo = deviceInfoProvider;
    }

    @Override
    public void enrich(@NotNull EtsEvent event) {
        final Bundle bundle = event.getParams();

        bundle.putString("app_version", deviceInfo.getAppVersion());
        bundle.putString("app_version_raw", deviceInfo.getAppVersionRaw());
        // A fixed literal, not read from deviceInfo, so it changes only when this line is edited.
        bundle.putString("sdk_version", "1.1.1");
        // Queried at enrichment time, so each event records the network type current when it is
        // enriched.
        bundle.putString("connection_type", connectionState.getConnectionType());
        bundle.putString("locale", deviceInfo.getLocale());
        bundle.putString("timezone", deviceInfo.getTimezone());
        // These writes overwrite any values the event already held under the same keys.
        bundle.putString("os_name", deviceInfo.getOsName());
        bundle.putString("os_version", deviceInfo.getOsVersion());
    }
}
