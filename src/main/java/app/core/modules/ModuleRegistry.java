package app.core.modules;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Modules that need the application context at process start, before Application.onCreate.
 * ModulesInitializer (a content provider) calls initialize once with the application context; a
 * module registered later is initialized at once with that context.
 */
public final class ModuleRegistry {

    /**
     * A module set up with the application context.
     */
    public interface Module {
        void initialize(@NotNull Context context);
    }

    @NotNull
    public static final ModuleRegistry instance = new ModuleRegistry();

    private final List<Module> modules = new ArrayList<>();

    @Nullable
    private Context context;

    private ModuleRegistry() {
    }

    public void register(@NotNull Module module) {
        Context current;
        synchronized (this) {
            if (this.modules.contains(module)) {
                return;
            }
            this.modules.add(module);
            current = this.context;
        }
        if (current != null) {
            module.initialize(current);
        }
    }

    /**
     * Stores the application context and initializes every registered module, in registration
     * order; later calls do nothing.
     */
    public void initialize(@NotNull Context context) {
        List<Module> pending;
        synchronized (this) {
            if (this.context != null) {
                return;
            }
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            pending = new ArrayList<>(this.modules);
        }
        for (Module module : pending) {
            module.initialize(this.context);
        }
    }

    public synchronized boolean isInitialized() {
        return this.context != null;
    }

    /**
     * The application context, or null before initialize.
     */
    @Nullable
    public synchronized Context getContext() {
        return this.context;
    }
}
