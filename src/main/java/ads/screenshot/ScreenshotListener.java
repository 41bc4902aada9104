/*
 * Callback invoked once for each screenshot the monitor detects.
 */
package ads.screenshot;

public interface ScreenshotListener {

    void reportScreenshot();
}
