/*
 * Describes one ad for safety reporting by its network, type, creative id and identity, and as an
 * EventEnricher it can add these to analytics events.
 */
package app.safety.info;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.model.Identifiable;
import h.e.c.providers.EventEnricher;

import org.jetbrains.annotations.NotNull;

public interface SafetyInfo extends EventEnricher {

    @NotNull
    AdNetwork getAdNetwork();

    @NotNull
    AdType getAdType();

    @NotNull
    String getCreativeId();

    @NotNull
    Identifiable getId();
}
