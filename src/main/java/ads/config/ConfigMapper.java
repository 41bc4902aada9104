package ads.config;

import h.e.b.u.config.AdConfigFactory;
import ad.networks.config.AdsConfigDto;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bound reference to AdConfigFactory.createConfig, so the factory can serve as the DTO-to-config
 * step in a stream.
 */
public final class ConfigMapper extends FunctionReferenceImpl implements Function1<AdsConfigDto, AdsConfig> {

    public ConfigMapper(AdConfigFactory adConfigFactory) {
        super(1, adConfigFactory, AdConfigFactory.class, "map",
                "map(Lcom/lorrafen/ads/config/dto/AdsConfigDto;)Lcom/lorrafen/ads/config/AdsConfig;", 0);
    }

    @Override
    @NotNull
    public final AdsConfig invoke(@Nullable AdsConfigDto adsConfigDto) {
        return ((AdConfigFactory) receiver).createConfig(adsConfigDto);
    }
}
