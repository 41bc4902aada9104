/*
 * Builds a DialogPack from a season medal: the title and description are looked up by name through
 * BitmapUtils.getStringByName, and the medal's icon is loaded with the context. The icon is null
 * when no medal is set.
 */
package app.level.config;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class SeasonMedalMapperKt {
    @NotNull
    public static final DialogPack mapSeasonMedal(@NotNull SeasonMedalDto $this$map, @NotNull Context cnt) {
        return new DialogPack(
                BitmapUtils.getStringByName(cnt, $this$map.getTitle()),
                BitmapUtils.getStringByName(cnt, $this$map.getDescription()),
                $this$map.getMedal() != null ? $this$map.getMedal().loadIcon(cnt) : null);
    }
}
