/*
 * Result of an interstitial load. Success holds the adapter and prints its network upper-cased
 * with Locale.ROOT, so the text does not depend on the device locale.
 */
package app.mediation.mopub.interstitial

import java.util.Locale
import ads.interstitial.BannerAdapter

sealed class InterstitialResult {
    class InterstitialSuccess(val interstitial: BannerAdapter) : InterstitialResult() {
        override fun toString(): String {
            return "Success: ${interstitial.adInfo.network.value.toUpperCase(Locale.ROOT)}"
        }
    }
    class InterstitialError(val error: String) : InterstitialResult() {
        override fun toString(): String {
            return "Fail: $error"
        }
    }
}
