/*
 * Maps the nested game-config section of the DTO to a CountdownConfigImpl that holds a
 * rewarded-dialog flag and a start-screen delay; a null DTO and a missing section both reach the
 * helpers as null.
 */
package app.event.season;

import app.config.external.ComparableUtilsKt;
import app.config.external.GameConfig2;
import app.config.external.CountdownConfigImpl;
import app.events.dto.ExternalConfigDto;
import app.events.dto.GameConfigDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountdownConfigMapper {
   @NotNull
   public final GameConfig2 toCountdownConfig(@Nullable ExternalConfigDto config) {
      GameConfigDto gameConfig;
      if (config != null) {
         gameConfig = config.getGameConfig();
      } else {
         gameConfig = null;
      }

      boolean showRewardedDialog = ComparableUtilsKt.toBooleanOrDefault(gameConfig != null ? gameConfig.getShowRewardedDialog() : null, false);
      Integer startScreenDelay;
      if (gameConfig != null) {
         startScreenDelay = gameConfig.getStartScreenDelay();
      } else {
         startScreenDelay = null;
      }

      // The delay passes 3600 as the last argument to valueOrDefault, so with no section the delay
      // comes from that literal.
      return (GameConfig2)(new CountdownConfigImpl(showRewardedDialog, ((Number)ComparableUtilsKt.valueOrDefault(startScreenDelay, null, true, null, true, 3600)).intValue()));
   }
}
