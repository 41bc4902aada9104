package app.games.db.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

/**
 * Shared background executor for database work. Tasks run one after another on a single thread,
 * so writes made from them never overlap.
 */
public final class AppExecutors implements Executor {

    private static volatile AppExecutors instance;

    @NotNull
    private final Executor diskIO;

    private AppExecutors(@NotNull Executor diskIO) {
        this.diskIO = diskIO;
    }

    @NotNull
    public static AppExecutors getInstance() {
        AppExecutors result = instance;
        if (result == null) {
            synchronized (AppExecutors.class) {
                result = instance;
                if (result == null) {
                    result = new AppExecutors(Executors.newSingleThreadExecutor());
                    instance = result;
                }
            }
        }
        return result;
    }

    @Override
    public void execute(@NotNull Runnable command) {
        diskIO.execute(command);
    }
}
