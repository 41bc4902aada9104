/*
 * Gson-bound marketing_events section with eight integer thresholds, each read from its own JSON
 * key; absent keys leave 0. The fields line up one-for-one and in order with
 * MarketingEventsConfigImpl's constructor parameters. Its hashCode uses the same 31-based fold
 * over the same order, so a DTO and an Impl with equal values hash alike. Still, equals never
 * matches across the two classes.
 */
package app.events.dto;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarketingEventsConfigDto {
   /**
    * Every key ends in __n or __x; the suffix says which member of a pair receives the value, and
    * the fields without a pair all use __n.
    */
   @SerializedName("n_hard_games_finished__n")
   private int hardGamesFinishedN;
   @SerializedName("session_each_n_days__n")
   private int sessionEachDaysN;
   @SerializedName("finish_game_each_n_days__n")
   private int finishGameEachDaysN;
   /**
    * This key spells Finished with a capital F, while its N counterpart is all lower case. Gson
    * matches names exactly, so the JSON must use this spelling.
    */
   @SerializedName("n_dc_Finished_in_x_days__x")
   private int dcFinishedInXDaysX;
   @SerializedName("n_dc_finished_in_x_days__n")
   private int dcFinishedInXDaysN;
   @SerializedName("n_ad_clicks_in_x_days__x")
   private int adClicksInXDaysX;
   @SerializedName("n_ad_clicks_in_x_days__n")
   private int adClicksInXDaysN;
   @SerializedName("n_games_finished__n")
   private int gamesFinishedN;

   /**
    * The getters are listed alphabetically, but equals, hashCode and toString follow the field
    * declaration order.
    */
   public final int getAdClicksInXDaysN() {
      return this.adClicksInXDaysN;
   }

   public final int getAdClicksInXDaysX() {
      return this.adClicksInXDaysX;
   }

   public final int getDcFinishedInXDaysN() {
      return this.dcFinishedInXDaysN;
   }

   public final int getDcFinishedInXDaysX() {
      return this.dcFinishedInXDaysX;
   }

   public final int getFinishGameEachDaysN() {
      return this.finishGameEachDaysN;
   }

   public final int getGamesFinishedN() {
      return this.gamesFinishedN;
   }

   public final int getHardGamesFinishedN() {
      return this.hardGamesFinishedN;
   }

   public final int getSessionEachDaysN() {
      return this.sessionEachDaysN;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof MarketingEventsConfigDto) {
            MarketingEventsConfigDto that = (MarketingEventsConfigDto)other;
            // Compares all eight ints; a difference in either half of an X/N pair is enough to
            // make the objects unequal.
            if (this.hardGamesFinishedN == that.hardGamesFinishedN
               && this.sessionEachDaysN == that.sessionEachDaysN
               && this.finishGameEachDaysN == that.finishGameEachDaysN
               && this.dcFinishedInXDaysX == that.dcFinishedInXDaysX
               && this.dcFinishedInXDaysN == that.dcFinishedInXDaysN
               && this.adClicksInXDaysX == that.adClicksInXDaysX
               && this.adClicksInXDaysN == that.adClicksInXDaysN
               && this.gamesFinishedN == that.gamesFinishedN) {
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
      // Earlier fields are multiplied by 31 more times. With only gamesFinishedN set to 5 the hash
      // is 5; with only adClicksInXDaysN set to 5 it is 155.
      return ((((((this.hardGamesFinishedN * 31 + this.sessionEachDaysN) * 31 + this.finishGameEachDaysN) * 31 + this.dcFinishedInXDaysX) * 31
               + this.dcFinishedInXDaysN)
            * 31
            + this.adClicksInXDaysX)
         * 31
         + this.adClicksInXDaysN)
         * 31
         + this.gamesFinishedN;
   }

   @NotNull
   @Override
   public String toString() {
      return "MarketingEventsConfigDto(hardGamesFinishedN="
         + this.hardGamesFinishedN
         + ", sessionEachDaysN="
         + this.sessionEachDaysN
         + ", finishGameEachDaysN="
         + this.finishGameEachDaysN
         + ", dcFinishedInXDaysX="
         + this.dcFinishedInXDaysX
         + ", dcFinishedInXDaysN="
         + this.dcFinishedInXDaysN
         + ", adClicksInXDaysX="
         + this.adClicksInXDaysX
         + ", adClicksInXDaysN="
         + this.adClicksInXDaysN
         + ", gamesFinishedN="
         + this.gamesFinishedN
         + ")";
   }
}
