/*
 * Application class that wires the game's SDKs and reactive monitors at startup. initialize
 * creates the repository, remote config, session tracker and ads. It then waits for the first true
 * consent value before starting internal classes, support, user-ID lookup, visibility monitoring
 * and session monitoring; experiments, A/B group updates and achievements start without waiting.
 * The visibility stream drives the SessionTracker and notification scheduling, and the session
 * stream records the start time and first-open data. Static helpers ending in Of let the anonymous
 * consumers call instance methods on the enclosing game.
 */
package com.lorrafen.sudoku;

import com.adjust.sdk.Adjust;
import com.lorrafen.sudoku.gui.splash.SplashActivity;
import com.game.common.GameHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.abtest.AbTestManager;
import app.adid.AdIdManager;
import app.res.NullSink;
import app.res.SdkBaseApplication;
import app.res.SessionTracker;
import app.res.TutorialLauncher;
import app.achievement2.AchievementManager;
import app.launch.Navigator;
import app.notification.NotificationHelper;
import ads.manager2.AdsManager;
import ads.manager2.OrientationMonitor;
import ads.manager2.SessionStorage;
import app.promo.abtest.GameOverSettings;
import app.promo.abtest.LiveOpsSegmentTest;
import app.core.game.config.premium.PremiumAdsConfig;
import app.analytics2.AdClickTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics2.CrashReporter;
import app.analytics2.FirstInputStats;
import app.analytics2.SessionStats;
import h.e.s.d0.prefs.AppPrefs;
import h.e.s.d0.prefs.FirstOpenStore;
import app.config.external.RemoteConfig;
import h.e.s.d0.zendesk.ZendeskConfigProvider;
import h.e.s.d0.zendesk.ZendeskSupportManager;
import app.game.setup.ClassicGameFactory;
import app.game.setup.GameFactory;
import app.level.generator.LevelCache;
import app.storage.AppRepository;
import app.ui.util2.ContextUtilsKt;
import app.consent2.ConsentManager;
import vendor.sdk.device.memory.MemoryWarningGate;
import activity.tracker.ActivityTracker;

public class MainGame extends SdkBaseApplication {

    /**
     * Wrapper over the static startTime; the session consumer updates the start time through it.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Set when the class loads and reset to the current time each time a session reaches state
     * 101. Because it is static, one value is shared by the whole process.
     */
    public static long startTime = System.currentTimeMillis();
    /**
     * Created in initialize before any stream subscribes. The consent, visibility and session
     * handlers read it through getController, so none of them may run before initialize.
     */
    public SessionTracker controller;

    @NotNull
    public final GameFactory stateHolder = new ClassicGameFactory();

