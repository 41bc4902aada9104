/*
 * Shows the About screen, with the app version and clickable entries for the store listing, web
 * pages, terms, privacy policy and privacy settings. The fragment asks to be retained across
 * recreation. On configuration changes it re-applies the top margins of the header and body from
 * dimension resources, which can differ per configuration. The privacy settings entry opens the
 * consent panel. In that panel's callback, consent is requested again from the activity the
 * tracker reports as current.
 */
package com.lorrafen.sudoku.gui.about

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import app.consent2.ConsentManager
import app.device.AppInfoKt.getVersionName
import activity.tracker.ActivityTracker
import com.lorrafen.sudoku.R
import app.analytics2.AnalyticsEvent
import app.launch.RecreatingFragment
import app.promo.links.PromoLink
import androidx.fragment.app.FragmentActivity

class AboutFragment : RecreatingFragment() {

    private val consent = ConsentManager.requireInstance()
    private val logger: ActivityTracker = ActivityTracker.getInstance()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The fragment's own view can be null here, so the activity's content root is searched
        // instead. If both are null, the margins are left unchanged.
        val rootView: View? = view ?: activity?.findViewById(android.R.id.content)
        rootView?.let {
            applyTopMargin(it, R.id.header, R.dimen.header_top_margin)
            applyTopMargin(it, R.id.body, R.dimen.body_top_margin)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Retained fragments are not destroyed and recreated with their activity, so the field
        // instances survive rotation.
        setRetainInstance(true)
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text is the localized label, a space, and the version name read from the
        // application.
        requireView().findViewById<TextView>(R.id.version)!!.text = "${getString(R.string.version_label)} ${activity?.application?.let { getVersionName(it) }}"
        requireView().findViewById<TextView>(R.id.more_games)!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // PromoLink.url holds a string resource id, so it is resolved through getString
                // before parsing.
                data = Uri.parse(getString(PromoLink.MORE_GAMES.url))
                // setPackage limits the intent to the Play Store app, so only that app can handle
                // it.
                setPackage("com.android.vending")
            }
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.visit_site)!!.setOnClickListener { navigator.openWebPage(requireContext(), PromoLink.VISIT_SITE) }
        requireView().findViewById<TextView>(R.id.facebook)!!.setOnClickListener { navigator.openWebPage(requireContext(), PromoLink.ON_FACEBOOK) }
        requireView().findViewById<TextView>(R.id.terms)!!.setOnClickListener {
            // Only the terms and privacy policy entries send an analytics event, and they send it
            // before opening the page.
            AnalyticsEvent.more_screen_terms.sendWithDefaults()

            navigator.openWebPage(requireContext(), PromoLink.TERMS_OF_SERVICE)
        }
        requireView().findViewById<TextView>(R.id.privacy_policy)!!.setOnClickListener {
            AnalyticsEvent.more_screen_policy.sendWithDefaults()

            navigator.openWebPage(requireContext(), PromoLink.PRIVACY_POLICY)
        }
        requireView().findViewById<TextView>(R.id.privacy_settings)!!.setOnClickListener {
            consent.openSetupPanel {
                logger
                    .lifecycle
                    .currentActivity
                    ?.let {
                        // The consent is asked again at once, so the choices made in the panel
                        // are applied.
                        if (it is FragmentActivity) {
                            // The consent request only runs when the current activity is a
                            // FragmentActivity. The subscription's result is ignored.
                            consent.requestConsent(it, true).subscribe()
                        }
                    }
            }
        }
    }

    fun applyTopMargin(view: View, @IdRes viewId: Int, @DimenRes dimenId: Int) {
        view.findViewById<View>(viewId)?.let {
            // A missing view is skipped. However, a view whose layout params are not
            // MarginLayoutParams throws ClassCastException here.
            val newLayoutParams: ViewGroup.MarginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // getDimension returns pixels as a float, and toInt truncates it; for example, 24.7
            // becomes 24.
            newLayoutParams.topMargin = resources.getDimension(dimenId).toInt()
            // The params are assigned back so that the view is laid out again with the new margin.
            it.layoutParams = newLayoutParams
        }
    }
}
