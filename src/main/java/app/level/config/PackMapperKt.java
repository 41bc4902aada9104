/*
 * Turns a notification's title and body resource names into display strings through
 * BitmapUtils.getStringByName and returns them as a resolved SeasonNotificationDto.
 */
package app.level.config;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class PackMapperKt
{
    @NotNull
    public static final SeasonNotificationDto mapToResolved(
        @NotNull SeasonNotificationDto2 $this$map, @NotNull Context cnt)
    {
        return new SeasonNotificationDto(
            BitmapUtils.getStringByName(cnt, $this$map.getTitle()),
            BitmapUtils.getStringByName(cnt, $this$map.getBody()));
    }
}
