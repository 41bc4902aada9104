/*
 * Bundles the banner post-bid provider with a LoggerDiHolder, so the banner loader can be built
 * from one object. Every LoggerDiHolder method forwards to the wrapped holder, so calendar, logger
 * dependencies, common info, analytics and counters are exactly those of providerDi. The only
 * thing added here is the provider. BidMachineBannerLoader passes the provider and calendar to its
 * base class and keeps the logger dependencies.
 */
package app.bidmachine.postbid.banner.di;

import app.analytics.EventListener;
import h.e.c.providers.EventEnricher;
import app.bidmachine.postbid.banner.BidMachineBannerPostBid;
import app.mopub.banner.di.LoggerDiHolder;
import app.safety.storage.AdCounters;
import app.time.Calendar2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BannerDependencies implements LoggerDiHolder {
  public final @NotNull BidMachineBannerPostBid postBidProvider;
  /**
   * Both fields are checked non-null in the constructor and never reassigned.
   */
  public final LoggerDiHolder providerDi;
  public final @NotNull BidMachineBannerPostBid getPostBid() {
    return postBidProvider;
  }

  @Override
  public @NotNull Calendar2 getCalendar() {
    return providerDi.getCalendar();
  }

  @Override
  public @NotNull app.banner.dependencies.BannerDependencies getLoggerDi() {
    return providerDi.getLoggerDi();
  }

  @Override
  public @NotNull EventEnricher getCommonInfo() {
    return providerDi.getCommonInfo();
  }

  @Override
  public @NotNull EventListener getAnalytics() {
    return providerDi.getAnalytics();
  }

  @Override
  public @NotNull AdCounters getSettings() {
    return providerDi.getSettings();
  }

  public BannerDependencies(@NotNull BidMachineBannerPostBid postBidProvider, @NotNull
      LoggerDiHolder providerDi) {
    Intrinsics.checkNotNullParameter(postBidProvider, "postBidProvider");
    Intrinsics.checkNotNullParameter(providerDi, "providerDi");
    this.postBidProvider = postBidProvider;
    this.providerDi = providerDi;
  }
}
