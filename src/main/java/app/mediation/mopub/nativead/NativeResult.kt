/*
 * Result of a native ad load. NativeError keeps its message private, so the message can be seen
 * only through toString or the data-class equality.
 */
package app.mediation.mopub.nativead

import app.ads.interstitial.controller.NativeAdWrapper
import java.util.Locale

sealed class NativeResult {
    class NativeSuccess(val nativeAd: NativeAdWrapper) : NativeResult() {
        override fun toString(): String = "Success: ${nativeAd.impressionData.network.value.toUpperCase(Locale.ROOT)}"
    }

    data class NativeError(private val error: String) : NativeResult() {
        override fun toString(): String = "Error(error=$error)"
    }
}
