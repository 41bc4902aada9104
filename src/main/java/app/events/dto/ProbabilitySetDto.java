/*
 * Gson-bound set of four per-level integers, used as a value in DcRulesConfigDto's
 * predefined_probability map. Absent keys leave 0, and all four values take part in equality and
 * hashing.
 */
package app.events.dto;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProbabilitySetDto {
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
         if (other instanceof ProbabilitySetDto) {
            ProbabilitySetDto that = (ProbabilitySetDto)other;
            // Because instanceof checks this exact class, a ProbabilitySetDto never equals a
            // ProbabilitySetImpl or a HintsDto holding the same four numbers.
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
      // Same fold as HintsDto: 25, 25, 25 and 25 give ((25*31+25)*31+25)*31+25 = 769600.
      return ((this.easy * 31 + this.medium) * 31 + this.hard) * 31 + this.expert;
   }

   @NotNull
   @Override
   public String toString() {
      return "ProbabilitySetDto(easy=" + this.easy + ", medium=" + this.medium + ", hard=" + this.hard + ", expert=" + this.expert + ")";
   }
}
