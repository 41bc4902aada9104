/*
 * Drives the home screen, with cards to continue or start a game, a toolbar menu, a trophy button,
 * a support badge and a season banner. When the view is created, the last standard game is read
 * from the stats repository on the main thread. That game is kept in currentGame and decides
 * whether the continue card stays visible. Three SerialDisposable fields have different lifetimes:
 * zendeskDisposable lives from onCreate to onDestroy, lastGameDisposable is cleared in
 * onDestroyView, and viewDisposables blocks a second new-game dialog while an ad load is pending.
 * onCreate must run before onViewCreated, because the latter writes into zendeskDisposable.
 */
package app.calendar

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.lorrafen.sudoku.R
import app.achievement.TrophyRoomDialog
import app.achievement.ui.AchievementReminderDialog
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.config.external.RemoteConfig
import app.game.ui.BaseGameActivity
import app.games.stats.GameStatsRepository
import app.level.config.GameMulti
import app.level.generator.Difficulty
import app.newgame.GamePlace
import app.newgame.NewGameDialog
import app.notification.SeasonNotificationScheduler
import app.promo.abtest.TestFlags
import app.storage.AppRepository
import h.e.s.d0.zendesk.UpdatePrompt
import h.e.s.d0.zendesk.ZendeskSupportManager
import app.theme.ThemeAttrs.getColorAttr
import app.ui.util.ViewClicksKt.asThrottledClicks
import app.ui.util2.ContextBundles
import app.ui.util2.IntentExtras
import app.ui.util2.TimeUtils
import app.ui.util2.colorizeWord
import ads.manager2.AdsManager
import com.lorrafen.sudoku.gui.dc.DcActivity
import com.lorrafen.sudoku.gui.toolbar.GameToolbarPopup
import io.reactivex.disposables.SerialDisposable
import app.calendar.fragmentmain.*
import java.util.Locale
import kotlin.math.roundToInt

class HomeFragment : ChallengeBadgeFragment() {

    private val repository: GameStatsRepository = AppRepository.getInstance().gameStateStore

    init {
        // Only the instance is requested here, the result is not kept
        RemoteConfig.getInstance()
    }

    private val badgeSource: UpdatePrompt = ZendeskSupportManager.FACTORY.getInstance()

    /**
     * Despite its name, this is the ads manager, used for the ad-free check, interstitials and
     * native ads.
     */
    private val prefs = AdsManager.getInstance()

    /**
     * Holds the native-ad load behind the new-game dialog. While that load is set and not yet
     * disposed, further new-game clicks are ignored.
     */
    private val viewDisposables = SerialDisposable()

    /**
     * Each onViewCreated swaps in a new subscription, which disposes the previous one.
     * onDestroyView clears it so a destroyed view is not updated.
     */
    private val lastGameDisposable = SerialDisposable()

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var zendeskDisposable: SerialDisposable

    private var popup: GameToolbarPopup? = null

    /**
     * Null until the repository emits a game. The new-game dialog reads it to restart or interrupt
     * that game.
     */
    private var currentGame: GameMulti? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        zendeskDisposable = SerialDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Once disposed, any value that onViewCreated later sets is disposed immediately.
        zendeskDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(seasonEventBanner)

        colorizeWord(logo)

        menuButton.setOnClickListener {
            // Each tap builds a fresh popup and replaces the stored reference.
            val popup = GameToolbarPopup(requireActivity(), null).apply {
                // The listener reads the field rather than the local. The field is assigned below,
                // before any item can be clicked.
                setItemClickListener { popupItem ->
                    this@HomeFragment.popup?.onItemClicked(requireActivity(), popupItem)
                }
                setOnDismissListener(null)
                elevation = 20f
                showAt(menuButton)
            }
            // Hand the open popup over to the hosting game activity
            (requireActivity() as? BaseGameActivity)?.toolbarPopup = popup

            this@HomeFragment.popup = popup
        }

