/*
 * Kotlin property reference to EtsConfig.isEnabled, used as a mapping function to pull the flag
 * from each config.
 */
package sdk.analytics.ets.config;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

import org.jetbrains.annotations.Nullable;

public final class IsEnabledProperty extends PropertyReference1Impl {
    public static final KProperty1 INSTANCE = new IsEnabledProperty();

    public IsEnabledProperty() {
        super(EtsConfig.class, "isEnabled", "isEnabled()Z", 0);
    }

    @Override
    @Nullable
    public Object get(@Nullable Object obj) {
        // Returns the flag boxed as a Boolean.
        return Boolean.valueOf(((EtsConfig) obj).isEnabled());
    }
}
