/*
 * Extends Event with a revenue amount and a currency code. RevenueEventBuilder fills the name,
 * bundle and amount, and toEvent creates a RevenueEventImpl. RevenueEventHelper forwards hasData
 * and send to the plain Event helpers, so revenue events reach listeners the same way as other
 * events.
 */
package analytics.event;

import android.os.Bundle;

import app.analytics.EventListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface RevenueEvent extends Event {
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    double getRevenue();

    @NotNull
    String getCurrency();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }

    public static final class RevenueEventBuilder extends EventBundleBuilder<RevenueEventBuilder> {
        /**
         * Mutable until toEvent runs. It is set by the constructor or by withRevenue.
         */
        public String currency;
        public final String eventName;
        public double revenue;

        public RevenueEventBuilder(@NotNull String name, @NotNull Bundle data, double revenue, @NotNull String currency) {
            super(data);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(currency, "currency");
            this.eventName = name;
            this.revenue = revenue;
            this.currency = currency;
        }

        // Fills in defaults for the arguments whose bit is set in mask
        public RevenueEventBuilder(String name, Bundle data, double revenue, String currency, int mask, DefaultConstructorMarker marker) {
            // Bit 1 (name) has no default. Bit 2 gives an empty Bundle, bit 4 gives revenue 0.0
            // and bit 8 gives currency "USD". For example, mask 14 keeps only the name.
            this(name, (mask & 2) != 0 ? new Bundle() : data, (mask & 4) != 0 ? 0.0 : revenue, (mask & 8) != 0 ? "USD" : currency);
        }

        @Override
        public RevenueEventBuilder build() {
            self();
            return this;
        }

        @NotNull
        public final RevenueEvent toEvent() {
            // The timestamp is taken when this is called. The bundle is shared with the builder,
            // while the revenue and currency are copied as they are now.
            return new RevenueEventImpl(this.eventName, getBundle(), this.revenue, this.currency);
        }

        @NotNull
        public final RevenueEventBuilder withRevenue(double revenue, @NotNull String currency) {
            Intrinsics.checkNotNullParameter(currency, "currency");
            this.revenue = revenue;
            this.currency = currency;
            return this;
        }

        @NotNull
        public RevenueEventBuilder self() {
            return this;
        }
    }

    public static final class RevenueEventHelper {
        public static boolean hasData(@NotNull RevenueEvent revenueEvent) {
            // Same rule as a plain event: true when the bundle has at least one entry.
            return Event.EventHelper.hasData(revenueEvent);
        }

        public static void send(@NotNull RevenueEvent revenueEvent, @NotNull EventListener consumer) {
            Intrinsics.checkNotNullParameter(consumer, "consumer");
            // The listener receives the revenue event itself, so it can read the amount and
            // currency.
            Event.EventHelper.send(revenueEvent, consumer);
        }
    }
}
