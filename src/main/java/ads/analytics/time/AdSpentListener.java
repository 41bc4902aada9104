package ads.analytics.time;

/**
 * Listener to track in-session time.
 */
public interface AdSpentListener {

    /**
     * Invoked on each 30 minutes of in-session time.
     */
    void onAdSpent30Mins();

    /**
     * Invoked on each 60 minutes of in-session time.
     */
    void onAdSpent60Mins();

}
