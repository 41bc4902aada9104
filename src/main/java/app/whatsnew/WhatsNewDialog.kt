/*
 * Shows a one-off announcement dialog whose content is the layout id passed in its arguments, and
 * decides which announcement comes next. showIfNeeded checks stored flags and remote event state,
 * then calls showDialog, which puts the layout id into a Bundle. onCreate reads the id back,
 * reports a show and records the matching flag, and onCreateView inflates that layout and wires
 * its buttons. Closing through dismiss reports a close and calls showIfNeeded again, so
 * announcements chain one after another, while pressing the action button stops that chain.
 */
package app.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.achievement.TrophyRoomDialog
import app.analytics.EventTracker
import app.analytics2.CrashReporter
import app.config.external.RemoteConfig
import app.config2.EventSettingsImpl
import app.debug.BaseDialogFragment
import app.event.progress.EventLevelLauncher
import app.level.config.BitmapUtils
import app.promo.abtest.TestFlags
import com.lorrafen.sudoku.R
import app.res.ResourceIds2
import ads.manager2.AdsManager
import app.ui.util2.IntentExtras
import app.ui.util2.getNavigator
import com.lorrafen.sudoku.gui.dc.DcActivity

/**
 * Simple dialog intended to notify user about new features/events.
 */
class WhatsNewDialog : BaseDialogFragment() {
    /**
     * The layout to inflate, read from the arguments in onCreate; it is 0 when no arguments were
     * given. It also selects the analytics name and the action-button behaviour.
     */
    private var layoutId = 0
    /**
     * Stays true unless the action button was pressed; dismiss reports a close and looks for the
     * next announcement only while it is true.
     */
    private var closeTracked = true

    private val eventTracker: WhatsNewTracker =
        WhatsNewAnalyticsTracker(EventTracker.getInstance())

    /**
     * Maps each known layout to its analytics name; any other id falls to the else branch.
     */
    private fun eventNameFor(layoutId: Int): String {
        return when (layoutId) {
            R.layout.dialog_whats_new_3modes -> "wn_event3modes"
            R.layout.dialog_whats_new_achievements -> "wn_achievements"
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        layoutId = if (args != null) args.getInt(DLG_LAYOUT_ID) else 0
        eventTracker.trackShow(eventNameFor(layoutId))
        // Reset on each create, so a recreated dialog again reports its close.
        closeTracked = true

        val context = requireContext()
        val whatsNewPrefs = WhatsNewPrefs(context)
        // update state
        if (layoutId == R.layout.dialog_whats_new_3modes) {
            whatsNewPrefs.set3ModesEventsShown(true)
        } else if (layoutId == R.layout.dialog_whats_new_achievements) {
            whatsNewPrefs.setAchievementsShown(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(layoutId, container, false) as ViewGroup
        v.findViewById<View>(ResourceIds2.closeButton)?.setOnClickListener {
            dismiss()
        }
        v.findViewById<View>(ResourceIds2.actionButton)?.setOnClickListener {
            val activity = activity
            // Unless the host is an AppCompatActivity, only dismiss runs. closeTracked is cleared
            // first so the dismiss at the end skips the close report and does not open the next
            // announcement.
            if (activity is AppCompatActivity) {
                closeTracked = false
                eventTracker.trackPress(eventNameFor(layoutId))
                if (layoutId == R.layout.dialog_whats_new_3modes) {
                    val remoteConfig = RemoteConfig.getInstance()
                    val activeEvent = remoteConfig.activeEvent
                    if (activeEvent != null) {
                        val cnt = requireContext()
                        val launcher = EventLevelLauncher(cnt)
                        val intent = launcher.createEventIntent(activeEvent)
                        // Without an event intent there is no navigation, and the event is not
                        // marked started.
                        if (intent != null) {
                            IntentExtras.setFlag(intent, true)
                            val adsManager = AdsManager.getInstance()
                            if (!adsManager.isAdFree) {
                                // When ads are on, the interstitial is asked to carry the intent,
                                // and the dialog navigates itself only if the ad was not shown;
                                // ad-free users navigate at once. In every case
                                // setEventStarted(true) is then recorded on the same event
                                // settings whose isEventStarted showIfNeeded checks.
                                val showed = adsManager.showInterstitialWithIntent(
                                    "start_level",
                                    DcActivity::class.java.simpleName,
                                    intent
                                )
                                if (!showed) {
                                    val ctx = requireContext()
                                    ctx.getNavigator().startAndFinish(getActivity(), intent)
                                }
                            } else {
                                val ctx = requireContext()
                                ctx.getNavigator().startAndFinish(getActivity(), intent)
                            }
                            EventSettingsImpl(cnt, activeEvent.id).setEventStarted(true)
                        }
                    }
                } else if (layoutId == R.layout.dialog_whats_new_achievements) {
                    requireContext()
                    TrophyRoomDialog.Companion.show(requireActivity(), "what_is_new", null, 1)
                } else {
                    CrashReporter.logNonFatal("Wrong wat's new lay id = $layoutId.")
                }
            }
            dismiss()
        }
        return v
    }

    override fun dismiss() {
        // When called on the UI thread, runOnUiThread runs the block immediately, so the next
        // announcement is requested before super.dismiss removes this one. A finishing activity
        // gets no follow-up.
        if (closeTracked) {
            eventTracker.trackClose(eventNameFor(layoutId))

            val activity = activity
            if (activity is AppCompatActivity && !activity.isFinishing) {
                activity.runOnUiThread {
                    showIfNeeded(activity)
                }
            }
        }
        super.dismiss()
    }

    companion object : BaseDialogFragment.FragmentLauncher<WhatsNewDialog>(::WhatsNewDialog) {
        /**
         * Returns true only when it showed a dialog. The 3modes announcement comes first and needs
         * an active remote event whose id passes BitmapUtils.isValidSize and which has not been
         * started. If that fails, or the announcement was already shown, the achievements
         * announcement is tried, which needs TestFlags.isEnabledInPromo. With neither shown it
         * returns false.
         */
        fun showIfNeeded(activity: AppCompatActivity): Boolean {
            val context = activity.applicationContext
            val prefs = WhatsNewPrefs(context)
            when {
                !prefs.is3ModesEventsShown -> {
                    /**
                     * Check 3modes event.
                     */
                    val remoteConfig = RemoteConfig.getInstance()
                    val activeEvent = remoteConfig.activeEvent
                    if (activeEvent != null && BitmapUtils.isValidSize(activeEvent.id)) {
                        val eventSettings =
                            EventSettingsImpl(activity.applicationContext, activeEvent.id)
                        if (!eventSettings.isEventStarted) {
                            showDialog(activity, R.layout.dialog_whats_new_3modes)
                            return true
                        }
                    }
                }
            }
            when {
                !prefs.isAchievementsShown -> {
                    /**
                     * Check achievements.
                     */
                    if (TestFlags.isEnabledInPromo()) {
                        showDialog(activity, R.layout.dialog_whats_new_achievements)
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Helpers
         */
        fun showDialog(activity: FragmentActivity, layoutId: Int) {
            // The layout id travels in the arguments Bundle under DLG_LAYOUT_ID, which onCreate
            // reads back.
            val args = Bundle()
            args.putInt(DLG_LAYOUT_ID, layoutId)
            show(activity, "what_is_new_dialog", args)
        }

        private const val DLG_LAYOUT_ID = "dlg_layout_id"
    }
}
