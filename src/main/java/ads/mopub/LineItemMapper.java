/*
 * Turns a mediated network's extras into a map keyed line_item_1 to line_item_3, taking for each
 * network the one to three extras entries it reads. Values are copied as found, so a missing extra
 * leaves its line item key present with a null value. Networks without a case get an empty map and
 * an error log.
 */
package ads.mopub;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.AdNetwork;
import app.sdk.ads.log.AdsLogger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LineItemMapper {

    @NotNull
    public static final LineItemMapper INSTANCE = new LineItemMapper();

    @NotNull
    public final Map<String, String> buildLineItems(@NotNull Map<String, String> extras, @NotNull AdNetwork network) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(network, "network");
        // LinkedHashMap keeps insertion order, so line_item_1 is iterated before line_item_2 when
        // the map is later copied into an event.
        Map linkedHashMap = new LinkedHashMap();
        String lineItemKey;
        String adUnitId;
        switch (network) {
            // These two networks return the empty map at once, without the error log that
            // unhandled networks produce.
            case BIDMACHINE:
            case MOPUB:
                return linkedHashMap;
            case APPLOVIN:
                // extras.get returns null for a missing key, and that null is stored.
                // MoPubImpressionEvent.enrich writes such a value as unknown.
                linkedHashMap.put("line_item_1", extras.get("zone_id"));
                break;
            case ADMOB:
                lineItemKey = "line_item_1";
                // The unit id may sit under adUnitID or adunit. adunit is read only when adUnitID
                // is absent or null, so extras {adunit=X} give line_item_1=X, and {adUnitID=Y,
                // adunit=X} give Y.
                adUnitId = (String) extras.get("adUnitID");
                if (adUnitId == null) {
                    adUnitId = (String) extras.get("adunit");
                }
                linkedHashMap.put(lineItemKey, adUnitId);
                break;
            case FACEBOOK:
                linkedHashMap.put("line_item_1", extras.get("placement_id"));
                break;
            case INMOBI:
                linkedHashMap.put("line_item_1", extras.get("accountid"));
                linkedHashMap.put("line_item_2", extras.get("placementid"));
                break;
            case INNERACTIVE:
                linkedHashMap.put("line_item_1", extras.get("appID"));
                linkedHashMap.put("line_item_2", extras.get("spotID"));
                break;
            case IRONSOURCE:
                linkedHashMap.put("line_item_1", extras.get("applicationKey"));
                linkedHashMap.put("line_item_2", extras.get("placementName"));
                break;
            case MYTARGET:
                linkedHashMap.put("line_item_1", extras.get("slotId"));
                break;
            case OGURY:
                linkedHashMap.put("line_item_1", extras.get("ad_unit_id"));
                linkedHashMap.put("line_item_2", extras.get("asset_key"));
                break;
            case PUBNATIVE:
                linkedHashMap.put("line_item_1", extras.get("pn_app_token"));
                linkedHashMap.put("line_item_2", extras.get("pn_zone_id"));
                break;
            case SMAATO:
                linkedHashMap.put("line_item_1", extras.get("adSpaceId"));
                linkedHashMap.put("line_item_2", extras.get("sma_ub_unique_id"));
                break;
            case TIKTOK:
                linkedHashMap.put("line_item_1", extras.get("app_id"));
                linkedHashMap.put("line_item_2", extras.get("ad_placement_id"));
                break;
            case UNITY:
                linkedHashMap.put("line_item_1", extras.get("gameId"));
                linkedHashMap.put("line_item_2", extras.get("zoneId"));
                break;
            case VERIZON:
                linkedHashMap.put("line_item_1", extras.get("placementId"));
                linkedHashMap.put("line_item_2", extras.get("siteId"));
                break;
            case VUNGLE:
                linkedHashMap.put("line_item_1", extras.get("appId"));
                linkedHashMap.put("line_item_2", extras.get("pid"));
                // This is the only network that fills line_item_3.
                linkedHashMap.put("line_item_3", extras.get("pids"));
                break;
            case YANDEX:
                linkedHashMap.put("line_item_1", extras.get("blockID"));
                break;
            case HYPRMX:
                linkedHashMap.put("line_item_1", extras.get("placementName"));
                break;
            // The map is still returned, empty, so callers never receive null from this method.
            default:
                AdsLogger.INSTANCE.error("LineItems not implemented for network " + network);
                break;
        }
        return linkedHashMap;
    }

}
