/*
 * Copies version, name and type from a SeasonBriefDto into a new SeasonBrief; the Intrinsics check
 * rejects a null argument.
 */
package app.level.config;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonBriefMapper {

    @NotNull
    public static final SeasonBrief mapSeasonBrief(@NotNull SeasonBriefDto $this$map) {
        Intrinsics.checkParameterIsNotNull($this$map, "$this$map");
        return new SeasonBrief($this$map.getVersion(), $this$map.getName(), $this$map.getType());
    }
}
