/*
 * Gson-bound app section with two ints read from show_rewarded_dialog and ss_delay. Missing keys
 * leave 0, and equals, hashCode and toString use both values.
 */
package app.events.dto;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameConfigDto {
   @SerializedName("show_rewarded_dialog")
   private int showRewardedDialog;
   @SerializedName("ss_delay")
   private int startScreenDelay;

   public final int getShowRewardedDialog() {
      return this.showRewardedDialog;
   }

   public final int getStartScreenDelay() {
      return this.startScreenDelay;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof GameConfigDto) {
            GameConfigDto that = (GameConfigDto)other;
            if (this.showRewardedDialog == that.showRewardedDialog && this.startScreenDelay == that.startScreenDelay) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Hash is showRewardedDialog*31 + startScreenDelay, so 1 and 5 give 36. Distinct pairs such
      // as 0 and 36 give the same 36.
      return this.showRewardedDialog * 31 + this.startScreenDelay;
   }

   @NotNull
   @Override
   public String toString() {
      return "GameConfigDto(showRewardedDialog=" + this.showRewardedDialog + ", startScreenDelay=" + this.startScreenDelay + ")";
   }
}
