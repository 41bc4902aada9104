/*
 * Wraps an Inneractive ad spot and the FrameLayout that hosts it as a banner. show binds the
 * spot's selected unit controller to that view, but only when the base class accepts a move to
 * state 1; a click later moves the base state to 2. destroy tears down the base, then the ad spot,
 * and then detaches the view.
 */
package ads.inneractive.banner

import android.view.View
import android.widget.FrameLayout
import app.core.ads.format.banner.BannerAdBase
import app.core.ads.format.banner.logging.AdLogger
import app.sdk.ads.log.AdsLogger
import app.ads.model.AdInfo
import app.device.removeFromParent
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerAdapter
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController

class InneractiveBannerAd(
        val bannerView: FrameLayout,
        private val adSpot: InneractiveAdSpot,
        impressionData: AdInfo,
        logger: AdLogger
) : BannerAdBase(impressionData, logger) {

    override fun destroy() {
        super.destroy()

        // The spot is destroyed after the base teardown and before the view leaves its parent.
        adSpot.destroy()

        bannerView.removeFromParent()
    }

    override fun show(): Boolean {
        var returnValue = false
        // If the move to state 1 is refused, the view is left as it was and show returns false.
        if (updateState(1)) {
            bannerView.visibility = View.VISIBLE

            // The spot's selected controller must be an InneractiveAdViewUnitController, or this
            // cast throws.
            val controller = adSpot.selectedUnitController as InneractiveAdViewUnitController
            // Impressions are only logged, while a click is also passed on to the base state
            // through updateState(2).
            controller.eventsListener = object : InneractiveAdViewEventsListenerAdapter() {
                override fun onAdImpression(adSpot: InneractiveAdSpot) {
                    AdsLogger.INSTANCE.info("[InneractiveBanner] onAdImpression")
                }

                override fun onAdClicked(adSpot: InneractiveAdSpot) {
                    AdsLogger.INSTANCE.info("[InneractiveBanner] onAdClicked")
                    updateState(2)
                }
            }

            controller.bindView(bannerView)
            returnValue = true
        }
        return returnValue
    }
}
