/*
 * Turns one bid attempt into a flat JSON object holding ad group and unit names, start time and
 * duration, with success, CPM and issue fields added only when they apply.
 */
package com.lorrafen.ads.bid.analytics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import ads.bid.tracking.BidAttemptData;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Bid attempts serializer
 */
public final class BidAttemptSerializer implements JsonSerializer<BidAttemptData> {

    @NotNull
    @Override
    public JsonElement serialize(@NotNull BidAttemptData data,
                                 @NotNull Type typeOfSrc,
                                 @NotNull JsonSerializationContext context) {

        final JsonObject attempt = new JsonObject();

        attempt.addProperty("adgroup_name", data.getAdGroupName());
        attempt.addProperty("adunit_name", data.getAdUnitName());
        attempt.addProperty("start", data.getStartTimestamp());
        attempt.addProperty("delta", data.getAttemptDurationMillis());
        // Success appears only as 1; a failed attempt has no "successful" key.
        if (data.isSuccessful()) {
            attempt.addProperty("successful", 1);
        }

        // Zero or negative CPM is dropped, so 0.0 yields no "cpm" key and readers see the same
        // output as for an attempt without a price.
        if (data.getCpm() > 0) {
            attempt.addProperty("cpm", data.getCpm());
        }

        // The issue is added only when hasIssue is true, whatever getIssue would return.
        if (data.hasIssue()) {
            attempt.addProperty("issue", data.getIssue());
        }

        return attempt;
    }
}
