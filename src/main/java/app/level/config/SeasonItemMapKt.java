package app.level.config;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a LevelRangeConfig from the given id and the four difficulty groups, easy through expert.
 */
public final class SeasonItemMapKt {
	@NotNull
	public static final LevelRangeConfig toItem(@NotNull GameConfig $this$map, int id) {
		return new LevelRangeConfig(id, $this$map.getEasyGroup(), $this$map.getMediumGroup(), $this$map.getHardGroup(), $this$map.getExpertGroup());
	}
}
