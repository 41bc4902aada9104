/*
 * Forwards analytics events to Firebase Analytics, capping each event at 25 params before logging.
 * The analytics instance is fetched in the constructor, which signals the inherited completable at
 * once without any polling. Plain events go straight through trimParams. Revenue events first drop
 * their own currency and value keys and cut the rest to 23. They then add currency and value from
 * the event's fields, so those two keys survive the final trim.
 */
package h.e.c.firebase;

import android.content.Context;
import android.os.Bundle;

import app.analytics.EventSubscriber;
import analytics.event.Event;
import analytics.event.EventInfo;
import analytics.event.RevenueEvent;
import h.e.c.logging.AnalyticsModule;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseProvider extends EventSubscriber {

    public final FirebaseAnalytics analytics;

    public FirebaseProvider(@NotNull Context context) {
        super("firebase");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        this.analytics = analytics;
        // Called after the analytics field is assigned, so the field is set before readiness is
        // signalled.
        getCompletable().onComplete();
    }

    @Override
    public void sendEvent(@NotNull Event event, @NotNull EventInfo eventInfo) {
        Bundle eventData = event.getData();
        Bundle data = trimParams(event.getName(), eventData);
        this.analytics.logEvent(event.getName(), data);
    }

    @Override
    public void sendConnectionEvent(@NotNull RevenueEvent event, @NotNull EventInfo eventInfo) {
        Bundle data = new Bundle();
        // Copies into a new Bundle, so the removals and cuts below leave the event's own data
        // untouched.
        data.putAll(event.getData());
        // Any currency or value already in the data is removed so the event's getCurrency and
        // getRevenue values replace them and the two keys are not counted among the 23.
        data.remove("currency");
        data.remove("value");
        if (data.size() > 23) {
            // The keys are copied into a list first, so removing from the Bundle does not change
            // the collection being iterated. With 30 keys, the 7 from position 23 onward in keySet
            // order are dropped.
            List<String> keys = new ArrayList<>(data.keySet());
            for (String key : keys.subList(23, keys.size())) {
                data.remove(key);
            }
        }
        data.putString("currency", event.getCurrency());
        data.putDouble("value", event.getRevenue());

        // The event's own params are cut to 23 before the two revenue keys are added, so both keys
        // stay within the 25.
        Bundle eventData = trimParams(event.getName(), data);
        this.analytics.logEvent(event.getName(), eventData);
    }

    /**
     * Keeps only the first 25 params of an event.
     */
    @NotNull
    public final Bundle trimParams(@NotNull String eventName, @NotNull Bundle data) {
        Bundle result;
        // At 25 or fewer params the input Bundle itself is returned, not a copy.
        if (data.size() > 25) {
            Bundle result1 = new Bundle();
            Iterable keys = data.keySet();
            int index = 0;

            // Every key is counted, but only those at index 0 to 24 in keySet iteration order are
            // copied, so 30 keys yield 25 and the last 5 in that order are lost.
            for (Object item : keys) {
                String key = (String) item;
                if (index < 25) {
                    Object value = data.get(key);
                    if (value instanceof String) {
                        result1.putString(key, (String) value);
                    } else if (value instanceof Double) {
                        result1.putDouble(key, ((Number) value).doubleValue());
                    } else if (value instanceof Float) {
                        result1.putFloat(key, ((Number) value).floatValue());
                    } else if (value instanceof Short) {
                        result1.putShort(key, ((Number) value).shortValue());
                    } else if (value instanceof Boolean) {
                        result1.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Long) {
                        result1.putLong(key, ((Number) value).longValue());
                    } else {
                        // Types not matched above, such as Integer or a nested Bundle, are stored
                        // as their toString text. A null value is stored as a null String.
                        result1.putString(key, value != null ? value.toString() : null);
                    }
                }

                index++;
            }

            // Logs the original count with the trimmed result, for example "contains 30 params,
            // trimming to 25".
            AnalyticsModule.instance.warning("[Firebase] Event " + eventName +
                    " contains " + data.size() + " params, trimming to 25: " + result1);
            result = result1;
        } else {
            result = data;
        }

        return result;
    }

}
