package app.process;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Tells the name of the process a pid belongs to; ProcessNameProvider reads it from the framework.
 */
public interface ProcessNameResolver {

    @NotNull
    String getProcessName(@NotNull Context context, int pid);
}
