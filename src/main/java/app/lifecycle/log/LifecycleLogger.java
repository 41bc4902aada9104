package app.lifecycle.log;

import app.log.Logger;

import org.jetbrains.annotations.NotNull;

public final class LifecycleLogger extends Logger {

    /**
     * One shared logger; FragmentTracker and SessionImpl both log through this instance.
     */
    @NotNull
    public static final LifecycleLogger INSTANCE = new LifecycleLogger();

    public LifecycleLogger() {
        super("LifecycleModule", "com.example.lifecycle");
    }
}
