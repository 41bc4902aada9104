/*
 * Shows the game's pause screen with the elapsed time, mistake count and difficulty, a card picked
 * for each dialog, and a native ad when one loads. show() packs the values into arguments,
 * onCreate reads them back and picks the card, and onCreateDialog builds the view and subscribes
 * for the ad. onDestroyView releases the ad subscription and the ad. Dismissal hides the banner
 * and notifies a hosting GameActivity. The dialog cannot be cancelled, so the close control's
 * dismiss is the exit path provided.
 */
package app.debug

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ads.manager2.AdsManager
import app.ads.interstitial.controller.AdUnit
import app.device.InflaterKt.inflate2
import app.game.ui.GameActivity
import app.level.generator.Difficulty
import h.e.s.c0.popup.PopupKind
import com.lorrafen.sudoku.R
import app.res.ResourceIds
import app.res.ResourceIds2
import app.theme.ThemeAttrs
import app.ui.util.TimeFormatter
import app.ui.util.BundleKt.putEnum
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class PauseDialog : DialogFragment() {
    /**
     * -1 is the default when no count is passed, and it hides both mistake views.
     */
    private var mistakes: Int = -1
    private var complexity: Difficulty = Difficulty.EASY
    private var pauseTime: Long = 0
    private lateinit var cardContent: PopupKind
    private val adManager = AdsManager.getInstance()
    private var nativeAd: AdUnit? = null
    private var nativeAdDisposable: Disposable? = null

    /**
     * Width is the smaller of the maximum-width dimension and the screen width, and height wraps
     * the content. Example: with a 900 px maximum, a 1080 px wide screen gives 900 px and a 720 px
     * one gives 720 px. It runs again on resume and on configuration change because rotation can
     * change the screen width.
     */
    fun adjustWidth() {
        dialog?.window?.run {
            val depth = resources.displayMetrics.widthPixels
            setLayout(
                Math.min(resources.getDimension(R.dimen.pause_dialog_max_width).toInt(), depth),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustWidth()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        requireArguments().run {
            pauseTime = getLong(ARG_TIME, 0)
            mistakes = getInt(ARG_MISTAKES, -1)
            // valueOf expects an exact Difficulty constant name and throws for anything else; only
            // a missing value falls back to EASY.
            complexity = getString(ARG_COMPLEXITY)?.let { Difficulty.valueOf(it) }
                ?: Difficulty.EASY
        }
        // cardContent is lateinit, so onCreateDialog depends on onCreate having run first.
        cardContent = PopupKind.Companion().pickNextKind(requireContext())
    }

    /**
     * Disposing first stops a late ad from being attached to a view that is being torn down; the
     * stored ad is then destroyed and cleared.
     */
    override fun onDestroyView() {
        nativeAdDisposable?.dispose()
        nativeAdDisposable = null
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroyView()
    }

    /**
     * requireActivity throws if the fragment is no longer attached, and only a GameActivity host
     * receives the call.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        adManager.hideBanner()
        (requireActivity() as? GameActivity)?.call()
    }

    override fun onResume() {
        super.onResume()
        adjustWidth()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val pauseContentView = inflate2(context, R.layout.dialog_pause, null, false)
        pauseContentView.findViewById<ImageView>(ResourceIds2.resourceIdLowerG0)!!.run {
            setImageDrawable(ContextCompat.getDrawable(context, cardContent.resId))
        }
        pauseContentView.findViewById<TextView>(ResourceIds2.resourceIdLowerI0)!!.run {
            setText(cardContent.title)
        }
        pauseContentView.findViewById<TextView>(ResourceIds2.resourceIdLowerH0)!!.run {
            setText(cardContent.message)
        }

        pauseContentView.findViewById<TextView>(ResourceIds2.resourceIdLowerM4)!!.run {
            text = TimeFormatter().formatTime(pauseTime)
        }

        // A negative count hides both mistake views. Otherwise the count is shown out of three, so
        // 2 becomes "2/3".
        if (mistakes < 0) {
            pauseContentView.findViewById<TextView>(ResourceIds2.resourceIdLowerL4)!!.isVisible =
                false
            pauseContentView.findViewById<TextView>(ResourceIds2.resourceIdLowerK4)!!.isVisible =
                false
        } else {
            pauseContentView.findViewById<TextView>(ResourceIds2.resourceIdLowerL4)!!.isVisible = true
            pauseContentView.findViewById<TextView>(ResourceIds2.resourceIdLowerK4)!!.run {
                isVisible = true
                text = "${mistakes}/3"
            }
        }

        pauseContentView.findViewById<TextView>(ResourceIds2.resourceIdLowerJ4)!!.run {
            setText(complexity.nameResId)
        }

        ContextCompat.getDrawable(context, ResourceIds.resIdLowerC0)
            .run {
                pauseContentView.findViewById<TextView>(ResourceIds2.resourceIdV5)!!
                    .setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
            }

        // Because cancelling is disabled, this click handler is what closes the dialog.
        pauseContentView.findViewById<FrameLayout>(ResourceIds2.resourceIdM4)!!
            .setOnClickListener { dismiss() }

        // Any earlier subscription is dropped so a recreated dialog does not attach an ad twice.
        // onErrorComplete turns a failed load into completion, so both a failure and an empty
        // result reach NativeAdHider, while a loaded ad reaches NativeAdListener.
        nativeAdDisposable?.dispose()
        nativeAdDisposable = adManager.nativeAds.get("native_pause")
            .onErrorComplete()
            .doOnSuccess(NativeAdListener(pauseContentView, this, context))
            .doOnComplete(NativeAdHider(pauseContentView))
            .subscribe()

        val alertdialogBuilder = AlertDialog.Builder(
            requireActivity(),
            ThemeAttrs.getThemeResourceId(context, R.attr.pauseDialogTheme)
        )
            .setView(pauseContentView)
            .create()

        return alertdialogBuilder.apply {
            // The transparent window background lets the layout's own shape show. Cancelling is
            // disabled on the dialog as well as on the fragment.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Hides the ad container when no ad arrives.
     */
    class NativeAdHider(val dialogView: View) : Action {
        override fun run() {
            dialogView.findViewById<FrameLayout>(ResourceIds2.resourceIdC3)!!.isVisible = false
        }
    }

    class NativeAdListener(
        private val dialogView: View,
        private val pauseDialog: PauseDialog,
        private val context: Context
    ) :
        Consumer<AdUnit> {
        /**
         * Storing the ad on the dialog lets onDestroyView destroy it. The card is re-anchored
         * below the ad container and the time text above it, and then the ad is drawn into the
         * container.
         */
        override fun accept(nativeAd: AdUnit) {
            pauseDialog.nativeAd = nativeAd
            val anchorId = ResourceIds2.resourceIdC3
            dialogView.findViewById<FrameLayout>(anchorId)!!.apply {
                isVisible = true
            }
            (dialogView.findViewById<CardView>(ResourceIds2.resourceIdLowerJ0)!!.layoutParams as ConstraintLayout.LayoutParams)
                .topToBottom = anchorId

            (dialogView.findViewById<TextView>(ResourceIds2.resourceIdLowerM4)!!.layoutParams as ConstraintLayout.LayoutParams)
                .bottomToTop = anchorId

            nativeAd.show(R.layout.native_ad_pause, dialogView.findViewById<ViewGroup>(anchorId)!!)
        }
    }

    companion object {

        const val ARG_MISTAKES = "game.pause.mistakes"
        const val ARG_TIME = "game.pause.time"
        const val ARG_COMPLEXITY = "game.pause.complexity"

        fun show(
            time: Long,
            mistakes: Int,
            complexity: Difficulty,
            fragmentManager: FragmentManager
        ) {
            // Committing a fragment transaction after state is saved throws IllegalStateException,
            // so the show is skipped and logged instead.
            if (fragmentManager.isStateSaved) {
                timber.log.Timber.d("State already saved. Ignore game pause dialog show")
                return
            }

            PauseDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_TIME, time)
                    putInt(ARG_MISTAKES, mistakes)
                    putEnum(this, ARG_COMPLEXITY, complexity)
                }
            }.show(fragmentManager, "game_pause_dialog")
        }
    }
}
