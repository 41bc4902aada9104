/*
 * Top-level Gson-bound shape of the external configuration. It holds a premium flag, four nested
 * section DTOs, two liveops day counts, a SeasonalEventDto array and a numbers position, each tied
 * to a JSON key. All fields are final and set only through constructors. The no-arg constructor
 * passes mask 511 to the default-arguments constructor, which resets every field to 0 or null, so
 * Gson starts from a zero-valued instance. equals and hashCode cover all nine fields in
 * declaration order.
 */
package app.events.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExternalConfigDto {
   /**
    * Stored as an int rather than a boolean, so the isPremium getter returns the raw number; a
    * missing key leaves 0.
    */
   @SerializedName("ispremium")
   private final int isPremium;
   @SerializedName("app")
   @Nullable
   private final GameConfigDto gameConfig;
   @SerializedName("hints")
   @Nullable
   private final HintsConfigDto hintsConfig;
   @SerializedName("dc_rules")
   @Nullable
   private final DcRulesConfigDto dcRulesConfig;
   @SerializedName("marketing_events")
   @Nullable
   private final MarketingEventsConfigDto marketingEventsConfig;
   /**
    * Both liveops counts are plain ints, so an absent key cannot be told apart from an explicit 0.
    */
   @SerializedName("liveops_days_after_install")
   private final int liveOpsDaysAfterInstall;
   @SerializedName("liveops_days_before_end")
   private final int liveOpsDaysBeforeEnd;
   /**
    * Null when the key is absent; an empty JSON array gives a zero-length array instead.
    */
   @SerializedName("seasonal_events")
   @Nullable
   private final SeasonalEventDto[] seasonalEvents;
   @SerializedName("numbers_position")
   private final int numbersPosition;

   @Nullable
   public final DcRulesConfigDto getDcRulesConfig() {
      return this.dcRulesConfig;
   }

   @Nullable
   public final GameConfigDto getGameConfig() {
      return this.gameConfig;
   }

   @Nullable
   public final HintsConfigDto getHintsConfig() {
      return this.hintsConfig;
   }

   public final int getLiveOpsDaysAfterInstall() {
      return this.liveOpsDaysAfterInstall;
   }

   public final int getLiveOpsDaysBeforeEnd() {
      return this.liveOpsDaysBeforeEnd;
   }

   @Nullable
   public final MarketingEventsConfigDto getMarketingEventsConfig() {
      return this.marketingEventsConfig;
   }

   public final int getNumbersPosition() {
      return this.numbersPosition;
   }

   /**
    * Returns the stored array itself, so writes to its slots change this object.
    */
   @Nullable
   public final SeasonalEventDto[] getSeasonalEvents() {
      return this.seasonalEvents;
   }

   public final int isPremium() {
      return this.isPremium;
   }

   /**
    * Stores all nine values as given; absent sections stay null rather than becoming empty DTOs,
    * so callers must check each nullable getter.
    */
   public ExternalConfigDto(int isPremium,
      @Nullable GameConfigDto gameConfig,
      @Nullable HintsConfigDto hintsConfig,
      @Nullable DcRulesConfigDto dcRulesConfig,
      @Nullable MarketingEventsConfigDto marketingEventsConfig,
      int liveOpsDaysAfterInstall,
      int liveOpsDaysBeforeEnd,
      @Nullable SeasonalEventDto[] seasonalEvents,
      int numbersPosition) {
      super();
      this.isPremium = isPremium;
      this.gameConfig = gameConfig;
      this.hintsConfig = hintsConfig;
      this.dcRulesConfig = dcRulesConfig;
      this.marketingEventsConfig = marketingEventsConfig;
      this.liveOpsDaysAfterInstall = liveOpsDaysAfterInstall;
      this.liveOpsDaysBeforeEnd = liveOpsDaysBeforeEnd;
      this.seasonalEvents = seasonalEvents;
      this.numbersPosition = numbersPosition;
   }

   // Default-arguments constructor: each set bit of the mask replaces the matching argument with 0 or null.
   public ExternalConfigDto(int isPremium, GameConfigDto gameConfig, HintsConfigDto hintsConfig, DcRulesConfigDto dcRulesConfig, MarketingEventsConfigDto marketingEventsConfig, int liveOpsDaysAfterInstall, int liveOpsDaysBeforeEnd, SeasonalEventDto[] seasonalEvents, int numbersPosition, int mask, DefaultConstructorMarker marker) {
      // Each of the nine low mask bits stands for one parameter in order. With mask 0 every
      // argument passes through; with mask 6 (bits 2 and 4) gameConfig and hintsConfig become null
      // and the rest pass through.
      this((mask & 1) != 0 ? 0 : isPremium,
         (mask & 2) != 0 ? null : gameConfig,
         (mask & 4) != 0 ? null : hintsConfig,
         (mask & 8) != 0 ? null : dcRulesConfig,
         (mask & 16) != 0 ? null : marketingEventsConfig,
         (mask & 32) != 0 ? 0 : liveOpsDaysAfterInstall,
         (mask & 64) != 0 ? 0 : liveOpsDaysBeforeEnd,
         (mask & 128) == 0 ? seasonalEvents : null,
         (mask & 256) == 0 ? numbersPosition : 0);
   }

   public ExternalConfigDto() {
      // 511 sets all nine low bits, so every field takes its default even though the arguments
      // passed are already zeros and nulls.
      this(0, (GameConfigDto)null, (HintsConfigDto)null, (DcRulesConfigDto)null, (MarketingEventsConfigDto)null, 0, 0, (SeasonalEventDto[])null, 0, 511, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof ExternalConfigDto) {
            ExternalConfigDto that = (ExternalConfigDto)other;
            // The five object fields go through Intrinsics.areEqual, which treats two nulls as
            // equal, and the four ints compare with ==; any single difference makes the objects
            // unequal.
            if (this.isPremium == that.isPremium
               && Intrinsics.areEqual(this.gameConfig, that.gameConfig)
               && Intrinsics.areEqual(this.hintsConfig, that.hintsConfig)
               && Intrinsics.areEqual(this.dcRulesConfig, that.dcRulesConfig)
               && Intrinsics.areEqual(this.marketingEventsConfig, that.marketingEventsConfig)
               && this.liveOpsDaysAfterInstall == that.liveOpsDaysAfterInstall
               && this.liveOpsDaysBeforeEnd == that.liveOpsDaysBeforeEnd
               && Intrinsics.areEqual(this.seasonalEvents, that.seasonalEvents)
               && this.numbersPosition == that.numbersPosition) {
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
      // Builds h = h*31 + part over the nine fields in declaration order, using 0 for each null
      // part, so the all-zero, all-null instance from the no-arg constructor hashes to 0.
      int seasonalEventsHash = 0;
      int premiumPart = this.isPremium * 31;
      GameConfigDto game = this.gameConfig;
      int gameHash;
      if (game != null) {
         gameHash = game.hashCode();
      } else {
         gameHash = 0;
      }

      int afterGame = (premiumPart + gameHash) * 31;
      HintsConfigDto hints = this.hintsConfig;
      int hintsHash;
      if (hints != null) {
         hintsHash = hints.hashCode();
      } else {
         hintsHash = 0;
      }

      int afterHints = (afterGame + hintsHash) * 31;
      DcRulesConfigDto dcRules = this.dcRulesConfig;
      int dcRulesHash;
      if (dcRules != null) {
         dcRulesHash = dcRules.hashCode();
      } else {
         dcRulesHash = 0;
      }

      int afterDcRules = (afterHints + dcRulesHash) * 31;
      MarketingEventsConfigDto marketing = this.marketingEventsConfig;
      int marketingHash;
      if (marketing != null) {
         marketingHash = marketing.hashCode();
      } else {
         marketingHash = 0;
      }

      int result = (afterDcRules + marketingHash) * 31;
      result += this.liveOpsDaysAfterInstall;
      result = result * 31 + this.liveOpsDaysBeforeEnd;
      result *= 31;
      SeasonalEventDto[] events = this.seasonalEvents;
      if (events != null) {
         // Arrays.hashCode walks the elements in order, so the result depends on each
         // SeasonalEventDto's own hashCode and on their order.
         seasonalEventsHash = Arrays.hashCode(events);
      }

      return (result + seasonalEventsHash) * 31 + this.numbersPosition;
   }

   @NotNull
   @Override
   public String toString() {
      // The dcRulesConfig label reads dCRulesConfig here. Arrays.toString shows each array
      // element, and a null array prints as "null".
      return "ExternalConfigDto(isPremium="
         + this.isPremium
         + ", gameConfig="
         + this.gameConfig
         + ", hintsConfig="
         + this.hintsConfig
         + ", dCRulesConfig="
         + this.dcRulesConfig
         + ", marketingEventsConfig="
         + this.marketingEventsConfig
         + ", liveOpsDaysAfterInstall="
         + this.liveOpsDaysAfterInstall
         + ", liveOpsDaysBeforeEnd="
         + this.liveOpsDaysBeforeEnd
         + ", seasonalEvents="
         + Arrays.toString(this.seasonalEvents)
         + ", numbersPosition="
         + this.numbersPosition
         + ")";
   }
}
