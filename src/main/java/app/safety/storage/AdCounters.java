/*
 * Get and set pairs for the persisted ad counters: banner and interstitial impressions and clicks,
 * plus rewarded-ad clicks. SharedPrefsSafetyStorage returns 0 for any counter that was never set.
 */
package app.safety.storage;

public interface AdCounters {

    int getBannerClicks();

    int getInterstitialImpressions();

    int getInterstitialClicks();

    void setBannerImpressions(int value);

    void setInterstitialImpressions(int value);

    void setInterstitialClicks(int value);

    void setBannerClicks(int value);

    int getBannerImpressions();

    int getRewardedAdClickCount();

    void setRewardedAdClickCount(int value);

}
