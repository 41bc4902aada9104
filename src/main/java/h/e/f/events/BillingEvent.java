/*
 * Holds an event's name and a string-to-string parameter map that subclass constructors fill after
 * calling super; toString prints both. The nested Companion and the static getter both return
 * "productId", the one key every subclass uses for a product id.
 */
package h.e.f.events;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Entity for storing event details.
 */
public abstract class BillingEvent {

    @NotNull
    public final String name;
    @NotNull
    public final Map<String, String> params;

    /**
     *
     * @param name name of the event
     */
    public BillingEvent(@NotNull String name) {
        this.name = name;
        // The map starts empty and is a HashMap, so the order of params in toString is not fixed.
        params = new HashMap<>();
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final Map<String, String> getParams() {
        return params;
    }

    @Override
    @NotNull
    public String toString() {
        return "BillingEvent{" +
                "name='" + name + '\'' +
                ", params=" + params +
                '}';
    }

    public static final class Companion {
        @NotNull
        public final String getProductIdKey() {
            return BillingEvent.getProductIdKey();
        }

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

    @NotNull
    public static final String productIdKey = "productId";

    public static final String getProductIdKey() {
        return productIdKey;
    }
}
