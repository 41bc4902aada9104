package banner.timer;

/**
 * Common start, stop and completion-query contract shared by the one-shot and repeating timers.
 */
public interface Timer {
    boolean isCompleted();

    void start();

    void stop();
}
