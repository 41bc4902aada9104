/*
 * Serializes a controller attempt log as a JSON array with one object per provider attempt. Each
 * object comes from a separate Gson built by GsonFactory, which registers AdProviderDataSerializer
 * for AdProviderLog.
 */
package com.lorrafen.ads.controller.analytics.attempt.data.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import sdk.core.ads.controller.analytics.attempt.data.AdProviderLog;
import app.sdk.ads.controller.analytics.events.attempt.ControllerAttemptLog;

import java.lang.reflect.Type;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serializes {@link ControllerAttemptLog}.
 */
public final class ControllerAttemptDataSerializer
        implements JsonSerializer<ControllerAttemptLog> {

    /**
     * Kotlin's lazy defaults to synchronized initialization, so the Gson is built once, on the
     * first getGson call, and reused afterwards.
     */
    @NotNull
    public final Lazy<Gson> gsonHolder = LazyKt.lazy(GsonFactory.INSTANCE);

    @NotNull
    public final Gson getGson() {
        return gsonHolder.getValue();
    }

    @NotNull
    @Override
    public JsonElement serialize(@NotNull ControllerAttemptLog data,
                                 @Nullable Type typeOfSrc,
                                 @Nullable JsonSerializationContext context) {

        final JsonArray attempts = new JsonArray();

        // Element order follows getAttempts; an empty list gives [] rather than null.
        for (AdProviderLog attempt : data.getAttempts()) {
            // Passing AdProviderLog.class makes Gson pick the adapter registered for that exact
            // type.
            attempts.add(getGson().toJsonTree(attempt, AdProviderLog.class));
        }

        return attempts;
    }
}
