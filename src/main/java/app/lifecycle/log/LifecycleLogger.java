/*
 * Shared logger instance used by FragmentTracker and SessionImpl; it only passes two fixed strings
 * to Logger2.
 */
package app.lifecycle.log;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class LifecycleLogger extends Logger2 {

    @NotNull
    public static final LifecycleLogger INSTANCE = new LifecycleLogger();

    public LifecycleLogger() {
        super("LifecycleModule", "com.example.lifecycle");
    }
}
