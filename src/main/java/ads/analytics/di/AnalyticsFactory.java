/*
 * Builds the whole analytics module in one call. It wraps the shared event listener in small
 * reporter objects, feeds each reporter into the tracker that uses it, collects the trackers and
 * enrichers into an AnalyticsComponentImpl, and hands that to AnalyticsControllerImpl as the
 * returned SdkSettings. Several trackers share the same SessionManager, AdStorage, Calendar2 and
 * EventListener objects, and ConsentEventReporter and ScreenTimeTracker are each reused in more
 * than one place, so every consumer sees the same state. Construction order follows dependencies:
 * each object is created before anything that takes it.
 */
package ads.analytics.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import com.lorrafen.ads.analytics.AnalyticsControllerImpl;

import app.core.abtest.AbTestManager;
import app.ads.model.SdkSettings;
import app.abtest.waterfall.AbTestWaterfallController;
import app.abtest.waterfall.AnalyticsGroupSender;
import app.adblock.AdBlockAnalytics;
import app.adblock.AdBlockChecker;
import app.valderia.ValdeRiaReporter;
import app.analytics.config.AnalyticsConfig;
import ads.analytics.events.OrientationInfoProvider;
import ads.analytics.events.ScreenIdProvider;
import ads.analytics.events.ScreenNameProvider;
import ads.analytics.revenue.RevenueLoggerImpl;
import ads.analytics.revenue.RevenueTracker;
import ads.screenshot.ScreenshotAnalytics;
import ads.screenshot.ScreenshotMonitor;
import ads.screentime.ScreenTimeLogger;
import ads.screentime.ScreenTimeTracker;
import ads.session.SessionTracker;
import ads.analytics.time.AdSpentReporter;
import ads.analytics.time.AdSpentTracker;
import ads.mopub.MoPubWrapper;
import app.safety.storage.AdStorage;
import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import h.e.c.providers.EventEnricherSet;
import app.time.Calendar2;
import app.config.ConfigSource;
import app.consentinfo.ConnectionManager;
import web.connection.analytics.ConnectionTypeProvider;
import app.consent2.ConsentObservable;
import consent.analytics.ConsentEventReporter;
import activity.lifecycle.ActivityLifecycle;
import activity.visibility.VisibilityProvider;
import app.lifecycle.session.SessionManager;

import io.reactivex.Observable;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless factory reached through the single static instance.
 */
public final class AnalyticsFactory {
    @NotNull
    public static final AnalyticsFactory instance;

    static {
        AnalyticsFactory analyticsFactory = new AnalyticsFactory();

        instance = analyticsFactory;
    }

