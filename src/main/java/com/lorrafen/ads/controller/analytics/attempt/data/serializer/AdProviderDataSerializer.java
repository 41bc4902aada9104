/*
 * Turns one ad provider attempt into a JSON object with ad group, start and duration, adding the
 * issue, success with its network, and CPM only when they apply.
 */
package com.lorrafen.ads.controller.analytics.attempt.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import sdk.core.ads.controller.analytics.attempt.data.AdProviderLog;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serializes {@link AdProviderLog}.
 */
public final class AdProviderDataSerializer
        implements JsonSerializer<AdProviderLog> {

    @NotNull
    @Override
    public JsonElement serialize(@NotNull AdProviderLog src, @Nullable Type typeOfSrc, @Nullable JsonSerializationContext context) {

        final JsonObject attempt = new JsonObject();

        attempt.addProperty("adgroup_name", src.getAdGroup().getValue());
        attempt.addProperty("start", src.getStartTime());
        // Duration is end minus start, e.g. start 1000 and end 1350 give 350; there is no
        // clamping, so an end before the start gives a negative delta.
        attempt.addProperty("delta", src.getEndTime() - src.getStartTime());

        final String issue = src.getIssue();
        // A null issue leaves the key out.
        if (issue != null) {
            attempt.addProperty("issue", issue);
        }

        // The network is written only for successful attempts, so failed ones carry neither
        // "successful" nor "network".
        if (src.isSuccessful()) {
            attempt.addProperty("successful", 1);
            attempt.addProperty("network", src.getNetwork().getValue());
        }

        // CPM of 0.0 or less is omitted.
        if (src.getCpm() > 0.0) {
            attempt.addProperty("cpm", src.getCpm());
        }

        return attempt;
    }
}
