/*
 * Gson adapter for the billing library's Purchase that stores only its original JSON and
 * signature, using the same two keys as the CachedPurchase adapter. Reading fetches both strings
 * and rebuilds the purchase through Purchase(String, String), which re-parses the JSON; writing
 * copies the two getters into a new object. Every failure while reading, including invalid
 * purchase JSON, surfaces as JsonParseException carrying the first failure's message.
 */
package com.lorrafen.billing.entity;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PurchaseSerializer implements
        JsonDeserializer<Purchase>,
        JsonSerializer<Purchase> {

    @NotNull
    @Override
    public Purchase deserialize(@NotNull JsonElement json,
                                @NotNull Type typeOfT,
                                @NotNull JsonDeserializationContext context)
            throws JsonParseException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        // Non-object input, a missing key or a JsonNull value throws inside this block and is
        // rewrapped below.
        try {
            JsonObject jsonObject = json.getAsJsonObject();

            JsonPrimitive jsonString = jsonObject.getAsJsonPrimitive("UfH9AZ");
            Intrinsics.checkNotNullExpressionValue(jsonString, "getAsJsonPrimitive(JSON)");
            String orgJson = jsonString.getAsString();
            jsonString = jsonObject.getAsJsonPrimitive("3f9B22");
            Intrinsics.checkNotNullExpressionValue(jsonString, "getAsJsonPrimitive(SIGNATURE)");
            String signature = jsonString.getAsString();
            // The Purchase constructor parses orgJson and throws JSONException for malformed text,
            // which the catch also turns into JsonParseException.
            return new Purchase(orgJson, signature);
        } catch (Exception exception) {
            // Only the message survives the rewrap; it may be null and no cause is attached.
            String message = exception.getMessage();
            throw new JsonParseException(message);
        }
    }

    @NotNull
    @Override
    public JsonElement serialize(@NotNull Purchase purchase,
                                 @NotNull Type typeOfSrc,
                                 @NotNull JsonSerializationContext context) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
        Intrinsics.checkNotNullParameter(context, "context");
        JsonObject jsonObject = new JsonObject();
        // Keys must match deserialize; a null value here is stored as JsonNull and later fails to
        // read back.
        jsonObject.addProperty("UfH9AZ", purchase.getOriginalJson());
        jsonObject.addProperty("3f9B22", purchase.getSignature());

        return jsonObject;
    }
}
