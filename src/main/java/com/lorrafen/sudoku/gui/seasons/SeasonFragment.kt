/*
 * Shows one seasonal event inside a SeasonBaseActivity: it picks a layout by event type, fills the
 * header with badge colours and a countdown, then builds either a scrolling level map or, for
 * postcard events, a level pager. In the pager, selecting a level updates the action text and
 * plays a shrink, grow and confetti animation. During that animation the window ignores touches
 * until a delayed task shows the reward dialog. The run button either launches the current level,
 * behind an interstitial unless ad-free, or moves the pager. The isAnimating flag and the
 * FLAG_NOT_TOUCHABLE window flag are set together in animateIn and cleared together, either in
 * that delayed task or in onResume.
 */
package com.lorrafen.sudoku.gui.seasons

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.util.Consumer
import androidx.viewpager.widget.ViewPager
import com.lorrafen.sudoku.R
import ads.manager2.AdsManager
import app.config.external.RemoteConfig
import app.config.external.SeasonalEvent
import app.config.external.SeasonalEvents
import app.config2.EntryPoint
import app.config2.EventSettingsImpl
import app.config2.LegacyRewardDialog
import app.config2.LevelPagerAdapter
import app.config2.PostcardRewardDialog
import app.config2.SeasonBaseActivity
import app.analytics2.CrashReporter
import app.game.session.GameAction
import app.level.config.BoardConfig
import app.level.config.GameMulti
import app.level.config.GridCellDto
import app.level.config.LevelMap
import app.level.config.LevelRangeConfig
import app.level.config.StatBadge
import app.storage.AppRepository
import app.launch.BaseFragment
import app.sudoku.grid.animation.AnimationAdapter
import app.calendar.ChallengeInfoSheet
import app.ui.animation.Animations
import app.event.progress.EventLevelLauncher
import app.event.progress.EventLevelSettings
import app.tutorial2.OnboardingPagerDialog
import app.theme.ThemeVariant
import com.lorrafen.sudoku.gui.widgets.CountdownView
import com.lorrafen.sudoku.gui.widgets.SeasonHeaderView
import com.lorrafen.sudoku.gui.widgets.SeasonMapView
import com.lorrafen.sudoku.gui.widgets.SeasonScrollView
import com.lorrafen.sudoku.gui.widgets.WrapContentHeightViewPager
import app.ui.util2.DebugUtils
import com.google.android.material.tabs.TabLayout
import com.github.jinatonic.confetti.ConfettiManager
import kotlin.math.abs
import kotlin.math.max
import timber.log.Timber

class SeasonFragment : BaseFragment() {
    /**
     * Used only by launchLevel, to check ad-free status and to request an interstitial.
     */
    private val appSettings = AdsManager.getInstance()
    private val eventRepository: SeasonalEvents = RemoteConfig.getInstance()
    /**
     * Looked up by the interrupt dialog to find an unfinished game for a cell.
     */
    private val rewardStore = AppRepository.getInstance().gameStateStore

