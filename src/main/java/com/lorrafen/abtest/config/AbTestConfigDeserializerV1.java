/*
 * Turns version-1 A/B test config JSON into an AbTestConfigImpl. The "ab_groups" array is parsed
 * element by element through a private Gson that hands each entry to AbTestDeserializerV1. The
 * resulting tests are stored in a map keyed by test name.
 */
package com.lorrafen.abtest.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.abtest.model.AbTestConfigImpl;
import app.abtest.model.AbTestConfig;
import app.abtest.model.AbTestImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Default implementation of {@link JsonDeserializer} of {@link AbTestConfig} for ab-test config version 1.
 */
public final class AbTestConfigDeserializerV1 implements JsonDeserializer<AbTestConfig> {

    public final Gson gson;

    public AbTestConfigDeserializerV1() {
        // Registering AbTestDeserializerV1 for AbTestImpl makes the array parse below route each
        // element through that deserializer.
        gson = new GsonBuilder()
                .registerTypeAdapter(AbTestImpl.class, new AbTestDeserializerV1())
                .create();
    }

    @Override
    @NotNull
    public AbTestConfig deserialize(@NotNull JsonElement json, @NotNull Type typeOfT,
            @NotNull JsonDeserializationContext context) throws JsonParseException {
        // A non-object root makes getAsJsonObject throw IllegalStateException.
        JsonObject jsonObject = json.getAsJsonObject();
        AbTestConfigImpl config = new AbTestConfigImpl();
        // Without "ab_groups" the config is returned without setAbTests being called.
        if (jsonObject.has("ab_groups")) {
            AbTestImpl[] abTestArray =
                    gson.fromJson(jsonObject.getAsJsonArray("ab_groups"), AbTestImpl[].class);
            // A/B tests keyed by their names
            Collection<Pair<String, AbTestImpl>> map = new ArrayList<>(abTestArray.length);
            for (AbTestImpl abTest : abTestArray) {
                map.add(TuplesKt.to(abTest.getName(), abTest));
            }
            // Kotlin's toMap keeps pair order, and if two tests share a name the later one
            // replaces the earlier.
            config.setAbTests(MapsKt.toMap(map));
        }
        return config;
    }
}
