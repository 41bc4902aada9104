package app.bid.timeout;

/**
 * An interface for obtaining bid request attempt data
 */
public interface BidAttemptData {

  /**
   * The attempt duration
   *
   * @return The bid request attempt duration in milliseconds
   */
  long getAttemptDuration();

  /**
   * The attempt complete status
   *
   * @return True if the auction completed successfully with this adapter's bid
   */
  boolean isSuccessful();

  /**
   * Timestamp when attempt started
   *
   * @return The attempt start time in milliseconds
   */
  long getStartTimestamp();

  /**
   * CPM value of the bid
   *
   * @return The bid CPM value
   */
  float getCpm();
}
