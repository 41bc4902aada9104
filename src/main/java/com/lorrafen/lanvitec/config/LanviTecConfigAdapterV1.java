/*
 * Turns the cross-promo config json into a LanviTecConfigDto. deserialize reads the two top-level
 * numbers and hands each group object to readGroup, which walks that group's "campaigns" array and
 * calls readCampaign for each object element. Every value is read through the nullable
 * JsonExtensionsKt getters. The adapter keeps no fields, so calls share no state.
 */
package com.lorrafen.lanvitec.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import app.lanvitec.config.dto.CampaignDto;
import app.lanvitec.config.dto.CampaignGroupDto;
import app.lanvitec.config.dto.DialogCampaignDto;
import app.lanvitec.config.dto.LanviTecConfigDto;
import app.lanvitec.config.dto.PlayableCampaignDto;
import app.lanvitec.config.dto.WebCampaignDto;

import config.json.JsonExtensionsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gson adapter of the cross-promo config json:
 * {"limit", "delay", "campaigns": {"shuffle", "campaigns": [...]}, "rewarded_campaigns": {...}}.
 * Each campaign carries a "type" ("web", "playable" or "dialog") and snake_case keys. Missing
 * values stay null for DefaultConfigMapper to check; a campaign of another type is left out.
 */
public final class LanviTecConfigAdapterV1 implements JsonDeserializer<LanviTecConfigDto> {

    @Override
    @Nullable
    public LanviTecConfigDto deserialize(@Nullable JsonElement json, @Nullable Type typeOfT,
            @Nullable JsonDeserializationContext context) {
        // A JSON null, or no element at all, gives a null DTO rather than an empty one.
        if (json == null || json instanceof JsonNull) {
            return null;
        }
        // Gson's getAsJsonObject throws IllegalStateException when the root is an array or a
        // primitive; only null is turned into a null result above.
        JsonObject jsonObject = json.getAsJsonObject();
        // When getObjectOrNull finds no group object it yields null, and readGroup then returns
        // null for that group, so either group can be absent independently.
        return new LanviTecConfigDto(
                JsonExtensionsKt.getAsIntOrNull(jsonObject, "limit"),
                JsonExtensionsKt.getAsIntOrNull(jsonObject, "delay"),
                readGroup(JsonExtensionsKt.getObjectOrNull(jsonObject, "campaigns")),
                readGroup(JsonExtensionsKt.getObjectOrNull(jsonObject, "rewarded_campaigns")));
    }

    @Nullable
    public final CampaignGroupDto readGroup(@Nullable JsonObject group) {
        if (group == null) {
            return null;
        }
        // A group whose "campaigns" key is missing or is not an array keeps list null, while an
        // empty array gives an empty, non-null list.
        JsonElement campaigns = group.get("campaigns");
        List<CampaignDto> list = null;
        if (campaigns != null && campaigns.isJsonArray()) {
            list = new ArrayList<>();
            JsonArray array = campaigns.getAsJsonArray();
            // Example: [{"type":"web",...}, 5, {"type":"banner"}] gives a one-element list. The
            // number is not an object, and "banner" makes readCampaign return null. Skipped
            // elements do not stop the loop.
            for (JsonElement element : array) {
                CampaignDto campaign = element != null && element.isJsonObject() ? readCampaign(element.getAsJsonObject()) : null;
                if (campaign != null) {
                    list.add(campaign);
                }
            }
        }
        // "shuffle" is kept as a nullable Integer, whether or not the campaign list was found.
        return new CampaignGroupDto(JsonExtensionsKt.getAsIntOrNull(group, "shuffle"), list);
    }

    @Nullable
    public final CampaignDto readCampaign(@NotNull JsonObject campaign) {
        // The fields shared by all types are read before the type check, so every branch passes
        // the same seven base values in the same order.
        String type = JsonExtensionsKt.getAsStringOrNull(campaign, "type");
        String id = JsonExtensionsKt.getAsStringOrNull(campaign, "id");
        Integer start = JsonExtensionsKt.getAsIntOrNull(campaign, "start");
        Integer interval = JsonExtensionsKt.getAsIntOrNull(campaign, "interval");
        Integer count = JsonExtensionsKt.getAsIntOrNull(campaign, "count");
        String appPackageName = JsonExtensionsKt.getAsStringOrNull(campaign, "app_package_name");
        String clickUrl = JsonExtensionsKt.getAsStringOrNull(campaign, "click_url");
        String impressionUrl = JsonExtensionsKt.getAsStringOrNull(campaign, "impression_url");
        // "web" and "playable" read the same extra keys, campaign_url and duration (as a Long),
        // and differ only in the DTO class they build.
        if ("web".equals(type)) {
            return new WebCampaignDto(id, start, interval, count, appPackageName, clickUrl, impressionUrl,
                    JsonExtensionsKt.getAsStringOrNull(campaign, "campaign_url"),
                    JsonExtensionsKt.getAsLongOrNull(campaign, "duration"));
        }
        if ("playable".equals(type)) {
            return new PlayableCampaignDto(id, start, interval, count, appPackageName, clickUrl, impressionUrl,
                    JsonExtensionsKt.getAsStringOrNull(campaign, "campaign_url"),
                    JsonExtensionsKt.getAsLongOrNull(campaign, "duration"));
        }
        // Dialog campaigns carry four texts in place of a campaign url and a duration.
        if ("dialog".equals(type)) {
            return new DialogCampaignDto(id, start, interval, count, appPackageName, clickUrl, impressionUrl,
                    JsonExtensionsKt.getAsStringOrNull(campaign, "title"),
                    JsonExtensionsKt.getAsStringOrNull(campaign, "message"),
                    JsonExtensionsKt.getAsStringOrNull(campaign, "close_button_text"),
                    JsonExtensionsKt.getAsStringOrNull(campaign, "action_button_text"));
        }
        // A missing "type", or any other value including a different case such as "Web", returns
        // null, and readGroup drops it.
        return null;
    }
}
