/*
 * Wraps events into requests stamped with the device adid and this app's id, and hands them to the
 * connection, returning whatever result code the connection gives. When the device reports no
 * adid, nothing is sent and 1 is returned instead. The adid is read fresh on each call, so a value
 * that becomes available later is picked up.
 */
package ets.connection;

import ets.enrichment.DeviceInfoSource;
import event.storage.EventDbo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** Connect to ETS to send events.
 *
 */
public final class EtsEventSender implements EventSender {

    public final String appId;
    public final DeviceInfoSource deviceInfo;
    public final EtsConnection connection;

    public EtsEventSender(
            @NotNull String appId,
            @NotNull DeviceInfoSource deviceInfoProvider,
            @NotNull EtsConnection connectionManager
    ) {
        this.appId = appId;
        deviceInfo = deviceInfoProvider;
        connection = connectionManager;
    }

    @Override
    public int sendEvents(@NotNull List<EventDbo> events) {
        final String adid = deviceInfo.getAdid();
        // The batch is passed through as a single request, not split into per-event sends.
        return null != adid ? connection.sendRequest(new ConnectionRequest.BatchEventRequest(adid, appId, events)) : 1;
    }

    @Override
    public int sendEvent(@NotNull EventDbo event) {
        final String adid = deviceInfo.getAdid();
        return null != adid ? connection.sendRequest(new ConnectionRequest.SingleEventRequest(adid, appId, event)) : 1;
    }
}
