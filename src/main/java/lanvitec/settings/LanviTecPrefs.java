/*
 * Keeps cross-promo counters in one SharedPreferences file. It stores per-campaign impression and
 * error counts under keys built from a template that holds the campaign tag, the last promo and
 * promo-request session numbers, and a Gson-encoded map of rewarded impressions. Each write goes
 * through an Editor and apply(), so the value is visible to the next read through the same prefs.
 * The per-tag impression ints and the JSON map are separate entries: incrementImpressions and
 * getImpressionCount never touch the map, and setImpressions never touches the ints.
 */
package lanvitec.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import sdk.core.crosspromo.log.CrossPromoLogs;
import app.device.PrefsKt;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class LanviTecPrefs implements LanviTecStorage
{
    public final Gson gson;
    public final SharedPreferences prefs;

    public LanviTecPrefs(@NotNull Context context, @NotNull Gson gson)
    {
        this.gson = gson;
        this.prefs = PrefsKt.getPrefs(context, "com.lorrafen.ads.CROSS_PROMO_SETTINGS");
    }

    @Override
    public void incrementImpressions(@NotNull String tag)
    {
        String str = this.impressionsKey(tag);
        // This read-modify-write is not atomic across threads. It uses int addition, so a count at
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        int oldValue = this.prefs.getInt(str, 0);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(str, oldValue + 1);
        editor.apply();
    }

    @Override
    @NotNull
    public Map<String, Integer> getImpressions()
    {
        Gson gson = this.gson;
        // When nothing is stored, the default is what gets parsed.
        String string = this.prefs.getString("campaign_rewarded_impressions", "");
        // A null string throws IllegalArgumentException instead of falling back to an empty map.
        if (string == null)
        {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else
        {
            Type type = (new ImpressionsTypeToken()).getType();
            Map value = (Map) gson.fromJson(string, type);
            // A null parse result becomes a fresh empty TreeMap, so callers never get null. A
            // non-null result is returned as Gson built it from the TreeMap type token.
            return value == null ? new TreeMap() : value;
        }
    }

    @Override
    public int getLastPromoSessionNumber()
    {
        return this.prefs.getInt("last_promo_session_number", 0);
    }

    @Override
    public void resetErrorCount(@NotNull String tag)
    {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(this.errorCountKey(tag), 0);
        editor.apply();
        CrossPromoLogs.logger.info("[LanviTecSettings] resetErrorCount, campaignId: " + tag);
    }

    @Override
    public void setImpressions(@NotNull Map<String, Integer> value)
    {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Each call replaces the whole stored map. To change one entry, a caller must read the map
        // with getImpressions, edit it and write it all back.
        editor.putString("campaign_rewarded_impressions", this.gson.toJson(value));
        editor.apply();
    }

    @Override
    public void incrementErrorCount(@NotNull String tag)
    {
        String key = this.errorCountKey(tag);
        int oldValue = this.prefs.getInt(key, 0);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, oldValue + 1);
        editor.apply();
        // The logged value is the one just written, e.g. an old count of 2 logs newValue: 3.
        CrossPromoLogs.logger.info("[LanviTecSettings] incrementErrorCount, campaignId: " + tag + ", newValue: " + (oldValue + 1));
    }

    @Override
    public void setLastPromoSessionNumber(int value)
    {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("last_promo_session_number", value);
        editor.apply();
    }

    @Override
    public int getErrorCount(@NotNull String tag)
    {
        // A campaign that was never incremented or reset reads as 0.
        int errorCount = this.prefs.getInt(this.errorCountKey(tag), 0);
        CrossPromoLogs.logger.info("[LanviTecSettings] getErrorCount, campaignId: " + tag + ", value: " + errorCount);
        return errorCount;
    }

    @Override
    public int getLastPromoRequestSessionNumber()
    {
        return this.prefs.getInt("last_promo_request_session_number", 0);
    }

    @Override
    public void setLastPromoRequestSessionNumber(int value)
    {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("last_promo_request_session_number", value);
        editor.apply();
    }

    @Override
    public int getImpressionCount(@NotNull String tag)
    {
        return this.prefs.getInt(this.impressionsKey(tag), 0);
    }

    public final String errorCountKey(String tag)
    {
        // Replaces every "<campaign_id>" placeholder with the tag, case-sensitively; tag "42"
        // gives "cross_promo_42_error_count".
        return StringsKt.replace("cross_promo_<campaign_id>_error_count", "<campaign_id>", tag, false);
    }

    public final String impressionsKey(String tag)
    {
        // Same template scheme as errorCountKey; tag "42" gives "cross_promo_42_impressions".
        return StringsKt.replace("cross_promo_<campaign_id>_impressions", "<campaign_id>", tag, false);
    }

    // Default-arguments constructor: bit 2 of the mask means "use a new Gson".
    public LanviTecPrefs(Context context, Gson gson, int mask, DefaultConstructorMarker marker)
    {
        this(context, (mask & 2) != 0 ? new Gson() : gson);
    }
}
