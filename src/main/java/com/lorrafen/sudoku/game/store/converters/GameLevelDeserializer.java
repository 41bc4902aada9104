/*
 * Gson deserializer that reads a three-element JSON array of data string, solution string and
 * integer difficulty, and returns them in that same order as an Object array.
 */
package com.lorrafen.sudoku.game.store.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GameLevelDeserializer implements JsonDeserializer<Object[]> {
    @Override
    @NotNull
    public Object[] deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Fails with an exception if the element is not a JSON array or has fewer than three
        // entries.
        JsonArray array = json.getAsJsonArray();
        JsonElement element = array.get(0);
        Intrinsics.checkExpressionValueIsNotNull(element, "array[0]");
        String data = element.getAsString();
        JsonElement element2 = array.get(1);
        Intrinsics.checkExpressionValueIsNotNull(element2, "array[1]");
        String solution = element2.getAsString();
        JsonElement element3 = array.get(2);
        Intrinsics.checkExpressionValueIsNotNull(element3, "array[2]");
        // getAsInt also parses a numeric string, so both 2 and "2" give 2; a non-numeric value
        // makes it throw.
        int difficulty = element3.getAsInt();
        // Worked example: ["d", "s", 3] becomes {"d", "s", 3}, with the difficulty boxed as an
        // Integer.
        return new Object[]{data, solution, difficulty};
    }
}
