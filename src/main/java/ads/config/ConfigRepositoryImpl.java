/*
 * Loads the ads config from a ConfigSource and keeps the latest one in a BehaviorSubject. Raw
 * items are cast to DTOs, turned into AdsConfig objects by an AdConfigFactory, and replaced with
 * the held or default config on error. The constructor blocks the calling thread for up to one
 * second waiting for the first config, and falls back to a default if none arrives. Later configs
 * flow into the subject through SubjectOnNext. A fixed set of four loggers hears about each
 * distinct value, and getConfig and observeConfig read from the same subject.
 */
package ads.config;

import h.e.b.u.config.AdConfigFactory;
import ad.networks.config.AdsConfigDto;
import h.e.b.u.empty.EmptyAdSet;
import app.banner.config.BannerConfigLogger;
import app.sdk.ads.formats.interstitial.config.InterstitialConfigLogger;
import app.nativead.config.NativeAdConfigLogger;
import ads.rewarded.config.RewardedConfigLogger;
import app.sdk.ads.log.AdsLogger;
import app.config.ConfigSource;
import com.lorrafen.ads.config.AdsConfigDeserializer;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class ConfigRepositoryImpl implements ConfigRepository {

    /**
     * The single source of truth: getConfig reads its current value, observeConfig streams from
     * it, and it first gets a value at the end of the constructor.
     */
    public final BehaviorSubject<AdsConfig> configSubject;
    /**
     * Despite the name, this is the factory that maps every incoming DTO, not a config value.
     */
    public final AdConfigFactory defaultConfig;
    /**
     * A read-only set of the four format loggers, fixed at construction; no code here adds or
     * removes listeners.
     */
    public final Set<AdsConfigListener> listeners;


    public ConfigRepositoryImpl(@NotNull ConfigSource configSource) {
        Intrinsics.checkNotNullParameter(configSource, "configApi");

        configSubject = BehaviorSubject.create();

        defaultConfig = new AdConfigFactory(null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 32767, null);

        listeners = SetsKt.setOf(
                new AdsConfigListener[]{
                        new BannerConfigLogger(),
                        new InterstitialConfigLogger(),
                        new RewardedConfigLogger(),
                        new NativeAdConfigLogger()
                });

        EmptyAdSet.instance.emptySet();

        // Subscribed while the subject is still empty, so the listeners first run synchronously
        // when the constructor pushes the initial config, then again for each later config that
        // differs by equals.
        observeConfig().doOnNext(new Consumer<AdsConfig>() {
            @Override
            public final void accept(AdsConfig config) {
                for (AdsConfigListener next : (Set<AdsConfigListener>) ConfigRepositoryImpl.listenersOf(ConfigRepositoryImpl.this)) {
                    Intrinsics.checkNotNullExpressionValue(config, "config");
                    next.onConfigChanged(config);
                }
            }
        }).subscribe();

        // One upstream chain is shared by two subscribers. The first map casts each item to a DTO,
        // the second builds the config through the factory, and subscribeOn moves subscription
        // work to the IO scheduler. onErrorReturn turns a failure into one fallback item, after
        // which the stream ends. refCount(2) connects the upstream only once both subscribers
        // below are attached, so neither misses the first emission.
        Observable<AdsConfig> configStream = configSource
                .observeConfig(AdsConfig.class, new AdsConfigDeserializer())
                .map(new Function() {
                    @Override
                    public Object apply(Object value) {
                        AdsConfigDto adsConfigDto = (AdsConfigDto) value;
                        // checkDto throws on a null item, and the onErrorReturn step below turns
                        // that into a fallback config.
                        checkDto(adsConfigDto);
                        return adsConfigDto;
                    }

                    public final AdsConfigDto checkDto(@NotNull AdsConfigDto adsConfigDto) {
                        Intrinsics.checkNotNullParameter(adsConfigDto, "it");
                        return adsConfigDto;
                    }
                })
                .map(new FunctionMapper(new ConfigMapper(defaultConfig)))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new Function<Throwable, AdsConfig>() {
                    @Override
                    public final AdsConfig apply(@NotNull Throwable throwable) {
                        AdsConfig config;
                        Intrinsics.checkNotNullParameter(throwable, "it");
                        AdsLogger.INSTANCE.warn("Error on config parsing: " + throwable.getMessage());
                        // Before the first push the subject is empty and a default is built.
                        // Afterwards a parse failure keeps the last good config instead of
                        // resetting to defaults.
                        config = (AdsConfig) ConfigRepositoryImpl.configSubjectOf(ConfigRepositoryImpl.this).getValue();
                        if (config == null) {
                            config = AdsConfig.DEFAULT.createDefault();
                        }
                        return config;
                    }
                })
                .publish()
                .refCount(2);

        Intrinsics.checkNotNullExpressionValue(configStream, "configApi\n            .a\u2026\n            .refCount(2)");

        // The first emission goes to the blocking call below, so skipping one item keeps it from
        // being pushed into the subject twice.
        Observable<AdsConfig> configStreamForSubject = configStream.skip(1L);

        // This is the first of the two refCount subscribers, so the upstream is not yet connected.
        // The blocking timeout subscriber below is the second one, and attaching it triggers the
        // connection. If no item arrives within one second, the timeout error is logged through
        // InitialConfigErrorLogger and a default config is used.
        configStreamForSubject.doOnNext(new FunctionConsumer(new SubjectOnNext(configSubject))).subscribe();

        // Block until the first config arrives, falling back to the default config on timeout or error
        configSubject.onNext((AdsConfig) configStream
                .timeout(1L, TimeUnit.SECONDS)
                .doOnError(InitialConfigErrorLogger.instance)
                .onErrorReturnItem(AdsConfig.DEFAULT.createDefault())
                .blockingFirst());
    }

    /**
     * A static accessor used by the anonymous listener callback to read the listener set.
     */
    public static final Set listenersOf(ConfigRepositoryImpl repository) {
        return repository.listeners;
    }

    /**
     * A static accessor used by the error fallback to read the subject's current value.
     */
    public static final BehaviorSubject configSubjectOf(ConfigRepositoryImpl repository) {
        return repository.configSubject;
    }

    @Override
    public @NotNull AdsConfig getConfig() {
        // Once the constructor has returned, the subject always holds a value, because the
        // constructor pushes one before finishing. The null branch throws IllegalArgumentException
        // only if a value is read before that point.
        Object defaultConfig = configSubject.getValue();
        if (defaultConfig == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return (AdsConfig) defaultConfig;
    }

    @Override
    @NotNull
    public Observable<AdsConfig> observeConfig() {
        // distinctUntilChanged compares with AdsConfigImpl.equals, so a config equal in all
        // fifteen parts is not re-emitted. The BehaviorSubject replays the latest value to each
        // new subscriber immediately.
        Observable<AdsConfig> distinct = configSubject.distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(distinct, "configSubject\n            .distinctUntilChanged()");
        return distinct;
    }


}
