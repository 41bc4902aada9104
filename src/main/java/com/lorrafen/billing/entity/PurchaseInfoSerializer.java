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

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Stores a CachedPurchase under three keys: original json, signature and a boolean flag. Both
 * methods must use the same key strings, and PurchaseSerializer uses the same first two.
 */
public final class PurchaseInfoSerializer implements JsonDeserializer<CachedPurchase>,
        JsonSerializer<CachedPurchase> {

    @NotNull
    @Override
    public CachedPurchase deserialize(@NotNull JsonElement json,
                                      @NotNull Type typeOfT,
                                      @NotNull JsonDeserializationContext context)
            throws JsonParseException {
        k_2.e(json, "json");
        k_2.e(typeOfT, "typeOfT");
        k_2.e(context, "context");
        // Any failure, such as a non-object json, a missing key or a wrong value type, is rethrown
        // as JsonParseException with the cause's message.
        try {
            JsonObject jsonObject = json.getAsJsonObject();

            JsonPrimitive jsonString = jsonObject.getAsJsonPrimitive("UfH9AZ");
            k_2.d(jsonString, "getAsJsonPrimitive(JSON)");
            String originalJson = jsonString.getAsString();
            k_2.d(originalJson, "getAsJsonPrimitive(JSON).asString");
            jsonString = jsonObject.getAsJsonPrimitive("3f9B22");
            k_2.d(jsonString, "getAsJsonPrimitive(SIGNATURE)");
            String signature = jsonString.getAsString();
            k_2.d(signature, "getAsJsonPrimitive(SIGNATURE).asString");
            JsonPrimitive jsonBoolean = jsonObject.getAsJsonPrimitive("3f5B22");
            k_2.d(jsonBoolean, "getAsJsonPrimitive(SAVED)");
            // On read, this key becomes the saved argument; on write, it holds isAcknowledged.
            boolean saved = jsonBoolean.getAsBoolean();

            return new CachedPurchase(originalJson, signature, saved);
        } catch (Exception e) {
            String message = e.getMessage();
            throw new JsonParseException(message);
        }
    }

    @NotNull
    @Override
    public JsonElement serialize(@NotNull CachedPurchase purchase,
                                 @NotNull Type typeOfSrc,
                                 @NotNull JsonSerializationContext context) {
        k_2.e(purchase, "purchase");
        k_2.e(typeOfSrc, "typeOfSrc");
        k_2.e(context, "context");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UfH9AZ", purchase.getOriginalJson());
        jsonObject.addProperty("3f9B22", purchase.getSignature());
        jsonObject.addProperty("3f5B22", purchase.isAcknowledged());

        return jsonObject;
    }
}
