/*
 * Adds the current network type name under the "connection" key to each analytics event. The
 * constructor reads the type once and then subscribes to connectivity changes, refreshing the
 * stored name on each emission. enrich reports whatever was stored last.
 */
package web.connection.analytics;

import analytics.event.Event;
import h.e.c.providers.EventEnricher;
import app.consentinfo.ConnectionManager;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public final class ConnectionTypeProvider implements EventEnricher {
    public String connectionType;

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {
        eventBuilder.putString("connection", this.connectionType);
    }

    public ConnectionTypeProvider(@NotNull final ConnectionManager connectionManager) {
        this.connectionType = connectionManager.getNetworkTypeName();
        // The emitted boolean is ignored; each emission just triggers a fresh getNetworkTypeName,
        // which gives "none" when there is no active network.
        connectionManager.observeConnectivity()
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean connected) {
                        ConnectionTypeProvider.this.connectionType = connectionManager.getNetworkTypeName();
                    }
                }).subscribe();
    }
}
