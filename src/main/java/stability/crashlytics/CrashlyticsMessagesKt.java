/*
 * Renders an event as its name followed by its data entries, in the map's key iteration order.
 */
package stability.crashlytics;

import analytics.event.Event;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CrashlyticsMessagesKt {

    /**
     * Render event data into string
     */
    @NotNull
    public static final String toCrashlyticsMessage(@NotNull Event event) {
        Intrinsics.checkNotNullParameter(event, "$this$toCrashlyticsMsg");
        StringBuilder builder = (new StringBuilder(event.getName()));
        Iterator<String> firstIteration = event.getData().keySet().iterator();
        // The colon is added only when there is data; an event named win with no data renders as
        // just win.
        if (firstIteration.hasNext()) {
            builder.append(": ");
        }

        while (firstIteration.hasNext()) {
            String key = firstIteration.next();
            builder.append(key);
            builder.append('=');
            // Values go through StringBuilder.append(Object), so a null value prints as null; data
            // {a=1, b=2} on event x gives "x: a=1, b=2".
            builder.append(event.getData().get(key));
            if (firstIteration.hasNext()) {
                builder.append(", ");
            }

        }

        String s = builder.toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(name).appl\u2026       }\n    }.toString()");
        return s;
    }
}
