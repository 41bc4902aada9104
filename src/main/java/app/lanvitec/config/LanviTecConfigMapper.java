package app.lanvitec.config;

import app.lanvitec.config.dto.LanviTecConfigDto;
import app.lanvitec.model.LanviTecConfig;

import org.jetbrains.annotations.NotNull;

public interface LanviTecConfigMapper {
    /**
     * Interface fields are static, so initializing this interface runs initialize(), which creates
     * Holder.INSTANCE.
     */
    boolean initialized = initialize();

    /**
     * Create {#LanviTecConfig} using [dto] with information about config.
     *
     * @param dto information regarding campaigns
     * @return model of config
     */
    @NotNull
    LanviTecConfig map(@NotNull LanviTecConfigDto dto);


    // Holder instance created together with the interface
    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    /**
     * Only makes sure Holder.INSTANCE exists; it always returns true.
     */
    static boolean initialize() {
        LanviTecConfigMapper.Holder holder = LanviTecConfigMapper.Holder.INSTANCE;
        return true;
    }

}
