/*
 * Shared logger instance tagged "AbTestModule"; AbGroupSync logs each detected group change
 * through INSTANCE.
 */
package app.abtest.module;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class AbTestModule extends Logger2 {
    @NotNull
    public static final AbTestModule INSTANCE = new AbTestModule();

    public AbTestModule() {
        super("AbTestModule", "com.example.abtest");
    }
}
