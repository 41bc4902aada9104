/*
 * Builds a LevelConfig from a seed and the DTO's medals and easy, medium, hard and expert groups,
 * passing them on as they are, nulls included.
 */
package app.level.config;

import org.jetbrains.annotations.NotNull;

public final class MedalGroupsMapperKt {
	@NotNull
	public static final LevelConfig mapGroups(@NotNull MedalGroupsDto $this$map, final int seed) {
		return new LevelConfig(seed, $this$map.getMedals(), $this$map.getEasyGroup(), $this$map.getMediumGroup(), $this$map.getHardGroup(), $this$map.getExpertGroup());
	}

}
