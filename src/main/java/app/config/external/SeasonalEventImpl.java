/*
 * Immutable SeasonalEvent value whose seven fields are set by the main constructor and read back
 * through getters. A second constructor serves Kotlin default arguments: it substitutes defaults
 * according to mask bits and then delegates to the main one. equals and hashCode cover all seven
 * fields. toString shows the onboarding type through PopupMode's label rather than as a raw
 * number.
 */
package app.config.external;

import app.config2.EntryPoint;

import seasons.onboarding.popup.PopupMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonalEventImpl implements SeasonalEvent {
   public final int id;
   @NotNull
   public final EntryPoint type;
   /**
    * The helpers in SeasonalEventKt compare these longs with System.currentTimeMillis, so they are
    * read there as epoch milliseconds.
    */
   public final long start;
   public final long end;
   /**
    * A zero in comingSoonTime or mutedAfterTime makes the SeasonalEventKt helpers fall back to
    * fixed offsets from start or end instead.
    */
   public final long comingSoonTime;
   public final long mutedAfterTime;
   public final int onBoardingType;

   @Override
   public long getComingSoonTime() {
      return this.comingSoonTime;
   }

   @Override
   public int getOnBoardingType() {
      return this.onBoardingType;
   }

   @Override
   public long getMutedAfterTime() {
      return this.mutedAfterTime;
   }

   @Override
   public long getEnd() {
      return this.end;
   }

   @Override
   public int getId() {
      return this.id;
   }

   @Override
   public long getStart() {
      return this.start;
   }

   @NotNull
   @Override
   public EntryPoint getType() {
      return this.type;
   }

   @NotNull
   @Override
   public String toString() {
      // Labels differ from the field names: comingSoon and mutedAfter drop the Time suffix, and
      // onBoardingType is passed through PopupMode.instance.label.
      return "SeasonalEventImpl(id=" + this.getId() + ", type=" + this.getType() + ", start=" + this.getStart() + ", end=" + this.getEnd() + ", comingSoon=" + this.getComingSoonTime() + ", mutedAfter=" + this.getMutedAfterTime() + ", onBoardingType=" + PopupMode.instance.label(this.getOnBoardingType()) + ")";
   }

   public SeasonalEventImpl(int id, @NotNull EntryPoint type, long start, long end, long comingSoonTime, long mutedAfterTime, int onBoardingType) {
      super();
      this.id = id;
      this.type = type;
      this.start = start;
      this.end = end;
      this.comingSoonTime = comingSoonTime;
      this.mutedAfterTime = mutedAfterTime;
      this.onBoardingType = onBoardingType;
   }

   // Default-arguments constructor: mask bit 0x2 defaults the type to MAP, bit 0x40 the onboarding type to 0.
   public SeasonalEventImpl(int id, EntryPoint type, long start, long end, long comingSoonTime, long mutedAfterTime, int onBoardingType, int mask, DefaultConstructorMarker marker) {
      // Only bits 2 and 64 are tested, so a mask of 2 with type UNIVERSAL still yields MAP, while
      // a mask of 4 changes nothing.
      this(id, (mask & 2) != 0 ? EntryPoint.MAP : type, start, end, comingSoonTime, mutedAfterTime, (mask & 64) != 0 ? 0 : onBoardingType);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof SeasonalEventImpl) {
            SeasonalEventImpl that = (SeasonalEventImpl)other;
            // Type is compared with Intrinsics.areEqual, which also treats two nulls as equal; the
            // other six fields compare as primitives.
            if (this.getId() == that.getId()
               && Intrinsics.areEqual(this.getType(), that.getType())
               && this.getStart() == that.getStart()
               && this.getEnd() == that.getEnd()
               && this.getComingSoonTime() == that.getComingSoonTime()
               && this.getMutedAfterTime() == that.getMutedAfterTime()
               && this.getOnBoardingType() == that.getOnBoardingType()) {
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
      // Seeds the hash with id, adds the type hash, then folds each long through Long.hashCode,
      // which XORs its high and low 32 bits, and finally adds onBoardingType.
      int result = this.getId();
      int idPart = result * 31;
      EntryPoint eventType = this.getType();
      int typeHash = 0;
      // Type is annotated NotNull, but this guard still maps a null to 0 rather than throwing.
      if (eventType != null) {
         typeHash = eventType.hashCode();
      }

      result = idPart + typeHash;
      result = result * 31 + Long.hashCode(this.getStart());
      result = result * 31 + Long.hashCode(this.getEnd());
      result = result * 31 + Long.hashCode(this.getComingSoonTime());
      result = result * 31 + Long.hashCode(this.getMutedAfterTime());
      return result * 31 + this.getOnBoardingType();
   }
}
