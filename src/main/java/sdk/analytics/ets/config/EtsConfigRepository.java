package sdk.analytics.ets.config;

import app.config.ConfigSource;
import app.sdk.log.Logger2;

import com.google.gson.JsonDeserializer;

import j.b.r;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class EtsConfigRepository implements EtsConfigProvider {
    public final j.b.n0.a<EtsConfig> configSubject;

    public EtsConfigRepository(@NotNull ConfigSource configSource, @NotNull JsonDeserializer<EtsConfig> jsonDeserializer, @NotNull Logger2 logger) {
        j.b.n0.a<EtsConfig> subject = j.b.n0.a.V0();
        this.configSubject = subject;
        EtsConfig current = subject.X0();
        // Every incoming config is logged by ConfigLogger. The fallback built from
        // EtsConfig.DEFAULTS is disabled.
        r sharedConfig = configSource.observeConfig(EtsConfig.class, jsonDeserializer).A0(j.b.m0.a.c()).n0(current == null ? EtsConfig.DEFAULTS.createDefault() : current).F(new ConfigLogger(logger)).o0().W0(2);
        // ConfigSubjectForwarder pushes each of these configs into configSubject through onNext.
        sharedConfig.s0(1L).F(new FunctionConsumer(new ConfigSubjectForwarder(subject))).v0();
        // Puts a first value into configSubject while the repository is being constructed.
        subject.onNext((EtsConfig) sharedConfig.I0(1L, TimeUnit.SECONDS).n0(EtsConfig.DEFAULTS.createDefault()).d());
    }

    @Override
    @NotNull
    public EtsConfig getConfig() {
        // A null from the subject is turned into IllegalArgumentException and is never returned.
        EtsConfig config = this.configSubject.X0();
        if (config == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return config;
    }

    @Override
    @NotNull
    public r<EtsConfig> observeConfig() {
        r<EtsConfig> distinctConfig = this.configSubject.y();
        return distinctConfig;
    }

    @Override
    @NotNull
    public r<Boolean> observeEnabled() {
        // Each config is mapped to its enabled flag through IsEnabledProperty.
        r<Boolean> distinctEnabled = observeConfig().g0(new FunctionMapper(IsEnabledProperty.INSTANCE)).y();
        return distinctEnabled;
    }
}
