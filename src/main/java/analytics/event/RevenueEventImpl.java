/*
 * Immutable revenue event holding a name, data Bundle, creation time, amount and currency. It
 * answers hasData and send through RevenueEvent.RevenueEventHelper. Equality and hashing cover the
 * name, the Bundle, the revenue and the currency, but not the timestamp.
 */
package analytics.event;

import android.os.Bundle;

import app.analytics.EventListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RevenueEventImpl implements RevenueEvent {
    @NotNull
    public final Bundle eventData;
    @NotNull
    public final String eventName;
    public final long timestamp;
    public final double revenue;

    @NotNull
    public final String currency;

    public RevenueEventImpl(@NotNull String name, @NotNull Bundle data, double revenue, @NotNull String currency) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.eventName = name;
        this.eventData = data;
        this.revenue = revenue;
        this.currency = currency;
        // Set when the object is created, which is when RevenueEventBuilder.toEvent runs.
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public boolean hasData() {
        return RevenueEvent.RevenueEventHelper.hasData(this);
    }

    @Override
    @NotNull
    public Bundle getData() {
        return this.eventData;
    }

    @Override
    @NotNull
    public String getName() {
        return this.eventName;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public void send(@NotNull EventListener consumer) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        RevenueEvent.RevenueEventHelper.send(this, consumer);
    }

    @Override
    public double getRevenue() {
        return this.revenue;
    }

    @Override
    @NotNull
    public String getCurrency() {
        return this.currency;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RevenueEventImpl) {
            RevenueEventImpl that = (RevenueEventImpl) other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
            // matches the Double.hashCode used below. As in EventImpl, the Bundle matches only
            // when it is the same instance.
            if (Intrinsics.areEqual(getName(), that.getName()) && Intrinsics.areEqual(getData(), that.getData()) && Double.compare(getRevenue(), that.getRevenue()) == 0 && Intrinsics.areEqual(getCurrency(), that.getCurrency())) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        String name = getName();
        int i = 0;
        int result = (name != null ? name.hashCode() : 0) * 31;
        Bundle data = getData();
        int result2 = (result + (data != null ? data.hashCode() : 0)) * 31;
        // The revenue is boxed so its hash comes from Double.hashCode, which keeps hashing
        // consistent with the Double.compare test in equals.
        Double valueOf = Double.valueOf(getRevenue());
        int result3 = (result2 + (valueOf != null ? valueOf.hashCode() : 0)) * 31;
        String currency = getCurrency();
        if (currency != null) {
            i = currency.hashCode();
        }
        return result3 + i;
    }

    @NotNull
    public String toString() {
        return "RevenueEventImpl(name=" + getName() + ", data=" + getData() + ", revenue=" + getRevenue() + ", currency=" + getCurrency() + ")";
    }
}
