/*
 * Gson-bound holder for a dc_rules section: a map from string keys to ProbabilitySetDto under
 * predefined_probability, plus two optional integers. There are no initializers and no declared
 * constructor, so Gson fills the fields by reflection, and an absent key leaves its field null.
 * equals, hashCode and toString treat all three fields as one value.
 */
package app.events.dto;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DcRulesConfigDto {
   @SerializedName("predefined_probability")
   @NotNull
   private HashMap<String, ProbabilitySetDto> probabilitySets;
   /**
    * Both stay null when their key is missing, so the mapper's defaults apply.
    */
   @SerializedName("biggest_difficulty")
   @Nullable
   private Integer biggestDifficulty;
   @SerializedName("standard_game_number")
   @Nullable
   private Integer standardGameNumber;

   @Nullable
   public final Integer getBiggestDifficulty() {
      return this.biggestDifficulty;
   }

   @NotNull
   public final HashMap<String, ProbabilitySetDto> getProbabilitySets() {
      return this.probabilitySets;
   }

   @Nullable
   public final Integer getStandardGameNumber() {
      return this.standardGameNumber;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof DcRulesConfigDto) {
            DcRulesConfigDto that = (DcRulesConfigDto)other;
            if (Intrinsics.areEqual(this.probabilitySets, that.probabilitySets)
               && Intrinsics.areEqual(this.biggestDifficulty, that.biggestDifficulty)
               && Intrinsics.areEqual(this.standardGameNumber, that.standardGameNumber)) {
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
      // Combines as (mapHash*31 + biggestHash)*31 + standardHash, with 0 for each null; with all
      // three missing the result is 0.
      HashMap<String, ProbabilitySetDto> sets = this.probabilitySets;
      int result;
      if (sets != null) {
         result = sets.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      result += this.biggestDifficulty != null ? this.biggestDifficulty.hashCode() : 0;
      return result * 31 + (this.standardGameNumber != null ? this.standardGameNumber.hashCode() : 0);
   }

   @NotNull
   @Override
   public String toString() {
      // The map prints through HashMap's own toString, whose entry order is unspecified.
      return "DcRulesConfigDto(probabilitySets=" + this.probabilitySets + ", biggestDifficulty=" + this.biggestDifficulty + ", standardGameNumber="
         + this.standardGameNumber + ")";
   }
}
