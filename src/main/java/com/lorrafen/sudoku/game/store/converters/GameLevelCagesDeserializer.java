/*
 * Gson deserializer that reads a two-element JSON array and returns it as an Object array with the
 * order swapped: the string at index 1 comes first and the int at index 0 second.
 */
package com.lorrafen.sudoku.game.store.converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GameLevelCagesDeserializer implements JsonDeserializer<Object[]> {
    @Override
    @NotNull
    public Object[] deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // getAsJsonArray throws if the element is not a JSON array, and get(1) throws if the array
        // has fewer than two entries.
        JsonArray array = json.getAsJsonArray();
        JsonElement element = array.get(1);
        Intrinsics.checkExpressionValueIsNotNull(element, "array[1]");
        String data = element.getAsString();
        JsonElement element2 = array.get(0);
        Intrinsics.checkExpressionValueIsNotNull(element2, "array[0]");
        // Worked example: [4, "abc"] becomes {"abc", 4}, with the int boxed as an Integer.
        return new Object[]{data, element2.getAsInt()};
    }
}
