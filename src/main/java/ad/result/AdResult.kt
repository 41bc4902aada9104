/*
 * Holds the outcome of an ad load: Success carries the ad and prints as its network name in upper
 * case, and Fail carries an error message.
 */
package ad.result

import app.core.ads.display.banner.BannerAd
import ads.interstitial.BannerAdapter
import app.ads.interstitial.controller.NativeAdWrapper
import ads.rewarded.NativeAdView
import java.util.Locale

sealed class AdResult<out AdT> {
    data class Success<out AdT : Any>(val ad: AdT ) : AdResult<AdT>() {
        override fun toString(): String {
            return "Success: " + getUpperNetworkName()
        }

        /**
         * The runtime type picks which property holds the network. Locale.ROOT keeps the
         * upper-casing independent of the device locale, and any other type gives UNKNOWN.
         */
        fun getUpperNetworkName(): String {
            val upperNetworkName =
                when (ad) {
                    is BannerAd ->
                        ad.adInfo.network.value.uppercase(Locale.ROOT)

                    is BannerAdapter ->
                        ad.adInfo.network.value.uppercase(Locale.ROOT)

                    is NativeAdView ->
                        ad.adStatus.network.value.uppercase(Locale.ROOT)

                    is NativeAdWrapper ->
                        ad.impressionData.network.value.uppercase(Locale.ROOT)

                    else ->
                        "UNKNOWN"
                }

            return upperNetworkName
        }
    }

    /**
     * Typed on Nothing, so one Fail fits an AdResult of any ad type.
     */
    data class Fail(val error: String) : AdResult<Nothing>()
}
