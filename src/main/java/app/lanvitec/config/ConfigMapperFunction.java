package app.lanvitec.config;

import app.lanvitec.config.dto.LanviTecConfigDto;
import app.lanvitec.model.LanviTecConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

/**
 * A bound reference to LanviTecConfigMapper.map on one mapper. The name and signature strings
 * describe that target to Kotlin's reference metadata.
 */
public final class ConfigMapperFunction extends FunctionReferenceImpl implements Function1 {
    public ConfigMapperFunction(LanviTecConfigMapper mapper) {
        super(1, mapper, LanviTecConfigMapper.class, "map", "map(Lcom/lorrafen/lanvitec/config/dto/LanviTecConfigDto;)Lcom/lorrafen/lanvitec/model/LanviTecConfig;", 0);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((LanviTecConfigDto) p1);
    }

    @NotNull
    public final LanviTecConfig invoke(@NotNull LanviTecConfigDto lanviTecConfigDto) {
        // receiver is the mapper given to the constructor.
        return ((LanviTecConfigMapper) receiver).map(lanviTecConfigDto);
    }
}