    /**
     * Create analytics module
     */
    @NotNull
    public final SdkSettings createAnalytics(
            @NotNull Context context,
            @NotNull Calendar2 calendar,
            @NotNull EventListener eventListener,
            @NotNull ActivityLifecycle activityTracker,
            @NotNull SessionManager sessionTracker,
            @NotNull VisibilityProvider applicationTracker,
            @NotNull ConfigSource configApi,
            @NotNull MoPubWrapper moPubWrapper,
            @NotNull AbTestManager abTestApi,
            @NotNull AdStorage settings,
            @NotNull ConnectionManager connectionManager,
            @NotNull ConsentObservable consentApi,
            @NotNull Observable<Double> revenueObservable,
            @NotNull AnalyticsConfig analyticsConfig) {

        // The checks run before any object is built, so a null argument fails without leaving
        // partly wired trackers behind.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        // The failure message calls this parameter analytics and the config below initialConfig,
        // not by their Java parameter names.
        Intrinsics.checkNotNullParameter(eventListener, "analytics");
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        Intrinsics.checkNotNullParameter(sessionTracker, "sessionTracker");
        Intrinsics.checkNotNullParameter(applicationTracker, "applicationTracker");
        Intrinsics.checkNotNullParameter(configApi, "configApi");
        Intrinsics.checkNotNullParameter(moPubWrapper, "moPubWrapper");
        Intrinsics.checkNotNullParameter(abTestApi, "abTestApi");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
        Intrinsics.checkNotNullParameter(consentApi, "consentApi");
        Intrinsics.checkNotNullParameter(revenueObservable, "revenueObservable");
        Intrinsics.checkNotNullParameter(analyticsConfig, "initialConfig");


        // Connection type, orientation and consent info are grouped into one EventEnricherSet,
        // which the component exposes as its common-info enricher.
        ConnectionTypeProvider connectionTypeProvider = new ConnectionTypeProvider(connectionManager);
        Resources contextResources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(contextResources, "context.resources");
        // The orientation enricher reads the Resources configuration each time it enriches, so one
        // instance follows rotations.
        OrientationInfoProvider orientationInfoProvider = new OrientationInfoProvider(contextResources);

        // Shared object: it goes into the common enricher set here and into SessionTracker further
        // down.
        ConsentEventReporter consentEventReporter = new ConsentEventReporter(consentApi);

        Set<EventEnricher> setOf = SetsKt.setOf(
                connectionTypeProvider,
                orientationInfoProvider,
                consentEventReporter);

        EventEnricherSet commonInfoProvider = new EventEnricherSet(setOf);

        // The content resolver is handed to ScreenshotMonitor together with the visibility
        // provider.
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");

        ScreenshotAnalytics screenshotAnalytics = new ScreenshotAnalytics(eventListener);

        ScreenshotMonitor screenshotTracker = new ScreenshotMonitor(applicationTracker,
                contentResolver,
                screenshotAnalytics);

        AdBlockAnalytics adBlockAnalytics = new AdBlockAnalytics(eventListener);
        AdBlockChecker adBlockTracker = new AdBlockChecker(
                moPubWrapper,
                sessionTracker,
                configApi,
                adBlockAnalytics);

        // Each tracker gets its own small reporter wrapping the same EventListener, so every event
        // ends up at that one listener.
        AnalyticsGroupSender analyticsGroupSender = new AnalyticsGroupSender(eventListener);
        AbTestWaterfallController abTestWaterfallTracker =
                new AbTestWaterfallController(
                        abTestApi, sessionTracker, analyticsGroupSender, settings);

        AdSpentReporter adSpentReporter = new AdSpentReporter(eventListener);
        AdSpentTracker spentTimeTracker = new AdSpentTracker(sessionTracker, settings, adSpentReporter);

        RevenueLoggerImpl revenueLogger = new RevenueLoggerImpl(eventListener);
        // RevenueTracker subscribes to the session and revenue streams in its constructor, so
        // revenue accumulation starts as soon as this line runs.
        RevenueTracker revenueTracker = new RevenueTracker(settings, sessionTracker, revenueObservable, context, calendar, revenueLogger);

        ValdeRiaReporter avgEventManager = new ValdeRiaReporter(sessionTracker, analyticsConfig, calendar, settings, eventListener);

        ScreenTimeLogger screenTimeTracker1 = new ScreenTimeLogger(eventListener);
        // ScreenTimeTracker is used three ways: as the component's screen-change listener and as
        // the screen source for both ScreenNameProvider and ScreenIdProvider.
        ScreenTimeTracker screenNameController = new ScreenTimeTracker(applicationTracker, activityTracker, screenTimeTracker1);

        ScreenNameProvider screenNameProvider = new ScreenNameProvider(screenNameController);

        // SessionTracker receives ScreenNameProvider, which writes the previous screen, while the
        // component below receives ScreenIdProvider, which writes the current screen; both write
        // under the key screen.
        SessionTracker sessionEventManager = new SessionTracker(consentEventReporter, sessionTracker, screenNameProvider, activityTracker);

        ScreenIdProvider screenIdProvider = new ScreenIdProvider(screenNameController);

        // The argument order must match the AnalyticsComponentImpl constructor exactly; the three
        // enrichers share a type, so a swap would still compile.
        AnalyticsComponentImpl analyticsComponentImpl = new AnalyticsComponentImpl(
                screenshotTracker,
                adBlockTracker,
                abTestWaterfallTracker,
                spentTimeTracker,
                revenueTracker,
                avgEventManager,
                screenNameController,
                screenIdProvider,
                sessionEventManager,
                commonInfoProvider,
                orientationInfoProvider,
                analyticsConfig);

        // The return type is SdkSettings, so AnalyticsControllerImpl must be a subtype of it;
        // callers reach the component only through that controller.
        return new AnalyticsControllerImpl(analyticsComponentImpl);
    }
}
