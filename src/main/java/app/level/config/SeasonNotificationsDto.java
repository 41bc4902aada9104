/*
 * Gson-mapped set of up to five optional season notification entries, each under its own JSON key;
 * getByStage maps a NotificationStage to the matching entry. The no-arg constructor calls the mask
 * constructor with every bit set, so all entries start null. The five-argument constructor stores
 * what it is given. equals, hashCode and toString cover all five entries.
 */
package app.level.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SeasonNotificationsDto {

    /**
     * Two JSON keys differ from their field names: aDayAfterStart fills dayAfterStart and
     * aDayBeforeEnd fills dayBeforeEnd.
     */
    @SerializedName("start")
    private final SeasonNotificationDto2 start;
    @SerializedName("aDayAfterStart")
    private final SeasonNotificationDto2 dayAfterStart;
    @SerializedName("fiveDaysBeforeEnd")
    private final SeasonNotificationDto2 fiveDaysBeforeEnd;
    @SerializedName("threeDaysBeforeEnd")
    private final SeasonNotificationDto2 threeDaysBeforeEnd;
    @SerializedName("aDayBeforeEnd")
    private final SeasonNotificationDto2 dayBeforeEnd;

    public SeasonNotificationsDto(@Nullable SeasonNotificationDto2 start,
                                  @Nullable SeasonNotificationDto2 dayAfterStart,
                                  @Nullable SeasonNotificationDto2 fiveDaysBeforeEnd,
                                  @Nullable SeasonNotificationDto2 threeDaysBeforeEnd,
                                  @Nullable SeasonNotificationDto2 dayBeforeEnd) {
        this.start = start;
        this.dayAfterStart = dayAfterStart;
        this.fiveDaysBeforeEnd = fiveDaysBeforeEnd;
        this.threeDaysBeforeEnd = threeDaysBeforeEnd;
        this.dayBeforeEnd = dayBeforeEnd;
    }

    public final boolean hasFiveDaysBeforeEnd() {
        return this.fiveDaysBeforeEnd != null;
    }

    /**
     * A null stage returns null, as does any stage whose entry is absent; LAST_CHANCE maps to the
     * day-before-end entry and DAY_AFTER to the day-after-start entry.
     */
    @Nullable
    public final SeasonNotificationDto2 getByStage(@Nullable NotificationStage stage) {
        SeasonNotificationDto2 result;
        if (stage != null) {
            switch (stage) {
                case START:
                    result = this.start;
                    break;
                case DAY_AFTER:
                    result = this.dayAfterStart;
                    break;
                case FIVE_DAYS_BEFORE:
                    result = this.fiveDaysBeforeEnd;
                    break;
                case THREE_DAYS_BEFORE:
                    result = this.threeDaysBeforeEnd;
                    break;
                case LAST_CHANCE:
                    result = this.dayBeforeEnd;
                    break;
                // No current NotificationStage constant reaches this branch; it yields null.
                default:
                    result = null;
            }
        } else {
            result = null;
        }
        return result;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public SeasonNotificationsDto(
            SeasonNotificationDto2 start,
            SeasonNotificationDto2 dayAfterStart,
            SeasonNotificationDto2 fiveDaysBeforeEnd,
            SeasonNotificationDto2 threeDaysBeforeEnd,
            SeasonNotificationDto2 dayBeforeEnd, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 cover the arguments in order; mask 5, for example, nulls start
        // and fiveDaysBeforeEnd and keeps the other three.
        this((mask & 1) != 0 ? null : start, (mask & 2) != 0 ? null : dayAfterStart, (mask & 4) != 0 ? null : fiveDaysBeforeEnd, (mask & 8) != 0 ? null : threeDaysBeforeEnd, (mask & 16) != 0 ? null : dayBeforeEnd);
    }

    public SeasonNotificationsDto() {
        // 31 is 1+2+4+8+16, so every bit is set and all five entries become null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof SeasonNotificationsDto) {
            SeasonNotificationsDto other = (SeasonNotificationsDto) o;
            return Intrinsics.areEqual(this.start, other.start)
                    && Intrinsics.areEqual(this.dayAfterStart, other.dayAfterStart)
                    && Intrinsics.areEqual(this.fiveDaysBeforeEnd, other.fiveDaysBeforeEnd)
                    && Intrinsics.areEqual(this.threeDaysBeforeEnd, other.threeDaysBeforeEnd)
                    && Intrinsics.areEqual(this.dayBeforeEnd, other.dayBeforeEnd);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds each entry as result*31 + hash, using 0 for null, so an object whose five entries
        // are all null hashes to 0.
        int result = 0;
        int hash = this.start != null ? this.start.hashCode() : 0;
        result = hash * 31;
        SeasonNotificationDto2 value = this.dayAfterStart;
        hash = result + (value != null ? value.hashCode() : 0);
        result = hash * 31;
        value = this.fiveDaysBeforeEnd;
        hash = result + (value != null ? value.hashCode() : 0);
        result = hash * 31;
        value = this.threeDaysBeforeEnd;
        hash = result + (value != null ? value.hashCode() : 0);
        result = hash * 31;
        value = this.dayBeforeEnd;
        hash = result + (value != null ? value.hashCode() : 0);
        return hash;
    }

    @Override
    @NotNull
    public String toString() {
        // The two day entries are labelled with their JSON keys rather than their field names.
        return "SeasonNotificationsDto(start=" + this.start + ", aDayAfterStart=" + this.dayAfterStart + ", fiveDaysBeforeEnd=" + this.fiveDaysBeforeEnd + ", threeDaysBeforeEnd=" + this.threeDaysBeforeEnd + ", aDayBeforeEnd=" + this.dayBeforeEnd + ')';
    }
}
