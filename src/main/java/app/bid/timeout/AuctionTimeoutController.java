package app.bid.timeout;

import h.e.b.t.auction.AuctionConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for a controller responsible for managing & providing auction timeout values
 */
public interface AuctionTimeoutController {

  /**
   * Obtain the timeout value in milliseconds for the next auction
   *
   * @return Timeout value in milliseconds
   */
  long getTimeout();

  /**
   * Set the auction configuration
   *
   * @param value The new configuration
   */
  void setConfig(@NotNull AuctionConfig value);

  /**
   * Process the given auction data and update internal state accordingly
   *
   * @param attemptsData List of BidAttemptData objects to process
   */
  void processAttempts(@NotNull List<? extends BidAttemptData> attemptsData);

}
