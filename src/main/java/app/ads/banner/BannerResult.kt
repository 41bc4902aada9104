/*
 * Result of a banner load, held in data classes that compare by value. Success prints the network
 * in upper case using Locale.ROOT.
 */
package app.ads.banner

import app.core.ads.display.banner.BannerAd
import java.util.Locale

sealed class BannerResult {
    data class BannerSuccess(val banner: BannerAd) : BannerResult() {
        override fun toString(): String = "Success: ${banner.impressionData.network.value.toUpperCase(Locale.ROOT)}"
    }

    data class BannerError(val error: String) : BannerResult() {
        override fun toString(): String = "Error(error=$error)"
    }
}
