/*
 * Keeps the app's remote config current for each foreground session and exposes the stored config
 * as parsed RxJava streams. The constructor wires storage, loader and trackers, seeds a bundled
 * default config, and subscribes to session and visibility events. A new foreground session clears
 * configUpdatedFlag and calls requestConfig, which waits for an ad id and then loads config. A
 * successful load sets the flag and starts the ad id send, the LanviTec update and the Firebase
 * remote config sync. While the app is in foreground, connectivity changes also call
 * requestConfig, and going to background clears every subscription held in disposables.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import app.adid.AdIdManager;
import h.e.c.providers.EventEnricherSet;
import config.analytics.ConfigAnalytics;
import config.module.ConfigModule;
import config.remote.flag.ConfigFlag;
import app.config.request.ConfigLoader;
import config.storage.ConfigStorage;
import activity.tracker.ActivityTracker;
import app.util.SingletonHolder;
import app.consentinfo.ConnectionManager;
import web.connection.analytics.ConnectionTypeProvider;
import com.lorrafen.config.firebase.config.FirebaseRemoteConfigDeserializerV1;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class ConfigManager implements ConfigSource {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Minimum gap in milliseconds between config requests. It is compared with
     * SystemClock.elapsedRealtime, so wall-clock changes don't affect it.
     */
    private static final long CONFIG_MIN_SEND_TIME = 10000L;

    @NotNull
    public static ConfigManager getInstance() {
        return Companion.get();
    }

    /**
     * init passes a Context to SingletonHolder, which builds the instance through
     * ConfigManagerFactory; get calls the no-argument getInstance.
     */
    public static final class Companion extends SingletonHolder<ConfigManager, Context> {
        public Companion() {
            super(ConfigManagerFactory.INSTANCE);
        }

        @NotNull
        public ConfigManager get() {
            return super.getInstance();
        }

        @NotNull
        public ConfigManager init(@NotNull Context arg) {
            return super.getInstance(arg);
        }
    }

    /**
     * Subscriptions cancelled together when the app goes to background. clear, unlike dispose,
     * keeps the container usable for the next foreground.
     */
    public final CompositeDisposable disposables;
    public final ConfigStorage configStorage;
    public final ActivityTracker activityTracker;
    public final ConnectionManager connectionManager;
    public final DefaultConfigReader defaultConfigReader;

    public final ConfigLoader requestManager;

    /**
     * Current config request chain, disposed and replaced by each requestConfig call that passes
     * its guards.
     */
    public Disposable configUpdateDisposable;
    /**
     * Non-null and not disposed while a LanviTec request is running, which makes
     * updateLanviTecConfig skip new requests.
     */
    public Disposable lanviTecDisposable;
    /**
     * Set when a config request completes and cleared at the start of each foreground session;
     * while it is set, requestConfig returns early.
     */
    public boolean configUpdatedFlag;
    /**
     * Set once the ad id request completes, and nothing here clears it, so later sendAdid calls
     * return early after one success.
     */
    public boolean adidSendFlag;

    public ConfigManager(Context context) {
        configStorage = new ConfigStorage(context);
        activityTracker = ActivityTracker.companion.getInstance();
        connectionManager = ConnectionManager.getInstance(context);
        defaultConfigReader = new DefaultConfigReader(context);
        disposables = new CompositeDisposable();
        ConnectionTypeProvider connectionTypeProvider = new ConnectionTypeProvider(connectionManager);
        EventEnricherSet eventEnricherSet = new EventEnricherSet(SetsKt.setOf(connectionTypeProvider));
        ConfigAnalytics configAnalytics = new ConfigAnalytics(eventEnricherSet);
        requestManager = new ConfigLoader(
                context,
                connectionManager,
                configStorage,
                configAnalytics
        );
        // These two run last because they read configStorage, defaultConfigReader and
        // activityTracker, which must already be assigned.
        initDefaultConfig();
        observeLifecycle();
    }

    @Override
    @NotNull
    public <T> Observable<T> observeConfig(@NotNull Type type, @NotNull JsonDeserializer<T> jsonDeserializer) {
        // A fresh Gson per call, with the caller's deserializer registered only for the requested
        // type.
        Gson gson = new GsonBuilder().registerTypeAdapter(type, jsonDeserializer).create();

        // Empty strings are dropped before parsing. doOnError only logs, so a parse error still
        // ends the returned stream.
        return configStorage.observeConfig()
                .filter(ValidConfigPredicate.INSTANCE)
                .map(new GsonConfigParser<T>(gson, type))
                .doOnNext(new SentConfigLogger<T>(type))
                .doOnError(ConfigParseErrorLogger.INSTANCE);
    }

    @Override
    @NotNull
    public <T> Observable<T> observeLanviTecConfig(@NotNull Type type, @NotNull JsonDeserializer<T> jsonDeserializer) {
        Gson gson = new GsonBuilder().registerTypeAdapter(type, jsonDeserializer).create();

        // Same pipeline as observeConfig but over the LanviTec store, with a plain length check
        // instead of TextKt.isNonEmpty.
        return configStorage.observeLanviTecConfig()
                .filter(NonEmptyConfigPredicate.INSTANCE)
                .map(new GsonLanviTecParser<T>(gson, type))
                .doOnNext(new LanviTecSentLogger<T>(type))
                .doOnError(LanviTecParseErrorLogger.INSTANCE);
    }

    @Override
    public boolean isConfigUpdated() {
        return configUpdatedFlag;
    }

    /**
     * Save the first default config if no config received.
     */
    @SuppressLint("CheckResult")
    public final void initDefaultConfig() {
        // Looks only at the first stored value: if it is non-empty, nothing happens. If it is
        // empty or absent, singleOrError fails and the bundled default is read and saved. A
        // missing default asset surfaces as an error that DefaultConfigErrorLogger logs as a
        // warning.
        configStorage.observeConfig()
                .take(1L)
                .filter(NonEmptyTextPredicate.INSTANCE)
                .singleOrError()
                .onErrorResumeNext(error -> defaultConfigReader.loadDefaultConfig()
                        .doOnSuccess(config -> configStorage.saveConfig(config))
                        .doOnSuccess(config -> ConfigModule.instance.info("Default config ensured"))
                )
                .subscribe(EmptyConfigConsumer.INSTANCE, DefaultConfigErrorLogger.INSTANCE);
    }

    public final void requestConfig() {
        if (isConfigUpdated()) {
            ConfigModule.instance.debug(
                    "Config already was updated on this session. Ignore"
            );
            return;
        }

        long sendTime = requestManager.getStartTime();
        long nowTime = SystemClock.elapsedRealtime();
        // Example: a last start at 50,000 ms and now at 57,000 ms give 7,000, which is under
        // 10,000, so the call is ignored; at 61,000 ms the request proceeds.
        long dTime = nowTime - sendTime;
        if (dTime < CONFIG_MIN_SEND_TIME) {
            long dTimeSec = TimeUnit.MILLISECONDS.toSeconds(CONFIG_MIN_SEND_TIME);
            ConfigModule.instance.debug(
                    "Config request was send less than " + dTimeSec + "s ago. Ignore"
            );
            return;
        }

        // Disposing the previous chain first keeps at most one config request chain from this
        // method in flight.
        Disposable previousDisposable = configUpdateDisposable;
        if (previousDisposable != null) {
            previousDisposable.dispose();
        }
        // buildConfigUpdate is called while this chain is assembled, but andThen subscribes to it
        // only after the first ad id arrives. onErrorComplete swallows failures, so the bare
        // subscribe never reaches RxJava's global error handler.
        configUpdateDisposable = AdIdManager.Companion.getInstance()
                .awaitFirstId()
                .doOnComplete(IdentificationLogAction.INSTANCE)
                .andThen(buildConfigUpdate())
                .onErrorComplete()
                .subscribe();
        // Tracked so that going to background cancels a pending request.
        disposables.add(configUpdateDisposable);
    }

    /**
     * Writes the string unchecked; empty values are filtered out only later, when observeConfig
     * reads them.
     */
    public void applyConfig(@NotNull String newConfig) {
        configStorage.saveConfig(newConfig);
    }

    public final void sendAdid() {
        if (adidSendFlag) {
            ConfigModule.instance.debug(
                    "Adid already was sent. Ignore"
            );
            return;
        }
        // Waits for all ad ids, not only the first. The flag is set only on success and errors are
        // swallowed, so a failed send is retried on the next successful config update. This
        // subscription is not added to disposables, so going to background does not cancel it.
        AdIdManager.Companion.getInstance().awaitAllIds()
                .andThen(requestManager.requestAdid())
                .doOnComplete(() -> adidSendFlag = true)
                .onErrorComplete()
                .subscribe();
    }

    public final Completable buildConfigUpdate() {
        // On success the flag is set before the three follow-ups run. Errors are logged and passed
        // on to requestConfig's chain, which swallows them.
        return requestManager.requestConfig()
                .doOnComplete(() -> {
                    configUpdatedFlag = true;
                    sendAdid();
                    updateLanviTecConfig();
                    syncFirebaseConfig();
                })
                .doOnError(ConfigUpdateErrorLogger.INSTANCE);
    }

    public final void updateLanviTecConfig() {
        Disposable currentDisposable = lanviTecDisposable;
        // A subscription that has completed or been cleared reports itself disposed, so only a
        // request still running blocks a new one.
        if (currentDisposable != null && !currentDisposable.isDisposed())
            return;

        lanviTecDisposable = requestManager.requestLanviTec()
                .doOnError(LanviTecUpdateErrorLogger.INSTANCE)
                .onErrorComplete()
                .subscribe();
        disposables.add(lanviTecDisposable);
    }

    public final void syncFirebaseConfig() {
        ConfigModule.instance.debug("FirebaseRemoteConfig start sync");
        // Parses the stored config as a ConfigFlag, waits for the first enabled flag, then waits
        // for consent. singleOrError fails if the config stream ends first.
        // RemoteConfigSourceMapper ignores the elapsed time from ElapsedTimeMapper and fetches the
        // remote config string that requestFirebaseConfig receives.
        Disposable syncDisposable = observeConfig(
                ConfigFlag.class,
                new FirebaseRemoteConfigDeserializerV1()
        )
                .filter(RemoteConfigEnabledPredicate.INSTANCE)
                .take(1L)
                .flatMap(ConsentMapper.INSTANCE)
                .singleOrError()
                .map(ElapsedTimeMapper.INSTANCE)
                .flatMap(RemoteConfigSourceMapper.INSTANCE)
                .flatMapCompletable(config -> requestManager.requestFirebaseConfig(config))
                .doOnComplete(SyncCompleteLogAction.INSTANCE)
                .doOnError(SyncErrorLogger.INSTANCE)
                .onErrorComplete()
                .subscribe();
        disposables.add(syncDisposable);
    }

    /**
     * Observe device network connection and request config once connected.
     */
    public final void observeConnectivity() {
        // Each connected emission while the tracked activity is active calls requestConfig, whose
        // own guards stop repeated requests. Logging runs before the filters, so disconnects are
        // logged too.
        Disposable connectivityDisposable = connectionManager.observeConnectivity()
                .doOnNext(ConnectivityLogger.INSTANCE)
                .filter(ConnectedPredicate.INSTANCE)
                .filter(connected -> activityTracker.getActivityInfo().isActive())
                .doOnNext(connected -> requestConfig())
                .doOnError(ConnectivityErrorLogger.INSTANCE)
                .subscribe();
        disposables.add(connectivityDisposable);
    }

    @SuppressLint("CheckResult")
    public final void observeLifecycle() {
        // Neither subscription here is added to disposables, so clearing them on background leaves
        // these running for the life of the manager.
        activityTracker.getActivityInfo().observeSession()
                .flatMap(SessionStateMapper.INSTANCE)
                .filter(ForegroundStatePredicate.INSTANCE)
                .doOnNext(state -> ConfigModule.instance.info("New session"))
                .doOnNext(state -> {
                    // Clearing the flag first lets requestConfig pass its session guard; the 10 s
                    // gap still applies.
                    configUpdatedFlag = false;
                    requestConfig();
                })
                .doOnError(SessionErrorLogger.INSTANCE)
                .subscribe();

        activityTracker.getVisibility()
                .observeVisibility(true)
                .doOnNext(state -> {
                    // 101: app went to foreground, 100: app went to background
                    if (state != null && state == 101) {
                        ConfigModule.instance.info("App in foreground");
                        observeConnectivity();
                    } else if (state != null && state == 100) {
                        ConfigModule.instance.info("App in background");
                        // Cancels the config, LanviTec, Firebase sync and connectivity
                        // subscriptions; observeConnectivity recreates the connectivity one on the
                        // next foreground.
                        disposables.clear();
                    }
                })
                .subscribe();
    }
}
