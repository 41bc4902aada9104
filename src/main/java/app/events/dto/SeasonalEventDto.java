/*
 * Gson data holder for one seasonal event. Each private field is filled from the JSON key named in
 * its SerializedName, and only getters are exposed, so readers cannot change it. equals, hashCode
 * and toString cover all seven fields.
 */
package app.events.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonalEventDto {

   /**
    * eventId is a primitive int, so a JSON object without "id" leaves it at 0 rather than null;
    * the other fields stay null when their key is absent.
    */
   @SerializedName("id")
   private int eventId;

   @SerializedName("type")
   @Nullable
   private String type;

   @SerializedName("start")
   @Nullable
   private String start;

   @SerializedName("end")
   @Nullable
   private String end;

   @SerializedName("coming_soon")
   @Nullable
   private String comingSoon;

   /**
    * The JSON key is "muted", while the field and getter are named mutedAfter.
    */
   @SerializedName("muted")
   @Nullable
   private String mutedAfter;

   @SerializedName("onboarding_type")
   @Nullable
   private Integer onboardingType;

   @Nullable
   public final String getComingSoon() {
      return this.comingSoon;
   }

   @Nullable
   public final String getEnd() {
      return this.end;
   }

   public final int getEventId() {
      return this.eventId;
   }

   @Nullable
   public final String getMutedAfter() {
      return this.mutedAfter;
   }

   @Nullable
   public final Integer getOnboardingType() {
      return this.onboardingType;
   }

   @Nullable
   public final String getStart() {
      return this.start;
   }

   @Nullable
   public final String getType() {
      return this.type;
   }

   @Override
   public boolean equals(@Nullable Object o) {
      // Identity returns true at once, and an object that is not a SeasonalEventDto, null
      // included, returns false. Otherwise every field must match, with areEqual treating two
      // nulls as equal.
      if (this != o) {
         if (o instanceof SeasonalEventDto) {
            SeasonalEventDto other = (SeasonalEventDto)o;
            if (this.eventId != other.eventId || !Intrinsics.areEqual(this.type, other.type) || !Intrinsics.areEqual(this.start, other.start) || !Intrinsics.areEqual(this.end, other.end) || !Intrinsics.areEqual(this.comingSoon, other.comingSoon) || !Intrinsics.areEqual(this.mutedAfter, other.mutedAfter) || !Intrinsics.areEqual(this.onboardingType, other.onboardingType)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Folds the seven fields with multiplier 31, counting null as 0. For eventId 1 with every
      // other field null, the result is 31^6 = 887503681. Int overflow wraps, which keeps the
      // result consistent with equals.
      int result = this.eventId * 31;
      String typeValue = this.type;
      int onboardingHash = 0;
      int fieldHash;
      if (typeValue != null) {
         fieldHash = typeValue.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.start != null) {
         fieldHash = this.start.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.end != null) {
         fieldHash = this.end.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.comingSoon != null) {
         fieldHash = this.comingSoon.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      if (this.mutedAfter != null) {
         fieldHash = this.mutedAfter.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      Integer onboardingValue = this.onboardingType;
      if (onboardingValue != null) {
         onboardingHash = onboardingValue.hashCode();
      }

      return result + onboardingHash;
   }

   @NotNull
   @Override
   public String toString() {
      // The labels printed here, "id" and "onBoardingType", differ from the field names eventId
      // and onboardingType.
      return "SeasonalEventDto(id=" + this.eventId + ", type=" + this.type + ", start=" + this.start + ", end=" + this.end + ", comingSoon=" + this.comingSoon + ", mutedAfter=" + this.mutedAfter + ", onBoardingType=" + this.onboardingType + ")";
   }
}
