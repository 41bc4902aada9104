/*
 * Base preferences screen that ties the game-over (mistakes limit) switch to the auto-check
 * switch, hides the purchase group while the app is ad-free, and sends an on/off analytics event
 * for each known switch toggle. onCreatePreferences sets the starting switch state, shows or hides
 * the purchase group, and subscribes to ad-free changes; onDestroy disposes of that subscription.
 * Clicks go through onPreferenceTreeClick, which turns a switch key into a string resource id for
 * applySoundOption and then handles the action keys. The purchaseDialogShown flag lives in the
 * companion, so all instances share it, and each onCreatePreferences resets it.
 */
package app.settings

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.preference.TwoStatePreference
import com.lorrafen.sudoku.R
import ads.manager2.AdsManager
import app.analytics2.AnalyticsEvent
import app.promo.abtest.GameOverSettings
import app.theme.ThemeAttrs
import io.reactivex.disposables.Disposable

abstract class SettingsFragment : PreferenceFragmentCompat() {
    /**
     * One stateless listener shared by every info dialog; its button only dismisses the dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick( dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Subscription to ad-free changes; kept so onDestroy can dispose of it.
     */
    private var subscription: Disposable? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Resetting here lets the game-over info dialog show again once each time a screen is
        // built.
        purchaseDialogShown = false

        // The cast throws if the key finds no preference or finds one that is not a
        // SwitchPreferenceCompat.
        val gameOverSwitch = preferenceScreen.findPreference<Preference>(
                getString(R.string.pref_key_mistakes_limit)) as SwitchPreferenceCompat
        // The stored switch value is overridden to off whenever GameOverSettings does not report
        // game-over mode as enabled.
        if ( ! GameOverSettings.isGameOverEnabled() ) {
            gameOverSwitch.isChecked = false
        }
        // With game over on, auto-check is forced on and locked, the same state the click handler
        // sets.
        if (gameOverSwitch.isChecked) {
            val autoCheckPreference = preferenceScreen.findPreference<Preference>(
                    getString(R.string.pref_key_highlight_mistakes)) as TwoStatePreference
            autoCheckPreference.isEnabled = false
            autoCheckPreference.isChecked = true
        }

        val adsManager = AdsManager.getInstance()

        // Sets visibility from the current state at once, without waiting for the observable to
        // emit.
        setPurchaseGroupVisible(!adsManager.isAdFree )

        // Each emitted ad-free value hides the purchase group when true and shows it when false.
        subscription = adsManager.adFreeObservable.doOnNext { isAdFree -> setPurchaseGroupVisible(!isAdFree) }.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.run { dispose() }

