/*
 * Keeps the latest EtsConfig in a BehaviorSubject fed from ConfigSource. The constructor blocks up
 * to one second for the first config, otherwise using the disabled default, and then forwards
 * later configs. getConfig reads the current value, and the observe methods stream it without
 * repeats.
 */
package sdk.analytics.ets.config;

import app.config.ConfigSource;
import app.sdk.log.Logger2;

import com.google.gson.JsonDeserializer;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class EtsConfigRepository implements EtsConfigProvider {
    public final io.reactivex.subjects.BehaviorSubject<EtsConfig> configSubject;

    public EtsConfigRepository(@NotNull ConfigSource configSource, @NotNull JsonDeserializer<EtsConfig> jsonDeserializer, @NotNull Logger2 logger) {
        io.reactivex.subjects.BehaviorSubject<EtsConfig> subject = io.reactivex.subjects.BehaviorSubject.create();
        this.configSubject = subject;
        // The subject was just created, so this is null and the error fallback below is always the
        // default config.
        EtsConfig current = subject.getValue();
        // autoConnect(2) delays the upstream until both subscribers below are attached; doOnNext
        // sits before publish, so each config is logged once.
        Observable sharedConfig = configSource.observeConfig(EtsConfig.class, jsonDeserializer).subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturnItem(current == null ? EtsConfig.DEFAULTS.createDefault() : current).doOnNext(new ConfigLogger(logger)).publish().autoConnect(2);
        // skip(1) drops the first config, which the blocking call below already puts into the
        // subject.
        sharedConfig.skip(1L).doOnNext(new FunctionConsumer(new ConfigSubjectForwarder(subject))).subscribe();
        subject.onNext((EtsConfig) sharedConfig.timeout(1L, TimeUnit.SECONDS).onErrorReturnItem(EtsConfig.DEFAULTS.createDefault()).blockingFirst());
    }

    @Override
    @NotNull
    public EtsConfig getConfig() {
        EtsConfig config = this.configSubject.getValue();
        if (config == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return config;
    }

    @Override
    @NotNull
    public Observable<EtsConfig> observeConfig() {
        Observable<EtsConfig> distinctConfig = this.configSubject.distinctUntilChanged();
        return distinctConfig;
    }

    @Override
    @NotNull
    public Observable<Boolean> observeEnabled() {
        Observable<Boolean> distinctEnabled = observeConfig().map(new FunctionMapper(IsEnabledProperty.INSTANCE)).distinctUntilChanged();
        return distinctEnabled;
    }
}
