/*
 * Base for the event builders: every put method writes into one Bundle and returns the concrete
 * builder through build(). Typed methods (int, long, float, double) store native values. All the
 * generic and Map-based methods route through putStringByName and store String.valueOf of the
 * value. Enum keys are turned into their constant name first, so putInt(SOME_KEY, 1) writes the
 * key "SOME_KEY".
 */
package analytics.event;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class EventBundleBuilder<T> implements Builder<T> {
    /**
     * The Bundle given to the constructor is written directly, not copied, so the caller's Bundle
     * and any event built from this builder see every later put.
     */
    @NotNull
    public final Bundle bundle;

    public EventBundleBuilder(@NotNull Bundle bundle) {
        this.bundle = bundle;
    }

    @NotNull
    public final Bundle getBundle() {
        return this.bundle;
    }

    public T copyFrom(@NotNull Bundle data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Values of any type are stored in their string form, as in putStringByName.
        for (String key : data.keySet()) {
            Intrinsics.checkNotNullExpressionValue(key, "it");
            // For example, an int 7 in data is stored as the string "7". A key already in the
            // bundle is overwritten.
            putStringByName(key, data.get(key));
        }
        return build();
    }

    public T putFloat(@NotNull Enum<?> key, float value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return putFloatByName(key.name(), value);
    }

    public T putInt(@NotNull Enum<?> key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return putIntByName(key.name(), value);
    }

    public T putLong(@NotNull Enum<?> key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return putLongByName(key.name(), value);
    }

    public T putValue(@NotNull Enum<?> key, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return putStringByName(key.name(), value);
    }

    /**
     * Unlike the other typed puts, this has only a String-key form and no Enum overload.
     */
    public T putDouble(@NotNull String key, double value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.bundle.putDouble(key, value);
        return build();
    }

    public T putFloatByName(@NotNull String key, float value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The typed puts keep the native type in the Bundle, unlike the string path used by put,
        // putValue and putAll.
        this.bundle.putFloat(key, value);
        return build();
    }

    public T putIntByName(@NotNull String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.bundle.putInt(key, value);
        return build();
    }

    public T putLongByName(@NotNull String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.bundle.putLong(key, value);
        return build();
    }

    // Values are stored in their string form, null as "null"
    public T putStringByName(@NotNull String key, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // String.valueOf(Object) turns null into "null" and other objects into their toString
        // result.
        this.bundle.putString(key, String.valueOf(value));
        return build();
    }

    public T putAll(@NotNull Map<String, ? extends Object> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Iterator<? extends Map.Entry<String, ? extends Object>> it = data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ? extends Object> entry = it.next();
            // Each entry is written as a string, and keys already in the bundle are overwritten.
            // build() runs once per entry and once more at the end, but it only returns this.
            putStringByName(entry.getKey(), entry.getValue());
        }
        return build();
    }

    public T putString(@NotNull Enum<?> key, @Nullable String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return putStringByName(key.name(), value);
    }

    public T putString(@NotNull String key, @Nullable String value) {
        // Same as putStringByName, so a null value is stored as "null".
        return putStringByName(key, value);
    }

    public T putInt(@NotNull String key, int value) {
        // Unlike putString(String, ...), this keeps the value as an int.
        return putIntByName(key, value);
    }

    /**
     * Same as putValue: the value is stored in its string form.
     */
    public T put(@NotNull Enum<?> key, @Nullable Object value) {
        return putValue(key, value);
    }

    public T put(@NotNull String key, @Nullable Object value) {
        return putStringByName(key, value);
    }

    public T set(@NotNull Enum<?> key, @Nullable Object value) {
        // Another alias for putValue, so the value is stored as its string form.
        return putValue(key, value);
    }

    /**
     * Same as putAll.
     */
    public T withParams(@NotNull Map<String, ? extends Object> data) {
        return putAll(data);
    }
}