        // Reported on every destroy of this fragment.
        AnalyticsEvent.opt_screen_back.sendWithDefaults()
    }

    /**
     * Callers may run off the main thread, so the change is posted to the UI thread. It is skipped
     * when there is no activity, when the activity is finishing, or when the screen is not
     * attached.
     */
    private fun setPurchaseGroupVisible( visible: Boolean ) {
        timber.log.Timber.v("Purchase group in preference visible = ${visible}")

        activity?.let {
            if ( !it.isFinishing ) {
                it.runOnUiThread{
                    preferenceScreen.run {
                        if ( isAttached ) {
                            arrayOf(
                                    R.string.pref_key_purchase_group
                            ).forEach {
                                // A key with no matching preference is skipped.
                                findPreference<Preference>(getString(it))?.isVisible = visible
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val prefKey = preference.key
        // Maps the key to a string resource named "pref_key_" plus the key. Key "sound" resolves
        // to pref_key_sound if such a string exists. getIdentifier returns 0 when no string
        // matches, and 0 hits no branch in applySoundOption.
        if ( preference is SwitchPreferenceCompat ) {
            val resName = "pref_key_${prefKey}"
            val identifier = resources.getIdentifier(resName, "string", requireContext().packageName)
            val value = preference.isChecked
            applySoundOption(identifier, value)
        }

        if ( prefKey == getString(R.string.pref_key_show_ad) ) {
            AdsManager.getInstance().showSecondaryAd(activity)
        }else if ( prefKey == getString(R.string.pref_key_destroy_ads) ) {
            AdsManager.getInstance().onDestroy()
        }else if ( prefKey ==  getString(R.string.pref_key_mistakes_limit) ) {
            // Auto-check follows the new value. Game over on leaves auto-check checked and
            // disabled. Game over off leaves it unchecked and enabled.
            val switcher = preference as SwitchPreferenceCompat
            val isGameOverEnabled = switcher.isChecked
            val autoCheckPreference = preferenceScreen.findPreference<Preference>(
                    getString(R.string.pref_key_highlight_mistakes)) as TwoStatePreference
            autoCheckPreference.isEnabled = !isGameOverEnabled
            autoCheckPreference.isChecked = isGameOverEnabled

            // The info dialog appears only on the first switch-on after the screen is built,
            // because the shared flag blocks later ones.
            if ( !purchaseDialogShown && isGameOverEnabled ) {
                purchaseDialogShown = true
                showInfoDialog()
            }
        }

        // The return value comes from the base class, so this method never consumes the click
        // itself.
        return super.onPreferenceTreeClick(preference)
    }

    private fun showInfoDialog() {

        // The dialog uses the theme resolved from the dialogTheme attribute.
        val themeResId = ThemeAttrs.getThemeResourceId(requireContext(), R.attr.dialogTheme)

        val builder = AlertDialog.Builder( requireContext(), themeResId )
                .setMessage(R.string.game_over_mode_info)
                .setPositiveButton(R.string.ok_got_it, DismissClickListener )

        builder.create()
                .show()
    }

    private fun applySoundOption(prefKeyId: Int, value: Boolean) {
        // Picks the on or off event for the resource id and new value. Any other id gives null,
        // and nothing is sent.
        val event : AnalyticsEvent? =  when (prefKeyId) {
            R.string.pref_key_sound -> if (value) AnalyticsEvent.opt_sounds_on else AnalyticsEvent.opt_sounds_off
            R.string.pref_key_mistakes_limit -> {
                // Switching on also enables game-over mode in GameOverSettings, so the switch is
                // not forced off on the next build. Switching off leaves that setting as it is.
                if (value && !GameOverSettings.isGameOverEnabled()) {
                    GameOverSettings.enableGameOverMode()
                }
                if (value) AnalyticsEvent.opt_gameover_on else AnalyticsEvent.opt_gameover_off
            }

            R.string.pref_key_auto_lock -> if (value) AnalyticsEvent.opt_screenAutoLock_on else AnalyticsEvent.opt_screenAutoLock_off
            R.string.pref_key_show_timer -> if (value) AnalyticsEvent.opt_timer_on else AnalyticsEvent.opt_timer_off
            R.string.pref_key_show_score -> if (value) AnalyticsEvent.opt_score_on else AnalyticsEvent.opt_score_off
            R.string.pref_key_number_first_input -> if (value) AnalyticsEvent.opt_number_first_on else AnalyticsEvent.opt_number_first_off
            R.string.pref_key_highlight_mistakes -> if (value) AnalyticsEvent.opt_autoCheck_on else AnalyticsEvent.opt_autoCheck_off
            R.string.pref_key_hide_used_numbers -> if (value) AnalyticsEvent.opt_hideUsedNumbers_on else AnalyticsEvent.opt_hideUsedNumbers_off
            R.string.pref_key_highlight_duplicates -> if (value) AnalyticsEvent.opt_showConflicts_on else AnalyticsEvent.opt_showConflicts_off
            R.string.pref_key_highlight_areas -> if (value) AnalyticsEvent.opt_highlightAreas_on else AnalyticsEvent.opt_highlightAreas_off

            R.string.pref_key_highlight_identical ->
                if (value) AnalyticsEvent.opt_highlightIdenticalNumbers_on else AnalyticsEvent.opt_highlightIdenticalNumbers_off

            R.string.pref_key_auto_remove_notes -> if (value) AnalyticsEvent.opt_removeNotes_on else AnalyticsEvent.opt_removeNotes_off
            else -> null
        }
        event?.sendWithDefaults()
    }

    companion object {
        /**
         * Kept in the companion, so its value outlives any single fragment instance.
         */
        private var purchaseDialogShown = false
    }
}