    @Override
    public void initialize() {
        AppRepository.factory.create(this);
        RemoteConfig.holder.getWithApplication(this);

        controller = new SessionTracker(this);

        initModules();
        AdsManager.Companion.create(this, new PremiumAdsConfig());

        // Only the first true consent value runs the block: filter drops false values and take(1)
        // completes afterwards. If consent is never granted, none of these SDKs or monitors start
        // and the tracker is never reset.
        ConsentManager.observeConsentAllowed()
                .filter(IsTrueFilter.INSTANCE)
                .take(1L)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public final void accept(@Nullable Boolean o) {
                        AdClickTracker.register();

                        // Internal classes such as the notification channel and orientation
                        // monitor context are set up before the monitors subscribe, because the
                        // monitors' handlers schedule notifications and use the orientation
                        // monitor.
                        initInternalClassesOf(MainGame.this);
                        logSdkInit();
                        ZendeskSupportManager.Factory zendeskFactory = ZendeskSupportManager.FACTORY;
                        MainGame game = MainGame.this;
                        zendeskFactory.getInstance(game, new ZendeskConfigProvider(game));
                        initUserIdentifiersOf(MainGame.this);
                        monitorAppStateOf(MainGame.this);
                        monitorSessionOf(MainGame.this);
                        SessionTracker controller = getController(MainGame.this);
                        // Resets the tracker once, after all monitors inside this block are
                        // subscribed.
                        controller.onReset();
                    }
                }).subscribe();
        // Experiments, the A/B group listener and achievements start whether or not consent has
        // been granted.
        initExperiments();

        // Each emitted group map is forwarded to GroupsUpdatedConsumer.
        AbTestManager.getInstance()
                .observeGroups()
                .doOnNext(GroupsUpdatedConsumer.INSTANCE)
                .subscribe();

        AchievementManager.Companion.init(this);

        NullSink.ignore(this);
    }

    @Override
    @NotNull
    public GameFactory createConfig() {
        return this.stateHolder;
    }

    @Override
    @NotNull
    public Navigator createEventSink() {
        // The shared TutorialLauncher instance serves as the Navigator event sink.
        return TutorialLauncher.INSTANCE;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        try {
            // Any exception from the gate check or the event send is reported as non-fatal, so
            // this memory callback does not throw.
            if (MemoryWarningGate.shouldReport(this)) {
                AnalyticsEvent.memory_warning.send(null);
            }

        } catch (Exception e) {
            CrashReporter.reportNonFatal(e);
        }
    }

    public final void initExperiments() {
        GameOverSettings.init(this);
        LiveOpsSegmentTest.INSTANCE.initialize(this);
    }

    public final void initInternalClasses() {
        timber.log.Timber.i("Init internal classes");
        NotificationHelper.createNotificationChannel2(this);
        LevelCache.init(this);
        SessionStats.init(this);
        FirstInputStats.init(this);
        OrientationMonitor.attachContext(this);
    }

    /**
     * Runs when the visibility stream reports 100, after the tracker's onAppStopped. It schedules
     * notifications and, on tablets, stops the orientation monitor.
     */
    public final void startSessionTracking() {
        NotificationHelper.scheduleNotifications(this);
        if (ContextUtilsKt.isTabletApp(this)) {
            OrientationMonitor.getInstance().stop();
        }

    }

    /**
     * Runs on visibility value 101, after onAppStarted. It mirrors the method above: it cancels
     * all notifications and, on tablets, starts the orientation monitor.
     */
    public final void stopSessionTracking() {
        NotificationHelper.cancelAllNotifications(this);
        if (ContextUtilsKt.isTabletApp(this)) {
            OrientationMonitor.getInstance().start();
        }

    }


    public final void initUserIdentifiers() {
        AdIdManager.Companion factory = AdIdManager.Companion;
        // Zips the advertising info with the Firebase instance ID. The combiner sends its
        // analytics events once both sources arrive, the success consumer ignores the result, and
        // a failure of either source goes to UserIdentifierErrorConsumer.
        io.reactivex.Single.zip(factory.getInstance().getAdInfoOnMainThread(), factory.getInstance().getFirebaseInstanceId(), AdvertisingIdCombiner.INSTANCE)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(@Nullable Object o) {
                    }
                }, UserIdentifierErrorConsumer.INSTANCE);
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        // Separately fetches the FCM token and passes it to Adjust as the push token. A failed
        // task is only logged as a warning, and exceptions while reading a successful result are
        // reported as non-fatal.
        instanceId.getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public final void onComplete(@NotNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    timber.log.Timber.w(task.getException(), "getInstanceId failed");
                } else {
                    try {
                        InstanceIdResult result = task.getResult();
                        String token = result.getToken();
                        timber.log.Timber.i("initial FCM token %s", token);
                        Adjust.setPushToken(token, MainGame.this);
                    } catch (Exception e) {
                        CrashReporter.reportNonFatal(e);
                    }
                }
            }
        });
    }

    public final void monitorAppState() {
        ActivityTracker.companion.observeVisibility()
                .doOnNext(new Consumer() {
                    // 100 calls onAppStopped and then startSessionTracking; 101 calls onAppStarted
                    // and then stopSessionTracking; any other value is ignored.
                    public final void handleState(int state) {
                        switch (state) {
                            case 100:
                                SessionTracker controller = getController(MainGame.this);
                                controller.onAppStopped();
                                startSessionTrackingOf(MainGame.this);
                                return;
                            case 101:
                                SessionTracker controller2 = getController(MainGame.this);
                                controller2.onAppStarted();
                                stopSessionTrackingOf(MainGame.this);
                                return;
                            default:
                                return;
                        }
                    }

                    @Override
                    public void accept(Object o) {
                        // This raw Consumer receives each value as an Object. The value must be a
                        // Number, or the cast throws.
                        handleState(((Number) o).intValue());
                    }

                }).doOnError(AppStateErrorConsumer.INSTANCE)
                .subscribe();
    }

    public final void monitorSession() {
        // Flattens every session's state stream into one stream and keeps only value 101. For each
        // such value it records the current time as the start time.
        ActivityTracker.companion.observeActivityInfo()
                .flatMap(ProgressStreamMapper.INSTANCE)
                .filter(CompletionCodeFilter.INSTANCE)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public final void accept(Integer o) {
                        Companion companion = MainGame.companion;
                        Companion.updateStartTime(companion, System.currentTimeMillis());
                        // While the stored session count is 0, each 101 event writes the first
                        // main-screen open time and version code 37301 again.
                        if (SessionStorage.readSessionCount(MainGame.this) == 0) {
                            FirstOpenStore store = new AppPrefs(MainGame.this);
                            // Reads back the start time set just above, so the stored time matches
                            // the new startTime.
                            store.setFirstMainScreenOpenTime(companion.getStartTime());
                            store.setFirstOpenVersionCode(37301);
                        }

                        SessionTracker controller = getController(MainGame.this);
                        // The tracker is notified only after the start time and any first-open
                        // data are stored.
                        controller.onSessionStart();
                    }
                }).doOnError(SessionErrorConsumer.INSTANCE)
                .subscribe();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this application with GameHelper together with the SplashActivity class.
        GameHelper.getInstance().registerGame(this, SplashActivity.class);
    }

    public static final SessionTracker getController(MainGame game) {
        return game.controller;
    }

    public static final long getStartTime() {
        return MainGame.startTime;
    }
    
    public static final void initInternalClassesOf(MainGame game) {
        game.initInternalClasses();
    }
    
    public static final void startSessionTrackingOf(MainGame game) {
        game.startSessionTracking();
    }
    
    public static final void stopSessionTrackingOf(MainGame game) {
        game.stopSessionTracking();
    }

    public static final void setStartTime(long time) {
        MainGame.startTime = time;
    }

    public static final void initUserIdentifiersOf(MainGame game) {
        game.initUserIdentifiers();
    }

    public static final void monitorAppStateOf(MainGame game) {
        game.monitorAppState();
    }

    public static final void monitorSessionOf(MainGame game) {
        game.monitorSession();
    }

    /**
     * Forwards to MainGame's static start-time accessors and holds no state of its own.
     */
    public static final class Companion {
        public Companion() {
        }

        public static final void updateStartTime(MainGame.Companion companion, long time) {
            companion.setStartTime(time);
        }

        public final long getStartTime() {
            return MainGame.getStartTime();
        }

        public final void setStartTime(long time) {
            MainGame.setStartTime(time);
        }

        /**
         * The marker argument is ignored; the constructor only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
