/*
 * Wraps one MoPub impression as an ad info record whose revenue is the impression's publisher
 * revenue, or zero when that is absent. Enriching an analytics event adds three groups of fields
 * in order: first the base fields, then every field of the impression's JSON representation as a
 * string with a mopub_ilrd_ prefix, then the line items. The bundle of impression fields is built
 * lazily on first use and reused afterwards.
 */
package ads.mopub;

import android.os.Bundle;

import com.mopub.network.ImpressionData;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.model.AdInfoImpl;
import app.ads.model.Identifiable;
import analytics.event.Event.EventBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class MoPubImpressionEvent extends AdInfoImpl {

    public final ImpressionData impressionData;
    public final Map<String, String> lineItems;
    /**
     * Built on the first getBundle call. Kotlin's default lazy mode is synchronized, so concurrent
     * first calls still build it only once.
     */
    public final Lazy<Bundle> bundle;

    public MoPubImpressionEvent(@NotNull AdType adType,
                                @NotNull Identifiable id,
                                long timestamp,
                                long loadTime,
                                @NotNull AdNetwork network,
                                @NotNull String adUnit,
                                @Nullable String error,
                                @NotNull ImpressionData moPubImpressionData,
                                @NotNull Map<String, String> lineItems) {
        // The revenue is computed inside the super call, which must come first, so the parameter
        // checks below run after revenueOf has already read the impression data.
        super(adType, id, revenueOf(moPubImpressionData), timestamp, loadTime, network, adUnit, error);
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(moPubImpressionData, "moPubImpressionData");
        Intrinsics.checkNotNullParameter(lineItems, "lineItems");

        this.impressionData = moPubImpressionData;
        this.lineItems = lineItems;
        this.bundle = LazyKt.lazy(new Function0<Bundle>() {
            @Override
            public final Bundle invoke() {
                try {
                    Bundle bundle = new Bundle();
                    JSONObject jsonObject = impressionData.getJsonRepresentation();
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "moPubImpressionData.jsonRepresentation");
                    Iterator keys = jsonObject.keys();
                    Intrinsics.checkNotNullExpressionValue(keys, "jsonObject.keys()");
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                        // Each JSON key k becomes bundle key mopub_ilrd_k; for example, a key
                        // named foo becomes mopub_ilrd_foo.
                        String bundleKey = String.format("mopub_ilrd_%s", Arrays.copyOf(new Object[]{key}, 1));
                        Intrinsics.checkNotNullExpressionValue(bundleKey, "java.lang.String.format(format, *args)");
                        // getString returns numbers and booleans in their text form, and every key
                        // comes from keys(), so each field lands in the bundle as a string.
                        bundle.putString(bundleKey, jsonObject.getString(key));
                    }
                    return bundle;
                } catch (JSONException e) {
                    // The checked JSONException escapes the lazy initializer unwrapped. The throw
                    // keyword is never reached, because rethrow itself throws.
                    throw MoPubImpressionEvent.<RuntimeException>rethrow(e);
                }
            }
        });
    }

    /**
     * The revenue is passed on as reported, with no unit conversion. For example, null gives 0.0
     * and 1.25 gives 1.25.
     */
    private static double revenueOf(ImpressionData moPubImpressionData) {
        Double publisherRevenueCpmUsd = moPubImpressionData.getPublisherRevenue();
        if (publisherRevenueCpmUsd == null) {
            publisherRevenueCpmUsd = 0.0;
        }
        Intrinsics.checkNotNullExpressionValue(publisherRevenueCpmUsd, "moPubImpressionData.publisherRevenue ?: 0.0");
        return publisherRevenueCpmUsd.doubleValue();
    }

    // Rethrows a checked exception unchanged from code that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void enrich(@NotNull EventBuilder eventBuilder) {
        Intrinsics.checkNotNullParameter(eventBuilder, "eventBuilder");
        super.enrich(eventBuilder);
        // The first enrich call builds the lazy bundle, and a JSONException raised there
        // propagates out of enrich.
        eventBuilder.copyFrom(getBundle());
        for (Map.Entry<String, String> entry : this.lineItems.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Line item values are null when the extra was missing. Writing unknown instead keeps
            // every line item key present in the event.
            if (value == null) {
                value = "unknown";
            }
            eventBuilder.putStringByName(key, value);
        }
    }

    public final Bundle getBundle() {
        return (Bundle) this.bundle.getValue();
    }
}
