package app.lanvitec.config;

import app.lanvitec.config.dto.LanviTecConfigDto;
import app.lanvitec.model.LanviTecConfig;

import com.lorrafen.lanvitec.config.LanviTecConfigAdapterV1;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the latest mapped cross promo config and hands it to readers and subscribers.
 */
public final class ConfigRepository implements ConfigSource {
    public final BehaviorSubject<LanviTecConfig> configSubject;

    /**
     * Cross promo configuration repository
     *
     * @param configModule source of config
     */
    public ConfigRepository(@NotNull app.config.ConfigSource configModule,
                            @NotNull LanviTecConfigMapper lanviTecConfigMapper
    ) {
        // Seeded with the empty config, so getConfig and new subscribers have a value before the
        // first update is mapped.
        BehaviorSubject<LanviTecConfig> behaviorSubject = BehaviorSubject.createDefault(LanviTecConfig.Companion.empty());
        this.configSubject = behaviorSubject;
        // Every update from configModule goes through the given mapper and reaches configSubject
        // only through ConfigSubjectForwarder; errors are passed to ErrorLogger.
        configModule.observeLanviTecConfig(LanviTecConfigDto.class, new LanviTecConfigAdapterV1())
                .map(new FunctionMapper(new ConfigMapperFunction(lanviTecConfigMapper)))
                .subscribeOn(Schedulers.computation())
                .doOnNext(new FunctionConsumer(new ConfigSubjectForwarder(configSubject)))
                .doOnError(ErrorLogger.ERROR_LOGGER)
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    // Falls back to the default mapper when bit 2 of the mask is set.
    public ConfigRepository(app.config.ConfigSource configModule, LanviTecConfigMapper lanviTecConfigMapper, int defaultsMask, DefaultConstructorMarker marker) {
        // If bit 2 of the mask is set, the passed mapper is ignored. For example, mask 3 (binary
        // 11) uses DEFAULT, and mask 1 keeps lanviTecConfigMapper.
        this(configModule, (defaultsMask & 2) != 0 ? DefaultConfigMapper.DEFAULT : lanviTecConfigMapper);
    }

    @Override
    @NotNull
    public LanviTecConfig getConfig() {
        LanviTecConfig config = configSubject.getValue();
        // The subject starts with a default, so null here means it holds no value any more; that
        // throws rather than returning null.
        if (config == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return config;
    }

    @Override
    @NotNull
    public Observable<LanviTecConfig> observeConfig() {
        // Returns the subject itself, so a new subscriber first receives the current config and
        // then each later update.
        return configSubject;
    }
}
