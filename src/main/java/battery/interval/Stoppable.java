package battery.interval;

/**
 * IntervalTimer implements this, and its stop keeps the unspent interval time.
 */
public interface Stoppable {

    /**
     * Stop current action.
     */
    void stop();
}
