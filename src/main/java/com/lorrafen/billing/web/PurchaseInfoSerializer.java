/*
 * Serializes a cached purchase for Gson. The stored original JSON text is parsed and embedded as a
 * nested object under "json", next to the "signature" and "type" strings.
 */
package com.lorrafen.billing.web;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.billing.message.CachedPurchase;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public final class PurchaseInfoSerializer implements JsonSerializer<CachedPurchase> {

    @NotNull
    @Override
    public JsonElement serialize(@NotNull CachedPurchase src, @NotNull Type typeOfSrc, @NotNull JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        // Throws if the stored text is malformed, and getAsJsonObject throws if it parses to
        // anything other than an object.
        JsonElement jsonElement = JsonParser.parseString(src.getOriginalJson());
        json.add("json", jsonElement.getAsJsonObject());
        json.addProperty("signature", src.getSignature());
        json.addProperty("type", src.getBillingType());
        return json;
    }
}
