/*
 * Result of a rewarded ad load. Success holds the NativeAdView and prints its network in upper
 * case, and error holds a message.
 */
package ads.mopub.rewarded

import ads.rewarded.NativeAdView
import java.util.Locale

sealed class RewardedResult {
    class RewardedSuccess(val rewarded: NativeAdView) : RewardedResult() {
        override fun toString(): String {
            return "Success: ${rewarded.adInfo.network.value.toUpperCase(Locale.ROOT)}"
        }
    }
    class RewardedError(val error: String) : RewardedResult() {
        override fun toString(): String {
            return "Fail: $error"
        }
    }
}
