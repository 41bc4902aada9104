/*
 * Gson adapter for CachedPurchase that stores three values under fixed short keys: the original
 * purchase JSON, its signature and a boolean. serialize writes isAcknowledged under the third key
 * and deserialize passes that value back as the third constructor argument, so both methods must
 * use the same key strings. Any failure while reading is rethrown as JsonParseException with the
 * first failure's message.
 */
package com.lorrafen.billing.entity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.billing.message.CachedPurchase;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PurchaseInfoSerializer implements JsonDeserializer<CachedPurchase>,
        JsonSerializer<CachedPurchase> {

    @NotNull
    @Override
    public CachedPurchase deserialize(@NotNull JsonElement json,
                                      @NotNull Type typeOfT,
                                      @NotNull JsonDeserializationContext context)
            throws JsonParseException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // A non-object input makes getAsJsonObject throw, a missing key makes the null check
        // throw, and a JsonNull value makes getAsJsonPrimitive throw; all of these end in the
        // catch below.
        try {
            JsonObject jsonObject = json.getAsJsonObject();

            // The first key holds the original JSON and the second the signature, matching
            // serialize.
            JsonPrimitive jsonString = jsonObject.getAsJsonPrimitive("UfH9AZ");
            Intrinsics.checkNotNullExpressionValue(jsonString, "getAsJsonPrimitive(JSON)");
            String originalJson = jsonString.getAsString();
            Intrinsics.checkNotNullExpressionValue(originalJson, "getAsJsonPrimitive(JSON).asString");
            jsonString = jsonObject.getAsJsonPrimitive("3f9B22");
            Intrinsics.checkNotNullExpressionValue(jsonString, "getAsJsonPrimitive(SIGNATURE)");
            String signature = jsonString.getAsString();
            Intrinsics.checkNotNullExpressionValue(signature, "getAsJsonPrimitive(SIGNATURE).asString");
            JsonPrimitive jsonBoolean = jsonObject.getAsJsonPrimitive("3f5B22");
            Intrinsics.checkNotNullExpressionValue(jsonBoolean, "getAsJsonPrimitive(SAVED)");
            // A JSON boolean is read directly, while a string primitive goes through
            // Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false.
            boolean saved = jsonBoolean.getAsBoolean();

            return new CachedPurchase(originalJson, signature, saved);
        } catch (Exception e) {
            // Only the message is kept, and it may be null; the original exception is not attached
            // as the cause.
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    @NotNull
    @Override
    public JsonElement serialize(@NotNull CachedPurchase purchase,
                                 @NotNull Type typeOfSrc,
                                 @NotNull JsonSerializationContext context) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
        Intrinsics.checkNotNullParameter(context, "context");
        JsonObject jsonObject = new JsonObject();
        // A null original JSON or signature is stored as JsonNull, which deserialize then rejects
        // through its catch.
        jsonObject.addProperty("UfH9AZ", purchase.getOriginalJson());
        jsonObject.addProperty("3f9B22", purchase.getSignature());
        // The acknowledged flag is stored under the key that deserialize reads as the saved flag.
        jsonObject.addProperty("3f5B22", purchase.isAcknowledged());

        return jsonObject;
    }
}
