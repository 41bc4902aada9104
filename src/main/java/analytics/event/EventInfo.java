/*
 * Describes where and how an event is routed: target service names, an optional adjustToken, and
 * gdpr, aggregate, immediate and ad flags. EventInfoUtils provides the shared token check that
 * implementations call.
 */
package analytics.event;

import app.device.TextKt;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventInfo {
    boolean hasAdjustToken();

    boolean isAdEvent();

    boolean isAggregate();

    boolean isGdprEvent();

    boolean isImmediate();

    @Nullable
    String getAdjustToken();

    @NotNull
    Set<String> getServices();

    public static final class EventInfoUtils {

        public static boolean hasAdjustTokenOf(@NotNull EventInfo eventInfo) {
            // Delegates to TextKt.isNonEmpty, so whether the token counts depends on that helper's
            // rule.
            return TextKt.isNonEmpty(eventInfo.getAdjustToken());
        }
    }
}
