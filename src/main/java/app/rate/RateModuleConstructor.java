/*
 * Factory function handed to RateModule.Factory: given a Context it builds a new RateModule, which
 * itself switches to the application context.
 */
package app.rate;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class RateModuleConstructor implements Function1<Context, RateModule> {
    public static final RateModuleConstructor INSTANCE = new RateModuleConstructor();

    @Override
    @NotNull
    public final RateModule invoke(@NotNull Context context) {
        return new RateModule(context);
    }
}
