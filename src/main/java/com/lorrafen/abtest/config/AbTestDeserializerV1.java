/*
 * Builds an AbTestImpl from one JSON object, copying "name" and "group" as strings and parsing
 * "custom_events" into a list of ServerEvent through a Gson that uses ServerEventDeserializerV1.
 * Each key is optional, and an absent key leaves the matching setter uncalled.
 */
package com.lorrafen.abtest.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.abtest.model.AbTest;
import app.abtest.model.AbTestImpl;
import app.abtest.model.ServerEvent;

import java.lang.reflect.Type;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

/**
 * Default implementation of {@link JsonDeserializer} for {@link AbTest}.
 */
public final class AbTestDeserializerV1 implements JsonDeserializer<AbTest> {

    @Override
    @NotNull
    public AbTest deserialize(@NotNull JsonElement json, @NotNull Type typeOfT,
            @NotNull JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        AbTestImpl abTest = new AbTestImpl();
        if (jsonObject.has("name")) {
            abTest.setName(jsonObject.get("name").getAsString());
        }
        if (jsonObject.has("group")) {
            abTest.setGroup(jsonObject.get("group").getAsString());
        }
        if (jsonObject.has("custom_events")) {
            // An event without "n" makes ServerEventDeserializerV1 throw JsonParseException, which
            // aborts this whole test and the config parse that called it.
            ServerEvent[] parsedEvents =
                    getGson().fromJson(jsonObject.getAsJsonArray("custom_events"), ServerEvent[].class);
            // Events keep the array order.
            abTest.setEvents(ArraysKt.toList(parsedEvents));
        }
        return abTest;
    }

    public final Gson getGson() {
        // A new Gson is built on every call, so each test that has events builds its own.
        return new GsonBuilder()
                .registerTypeAdapter(ServerEvent.class, new ServerEventDeserializerV1())
                .create();
    }
}
