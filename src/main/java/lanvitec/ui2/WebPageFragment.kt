/*
 * Shows a campaign page in a WebView with a close button, locks the activity's orientation while
 * visible and moves the close button clear of a display cutout. onCreateView picks a caching or
 * simple web view client from the cache state of a CacheableCampaign; page callbacks push 1 and 2
 * into pageState, and a page error reveals the close button. lockOrientation runs from
 * onActivityCreated and onResume, while onPause restores the saved orientation and clears the lock
 * flag. onDestroyView detaches, destroys and drops the WebView.
 */
package lanvitec.ui2

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import com.lorrafen.sudoku.R
import app.lanvitec.model.CacheableCampaign
import app.campaign.cache.model.CacheState
import app.campaign.cache.model.CacheState.Orientation
import app.lanvitec.cache.CacheFileResolver
import sdk.core.crosspromo.ui.web.LanviTecWebViewClient
import sdk.core.crosspromo.ui.web.CachingWebViewClient
import sdk.core.crosspromo.ui.web.SimpleWebViewClient
import sdk.core.crosspromo.ui.web.WebViewCallback
import sdk.core.crosspromo.ui.web.PlaceholderWebChromeClient
import app.device.removeFromParent
import com.lorrafen.lanvitec.model.Campaign
import com.lorrafen.lanvitec.ui.view.CircleCountdownView
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

internal abstract class WebPageFragment<CampaignT : Campaign> : LanviTecBaseFragment<CampaignT>() {

    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is null whenever no view
     * exists.
     */
    var webView: WebView? = null
        private set
    /**
     * Made visible and clickable by setupCloseButton; applySafeAreaMargin shifts its top margin.
     */
    lateinit var buttonClose: CircleCountdownView
        private set

    /**
     * The activity's requested orientation as it was before lockOrientation locked it. onPause puts
     * it back.
     */
    private var savedOrientation = 0

    /**
     * Guards savedOrientation: only the first lock after a pause records the activity's
     * orientation, so the second lock from onResume does not save the already locked value over
     * it.
     */
    private var orientationLocked = false

    // Starts idle (0); the web view client reports 1 or 2 later
    val pageState: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /**
     * Cache state of a CacheableCampaign; null for other campaigns, which then get
     * SimpleWebViewClient and keep the current configuration's orientation.
     */
    private var orientation: CacheState? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_web_page, container, false)

        orientation = when (val campaign = campaign) {
            is CacheableCampaign -> presentationApi.getCacheState(campaign)
            else -> null
        }

        buttonClose = view.findViewById<CircleCountdownView>(R.id.closeAction)!!

        val webPage: WebView = view.findViewById<WebView>(R.id.webView)!!
        webPage.apply {
            settings.run {
                javaScriptEnabled = true
                setCacheMode(WebSettings.LOAD_NO_CACHE)
                if (SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Lets campaign media start without a tap; this setting exists only from API
                    // 17.
                    mediaPlaybackRequiresUserGesture = false
                }
            }

            setWebChromeClient(PlaceholderWebChromeClient())

            val webPageCallback: WebViewCallback = object : WebViewCallback {
                override fun onPageStarted() {
                    pageState.onNext(1)
                }

                override fun onPageFinished() {
                    pageState.onNext(2)
                }

                override fun onPageError() {
                    setupCloseButton()
                }
            }

            val webViewClient: LanviTecWebViewClient = when (val orientation = orientation) {
                null -> SimpleWebViewClient(webPageCallback)
                else -> CachingWebViewClient(requireContext(), webPageCallback, orientation, CacheFileResolver())
            }

            setWebViewClient(webViewClient)
        }

        webView = webPage

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Locks as soon as the activity exists; onResume repeats it after each pause has released
        // the lock.
        lockOrientation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySafeAreaMargin()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        lockOrientation()
    }

    override fun onPause() {
        webView?.onPause()
        activity?.requestedOrientation = savedOrientation
        orientationLocked = false
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached from its parent before destroy, since a WebView should not be destroyed while
        // still in the view hierarchy.
        webView?.removeFromParent()
        webView?.destroy()
        webView = null
    }

    // Locks the activity to the campaign's orientation, remembering the previous one for onPause
    fun lockOrientation() {
        val currentOrientation = when (val value = orientation) {
            // Without a cache state the current screen orientation is kept, e.g. a device held in
            // landscape stays landscape.
            null -> resources.configuration.orientation
            else -> when (value.orientation) {
                Orientation.PORTRAIT -> Configuration.ORIENTATION_PORTRAIT
                Orientation.LANDSCAPE -> Configuration.ORIENTATION_LANDSCAPE
                Orientation.UNKNOWN -> resources.configuration.orientation
            }
        }

        val activity = requireActivity()
        if (!orientationLocked) {
            savedOrientation = activity.requestedOrientation
            orientationLocked = true
        }
        // Only portrait maps to sensor portrait; landscape, square or undefined configuration
        // orientations all become sensor landscape, which still allows both landscape rotations.
        activity.requestedOrientation = when (currentOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    fun setupCloseButton() {
        buttonClose.setImage(BitmapFactory.decodeResource(resources, R.drawable.ic_close))
        buttonClose.setOnClickListener { dismiss() }
        buttonClose.visibility = View.VISIBLE
    }

    // Moves the close button below the display cutout, if there is one
    fun applySafeAreaMargin() {
        // Display cutout insets exist only from API 28, so older devices keep the margin from the
        // layout.
        if (SDK_INT >= Build.VERSION_CODES.P) {
            // Zero insets are dropped by the filter, so the margin changes only when a cutout
            // overlaps the top; errors are swallowed.
            getSafeTopInset()
                .filter(PositiveSizePredicate)
                .doOnSuccess { inset ->
                    (buttonClose.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Adds to the existing margin, e.g. a 16 px margin from the layout and an
                        // 80 px cutout inset give 96 px.
                        topMargin += inset
                        buttonClose.layoutParams = this
                    }
                }
                .doOnError(IgnoreErrorConsumer)
                .subscribe()
        }
    }

    /**
     * Waits for the next layout so the window's root insets are attached, then reads the cutout's
     * top inset; it emits 0 when there is no view, dialog, window, insets or cutout.
     */
    fun getSafeTopInset(): Single<Int> {
        return view?.let { view ->
            waitForLayout(view)?.map {
                if (SDK_INT >= Build.VERSION_CODES.P) {
                    dialog
                        ?.window
                        ?.decorView
                        ?.rootWindowInsets
                        ?.displayCutout?.safeInsetTop
                        ?: 0
                } else {
                    0
                }
            }
        } ?: Single.just(0)
    }

    fun waitForLayout(view: View): Single<Unit> {
        return Single.create(LayoutOnceSource(view))
    }

    private object PositiveSizePredicate : Predicate<Int> {
        override fun test(size: Int): Boolean {
            return size > 0
        }
    }

    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            //Ignore
        }
    }

    // Emits once after the next global layout pass of the view
    private class LayoutOnceSource(private val view: View) : SingleOnSubscribe<Unit> {
        override fun subscribe(emitter: SingleEmitter<Unit>) {
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself first so only the first layout pass emits; later layouts
                    // would otherwise call onSuccess again.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    emitter.onSuccess(Unit)
                }
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Disposing before any layout removes the listener, so it does not keep the view's
            // observer and emitter alive.
            emitter.setCancellable { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
    }
}