        clickLayContinue.setOnClickListener {
            AnalyticsEvent.ss_continue.sendWithDefaults()
            val activity = requireActivity()

            val bundle = ContextBundles.INSTANCE.fetchSecondaryBundle(activity)
            val intent = navigator.createGamePlayMainIntent(activity)
                .apply {
                    IntentExtras.setContinued(this, true)
                }

            // Ad-free users launch straight away. Otherwise the game starts here only when
            // showInterstitialWithIntent returns false, meaning no interstitial was shown.
            if (prefs.isAdFree()) {
                activity.startActivity(intent, bundle)
                activity.finish()
            } else {
                val shown = prefs.showInterstitialWithIntent(
                    "start_level",
                    DcActivity::class.java.simpleName,
                    intent
                )

                if (!shown) {
                    activity.startActivity(intent, bundle)
                    activity.finish()
                }
            }
        }

        // An empty listener makes the layout consume the click itself
        clickLayNew.setOnClickListener { }
        // Taps closer together than 700 ms are dropped. The subscription is owned by
        // createDisposable.
        val click = asThrottledClicks(clickLayNew, 700L)
            .subscribe {
                val disposable = viewDisposables.get()
                // A pending, undisposed ad load means a dialog is already on its way, so this tap
                // does nothing.
                if (disposable != null && !disposable.isDisposed())
                    return@subscribe

                val dialog = object : NewGameDialog(requireContext()) {
                    override fun startGame(complexity: Difficulty) {
                        super.startGame(complexity)

                        // Starting a new difficulty interrupts the tracked game, if there is one.
                        currentGame?.let { interruptGame(it) }
                        logButton(complexity.name.toLowerCase(Locale.US))
                    }

                    override fun restartGame() {
                        // The dialog is given the tracked game before the base restart runs, and
                        // that game is interrupted afterwards.
                        setGame(currentGame)
                        super.restartGame()
                        interruptGame(currentGame)

                        logButton("restart")
                    }

                    fun logButton(name: String) {
                        AnalyticsEvent.ss_newGameMenu_tap.send { it.putValue(AnalyticsParam.button, name) }
                    }
                }
                dialog.setPlace(GamePlace.MAIN)

                // Errors become completion, so a failed fetch still shows the dialog. A loaded ad
                // goes to showAd, while show() runs only on completion without an ad.
                val disposable2 = prefs.nativeAds["native_new_game"]
                    .onErrorComplete()
                    .doOnSuccess { dialog.showAd(it) }
                    .doOnComplete { dialog.show() }
                    .subscribe()

                viewDisposables.set(disposable2)
                // Also tracked by createDisposable, so it is disposed together with the click
                // subscription.
                createDisposable.add(disposable2)
            }
        createDisposable.add(click)

        lastGameDisposable.set(repository.observeLastStandardGame()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .onErrorComplete()
            .doOnSuccess { currentGame ->
                this@HomeFragment.currentGame = currentGame

                // For an unfinished game the subtitle reads "<duration> - <difficulty name>". A
                // completed or interrupted game hides the continue card and highlights the
                // new-game card instead.
                if (!currentGame.isCompleted() && !currentGame.isInterrupted()) {
                    val formattedPlayTime = TimeUtils.formatShortDuration(currentGame.elapsedTime)
                    val difficultyName = getString(currentGame.difficulty.nameResId)

                    textSecond.text = "$formattedPlayTime - $difficultyName"
                } else {
                    cardContinue.visibility = View.GONE

                    val whiteFill = getColorAttr(requireContext(), R.attr.cardHighlightColor)
                    val whiteText = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.cardHighlightText)

                    cardNewGame.setCardBackgroundColor(whiteFill)
                    textNewGame.setTextColor(whiteText)
                }
            }
            .doOnComplete {
                // With no saved game at all, the continue card gets the same hiding and
                // highlighting as a finished one.
                cardContinue.visibility = View.GONE

                val whiteFill = getColorAttr(requireContext(), R.attr.cardHighlightColor)
                val whiteText = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.cardHighlightText)

