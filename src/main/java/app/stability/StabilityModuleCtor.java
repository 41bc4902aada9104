/*
 * Exposes StabilityModule's constructor as a Kotlin function, which lets the Companion's
 * SingletonHolder build the module from a Context.
 */
package app.stability;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class StabilityModuleCtor implements Function1<Context, StabilityModule> {
    public static final StabilityModuleCtor INSTANCE = new StabilityModuleCtor();

    @Override
    @NotNull
    public final StabilityModule invoke(@NotNull Context context) {
        return new StabilityModule(context);
    }
}
