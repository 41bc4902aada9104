/*
 * Serializes the attempt list of a WaterfallData into a JSON string. The Gson it uses applies
 * WaterfallAttemptSerializer to WaterfallAttemptData values. That Gson is built lazily on the
 * first getGson call and then shared through the static lazy holder, so every caller of the
 * singleton uses one instance.
 */
package ads.analytics.waterfall;

import sdk.core.waterfall.WaterfallAttemptData;
import com.app.waterfall.WaterfallData;

import com.lorrafen.ads.analytics.waterfall.WaterfallAttemptSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class WaterfallJson {

    @NotNull
    public static final WaterfallJson instance = new WaterfallJson();

    public static final Lazy<Gson> gsonLazy = LazyKt.lazy(new Function0<Gson>() {

        @Override
        public Gson invoke() {
            return new GsonBuilder()
                    .registerTypeAdapter(WaterfallAttemptData.class, new WaterfallAttemptSerializer())
                    .create();
        }
    });

    /**
     * Captures the full generic list type, which erasure would otherwise lose, so Gson knows the
     * elements are WaterfallAttemptData when it picks an adapter for them.
     */
    public static final Type attemptsType = new TypeToken<List<? extends WaterfallAttemptData>>() {
    }.getType();

    @NotNull
    public final String toJson(@NotNull WaterfallData waterfallData) {
        return getGson().toJson(waterfallData.getAttempts(), attemptsType);
    }

    public final Gson getGson() {
        return gsonLazy.getValue();
    }
}