                cardNewGame.setCardBackgroundColor(whiteFill)
                textNewGame.setTextColor(whiteText)
            }
            .subscribe())

        // Runs on every view creation, so notifications are scheduled again each time.
        seasonEventBanner.run {
            setupSeasonEventBanner(childFragmentManager)
            SeasonNotificationScheduler.scheduleEventNotifications(requireContext())
        }

        // Each emitted count is written straight to the support badge.
        zendeskDisposable.set(badgeSource.observeUpdateState().doOnNext { count ->
            supportBadge.count = count
        }.subscribe())

        trophyButton.setOnClickListener {
            TrophyRoomDialog.Companion.show(requireActivity(), "main_screen", null, null)
        }
        setBadgeCounter(trophyButtonBadge)
    }

    override fun onResume() {
        super.onResume()

        // Every resume resets the badge source, hides the debug settings and recomputes the banner
        // margins.
        badgeSource.reset()
        hideDebugSettings()
        updateBannerMargins()
    }

    override fun updateBadge(badge: Int, earned: Int) {
        super.updateBadge(badge, earned)

        // The reminder needs the test flag, at least one earned item and an enabled preference.
        // The preference is then switched off even when nothing was earned, so the reminder
        // appears at most once per enable.
        if (TestFlags.isEnabledInTest() && earned > 0 && achievementsPreferences.isEnabled) {
            AchievementReminderDialog.launcher.show(requireActivity())
        }

        if (achievementsPreferences.isEnabled) {
            achievementsPreferences.isEnabled = false
        }
    }

    /**
     * Adjusts margins only when exactly two banners are visible. The work is posted so the views
     * are measured first.
     */
    fun updateBannerMargins() {
        // Get indexes of visible banners
        val visibleBannerIndexes = mutableListOf<Int>()
        for (i in 0 until bannersScrollViewChild.childCount) {
            val bannerView = bannersScrollViewChild.getChildAt(i)
            if (bannerView.visibility == View.VISIBLE) {
                visibleBannerIndexes.add(i)
            }
        }

        if (visibleBannerIndexes.size == 2) {
            // Add margins to existing banner views
            bannersScrollView.post {
                val activity = activity ?: return@post
                // For example, at density 2.0, 8 dp becomes 16 px and 12 dp becomes 24 px.
                val leftLargeMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f, activity.resources.displayMetrics
                ).roundToInt()
                val rightLargeMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f, activity.resources.displayMetrics
                ).roundToInt()

                // Margins change only when the content is wider than the scroll view, that is,
                // when it can scroll.
                if (activity.bannersScrollViewChild.width >
                    activity.bannersScrollView.width
                ) {
                    val bannerList =
                        with(activity.bannersScrollViewChild) {
                            visibleBannerIndexes.map { getBannerChild(this, it) }
                        }

                    (bannerList.first().layoutParams as FrameLayout.LayoutParams).apply {
                        leftMargin = leftLargeMargin
                        rightMargin = rightLargeMargin
                        bannerList.first().layoutParams = this
                    }


                    (bannerList.last().layoutParams as FrameLayout.LayoutParams).apply {
                        leftMargin = 0
                        // The last banner keeps the 8 dp value on its right only if it is a
                        // CardView. Any other view gets 0.
                        rightMargin = (bannerList.last() as? CardView)?.run { leftLargeMargin } ?: 0
                        bannerList.last().layoutParams = this
                    }
                }

                activity.bannersScrollView.requestLayout()
            }
        }
    }

    /**
     * Unwraps up to two FrameLayout levels. FrameLayout > FrameLayout > card returns the card,
     * FrameLayout > view returns the view, and a child that is not a FrameLayout, or an empty one,
     * is returned as is.
     */
    private fun getBannerChild(viewGroup: ViewGroup, index: Int): View {
        val baseChildView = viewGroup.getChildAt(index)
        val innerView = (baseChildView as? FrameLayout)?.getChildAt(0)
        return (innerView as? FrameLayout)?.getChildAt(0) ?: innerView ?: baseChildView
    }

    fun hideDebugSettings() {
        debugSettings.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the view-scoped references. zendeskDisposable stays usable until onDestroy.
        popup = null
        zendeskDisposable.set(null)
        lastGameDisposable.set(null)
    }

    companion object {
        /**
         * @return a new instance of {@link HomeFragment} with an empty arguments bundle.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()

            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The instance survives configuration changes, so currentGame and the disposables persist
        // while the view is inflated again. attachToRoot is false because the fragment manager
        // attaches the view.
        retainInstance = true

        return LayoutInflater.from(context).inflate(R.layout.fragment_main, container, false)
    }
}
