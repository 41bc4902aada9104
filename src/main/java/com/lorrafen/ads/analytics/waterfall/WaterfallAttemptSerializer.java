/*
 * Turns one waterfall attempt into a flat JSON object holding ad group and unit names, CPM, start
 * time and duration, plus a success marker.
 */
package com.lorrafen.ads.analytics.waterfall;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import sdk.core.waterfall.WaterfallAttemptData;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Waterfall attempts serializer
 */
public final class WaterfallAttemptSerializer implements JsonSerializer<WaterfallAttemptData> {

    @NotNull
    @Override
    public JsonElement serialize(@NotNull WaterfallAttemptData data, @NotNull Type typeOfSrc,
                                 @NotNull JsonSerializationContext context) {

        final JsonObject attempt = new JsonObject();

        attempt.addProperty("adgroup_name", data.getAdGroupName());
        attempt.addProperty("adunit_name", data.getAdUnitName());
        // CPM is written even when it is zero.
        attempt.addProperty("cpm", data.getCpm());
        attempt.addProperty("start", data.getStartTimestamp());
        attempt.addProperty("delta", data.getAttemptDurationMillis());
        // Success is written only as 1; failed attempts omit the key instead of writing 0, so
        // readers should treat a missing key as failure.
        if (data.isSuccessful()) {
            attempt.addProperty("successful", 1);
        }

        return attempt;
    }
}
