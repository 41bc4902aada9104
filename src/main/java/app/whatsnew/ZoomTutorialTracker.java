/*
 * Analytics callbacks for the zoom tutorial; every method except trackZoomShow takes elapsed
 * seconds.
 */
package app.whatsnew;

public interface ZoomTutorialTracker {
    void trackZoomBack(long seconds);

    void trackZoomClose(long seconds, int page);

    void trackZoomNext(long seconds);

    void trackZoomShow();

    void trackZoomTryNow(long seconds);
}
