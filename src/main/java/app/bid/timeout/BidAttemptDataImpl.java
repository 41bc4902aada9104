/*
 * Records one bid attempt as an immutable value: CPM, start time, duration in milliseconds and
 * whether it won. The nested Builder is mutable and collects these fields while an attempt runs,
 * and build copies them into a new record. Records compare and hash by all four fields.
 */
package app.bid.timeout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A concrete implementation for BidAttemptData
 */
public final class BidAttemptDataImpl implements BidAttemptData {

  public final float cpm;
  public final long startTimestamp;
  public final long attemptDuration;
  public final boolean successful;

  /**
   * Constructs an immutable BidAttemptDataImpl data object
   */
  public BidAttemptDataImpl(
      float cpm,
       long startTimestamp,
      long attemptDuration,
      boolean isSuccessful
  ) {
    this.cpm = cpm;
    this.startTimestamp = startTimestamp;
    this.attemptDuration = attemptDuration;
    successful = isSuccessful;
  }

  @Override
  public long getAttemptDuration() {
    return attemptDuration;
  }

  @Override
  public boolean isSuccessful() {
    return successful;
  }

  @Override
  public long getStartTimestamp() {
    return startTimestamp;
  }

  @Override
  public float getCpm() {
    return cpm;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof BidAttemptDataImpl) {
        BidAttemptDataImpl other = (BidAttemptDataImpl) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the floatToIntBits hash below.
        if (Float.compare(getCpm(), other.getCpm()) == 0
            && getStartTimestamp() == other.getStartTimestamp() && getAttemptDuration() == other.getAttemptDuration()
            && isSuccessful() == other.isSuccessful()) {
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
    // Combines the fields in the same order equals checks them, with 31 as the multiplier, so
    // equal records hash equally.
    int hash = Float.floatToIntBits(getCpm());
    hash = hash * 31 + Long.hashCode(getStartTimestamp());
    hash = hash * 31 + Long.hashCode(getAttemptDuration());
    hash = hash * 31 + (isSuccessful() ? 1 : 0);
    return hash;
  }

  @NotNull
  @Override
  public String toString() {
    return "BidAuctionTimeoutDataImpl(cpm=" + getCpm() + ", startTimestamp=" + getStartTimestamp() + ", attemptDurationMillis=" + getAttemptDuration()
        + ", isSuccessful=" + isSuccessful() + ")";
  }

  /**
   * Each build returns a separate record, so setters called afterwards do not change records
   * already built.
   */
  public static final class Builder {

    /**
     * Unset fields stay at 0 or false. An attempt that never ended therefore reports a duration of
     * 0, and one without a bid reports a CPM of 0.
     */
    public float cpm;
    public long startTimestamp;
    public long attemptDuration;
    public boolean successful;

    @NotNull
    public final BidAttemptData build() {
      return new BidAttemptDataImpl(cpm, startTimestamp,  attemptDuration, successful);
    }

    @NotNull
    public final Builder setCpm(float value) {
      this.cpm = value;
      return this;
    }

    @NotNull
    public final Builder setAttemptEnd(long endTimestamp) {
      // Duration is computed from the start held at this moment, so setStartTimestamp must come
      // first. For example, a start of 1000 and an end of 1450 gives 450. Without a start, the
      // duration equals the raw end timestamp.
      this.attemptDuration = endTimestamp - startTimestamp;
      return this;
    }


    @NotNull
    public final Builder setStartTimestamp(long value) {
      // Changing the start afterwards does not recompute a duration that was already set.
      startTimestamp = value;
      return this;
    }

    @NotNull
    public final Builder setSuccessful(boolean value) {
      successful = value;
      return this;
    }

  }
}
