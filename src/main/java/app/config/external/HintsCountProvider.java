/*
 * Maps a Difficulty to a number of hints. Companion points at HintsCountDefault, whose getDefault
 * builds a new provider on every call by passing null to HintsMapper.toHintsData.
 */
package app.config.external;

import app.event.season.HintsMapper;
import app.level.generator.Difficulty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HintsCountProvider {

    HintsCountDefault Companion = HintsCountDefault.INSTANCE;

    int getHintsCount(@Nullable Difficulty difficulty);

    public static final class HintsCountDefault {
        @NotNull
        public final HintsCountProvider getDefault() {
            return new HintsMapper().toHintsData(null);
        }

        public static final HintsCountProvider.HintsCountDefault INSTANCE = new HintsCountProvider.HintsCountDefault();

    }
}
