/*
 * Root logger of the ads SDK, exposed as the INSTANCE singleton. Its level setting fans out, so
 * one call changes verbosity for its own output and for the ten module loggers listed below.
 */
package app.sdk.ads.log;

import h.e.b.t.log.BidLogger;
import app.sdk.ads.bidding.log.AdLogger;
import banner.log.BannerLog;
import app.ads.interstitial.settings.InterstitialModule;
import app.nativead.module.EasyNativeModule;
import rewarded.log.RewardedLog;
import com.app.ads.consent.log.DebugLog;
import ads.analytics.logging.AdsAnalyticsLogger;
import mediator.meta.MediatorTag;
import app.safety.module.SafetyModule;
import app.sdk.log.Logger2;

import java.util.logging.Level;

import org.jetbrains.annotations.NotNull;

public final class AdsLogger extends Logger2 {

    @NotNull
    public static final AdsLogger INSTANCE = new AdsLogger();

    public AdsLogger() {
        super("EasyAds", "com.lorrafen.ads");
    }

    @Override
    public void setLogLevel(@NotNull Level level) {
        // The root level is set before the modules. A module logger not named below keeps its own
        // level.
        super.setLogLevel(level);
        // propagate the level to every module logger
        AdsAnalyticsLogger.logger.setLogLevel(level);
        DebugLog.LOGGER.setLogLevel(level);
        SafetyModule.instance.setLogLevel(level);
        BidLogger.instance.setLogLevel(level);
        MediatorTag.INSTANCE.setLogLevel(level);
        AdLogger.INSTANCE.setLogLevel(level);
        BannerLog.instance.setLogLevel(level);
        InterstitialModule.INSTANCE.setLogLevel(level);
        RewardedLog.INSTANCE.setLogLevel(level);
        EasyNativeModule.INSTANCE.setLogLevel(level);
    }
}
