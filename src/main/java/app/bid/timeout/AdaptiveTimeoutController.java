/*
 * Decides how long the next auction waits, in milliseconds, by tuning a timeout from the attempts
 * of the latest finished auction. After an auction, processAttempts receives each adapter's start
 * timestamp, duration, CPM and success flag, and it may store a new override. getTimeout returns
 * that override while adaptive timeout is enabled in the config, and the config timeout otherwise.
 * The two methods share overrideTimeout and lastAuctionStart. setConfig discards the override
 * whenever adaptive timeout is turned off.
 */
package app.bid.timeout;

import app.ads.AdType;
import h.e.b.t.auction.AuctionConfig;
import h.e.b.t.log.BidLogger;
import app.sdk.log.Logger2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A concrete implementation of the AuctionTimeoutController interface. When adaptive timeout is
 * enabled in the config, the timeout is adjusted from the durations and bids of the attempts of
 * the latest auction.
 */
public final class AdaptiveTimeoutController implements AuctionTimeoutController {

  /**
   * Null means no adaptive value exists yet, so the config timeout applies.
   */
  public Long overrideTimeout = null;
  /**
   * Holds the start of the newest processed auction, so that results arriving late for an older
   * auction are ignored.
   */
  public Long lastAuctionStart = null;
  public final AdType adType;
  @NotNull
  public AuctionConfig config;

  public AdaptiveTimeoutController(@NotNull final AdType adType, @NotNull AuctionConfig initialConfig) {
    Intrinsics.checkNotNullParameter(adType, "adType");
    Intrinsics.checkNotNullParameter(initialConfig, "initialConfig");
    this.adType = adType;
    config = initialConfig;
  }



  @Override
  public long getTimeout() {
    long timeout;
    // While adaptive timeout is disabled, any stored override is ignored.
    if (getConfig().isAdaptiveAuctionTimeoutEnabled()) {
      Long override = overrideTimeout;
      if (override != null) {
        timeout = override;
      } else {
        timeout = getConfig().getTimeoutMillis();
      }
    } else {
      timeout = getConfig().getTimeoutMillis();
    }

    BidLogger.instance.verbose("[AuctionTimeout] " + adType + " auction timeout millis: " + timeout);
    return timeout;
  }

  @Override
  public void setConfig(@NotNull AuctionConfig value) {
    Intrinsics.checkNotNullParameter(value, "value");
    config = value;
    // Clearing the override means that re-enabling adaptive timeout later starts again from the
    // config timeout instead of a stale value.
    if (!value.isAdaptiveAuctionTimeoutEnabled()) {
      overrideTimeout = null;
    }

  }


