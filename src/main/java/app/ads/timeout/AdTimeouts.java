/*
 * Mutable holder for the banner, interstitial, native and rewarded timeouts in milliseconds,
 * served through TimeoutProvider. Setters replace a value in place, and getters return the latest
 * one.
 */
package app.ads.timeout;

import com.app.timeout.TimeoutProvider;

public final class AdTimeouts implements TimeoutProvider {
    /**
     * The fields are public, so they can also be changed without the setters; no setter checks
     * ranges, so zero or negative values are kept as given.
     */
    public long bannerTimeoutMillis;
    public long interstitialTimeoutMillis;
    public long nativeTimeoutMillis;
    public long rewardedTimeoutMillis;

    /**
     * Mind the argument order: interstitial comes before native and rewarded is last, which
     * differs from the getter order.
     */
    public AdTimeouts(final long bannerTimeoutMillis, final long interstitialTimeoutMillis, final long nativeTimeoutMillis, final long rewardedTimeoutMillis) {
        this.bannerTimeoutMillis = bannerTimeoutMillis;
        this.interstitialTimeoutMillis = interstitialTimeoutMillis;
        this.nativeTimeoutMillis = nativeTimeoutMillis;
        this.rewardedTimeoutMillis = rewardedTimeoutMillis;
    }

    public void setBannerTimeoutMillis(final long bannerTimeoutMillis) {
        this.bannerTimeoutMillis = bannerTimeoutMillis;
    }

    public void setInterstitialTimeoutMillis(final long interstitialTimeoutMillis) {
        this.interstitialTimeoutMillis = interstitialTimeoutMillis;
    }

    public void setNativeTimeoutMillis(final long nativeTimeoutMillis) {
        this.nativeTimeoutMillis = nativeTimeoutMillis;
    }

    public void setRewardedTimeoutMillis(final long rewardedTimeoutMillis) {
        this.rewardedTimeoutMillis = rewardedTimeoutMillis;
    }

    @Override
    public long getNativeTimeoutMillis() {
        return nativeTimeoutMillis;
    }

    @Override
    public long getBannerTimeoutMillis() {
        return bannerTimeoutMillis;
    }

    @Override
    public long getRewardedTimeoutMillis() {
        return rewardedTimeoutMillis;
    }

    @Override
    public long getInterstitialTimeoutMillis() {
        return interstitialTimeoutMillis;
    }
}
