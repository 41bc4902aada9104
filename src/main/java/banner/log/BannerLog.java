/*
 * Provides one shared logger for banner code, created with two fixed name strings.
 */
package banner.log;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class BannerLog extends Logger2 {
    @NotNull
    public static final BannerLog instance = new BannerLog();

    public BannerLog() {
        super("EasyBanner", "com.example.ads.banner");
    }
}
