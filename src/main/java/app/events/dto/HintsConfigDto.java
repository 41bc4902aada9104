/*
 * Gson-bound hints section holding two HintsDto values, one under the key standard and one under
 * dc. equals, hashCode and toString each combine the pair.
 */
package app.events.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HintsConfigDto {
   @SerializedName("standard")
   @NotNull
   private HintsDto standardHints;
   @SerializedName("dc")
   @NotNull
   private HintsDto dcHints;

   @NotNull
   public final HintsDto getDcHints() {
      return this.dcHints;
   }

   @NotNull
   public final HintsDto getStandardHints() {
      return this.standardHints;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof HintsConfigDto) {
            HintsConfigDto that = (HintsConfigDto)other;
            // Intrinsics.areEqual treats two nulls as equal, so two instances with both keys
            // missing compare equal.
            if (Intrinsics.areEqual(this.standardHints, that.standardHints) && Intrinsics.areEqual(this.dcHints, that.dcHints)) {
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
      HintsDto standard = this.standardHints;
      // Each null part hashes as 0, so with both missing the result is 0; otherwise it is the
      // standard hash times 31 plus the dc hash.
      int result = (standard != null ? standard.hashCode() : 0) * 31;
      HintsDto dc = this.dcHints;
      return result + (dc != null ? dc.hashCode() : 0);
   }

   @NotNull
   @Override
   public String toString() {
      return "HintsConfigDto(standardHints=" + this.standardHints + ", dcHints=" + this.dcHints + ")";
   }
}
