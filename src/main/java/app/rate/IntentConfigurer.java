/*
 * Stateless Function1 that receives the rate screen's Intent before launch; configure leaves it
 * unchanged, and invoke returns Unit so Kotlin-style callers can use it as a lambda.
 */
package app.rate;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class IntentConfigurer implements Function1<Intent, Unit> {
    public static final IntentConfigurer INSTANCE = new IntentConfigurer();

    // Leaves the intent unchanged.
    public final void configure(@NotNull Intent intent) {
    }

    @Override
    public Unit invoke(Intent intent) {
        configure(intent);
        return Unit.INSTANCE;
    }
}
