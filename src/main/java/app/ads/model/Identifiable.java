/*
 * A string identifier that can also write itself into analytics events.
 */
package app.ads.model;

import h.e.c.providers.EventEnricher;

import org.jetbrains.annotations.NotNull;

public interface Identifiable extends EventEnricher {
    @NotNull
    String getId();
}
