package com.app.timeout;

/**
 * Per-format attempt timeouts in milliseconds for the mediator's ad loads.
 */
public interface TimeoutProvider {

    long getBannerTimeoutMillis();

    long getInterstitialTimeoutMillis();

    long getNativeTimeoutMillis();

    long getRewardedTimeoutMillis();
}
