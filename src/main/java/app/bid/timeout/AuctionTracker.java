package app.bid.timeout;

import h.e.b.t.log.BidLogger;
import bid.pricing.BidResult;
import app.auction.AuctionResult;
import app.time.Calendar2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Tracker class responsible for collecting bid attempt data for a single auction and passing it to
 * the timeout controller when the auction completes.
 */
public final class AuctionTracker {
  public final AuctionTimeoutController timeoutController;
  public final Calendar2 calendarProvider;

  /**
   * Insertion order keeps attempts in the order adapters started. Access is not synchronized
   * except in onAuctionComplete.
   */
  public final Map<String, BidAttemptDataImpl.Builder> builders;
  /**
   * One tracker serves one auction. Nothing here resets this flag.
   */
  public final AtomicBoolean auctionCompleted;

  /**
   * Constructor for creating an instance of AuctionTracker.
   *
   * @param auctionTimeoutController The AuctionTimeoutController responsible for managing auction
   * timeout values.
   * @param calendarProvider The Calendar2 instance providing the current time.
   */
  public AuctionTracker(
      @NotNull final AuctionTimeoutController auctionTimeoutController,
      @NotNull final Calendar2 calendarProvider) {
    Intrinsics.checkNotNullParameter(auctionTimeoutController, "auctionTimeoutController");
    Intrinsics.checkNotNullParameter(calendarProvider, "calendarProvider");
    timeoutController = auctionTimeoutController;
    this.calendarProvider = calendarProvider;

    builders = new LinkedHashMap<>();
    auctionCompleted = new AtomicBoolean(false);
  }

  /**
   * Finds a BidAttemptDataImpl.Builder associated with the given adapterId.
   *
   * @param adapterId The ID of the adapter for which to find the Builder.
   * @return The Builder associated with the adapterId, or null if not found.
   */
  public final BidAttemptDataImpl.Builder findBuilder(String adapterId) {
    // Null when the adapter was never started, and callers then skip the update.
    BidAttemptDataImpl.Builder builder = builders.get(adapterId);
    if (builder == null) {
      BidLogger.instance.error("Builder not found for " + adapterId);
    }
    return builder;
  }

  /**
   * Handle the completion of an auction by processing the auction result.
   *
   * @param auctionResult The result of the auction.
   */
  public final synchronized void onAuctionComplete(@NotNull final AuctionResult auctionResult) {
    Intrinsics.checkNotNullParameter(auctionResult, "auctionResult");

    // Only the first completion reaches the controller. Repeats are logged and dropped.
    if (!auctionCompleted.compareAndSet(false, true)) {
      BidLogger.instance.warning("Auction complete already tracked");
      return;
    }

    // Only a Success marks a winner. Any other result sends every attempt as unsuccessful.
    AuctionResult.Success success = (AuctionResult.Success) (!(auctionResult instanceof AuctionResult.Success) ? null : auctionResult);
    if (success != null) {
      BidAttemptDataImpl.Builder successBuilder = findBuilder(success.getBid().getAdapterId());
      if (successBuilder != null) {
        successBuilder.setSuccessful(true);
      }
    }

    Collection<BidAttemptDataImpl.Builder> values = builders.values();
    List<BidAttemptData> attempts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
    for (BidAttemptDataImpl.Builder builder : values) {
      attempts.add(builder.build());
    }
    timeoutController.processAttempts(attempts);
  }

  public final void onBidRequestResult(@NotNull BidResult bidRequestResult) {
    Intrinsics.checkNotNullParameter(bidRequestResult, "bidRequestResult");

    BidAttemptDataImpl.Builder builder = findBuilder(bidRequestResult.getAdapterId());
    if (builder != null) {
      // The recorded end is the actual time of the result.
      builder.setAttemptEnd(calendarProvider.currentTimeMillis());
      BidResult.Success success = (BidResult.Success) (!(bidRequestResult instanceof BidResult.Success) ? null : bidRequestResult );
      if (success != null) {
        // Non-success results leave cpm at 0, so they count as no bid.
        builder.setCpm(success.getBid().getPrice());
      }
    }

  }



  public final void onAdapterStarted(@NotNull final String adapterId) {
    Intrinsics.checkNotNullParameter(adapterId, "adapterId");
    Map<String, BidAttemptDataImpl.Builder> builders = this.builders;
    BidAttemptDataImpl.Builder builder = new BidAttemptDataImpl.Builder();
    builder.setStartTimestamp(calendarProvider.currentTimeMillis());
    // Starting the same adapter again replaces its builder and drops any data recorded for it.
    builders.put(adapterId, builder);
  }




}
