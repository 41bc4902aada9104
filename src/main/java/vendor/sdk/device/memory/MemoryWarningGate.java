package vendor.sdk.device.memory;

import android.content.Context;
import android.os.Process;

import app.process.ProcessNameProvider;
import app.process.ProcessNameResolver;

import org.jetbrains.annotations.NotNull;

/**
 * Decides whether a low-memory callback is reported. onLowMemory runs in every process of the app,
 * so only the main process (the one named after the package) reports it.
 */
public final class MemoryWarningGate {

    private MemoryWarningGate() {
    }

    public static boolean shouldReport(@NotNull Context context) {
        ProcessNameResolver resolver = new ProcessNameProvider();
        String processName = resolver.getProcessName(context, Process.myPid());
        return context.getPackageName().equals(processName);
    }
}