    /**
     * Assigned in onCreate only when the host is a SeasonBaseActivity; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: EventSettingsImpl
    /**
     * True from the start of animateIn until the delayed task or onResume clears it along with the
     * touch-blocking window flag.
     */
    var isAnimating: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity as? SeasonBaseActivity
        if (activity != null) {
            preferences =
                EventSettingsImpl(activity, activity.eventId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        retainInstance = true
        // A null view means the fragment shows nothing, and the framework then skips onViewCreated
        // for it.
        val activity = activity as? SeasonBaseActivity ?: return null
        val event = eventRepository.getEventAt(activity.eventId)
        // A missing event is reported as non-fatal and leaves the fragment without a view rather
        // than crashing.
        if (event == null) {
            CrashReporter.logNonFatal("Event can't be null (season id = " + activity.eventId + ")!")
            return null
        }
        val inflater = LayoutInflater.from(context)

        // Map events and any type not listed fall through to the frg_season_v2 layout.
        val layoutId =
            when (event.type) {
                EntryPoint.UNIVERSAL -> R.layout.frg_universal
                EntryPoint.POSTCARD -> R.layout.frg_postcard
                else -> R.layout.frg_season_v2
            }
        val view = inflater.inflate(layoutId, container, false)
        setupHeader(view, activity.colorTheme, event)
        // Only postcard events get the pager; universal, map and any other type get the map,
        // matching the layouts chosen above.
        when (event.type) {
            EntryPoint.POSTCARD -> setupPager(view, activity.colorTheme, event)
            else -> setupMap(view, activity.colorTheme, event, activity.isRewardMode)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // withMapView does nothing for pager layouts, because they have no SeasonMapView under
        // R.id.map.
        withMapView(Consumer { obj: SeasonMapView -> obj.reset() })
    }

    override fun onPause() {
        super.onPause()
        withMapView(Consumer { obj: SeasonMapView -> obj.stopPulse() })
    }

    override fun onResume() {
        super.onResume()
        // If the app left the screen mid-animation, the delayed task in animateIn skipped its
        // cleanup because the state was saved, so the touch block is lifted here instead.
        if (isAnimating) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            isAnimating = false
        }
        withMapView(Consumer { obj: SeasonMapView -> obj.startPulse() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as SeasonBaseActivity
        val event = eventRepository.getEventAt(activity.eventId)
        // The event is fetched again here because onCreateView keeps no reference to it.
        if (event != null && shouldShowPopup(event)) {
            if (event.type == EntryPoint.POSTCARD) {
                OnboardingPagerDialog.factory.newInstance(event.id, activity.isPostcard)
                    .show(childFragmentManager, "season_welcome_popup")
                // Only the postcard branch clears its flag after showing, so shouldShowPopup
                // returns false for postcard events from then on.
                preferences.isSeasonWelcome12Shown = false
            } else {
                LegacyRewardDialog.createForEvent(
                    LegacyRewardDialog.DialogType.EVENT_TUTOR, event
                ).show(childFragmentManager, "season_welcome_popup")
            }
        }
    }

    private fun setupHeader(view: View, theme: ThemeVariant, event: SeasonalEvent) {
        val badge = StatBadge.factory.create(requireContext(), event, theme)
        // When the factory returns no badge, the header, title colour and countdown are all left
        // as inflated.
        if (badge != null) {
            val headerView = view.findViewById<SeasonHeaderView>(R.id.header)!!
            headerView.setConfig(badge)
            headerView.invalidate()
            view.findViewById<TextView>(R.id.tvLabelTop)!!
                .setTextColor(Color.parseColor(badge.fontTitleColor))
            val textView2 = view.findViewById<CountdownView>(R.id.timer)!!
            // The countdown observes the fragment view lifecycle, so it follows start and stop
            // without explicit calls.
            viewLifecycleOwner.lifecycle.addObserver(textView2)
            textView2.setSeasonalEvent(event)
            textView2.setTextColor(Color.parseColor(badge.fontDigitColor))
        }
    }

    private fun setupMap(
        view: View,
        theme: ThemeVariant,
        event: SeasonalEvent,
        isRewardMode: Boolean
    ) {
        // With no map configuration the method returns after the header is set, leaving the map
        // view unbound.
        val map = LevelMap.load(requireContext(), event, theme)
        if (map == null) return
        view.findViewById<View>(R.id.vDarkerBg)?.background = map.getBackground()
        val mapView = view.findViewById<SeasonMapView>(R.id.map)!!
        mapView.bindSeason(event, map, isRewardMode)
        val scrollView = view.findViewById<ScrollView>(R.id.svContent)!!
        // Posted so the scroll view has been laid out before it is measured. The target is the
        // start position minus half the visible height below the top padding. For example, a start
        // of 1200, a visible height of 1000 and a padding of 200 scroll to 1200 - 400 = 800.
        // ScrollView clamps any out-of-range value.
        scrollView.post {
            val visibleRect = Rect()
            scrollView.getLocalVisibleRect(visibleRect)
            val startScroll = mapView.getStartScrollPos()
            scrollView.scrollTo(
                0,
                startScroll - (visibleRect.height() - scrollView.paddingTop) / 2
            )
        }

        // udpate external bg only for universal season
        if (event.type == EntryPoint.UNIVERSAL && scrollView is SeasonScrollView) {
            val mapLayout = view.findViewById<FrameLayout>(R.id.mapLayout)!!
            val externalDrawable: Drawable = resources.getDrawable(R.drawable.bg_gradient)
            // The gradient spans the scroll view's top padding plus the map layout's bottom
            // padding, for example 300 + 100 = 400 pixels.
            val bgHeight = scrollView.getPaddingTop() + mapLayout.paddingBottom
            scrollView.setExternalBg(map.scaleDrawable(externalDrawable, bgHeight))
        }
    }

    /**
     * Click handler for the run button. It launches the level on the page that equals
     * unlockedLevels, and otherwise steers the pager toward it.
     */
    private inner class ProgressClickListener(
        private val adapter: LevelPagerAdapter,
        private val launcher: EventLevelLauncher,
        private val levelConfig: LevelRangeConfig,
        private val settings: EventLevelSettings,
        private val boardConfig: BoardConfig,
        private val event: SeasonalEvent,
        private val view: View
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val viewPager = this.view.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!
            val position = viewPager.currentItem
            // From a page past the unlocked one it jumps back to it. From an earlier page it steps
            // forward and wraps from the last page to 0. For example, with unlockedLevels 3, page
            // 5 goes to 3 and page 1 goes to 2. With unlockedLevels 4 and a count of 4, page 3
            // wraps to 0.
            if (adapter.unlockedLevels == position) {
                val cell = adapter.selectedCell
                if (cell != null) {
                    // A cell with progress above zero already has a game started, so the player is
                    // asked first; a null selected cell makes the click do nothing.
                    if (cell.progress > 0f) {
                        InterruptDialog(cell, requireActivity()).show()
                    } else {
                        launchLevel(launcher, levelConfig.value, settings, cell)
                    }
                }
            } else {
                this.view.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!.setCurrentItem(
                    if (adapter.unlockedLevels < position) adapter.unlockedLevels
                    else if (position == adapter.count - 1) 0 else position + 1,
                    true
                )
            }
        }

        /**
         * Both of its buttons end in launchLevel. Cancel launches as is, while the dismiss button
         * first marks the stored unfinished game with GameAction.INTERRUPT.
         */
        private inner class InterruptDialog(
            private val cell: GridCellDto,
            context: Context
        ) : ChallengeInfoSheet(context) {

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                findViewById<TextView>(R.id.title)!!.visibility = View.GONE
            }

            override fun onCancel(view: View) {
                super.onCancel(view)
                launchLevel(launcher, levelConfig.value, settings, cell)
            }

            override fun onDismissClick(view: View) {
                super.onDismissClick(view)
                val type = levelConfig.value
                // blockingGet waits on the calling thread until the store answers; if no
                // unfinished game is found, the hint state is left alone and the level still
                // launches.
                val game = rewardStore.observeUnfinishedSeasonGame(
                    type,
                    cell.cellId,
                    cell.complexity
                )
                    .blockingGet() as GameMulti?
                game?.setHintState(GameAction.INTERRUPT)
                launchLevel(launcher, levelConfig.value, settings, cell)
            }
        }
    }

    private fun setupPager(view: View, theme: ThemeVariant, event: SeasonalEvent) {
        // Without a board config the pager is never built; the board background is applied to the
        // whole window.
        val boardConfig = BoardConfig.loadBoardConfig(requireContext(), event, theme) ?: return
        activity?.window?.setBackgroundDrawable(boardConfig.backgroundDrawable)
        val levelConfig = LevelRangeConfig.loadFromAssets(requireContext(), event)
        if (levelConfig == null) return
        val settings = EventLevelSettings(requireContext(), levelConfig.value)
        val launcher = EventLevelLauncher(requireContext())
        // The user group selects which list of cells the level config supplies; an unknown group
        // is logged and leaves the pager empty.
        val userGroup = launcher.resolveUserGroup(settings, event)
        val cellsForType = levelConfig.getCellsForType(userGroup)
        if (cellsForType == null) {
            CrashReporter.logNonFatal("Undefined rules")
            return
        }
        // requireNoNulls throws IllegalArgumentException if the list holds a null cell.
        val adapter = LevelPagerAdapter(requireContext(), boardConfig, cellsForType.requireNoNulls())
        // Each level selection updates the action text and starts animateIn; with a single level
        // that is already unlocked, the action card is hidden.
        adapter.setLevelSelectedListener { position: Int ->
            updatePageTitle(
                adapter,
                position,
                view
            )
            animateIn(view, adapter, position, event)
            if (adapter.count == 1 && (adapter.unlockedLevels > 0)) {
                view.findViewById<CardView>(R.id.cardAction)!!.setVisibility(View.INVISIBLE)
            }
        }
        val viewPager = view.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!
        viewPager.adapter = adapter

        val tabLayout = view.findViewById<TabLayout>(R.id.tabIndicator)!!
        // Called after the adapter is set, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(view.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!)

        // Offset of the centered page, corrected when the pager gets side padding
        var coefficient = 0.5f
        val context = context
        if (context != null) {
            val res = context.resources
            val widthFactor = res.getDimension(R.dimen.board_margin_percent)
            val heightFactor = res.getDimension(R.dimen.board_small_percent)
            val displayWidth = res.displayMetrics.widthPixels.toFloat()
            // getDimension returns pixels. For example, a display of 1080 with dimens of 100 and
            // 700 gives a padding of 140 each side and a coefficient of 1080 / 800 / 2 - 0.5 =
            // 0.175. When the padding is 0 or less, the pager keeps no padding and the coefficient
            // stays 0.5.
            val pagePadding = ((displayWidth - heightFactor - widthFactor) / 2).toInt()
            if (pagePadding > 0) {
                view.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!
                    .setPadding(pagePadding, 0, pagePadding, 0)
                coefficient = (displayWidth / (widthFactor + heightFactor) / 2) - 0.5f
            }
        }
        view.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!
            .setPageTransformer(false, object : ViewPager.PageTransformer {
                override fun transformPage(page: View, position: Float) {
                    // Pages more than one width from the shifted centre get 0.1 alpha, and the
                    // others fade linearly with a floor of 0.2. With a coefficient of 0.175,
                    // position 0 gives alpha 0.825, and position 1 gives 0.175, which is raised to
                    // 0.2.
                    val realPosition = position - coefficient
                    page.alpha = if (realPosition < -1f || realPosition > 1f) 0.1f
                    else max(0.2f, 1 - abs(realPosition))
                }
            })
        view.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!
            .addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                // Swiping only refreshes the action text; the selection animation runs only
                // through the adapter's level-selected listener.
                override fun onPageSelected(position: Int) {
                    updatePageTitle(adapter, position, view)
                }
            })
        // When unlockedLevels reaches the count, the count itself is passed and ViewPager clamps
        // it to the last page.
        view.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!.setCurrentItem(
            if (adapter.unlockedLevels < adapter.count) adapter.unlockedLevels else adapter.count,
            false
        )
        view.findViewById<FrameLayout>(R.id.btn_level_run)!!.setOnClickListener(
            ProgressClickListener(
                adapter, launcher, levelConfig, settings, boardConfig, event, view
            )
        )
        // A single page needs no tab indicator; the action card is also hidden once that level is
        // unlocked.
        if (adapter.count == 1) {
            tabLayout.visibility = View.INVISIBLE
            if (adapter.unlockedLevels > 0) {
                view.findViewById<CardView>(R.id.cardAction)!!
                    .setVisibility(View.INVISIBLE)
            }
        }
    }

    private fun launchLevel(
        launcher: EventLevelLauncher,
        levelNumber: Int,
        settings: EventLevelSettings,
        cell: GridCellDto
    ) {
        // The intent carries the level number from the config plus the cell's id, complexity and
        // target.
        val levelIntent = launcher.buildStartIntent(
            levelNumber,
            settings,
            cell.cellId,
            cell.complexity,
            cell.target
        )
        // The context is cast directly, so this relies on the fragment being attached to an
        // Activity.
        val activity = context as Activity?
        if (appSettings.isAdFree) {
            navigator.startAndFinish(activity, levelIntent)
        } else {
            val parentScreen = SeasonBaseActivity::class.java.simpleName
            val notShown = appSettings.showInterstitialWithIntent(
                "start_level", parentScreen, levelIntent
            )
            // The fragment starts the level itself only when the interstitial call returns false;
            // a true result leaves nothing more to do here.
            if (!notShown) {
                navigator.startAndFinish(activity, levelIntent)
            }
        }
    }

    private fun shouldShowPopup(event: SeasonalEvent): Boolean {
        // A true flag means the welcome popup is due. Map, universal and postcard events each read
        // their own flag, and any other type never shows it.
        return when (event.type) {
            EntryPoint.UNIVERSAL -> preferences.isUniversalWelcomeShown
            EntryPoint.POSTCARD -> preferences.isSeasonWelcome12Shown
            EntryPoint.MAP -> preferences.isSeasonWelcomeShown
            else -> false
        }
    }

    private fun updatePageTitle(adapter: LevelPagerAdapter, position: Int, view: View) {
        adapter.updateActiveGrid(position)
        // For example, with unlockedLevels 2, page 2 reads as running, page 3 as locked and pages
        // 0 and 1 as unlocked.
        val titleResId =
            if (adapter.unlockedLevels == position) R.string.level_running
            else if (adapter.unlockedLevels < position) R.string.level_locked
            else R.string.level_unlocked
        view.findViewById<TextView>(R.id.textAction)!!.setText(titleResId)
    }

    /**
     * The action runs only when the view exists and R.id.map is a SeasonMapView; once the view is
     * gone, the skip is logged.
     */
    private fun withMapView(action: Consumer<SeasonMapView>) {
        val view = view
        if (view != null) {
            val mapView = view.findViewById<View>(R.id.map)
            if (mapView is SeasonMapView) {
                action.accept(mapView)
            }
        } else {
            Timber.i("Didn't dismiss timers" + DebugUtils.describe(this))
        }
    }

    fun onEnterFinished(effect: ConfettiManager?) {}

    private fun animateIn(
        view: View,
        adapter: LevelPagerAdapter,
        selectedPosition: Int,
        event: SeasonalEvent
    ) {
        // Touches stay blocked for the whole sequence. A 350 ms shrink to half size leads into a
        // 350 ms grow back, then confetti in R.id.flPause. At 500 + 2 × 350 = 1200 ms the reward
        // dialog appears and input is restored.
        isAnimating = true
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val container = view.findViewById<FrameLayout>(R.id.flPause)!!
        val handler = Handler(Looper.getMainLooper())
        val innerAnimation = ScaleAnimation(
            0.5f,
            1.0f,
            0.5f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        innerAnimation.setAnimationListener(object : AnimationAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                val effect = Animations.createConfetti(container)
                effect.animate()
                onEnterFinished(effect)
            }
        })
        innerAnimation.setDuration(350L)
        val outerAnimation = ScaleAnimation(
            1.0f,
            0.5f,
            1.0f,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // Shrink the selected page first, then grow it back
        outerAnimation.setAnimationListener(object : AnimationAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                // If the adapter has no view for the position, the grow and confetti are skipped,
                // but the delayed task still restores touch.
                val selectedView = adapter.getViewAt(selectedPosition)
                selectedView?.startAnimation(innerAnimation)
            }
        })
        outerAnimation.setDuration(350L)
        handler.postDelayed({
            // The dialog and the flag reset are skipped when the fragment is detached or its state
            // is saved; onResume then lifts the touch block.
            if (isAdded && !isDetached && !isStateSaved) {
                if (retainInstance) {
                    PostcardRewardDialog.Companion().show(
                        event.id, selectedPosition,
                        childFragmentManager
                    )
                }
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                isAnimating = false
            }
        }, 500 + 2 * innerAnimation.duration)
        // Posted so the shrink starts only after the current main-thread work, when the selected
        // page's view can be looked up.
        handler.post {
            val selectedView = adapter.getViewAt(selectedPosition)
            selectedView?.startAnimation(outerAnimation)
        }
    }

    /**
     * After 500 ms, the screen closes through onBackPressed if the active event is gone or differs
     * from the activity's event. Otherwise the pager moves forward to the unlocked level, but only
     * when it sits on an earlier page and that level exists in the adapter. It never moves the
     * pager backward.
     */
    fun scrollToCurrentPage() {
        Handler(Looper.getMainLooper()).postDelayed({
            val activity = activity as? SeasonBaseActivity
            if (activity != null) {
                val event = eventRepository.getActiveEvent()
                if (event == null || event.id != activity.eventId) {
                    activity.onBackPressed()
                } else if (!isDetached) {
                    val viewPager =
                        activity.findViewById<WrapContentHeightViewPager>(R.id.viewPager)
                    if (viewPager != null) {
                        val adapter = viewPager.adapter
                        if (adapter is LevelPagerAdapter) {
                            val pager =
                                activity.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!
                            val unlockedLevels = adapter.unlockedLevels
                            if (pager.currentItem < unlockedLevels && unlockedLevels < adapter.count) {
                                activity.findViewById<WrapContentHeightViewPager>(R.id.viewPager)!!
                                    .currentItem = unlockedLevels
                            }
                        }
                    }
                }
            }
        }, 500)
    }
}