  @Override
  public void processAttempts(@NotNull final List<? extends BidAttemptData> attemptsData) {
    Intrinsics.checkNotNullParameter(attemptsData, "attemptsData");
    if (!getConfig().isAdaptiveAuctionTimeoutEnabled()) {
      BidLogger.instance.verbose("[AuctionTimeout] Adaptive timeout disabled for " + adType + ", skipped");
      return;
    }

    // The auction start is taken from the first attempt only. An empty list yields null and is
    // skipped below.
    BidAttemptData firstAttempt = CollectionsKt.firstOrNull(attemptsData);
    Long auctionStart = null;
    if (firstAttempt != null) {
      auctionStart = firstAttempt.getStartTimestamp();
    }

    if (auctionStart == null) {
      BidLogger.instance.error("[AuctionTimeout] Can\'t process auction data: auction start timestamp missing, skipped");
      return;
    }

    Long lastTimestamp = lastAuctionStart;
    // Only a strictly earlier start is rejected, so an auction with an equal timestamp is still
    // processed.
    if (lastTimestamp != null && auctionStart < lastTimestamp) {
      BidLogger.instance.info(
          "[AuctionTimeout] Current auction start timestamp less than latest processed, skipped (current=" + auctionStart + ", latest=" + lastTimestamp + ")");
      return;
    }

    // This is recorded before any decision, so an auction that ends in "no changes" still advances
    // the marker.
    lastAuctionStart = auctionStart;

    // all attempts returned no bid
    boolean allNoFill = true;
    for (BidAttemptData attempt : attemptsData) {
      // Any CPM other than exactly 0, including a negative one, counts as a bid.
      if (attempt.getCpm() != 0.0F) {
        allNoFill = false;
        break;
      }
    }

    if (allNoFill) {
      long defaultTimeout = getConfig().getTimeoutMillis();
      BidLogger.instance
          .info("[AuctionTimeout] all no fill, switch to default, adType: " + adType + ", timeout: " + defaultTimeout);
      // Resets the override to the config timeout when nobody bid.
      overrideTimeout = defaultTimeout;
      return;
    }

    Long override = overrideTimeout;
    long currentTimeout;
    if (override != null) {
      currentTimeout = override;
    } else {
      currentTimeout = getConfig().getTimeoutMillis();
    }

    long maxTimeout = getConfig().getMaxAdaptiveAuctionTimeoutMillis();

    // Only the first successful attempt is used. If none succeeded, the bar stays 0, so any
    // positive late bid can qualify.
    BidAttemptData successfulAttempt = null;
    for (BidAttemptData attempt : attemptsData) {
      if (attempt.isSuccessful()) {
        successfulAttempt = attempt;
        break;
      }
    }

    float maxBidWithinTimeout = 0.0F;
    if (successfulAttempt != null) {
      maxBidWithinTimeout = successfulAttempt.getCpm();
    }

    // attempts that exceeded the current timeout, stayed within the max timeout and outbid the successful attempt
    List<BidAttemptData> lateBetterAttempts = new ArrayList<>();
    for (BidAttemptData attempt : attemptsData) {
      long duration = attempt.getAttemptDuration();
      // Keeps attempts that ran strictly past the current timeout, stayed within the max, and beat
      // the winning CPM. For example, with current 1000, max 3000 and a winning CPM of 2.0, an
      // attempt of 1500 ms at 3.0 qualifies, while attempts of 1000 ms or 3500 ms do not.
      if (1L + currentTimeout <= duration && maxTimeout >= duration && attempt.getCpm() > maxBidWithinTimeout) {
        lateBetterAttempts.add(attempt);
      }
    }

    BidAttemptData winnerAttempt = null;
    for (BidAttemptData attempt : lateBetterAttempts) {
      // Picks the highest CPM among them, and on a tie the earlier attempt stays.
      if (winnerAttempt == null || Float.compare(winnerAttempt.getCpm(), attempt.getCpm()) < 0) {
        winnerAttempt = attempt;
      }
    }

    if (winnerAttempt != null) {
      long winnerTimeout = winnerAttempt.getAttemptDuration();
      BidLogger.instance
          .info("[AuctionTimeout] timeout winner adapter found, adType: " + adType + ", new timeout: " + winnerTimeout);
      // Extends the timeout to exactly the winner's duration, so the next auction waits long
      // enough for such a bid.
      overrideTimeout = winnerTimeout;
      return;
    }

    List<BidAttemptData> attemptsWithBid = new ArrayList<>();
    for (BidAttemptData attempt : attemptsData) {
      // This uses strictly positive CPMs, unlike the non-zero test above.
      if (attempt.getCpm() > 0) {
        attemptsWithBid.add(attempt);
      }
    }

    boolean allFinishedInTime = true;
    for (BidAttemptData attempt : attemptsWithBid) {
      if (attempt.getAttemptDuration() > currentTimeout) {
        allFinishedInTime = false;
        break;
      }
    }

    // When every bidder finished in time, the timeout shrinks to the longest bidding duration. For
    // example, with a current timeout of 2000 and bids finishing at 400 and 900, the new value is
    // 900. If no attempt has a positive CPM, the code falls through to "no changes".
    if (allFinishedInTime) {
      BidAttemptData adapterWithTimeout = null;
      for (BidAttemptData attempt : attemptsWithBid) {
        // On equal durations the first attempt is kept.
        if (adapterWithTimeout == null || adapterWithTimeout.getAttemptDuration() < attempt.getAttemptDuration()) {
          adapterWithTimeout = attempt;
        }
      }

      if (adapterWithTimeout != null) {
        long longestTimeout = adapterWithTimeout.getAttemptDuration();
        BidLogger.instance
            .info("[AuctionTimeout] all adapters with bid finished in time, adType: " + adType + ", timeout: " + longestTimeout);
        overrideTimeout = longestTimeout;
        return;
      }
    }

    // Reached when neither rule applies, leaving the override unchanged.
    Logger2 logger = BidLogger.instance;
    StringBuilder message = (new StringBuilder()).append("[AuctionTimeout] no changes, timeout = ");
    Long currentOverride = overrideTimeout;
    long timeout;
    if (currentOverride != null) {
      timeout = currentOverride;
    } else {
      timeout = getConfig().getTimeoutMillis();
    }

    logger.info(message.append(timeout).toString());
  }

  /**
   * All reads go through here, so a config passed to setConfig takes effect on the next call.
   */
  @NotNull
  public AuctionConfig getConfig() {
    return config;
  }
}
