/*
 * Read-only view of the last interstitial and rewarded ad times.
 */
package app.ads;

public interface AdTimeSource {
    long getLastInterstitialTime();

    long getLastRewardedTime();
}
