/*
 * Tracks whether the event server is reachable and decides whether a request may go out, checking
 * in order network connectivity, server availability and the presence of a sender. The constructor
 * reads the current config, then subscribes to config updates. The first update, and any later one
 * that flips the enabled flag, rebuilds the sender and resets availability. A failed send marks
 * the server unavailable and starts a one-shot timer that marks it available again when it fires;
 * each timer waits longer than the one before, until a successful send or a reset returns the wait
 * to its base length.
 */
package ets.connection;

import android.content.Context;

import sdk.analytics.ets.config.EtsConfig;
import sdk.analytics.ets.config.EtsConfigProvider;
import analytics.ets.upload.EventHttpSender;
import ets.tracker.EtsTrackerModule;
import app.sdk.log.Logger2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/** Manage connection state.
 *      - Availability: store information whenever ETS server available or not.
 */
public final class ConnectionManager implements EtsConnection {

    public final Context context;
    public final String appId;
    public final boolean secureConnection;

    public final EtsConfigProvider configManager;
    public final app.consentinfo.ConnectionManager connectionManager;
    public final Logger2 logger;

    // Server availability
    public final io.reactivex.subjects.BehaviorSubject<Boolean> serverAvailability;
    /**
     * Holds the pending recovery timer; SerialDisposable disposes the previous timer whenever a
     * new value is set, so set(null) cancels it.
     */
    public final io.reactivex.disposables.SerialDisposable availabilityTimer;
    /**
     * Starts at 1 and is doubled each time a timer starts, so with a 30 second threshold
     * successive timers wait 30, 60 and then 120 seconds; a successful send or a reset sets it
     * back to 1.
     */
    public final AtomicInteger retryMultiplier;

    /**
     * Stays null before the first config update and whenever the config is disabled.
     */
    public RequestSender requestSender;

    /**
     * Read by the filter below to spot a change in the enabled flag.
     */
    public EtsConfig config;

    public ConnectionManager(
            @NotNull Context context,
            @NotNull String appId,
            boolean secureConnection,
            @NotNull app.consentinfo.ConnectionManager connectionManager,
            @NotNull EtsConfigProvider configManager,
            @NotNull Logger2 logger
    ) {
        this.context = context;
        this.appId = appId;
        this.secureConnection = secureConnection;

        this.connectionManager = connectionManager;
        this.configManager = configManager;
        this.logger = logger;

        // Defaults to true, so sends are attempted until a failure marks the server down.
        serverAvailability = io.reactivex.subjects.BehaviorSubject.createDefault(true);
        availabilityTimer = new io.reactivex.disposables.SerialDisposable();
        retryMultiplier = new AtomicInteger(1);

        // Read synchronously first so that config is already set when the filter compares against
        // it.
        config = configManager.getConfig();
        configManager.observeConfig()
                .filter(newConfig -> {
                    // With no sender yet, every update passes, including each update while the
                    // config is disabled, because createWebClient leaves the field null then.
                    if (null == requestSender) {
                        return true;
                    }
                    // Only the enabled flag is compared, so other config changes do not rebuild
                    // the sender; startAvailabilityTimer reads the threshold fresh from
                    // configManager anyway.
                    return config.isEnabled() != newConfig.isEnabled();
                })
                .doOnNext(newConfig -> {
                    config = newConfig;
                    requestSender = createWebClient(newConfig);
                    // Reset after the swap so that earlier failures do not hold back the new
                    // sender.
                    resetServerAvailability();
                })
                .subscribe();
    }

    @NotNull
    @Override
    public String getConnectionType() {
        return connectionManager.getNetworkTypeName();
    }

    @Override
    public boolean isServerAvailable() {
        // Boolean.TRUE.equals returns false rather than throwing if the subject holds no value.
        return Boolean.TRUE.equals(serverAvailability.getValue());
    }

    /**
     * Process event.
     *
     * @param request Request information.
     * @return send result
     */
    @Override
    public int sendRequest(@NotNull ConnectionRequest request) {
        final int result;
        if (!connectionManager.isNetworkConnected()) {
            result = 2;
        } else if (!isServerAvailable()) {
            result = 4;
        } else {
            // A local copy keeps the null check, the send and the identity check below on the same
            // instance, even if a config update replaces the field meanwhile.
            final RequestSender webClient = this.requestSender;
            if (null == webClient) {
                result = 6;
            } else {
                final int sendResult = webClient.sendRequest(request);
                // Only a send result of 0 counts as success; any other value becomes 4 here.
                if (0 == sendResult) {
                    retryMultiplier.set(1);
                    result = 0;
                } else {
                    result = 4;
                    // Start timer only if there is no other action happened
                    // RequestSender already dropped.
                    if (webClient == this.requestSender) {
                        setServerAvailable(false);
                        startAvailabilityTimer();
                    }
                }
            }
        }
        return result;
    }

    @Override
    @NotNull
    public Observable<Boolean> observeServerAvailability() {
        // distinctUntilChanged suppresses repeats, such as a reset emitting true while already
        // true.
        return serverAvailability.distinctUntilChanged();
    }

    @Override
    @NotNull
    public Observable<Boolean> observeConnectionChanges() {
        return connectionManager.observeConnectivity();
    }

    public final RequestSender createWebClient(EtsConfig config) {
        RequestSender requestSender = null;
        if (config.isEnabled()) {
            // ETS enabled
            EtsTrackerModule.INSTANCE.info("EtsWebClient created");
            // Built only when the config is enabled; otherwise null is returned and sendRequest
            // answers 6.
            requestSender = new EventHttpSender(appId, secureConnection, connectionManager, null, 8, null);
        }
        return requestSender;
    }

    public final void resetServerAvailability() {
        logger.debug("Reset server availability timer");
        // Disposes any pending timer before marking the server available.
        availabilityTimer.set(null); // online and stop timer
        setServerAvailable(true);
        retryMultiplier.set(1);
    }

    public void setServerAvailable(boolean serverAvailable) {
        serverAvailability.onNext(serverAvailable);
    }

    public final void startAvailabilityTimer() {
        // Check if timer already working
        final io.reactivex.disposables.Disposable current = availabilityTimer.get();
        // While a timer is pending, further failures neither restart it nor double the multiplier
        // again.
        if (null != current && !current.isDisposed()) {
            return;
        }

        int multiplier = 0;
        boolean valueUpdated = false;
        // Compare-and-set loop that doubles the multiplier atomically and keeps the value from
        // before doubling: reading 2 stores 4 and uses 2 for this delay.
        while (!valueUpdated) {
            multiplier = retryMultiplier.get();
            valueUpdated = retryMultiplier.compareAndSet(multiplier, multiplier * 2);
        }

        // The delay is the multiplier times the config's batch threshold, so a multiplier of 4
        // with a 15 second threshold gives 60 seconds.
        final long delaySeconds = multiplier * configManager.getConfig().getBatchTimeThresholdSeconds();
        logger.info("Start server availability timeout seconds: " + delaySeconds);

        final io.reactivex.disposables.Disposable timer = io.reactivex.Completable.timer(delaySeconds, TimeUnit.SECONDS)
                .doOnComplete(() -> {
                    logger.info("Server availability timer expired: available");
                    setServerAvailable(true);
                })
                .subscribe();

        // Stored so that the check above sees a pending timer and a reset can cancel it.
        availabilityTimer.set(timer);
    }
}
