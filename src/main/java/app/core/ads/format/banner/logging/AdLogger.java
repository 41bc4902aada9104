package app.core.ads.format.banner.logging;

/**
 * Logs the display events of one loaded banner; BannerAdBase calls it when the banner is shown
 * and when it is clicked.
 */
public interface AdLogger {

    void logImpression();

    void logClick();
}
