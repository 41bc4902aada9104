/*
 * Builds the four request pipelines of the config flow as cold Completables: adid, config,
 * LanviTec promo and Firebase config. Each builds form parameters with loadParams from an action
 * name, posts them, logs or reports the outcome, retries failures using the delays from
 * RetryDelays, and discards the result value. The adid pipeline alone starts from Single.just; the
 * others start from observeConnection. Only the config and LanviTec pipelines save results into
 * ConfigStorage and report load times to ConfigAnalytics, and startTime is the state shared
 * between requestConfig and its success callback.
 */
package app.config.request;

import android.content.Context;
import android.os.SystemClock;

import com.lorrafen.web.utils.DeviceInfoSerializer;

import config.analytics.ConfigAnalytics;
import config.module.ConfigModule;
import config.storage.ConfigStorage;
import app.consentinfo.ConnectionHelper;
import app.consentinfo.ConnectionManager;
import device.info.DeviceInfo;
import network.request.FormRequestSender;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.jetbrains.annotations.NotNull;

public final class ConfigLoader extends ConnectionHelper {

    /**
     * Set when requestConfig is called, not at subscription, so the reported start covers all
     * retries; a second call overwrites it for both pipelines.
     */
    public long startTime;
    public final ConfigStorage settings;
    public final ConfigAnalytics logger;
    public final DeviceInfoSerializer deviceInfoSerializer;

    public ConfigLoader(@NotNull Context context, @NotNull ConnectionManager connectionManager,
            @NotNull ConfigStorage settings, @NotNull ConfigAnalytics logger) {
        super(context, connectionManager);
        this.settings = settings;
        this.logger = logger;
        // One serializer built from this context's DeviceInfo is shared by every request object
        // created below.
        this.deviceInfoSerializer = new DeviceInfoSerializer(new DeviceInfo(context));
    }

    public final long getStartTime() {
        return startTime;
    }

    // region Adid request
    @NotNull
    public final Completable requestAdid() {
        // flatMap defers loadParams to subscription; retryWhen resubscribes from Single.just, so
        // each attempt reloads the parameters, builds a new ConfigApiRequest and logs send again.
        return Single.just("adid")
                .flatMap(it -> loadParams(it))
                .subscribeOn(Schedulers.io())
                .flatMap(params ->
                        new ConfigApiRequest(context, connectionManager.getHttpClient(), deviceInfoSerializer)
                                .fetch(params))
                .doOnSubscribe(AdidSendLogger.INSTANCE)
                .doOnSuccess(AdidCompleteLogger.INSTANCE)
                .doOnError(AdidErrorLogger.INSTANCE)
                .retryWhen(new AdidRetryLogger(RetryDelays.getDelays()))
                .ignoreElement();
    }
    // endregion

    // region Config request
    @NotNull
    public final Completable requestConfig() {
        startTime = SystemClock.elapsedRealtime();
        // Order matters: ConfigCompleteHandler stores consent ids before ConfigExtractor drops the
        // headers, so the save below sees only the body string. doOnError sits upstream of
        // retryWhen, so every failed attempt is logged and reported.
        return observeConnection()
                .flatMap(it -> loadParams("config"))
                .subscribeOn(Schedulers.io())
                .flatMap(params ->
                        new ConfigApiRequest(context, connectionManager.getHttpClient(), deviceInfoSerializer)
                                .fetch(params))
                .doOnSubscribe(ConfigSendLogger.INSTANCE)
                .doOnSuccess(ConfigCompleteHandler.INSTANCE)
                .map(ConfigExtractor.INSTANCE)
                .doOnSuccess(config -> {
                    settings.saveConfig(config);
                    // Passes the start timestamp from elapsedRealtime, not a duration, so it is
                    // unaffected by wall-clock changes.
                    logger.reportLoaded(getStartTime());
                })
                .doOnError(throwable -> {
                    // Maps the failure to a reason: UnknownHostException gives no_internet,
                    // SocketTimeoutException gives timeout, a ConfigRequestException its status
                    // (503 becomes "503"), anything else its message, or unknown when that is
                    // null.
                    String reason;
                    if (throwable instanceof UnknownHostException) {
                        reason = "no_internet";
                    } else if (throwable instanceof SocketTimeoutException) {
                        reason = "timeout";
                    } else if (throwable instanceof ConfigRequestException) {
                        reason = String.valueOf(((ConfigRequestException) throwable).getCode());
                    } else {
                        reason = throwable.getMessage();
                        if (reason == null) {
                            reason = "unknown";
                        }
                    }
                    logger.reportLoadFailed(reason);
                    ConfigModule.instance.error("ConfigRequest: failed - " + reason);
                })
                .retryWhen(new ConfigRetryLogger(RetryDelays.getDelays()))
                .ignoreElement();
    }
    // endregion

    // region LanviTec request
    @NotNull
    public final Completable requestLanviTec() {
        // A local start captured at call time, so unlike requestConfig it is not shared between
        // calls; the reported time still spans retries.
        long start = SystemClock.elapsedRealtime();
        return observeConnection()
                .flatMap(it -> loadParams("promo"))
                .subscribeOn(Schedulers.io())
                .flatMap(params ->
                        new FormRequestSender(context, connectionManager.getHttpClient(), deviceInfoSerializer)
                                .sendFormRequest(params))
                .doOnSuccess(config -> {
                    // The full response is logged before it is saved as the LanviTec config.
                    ConfigModule.instance.info("LanviTecConfigRequest: complete " + config);
                    settings.saveLanviTecConfig(config);
                    logger.reportLanviTecLoaded(start);
                })
                .doOnError(LanviTecErrorLogger.INSTANCE)
                .retryWhen(new LanviTecRetryLogger(RetryDelays.getDelays()))
                .ignoreElement();
    }
    // endregion

    // region Firebase config request
    @NotNull
    public final Completable requestFirebaseConfig(@NotNull String firebaseConfigJson) {
        // The JSON is added to the loaded params before sending; the reply is neither saved nor
        // reported to analytics, and only errors are logged.
        return observeConnection()
                .flatMap(it -> loadParams("firebase_config"))
                .map(new FirebaseConfigInjector(firebaseConfigJson))
                .subscribeOn(Schedulers.io())
                .flatMap(params ->
                        new FormRequestSender(context, connectionManager.getHttpClient(), deviceInfoSerializer)
                                .sendFormRequest(params))
                .doOnError(FirebaseErrorLogger.INSTANCE)
                .retryWhen(new FirebaseRetryLogger(RetryDelays.getDelays()))
                .ignoreElement();
    }
    // endregion
}
