/*
 * Builds the trackers that watch a full-screen ad for problems. createTrackers picks the one
 * showing interstitial or rewarded ad with findShowingAd, then calls the close-click,
 * click-through and broken-render builders in that order. Each builder picks its config by ad type
 * and returns null when the type has no config, the config is disabled or the ad's network is not
 * listed. The broken-render builder also requires API 26 or higher and allows one tracker per
 * session, recorded in lastBrokenRenderSession. That field is the only state that changes after
 * construction, so every call on one instance shares that limit.
 */
package ad.click.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.lorrafen.ads.safety.adtracker.AdWrapFrameLayout;

import activity.lifecycle.ActivityLifecycle;
import ad.click.tracking.brokenrender.AnalyticsBrokenRenderLogger;
import ad.click.tracking.brokenrender.BrokenRenderBitmapSaver;
import ad.click.tracking.brokenrender.BrokenRenderChecker;
import ad.click.tracking.brokenrender.BrokenRenderDetector;
import ad.click.tracking.brokenrender.PixelCopyScreenshotCreator;
import ad.click.tracking.brokenrender.config.BrokenRenderConfig;
import ad.click.tracking.clickthrough.ClickThroughIgnoredAdTracker;
import ad.click.tracking.clickthrough.ClickThroughIgnoredLogger;
import ad.click.tracking.clickthrough.config.ClickThroughConfig;
import ad.closebutton.CloseClickAd;
import ad.click.tracking.closebutton.CloseClickLogger;
import ad.click.tracking.closebutton.config.CloseClickConfig;
import app.sdk.ads.safety.config.AdTrackerConfig;
import app.ads.AdType;
import app.ads.model.AdInfo;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.lifecycle.session.SessionManager;
import app.safety.info.SafetyInfo;
import app.safety.info.SafetyInfoKt;
import app.safety.module.AdTrackerLog;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class AdTrackerFactory implements AdWrapperFactory {
    /**
     * These four dependencies are handed to every tracker built here; createTrackers passes them
     * in as the builders' same-named parameters, while sessionTracker is read only by the
     * broken-render builder.
     */
    public final ActivityLifecycle activityTracker;
    public final SessionManager sessionTracker;
    public final EventListener analytics;
    public final EventEnricher orientationInfoProvider;

    /**
     * Id of the last session on which broken render tracker was created
     */
    public int lastBrokenRenderSession;

    public AdTrackerFactory(@NotNull ActivityLifecycle activityTracker, @NotNull SessionManager sessionTracker,
            @NotNull EventListener analytics, @NotNull EventEnricher orientationInfoProvider) {
        this.activityTracker = activityTracker;
        this.sessionTracker = sessionTracker;
        this.analytics = analytics;
        this.orientationInfoProvider = orientationInfoProvider;
        // Starting at -1 lets the first broken-render attempt pass the once-per-session check for
        // any session id of 0 or more.
        lastBrokenRenderSession = -1;
    }

    /**
     * Returns an empty set when no single showing ad is found; otherwise a set holding zero to
     * three handles, with each builder's null result left out.
     */
    @Override
    @NotNull
    public Set<AdTrackerHandle> createTrackers(@NotNull Activity activity,
            @NotNull List<? extends AdInfo> showingAdDataList, @NotNull AdWrapFrameLayout wrapper,
            @NotNull AdTrackerConfig config) {
        // Insertion order is kept, so close-click, click-through and broken-render handles come
        // out in that order.
        LinkedHashSet<AdTrackerHandle> handles = new LinkedHashSet<>();
        AdInfo showingAdInfo = findShowingAd(showingAdDataList);
        if (showingAdInfo == null) {
            return Collections.emptySet();
        }

        CloseClickAd closeClickTracker = createCloseClickIgnoredTracker(
                showingAdInfo,
                config,
                activity,
                wrapper,
                activityTracker,
                analytics,
                orientationInfoProvider);
        // Null means the builder found the tracker not applicable and has already logged why.
        if (closeClickTracker != null) {
            handles.add(closeClickTracker);
        }

        ClickThroughIgnoredAdTracker clickThroughTracker = createClickThroughIgnoredTracker(
                showingAdInfo,
                config,
                activity,
                wrapper,
                activityTracker,
                analytics,
                orientationInfoProvider);
        if (clickThroughTracker != null) {
            handles.add(clickThroughTracker);
        }

        BrokenRenderDetector brokenRenderTracker = createBrokenRenderTracker(
                showingAdInfo,
                config,
                activity,
                wrapper,
                activityTracker,
                analytics,
                orientationInfoProvider);
        if (brokenRenderTracker != null) {
            handles.add(brokenRenderTracker);
        }

        return handles;
    }

    public final BrokenRenderDetector createBrokenRenderTracker(AdInfo showingAdInfo, AdTrackerConfig config,
            Activity activity, AdWrapFrameLayout wrapper, ActivityLifecycle activityTracker, EventListener analytics,
            EventEnricher orientationInfoProvider) {
        // Checked before config and session, so on older devices lastBrokenRenderSession is never
        // advanced and no config is read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't create BrokenRenderAdTracker Android OS version is lower than API 26");
            return null;
        }

        BrokenRenderConfig adTrackerConfig;
        // Only interstitial and rewarded ads map to a config; any other type leaves null and takes
        // the error branch below.
        switch (showingAdInfo.getAdType()) {
            case INTERSTITIAL:
                adTrackerConfig = config.getInterstitialBrokenRender();
                break;
            case REWARDED:
                adTrackerConfig = config.getRewardedBrokenRender();
                break;
            default:
                adTrackerConfig = null;
                break;
        }

        // The session id is read on every call that gets past the API check, even when a config
        // check below rejects the tracker.
        int currentSession = sessionTracker.getSession().getId();
        // Local copy of the field for the comparison; the field itself is written only in the
        // success branch.
        int lastBrokenRenderSession = this.lastBrokenRenderSession;
        BrokenRenderDetector tracker = null;
        if (adTrackerConfig == null) {
            AdTrackerLog.INSTANCE.error("[AdTrackerFactory] can't create BrokenRenderAdTracker: "
                    + showingAdInfo.getAdType() + " not supported");
        } else if (!adTrackerConfig.isEnabled()) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't create BrokenRenderAdTracker: disabled in config");
        } else if (!adTrackerConfig.getNetworks().contains(showingAdInfo.getNetwork())) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't create BrokenRenderAdTracker: not in config adType="
                    + showingAdInfo.getAdType() + ", network=" + showingAdInfo.getNetwork());
        } else if (currentSession <= lastBrokenRenderSession) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't create BrokenRenderAdTracker: already used on session="
                    + currentSession);
        } else {
            // The session is marked used as soon as all checks pass, before any of the parts below
            // are built.
            this.lastBrokenRenderSession = currentSession;
            Context applicationContext = activity.getApplicationContext();
            // The same saver instance goes to both the checker and the detector.
            BrokenRenderBitmapSaver bitmapSaver = new BrokenRenderBitmapSaver(applicationContext);
            long timeoutMs = adTrackerConfig.getTimeoutMs();
            PixelCopyScreenshotCreator screenshotCreator = new PixelCopyScreenshotCreator();
            BrokenRenderChecker checker = new BrokenRenderChecker(bitmapSaver);
            // The logger gets the ad converted to safety info, together with the analytics
            // listener and the enricher.
            SafetyInfo safetyInfo = SafetyInfoKt.toSafetyInfo(showingAdInfo);
            AnalyticsBrokenRenderLogger logger =
                    new AnalyticsBrokenRenderLogger(analytics, orientationInfoProvider, safetyInfo);
            // The detector receives the activity, wrapper, lifecycle source, configured timeout,
            // screenshot creator, checker, logger and the shared saver, in that order.
            tracker = new BrokenRenderDetector(
                    activity,
                    wrapper,
                    activityTracker,
                    timeoutMs,
                    screenshotCreator,
                    checker,
                    logger,
                    bitmapSaver);
        }
        return tracker;
    }

    /**
     * Same type-to-config choice and check order as the broken-render builder, without the API
     * level and session checks; the tracker gets the config's timeout and a logger bound to this
     * ad.
     */
    public final ClickThroughIgnoredAdTracker createClickThroughIgnoredTracker(AdInfo showingAdInfo,
            AdTrackerConfig config, Activity activity, AdWrapFrameLayout wrapper, ActivityLifecycle activityTracker,
            EventListener analytics, EventEnricher orientationInfoProvider) {
        ClickThroughIgnoredAdTracker tracker = null;
        ClickThroughConfig adTrackerConfig;
        switch (showingAdInfo.getAdType()) {
            case INTERSTITIAL:
                adTrackerConfig = config.getInterstitialClickThrough();
                break;
            case REWARDED:
                adTrackerConfig = config.getRewardedClickThrough();
                break;
            default:
                adTrackerConfig = null;
                break;
        }

        // Checks run in order, and the first failure only logs and leaves tracker null; an
        // unsupported type is logged as an error, the other two failures as debug.
        if (adTrackerConfig == null) {
            AdTrackerLog.INSTANCE.error("[AdTrackerFactory] can't create ClickThroughIgnoredAdTracker: "
                    + showingAdInfo.getAdType() + " not supported");
        } else if (!adTrackerConfig.isEnabled()) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't create ClickThroughIgnoredAdTracker: disabled in config");
        } else if (!adTrackerConfig.getNetworks().contains(showingAdInfo.getNetwork())) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't create ClickThroughIgnoredAdTracker: not in config adType="
                    + showingAdInfo.getAdType() + ", network=" + showingAdInfo.getNetwork());
        } else {
            tracker = new ClickThroughIgnoredAdTracker(
                    activity,
                    wrapper,
                    activityTracker,
                    adTrackerConfig.getTimeoutMs(),
                    new ClickThroughIgnoredLogger(
                            analytics,
                            orientationInfoProvider,
                            SafetyInfoKt.toSafetyInfo(showingAdInfo)));
        }
        return tracker;
    }

    /**
     * Mirrors the click-through builder with the close-click configs and logger, and returns null
     * under the same three conditions.
     */
    public final CloseClickAd createCloseClickIgnoredTracker(AdInfo showingAdInfo, AdTrackerConfig config,
            Activity activity, AdWrapFrameLayout wrapper, ActivityLifecycle activityTracker, EventListener analytics,
            EventEnricher orientationInfoProvider) {
        CloseClickAd tracker = null;
        CloseClickConfig adTrackerConfig;
        switch (showingAdInfo.getAdType()) {
            case INTERSTITIAL:
                adTrackerConfig = config.getInterstitialCloseClick();
                break;
            case REWARDED:
                adTrackerConfig = config.getRewardedCloseClick();
                break;
            default:
                adTrackerConfig = null;
                break;
        }

        if (adTrackerConfig == null) {
            AdTrackerLog.INSTANCE.error("[AdTrackerFactory] can't create CloseClickIgnoredAdTracker: "
                    + showingAdInfo.getAdType() + " not supported");
        } else if (!adTrackerConfig.isEnabled()) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't create CloseClickIgnoredAdTracker: disabled in config");
        } else if (!adTrackerConfig.getNetworks().contains(showingAdInfo.getNetwork())) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't create CloseClickIgnoredAdTracker: not in config adType="
                    + showingAdInfo.getAdType() + ", network=" + showingAdInfo.getNetwork());
        } else {
            tracker = new CloseClickAd(
                    activity,
                    wrapper,
                    activityTracker,
                    adTrackerConfig.getTimeoutMs(),
                    new CloseClickLogger(analytics, orientationInfoProvider, SafetyInfoKt.toSafetyInfo(showingAdInfo)));
        }
        return tracker;
    }

    /**
     * Returns the single interstitial or rewarded entry. It logs and returns null when there are
     * two of either type, one of each, or neither. Entries of any other type are not counted and
     * never returned.
     */
    public final AdInfo findShowingAd(List<? extends AdInfo> showingAdDataList) {
        int interstitialCount = 0;
        for (AdInfo adInfo : showingAdDataList) {
            if (adInfo.getAdType() == AdType.INTERSTITIAL) {
                interstitialCount++;
            }
        }
        if (interstitialCount > 1) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't get showing ad data: more than 1 inter is showing");
            return null;
        }
        int rewardedCount = 0;
        for (AdInfo adInfo : showingAdDataList) {
            if (adInfo.getAdType() == AdType.REWARDED) {
                rewardedCount++;
            }
        }
        if (rewardedCount > 1) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't get showing ad data: more than 1 rewarded is showing");
            return null;
        }
        // Exactly one of interstitial or rewarded must be showing
        if (!((interstitialCount == 1) ^ (rewardedCount == 1))) {
            AdTrackerLog.INSTANCE.debug("[AdTrackerFactory] can't get showing ad data: incorrect number of showing ads, inter="
                    + interstitialCount + ", rewarded=" + rewardedCount);
            return null;
        }
        // The counts above leave exactly one interstitial or rewarded entry, so this loop returns
        // it.
        for (AdInfo adInfo : showingAdDataList) {
            if (adInfo.getAdType() == AdType.INTERSTITIAL || adInfo.getAdType() == AdType.REWARDED) {
                return adInfo;
            }
        }
        // Not reached while the list is unchanged since counting.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
