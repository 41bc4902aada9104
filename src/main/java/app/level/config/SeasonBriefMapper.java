package app.level.config;

import org.jetbrains.annotations.NotNull;

import k.x.d.k_2;

public final class SeasonBriefMapper {

    @NotNull
    public static final SeasonBrief mapSeasonBrief(@NotNull SeasonBriefDto $this$map) {
        k_2.f($this$map, "$this$map");
        return new SeasonBrief($this$map.getVersion(), $this$map.getName(), $this$map.getType());
    }
}
