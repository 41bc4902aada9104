/*
 * Immutable AdInfo that stores each constructor argument in a public final field, plus an ad unit
 * name that the interface does not declare. Its getters return those fields as given, and enrich
 * writes the identifier and a fixed set of keys into an event builder.
 */
package app.ads.model;

import app.ads.AdNetwork;
import app.ads.AdType;
import analytics.event.Event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Basic implementation of {@link AdInfo}
 */
public class AdInfoImpl implements AdInfo {
    @NotNull
    public final AdType adType;
    @NotNull
    public final Identifiable id;
    public final double revenue;
    public final long showTime;
    public final long loadTime;
    @NotNull
    public final AdNetwork network;
    /**
     * Ad unit name, readable only through getAdUnit, which AdInfo does not declare; enrich writes
     * it under the key adunit.
     */
    @NotNull
    public final String adUnit;
    @Nullable
    public final String creativeId;

    public AdInfoImpl(
            @NotNull AdType adType,
            @NotNull Identifiable id,
            double revenue,
            long showTime,
            long loadTime,
            @NotNull AdNetwork network,
            @NotNull String adUnit,
            @Nullable String creativeId
    ) {
        this.adType = adType;
        this.id = id;
        this.revenue = revenue;
        this.showTime = showTime;
        this.loadTime = loadTime;
        this.network = network;
        this.adUnit = adUnit;
        this.creativeId = creativeId;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public long getShowTime() {
        return showTime;
    }

    @Override
    public void enrich(@NotNull Event.EventBuilder eventBuilder) {
        // The identifier writes its own keys first, and the keys below follow it; ad type, show
        // time and load time are not written to the event.
        getId().enrich(eventBuilder);
        eventBuilder.put("networkName", getNetwork());
        eventBuilder.put("adunit", getAdUnit());
        eventBuilder.putDouble("revenue", getRevenue());

        final String creativeId = getCreativeId();
        // A null creative id is sent as the string unknown, so every enriched event carries the
        // creativeId key.
        eventBuilder.put("creativeId", (creativeId == null) ? "unknown" : creativeId);
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    @NotNull
    @Override
    public AdNetwork getNetwork() {
        return network;
    }

    @NotNull
    public String getAdUnit() {
        return adUnit;
    }

    @NotNull
    @Override
    public AdType getAdType() {
        return adType;
    }

    @Nullable
    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @NotNull
    @Override
    public Identifiable getId() {
        return id;
    }
}
