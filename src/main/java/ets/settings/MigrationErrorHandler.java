/*
 * A Kotlin one-argument function object used as an error callback for settings migration. It logs
 * the throwable's message through the shared tracker logger and returns Unit.
 */
package ets.settings;

import ets.tracker.EtsTrackerModule;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class MigrationErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final MigrationErrorHandler INSTANCE = new MigrationErrorHandler();

    public MigrationErrorHandler() {
        // The argument 1 is the function's arity, matching Function1.
        super(1);
    }

    public final void logError(@NotNull Throwable e) {
        EtsTrackerModule.INSTANCE.error("Error during migration: " + e.getMessage());
    }

    @Override
    public Object invoke(Object obj) {
        // Casts without checking, so an argument that is not a Throwable throws
        // ClassCastException.
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
