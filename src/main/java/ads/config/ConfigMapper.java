/*
 * Wraps an AdConfigFactory as a Kotlin one-argument function, so a DTO can become an AdsConfig
 * inside an RxJava map via FunctionMapper.
 */
package ads.config;

import h.e.b.u.config.AdConfigFactory;
import ad.networks.config.AdsConfigDto;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigMapper implements Function1<AdsConfigDto, AdsConfig> {
    /**
     * Stored as Object and cast back on each call; the constructor accepts only an
     * AdConfigFactory, so the cast always holds.
     */
    private final Object receiver;

    public ConfigMapper(AdConfigFactory adConfigFactory) {
        this.receiver = adConfigFactory;
    }

    @Override
    @NotNull
    public final AdsConfig invoke(@Nullable AdsConfigDto adsConfigDto) {
        return ((AdConfigFactory) receiver).createConfig(adsConfigDto);
    }
}
