/*
 * Tracks clicks on an ad container through the base click tracker, using area regions sized from
 * the close-button dimension. When the base reports an ignored click, the click is logged and,
 * once a container is there, a circular close button is added at the container's top end; tapping
 * it finishes the activity. An insets listener keeps the button off the display cutout, and
 * destroy detaches the button before the base cleanup runs.
 */
package ad.closebutton

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.AdIconResIds
import com.lorrafen.sudoku.R
import app.safety.module.AdTrackerLog
import ad.click.tracking.AreaClickTracker
import ad.click.tracking.ClickTrackerBase
import ad.click.tracking.closebutton.CloseClickLogger
import activity.lifecycle.ActivityLifecycle
import com.lorrafen.ads.safety.adtracker.AdWrapFrameLayout
import com.explorestack.iab.vast.view.CircleCountdownView

class CloseClickAd(
    activity: Activity,
    adWrapFrameLayout: AdWrapFrameLayout,
    activityTracker: ActivityLifecycle,
    timeoutMillis: Long,
    closeClickIgnoredLogger: CloseClickLogger,
) : ClickTrackerBase(
    TAG,
    activity,
    adWrapFrameLayout,
    activityTracker,
    timeoutMillis,
    AreaClickTracker(
        activity,
        AreaClickTracker.Companion().createDefaultRegions(
            R.dimen.ad_close_button_size,
        ),
    ),
) {

    private val closeClickIgnoredLogger = closeClickIgnoredLogger
    /**
     * Non-null once the button has been added, which stops onClickIgnored from adding a second
     * one.
     */
    private var closeClickCustomView: View? = null

    override fun onClickIgnored() {
        closeClickIgnoredLogger.log()

        if ( closeClickCustomView == null ) {
            // With no wrap layout nothing is added and the field stays null, so a later ignored
            // click tries again.
            adWrapFrameLayout?.let {
                addCloseButton(it)
            }
        }
    }

    /**
     * Detaches the button and its click listener before the base teardown, then clears the field.
     */
    override fun destroy() {
        closeClickCustomView?.apply {
            setOnClickListener(null)
            adWrapFrameLayout?.removeView(this)
        }
        closeClickCustomView = null
        super.destroy()
    }

    private fun addCloseButton(container: ViewGroup) {
        val closeClickCustomView =
            CircleCountdownView(container.context).apply {
                setImage(BitmapFactory.decodeResource(container.context.resources, AdIconResIds.adIconDrawableId))
                val closeButtonSizePx = container.context.resources.getDimensionPixelSize(R.dimen.ad_close_button_size)

                // With only END gravity, FrameLayout places the button in the top end corner.
                layoutParams = FrameLayout.LayoutParams(closeButtonSizePx, closeButtonSizePx, Gravity.END)
                val closeButtonPaddingPx = container.context.resources.getDimensionPixelSize(R.dimen.ad_close_button_padding)
                setPadding(closeButtonPaddingPx, closeButtonPaddingPx, closeButtonPaddingPx, closeButtonPaddingPx)
                a(100, 0)
                setOnClickListener {
                    AdTrackerLog.INSTANCE.log("[CloseClick] force close button clicked")
                    activity?.finish()
                }
                // Set before the view is added so any later onClickIgnored call already sees it.
                this@CloseClickAd.closeClickCustomView = this
                container.addView(this)
            }

        ViewCompat.setOnApplyWindowInsetsListener(
            closeClickCustomView,
            CloseClickInsetsListener
        )

        ViewCompat.requestApplyInsets(closeClickCustomView)
    }

    // Keeps the close button clear of the display cutout
    object CloseClickInsetsListener: OnApplyWindowInsetsListener {
        /**
         * Copies the cutout's safe insets into the button's margins, so a top safe inset of 80px
         * moves it 80px down. The cast relies on the FrameLayout params set in addCloseButton, and
         * the insets are returned unconsumed.
         */
        override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            windowInsets.displayCutout?.let {
                (view.layoutParams as FrameLayout.LayoutParams).apply {
                    setMargins(
                        it.safeInsetLeft,
                        it.safeInsetTop,
                        it.safeInsetRight,
                        it.safeInsetBottom
                    )
                }.also { layoutParams ->
                    view.layoutParams = layoutParams
                }
            }
            return windowInsets
        }
    }

    companion object {
        private const val TAG = "[CloseClick]"
    }

}
