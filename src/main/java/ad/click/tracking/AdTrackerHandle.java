/*
 * Handle to one created tracker; AdActivityTracker calls destroy to end it.
 */
package ad.click.tracking;

public interface AdTrackerHandle {

    void destroy();
}
