/*
 * Gson-bound hint counts for one hint set, with an int for each level easy, medium, hard and
 * expert. Absent keys read as 0.
 */
package app.events.dto;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HintsDto {
   @SerializedName("easy")
   private int easy;
   @SerializedName("medium")
   private int medium;
   @SerializedName("hard")
   private int hard;
   @SerializedName("expert")
   private int expert;

   public final int getEasy() {
      return this.easy;
   }

   public final int getExpert() {
      return this.expert;
   }

   public final int getHard() {
      return this.hard;
   }

   public final int getMedium() {
      return this.medium;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof HintsDto) {
            HintsDto that = (HintsDto)other;
            // All four ints must match. Because instanceof checks this exact class, a HintsDto
            // never equals a ProbabilitySetDto holding the same numbers.
            if (this.easy == that.easy && this.medium == that.medium && this.hard == that.hard && this.expert == that.expert) {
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
      // Folds easy through expert by 31; for example, 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 =
      // 31810.
      return ((this.easy * 31 + this.medium) * 31 + this.hard) * 31 + this.expert;
   }

   @NotNull
   @Override
   public String toString() {
      return "HintsDto(easy=" + this.easy + ", medium=" + this.medium + ", hard=" + this.hard + ", expert=" + this.expert + ")";
   }
}
