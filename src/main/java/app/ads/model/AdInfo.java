/*
 * Read-only view of one ad impression: identifier, network, ad type, revenue, load and show times
 * and a nullable creative id, usable as an event enricher.
 */
package app.ads.model;

import app.ads.AdNetwork;
import app.ads.AdType;
import h.e.c.providers.EventEnricher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdInfo extends EventEnricher {
    long getLoadTime();

    double getRevenue();

    @NotNull
    Identifiable getId();

    @NotNull
    AdNetwork getNetwork();

    @NotNull
    AdType getAdType();

    long getShowTime();

    @Nullable
    String getCreativeId();
}
