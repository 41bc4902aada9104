/*
 * Shows one month of daily challenges and, after a won challenge, a win sequence that flies a coin
 * onto the won day and can then reveal the month's trophy. The current mode is held in screenState
 * (DC, WIN, WIN_WITHOUT_ANIM or TROPHY). onCreate reads the mode, date and level from the
 * arguments that newInstance builds, and onCreateView turns the date into month, year and
 * targetDayTag, then builds the calendar. In a win mode it also starts the win screen. The win
 * path runs from WinScreen.onCoinReady to flyCoinToDay, then to handleTrophy, and from there
 * either to TrophyAnimator.showCup with TROPHY mode or back to the calendar. After each mode
 * change, refreshVisibility has to run again, because it switches the calendar views, tabs, arrows
 * and welcome popup. Game-state queries on gameManager are read with blockingGet on the calling
 * thread.
 */
package app.calendar

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrafen.sudoku.R
import app.achievement2.AchievementManager
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.game.session.GameAction
import app.level.config.GameMulti
import app.level.config.GridTarget
import app.game.ui.BaseGameActivity
import app.games.stats.GameStatsRepository
import app.gui.binding.Screenshot
import app.level.generator.GameSettings
import h.e.s.d0.prefs.AppPrefs
import app.puzzle.sudoku.sound.ActionSoundPlayer
import app.sound.SoundEvent
import app.storage.AppRepository
import app.theme.ThemeVariant
import app.theme.ThemeResources.getThemeBackgroundRes
import app.theme.ThemeResources.getThemeIconRes
import app.newgame.GameStartType
import app.config2.LegacyRewardDialog
import app.ui.util.clearAnimations
import app.ui.util2.DateRangeChecker
import app.ui.util2.IntentExtras
import app.ui.util2.isInPortrait
import app.ui.util2.isTabletApp
import ads.manager2.AdsManager
import ads.manager2.Screen
import com.lorrafen.sudoku.gui.dc.DcActivity
import com.lorrafen.sudoku.gui.widgets.BadgeCounter
import app.device.ActivityKt.isActivityDead
import app.launch.BaseFragment
import app.launch.RecreatingFragment
import app.calendar.DateUtils.normalizeDate
import app.analytics2.CrashReporter
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class DcCalendarFragment : RecreatingFragment(), GameActions {


    /**
     * Shared repository whose gameStateStore becomes gameManager, the source of every finished and
     * unfinished daily-challenge query here.
     */
    private val appRepository: AppRepository = AppRepository.getInstance()

    /**
     * Despite its name this is the ads manager: it reports the current screen, shows interstitials
     * and the secondary ad, and tells whether the user is ad free.
     */
    private val analytics2: AdsManager = AdsManager.getInstance()
    /**
     * Created in onCreateView and released and nulled in onDestroyView; every use goes through ?.
     * so sounds requested after the view is gone are dropped.
     */
    private var soundEffects: ActionSoundPlayer? = null
    /**
     * Screen mode. onCreate sets it only when arguments exist, so it stays null otherwise, and
     * analyticsType then returns null.
     */
    private var screenState: RewardType? = null
    /**
     * Null between onDestroyView and the next onCreateView; delayed runnables and listeners check
     * it before touching views.
     */
    private var binding: Screenshot? = null
    /**
     * Preferences object whose isActive flag decides the tutorial event in onCreateView and the
     * welcome popup in refreshVisibility.
     */
    private var progressStorage: ChallengeSettings? = null
    /**
     * Decides which months can be shown; shiftMonth and updateArrows ask it with a 1-based month
     * and a year.
     */
    private var calendarHelper: DateRangeChecker? = null
    /**
     * Exists only while the coin flight is pending or running; canInteract refuses input while it
     * is non-null.
     */
    private var flyingCoin: ImageView? = null
    /**
     * Created by showWinAnimation; it shows the month trophy, and while it is showing canInteract
     * returns false.
     */
    private var winAnimator: TrophyAnimator? = null
    /**
     * The win screen created by showWinAnimation; flyCoinToDay and onDestroyView hide and drop it,
     * and handleBack forwards back presses to its continue action.
     */
    private var cupAnimator: WinScreen? = null
    /**
     * The three rotating ray images, looked up in setupToolbarAndGrid; their order matches the
     * three durations in startRayAnimationsAll.
     */
    private var rayViews: Array<ImageView>? = null
    /**
     * The five sparkle images; their order matches the five scale and duration entries in
     * startSparkles.
     */
    private var sparkleViews: Array<ImageView>? = null
    /**
     * Date argument in "day-month-year" form; onCreateView consumes it and sets it to null, so a
     * rebuilt view of the retained fragment does not apply it again.
     */
    private var pendingDate: String? = null
    /**
     * Level id from the arguments, passed to the WinScreen.
     */
    private var level: Int = 0
    /**
     * Tag of the won day, "day-month-year" with each part reparsed as an Int, so "05-03-2024"
     * becomes "5-3-2024" to match the day button tags. Empty means there is no won day pending,
     * and animateDayPlayed empties it.
     */
    private var targetDayTag: String = ""
    /**
     * Button of the won day found by flyCoinToDay and later pulsed and marked by animateDayPlayed.
     */
    private var targetDayButton: Button? = null
    /**
     * Keys of the form "month_year" already reported by previousMonthTracking; created in
     * onCreate, so reporting starts over for each fragment instance.
     */
    private var visitedMonths: MutableList<String>? = null
    /**
     * Settings read by sendEvent to check whether sound is on.
     */
    private var sessionTracker: GameSettings? = null
    val configRepository: AchievementManager = AchievementManager.getInstance()
    val gameManager: GameStatsRepository = appRepository.gameStateStore
    /**
     * Shown month, 1 to 12, or -1 until a date argument or setupToolbarAndGrid sets it; month and
     * year are always changed together.
     */
    private var month: Int = -1
    private var year: Int = -1
    /**
     * Kept across view rebuilds because the instance is retained, so onCreateView can restore the
     * selected day from it.
     */
    private var calendarAdapter: CalendarAdapter? = null


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstState: Bundle?): View {
        // Keeps this instance across configuration changes, so fields such as month, year,
        // screenState and calendarAdapter survive while only the view is rebuilt.
        retainInstance = true
        val context = context
        soundEffects = ActionSoundPlayer(context!!)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dc, container, false
        )
        sessionTracker = GameSettings(context!!)
        progressStorage = AppPrefs(context)
        calendarHelper = DateRangeChecker(progressStorage!!)
        // True when the preferences report not active.
        val fromInstall = !progressStorage!!.isActive()
        val savedDataExists = calendarHelper!!.getSavedDate().isEmpty()
        // The tutorial event is sent only when there is no saved date, the preferences are active
        // and the calendar mode is shown.
        if (savedDataExists && !fromInstall && screenState === RewardType.DC) {
            AnalyticsEvent.dc_tutorial_show.send { it.putValue(AnalyticsParam.from, "install") }
        }
        val hasDate = !TextUtils.isEmpty(pendingDate)
        // The pending date is "day-month-year"
        if (hasDate) {
            // For example "7-3-2024" splits into day 7, month 3 and year 2024; any other piece
            // count leaves the date and the mode as they were.
            val pieces = pendingDate!!.split("-")
            pendingDate = null
            if (pieces.size == 3) {
                // The month and year come from the date only when none is set yet, so a view
                // rebuilt after the user browsed keeps showing the browsed month.
                if (month < 0) {
                    month = Integer.parseInt(pieces[1])
                    year = Integer.parseInt(pieces[2])
                }
                if (screenState === RewardType.WIN) {
                    // the won day, used to find its button in the calendar
                    targetDayTag =
                        Integer.parseInt(pieces[0]).toString() + "-" + Integer.parseInt(pieces[1]) + "-" + Integer.parseInt(
                            pieces[2])
                }
            }
        } else if (screenState === RewardType.WIN) {
            screenState = RewardType.WIN_WITHOUT_ANIM
        } else if (screenState === RewardType.TROPHY) {
            screenState = RewardType.DC
        }
        // Passes the day selected before a rebuild to the new adapter; it is null on the first
        // creation.
        val selectedDay = if (calendarAdapter != null) calendarAdapter!!.selectedDate else null
        initCalendar(selectedDay)
        // Runs after initCalendar because the win screen is inflated into the binding's board
        // container and the calendar must already be built.
        if (screenState === RewardType.WIN || screenState === RewardType.WIN_WITHOUT_ANIM) {
            showWinAnimation()
        }
        refreshVisibility()
        setupCoinCounter(
            binding!!.toolbarDc.toolbarDc.findViewById<BadgeCounter>(R.id.coin_count))
        // Clears a no-touch window flag that a coin flight may have left set before the view was
        // rebuilt.
        enableTouches()
        return binding!!.root
    }


    /**
     * Reads the screen mode, the pending date and the level from the fragment arguments.
     */
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        val args = arguments
        if (args != null) {
            // Any action other than the win action, including a missing one, opens the plain
            // calendar.
            screenState = if ("com.lorrafen.sudoku.action.DC_WIN" == args.getString("key.dc.action", null)) RewardType.WIN else RewardType.DC
            pendingDate = args.getString("key.dc.date", null)
            level = args.getInt("key.dc.level", 0)
        }
        // A fresh list here means each new fragment instance reports each visited month again.
        visitedMonths = ArrayList()
        AnalyticsEvent.daily_screen.sendWithDefaults()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Animations and animators are stopped after the binding is dropped; cupAnimator and
        // winAnimator are created again only by showWinAnimation.
        soundEffects?.release()
        soundEffects = null
        binding = null
        clearAnimations(sparkleViews)
        clearAnimations(rayViews)
        releaseCupAnimator()
        releaseWinAnimator()
    }

    val analyticsType: Screen?
        get() = when (screenState) {
            RewardType.DC -> Screen.dc_calendar
            RewardType.WIN, RewardType.WIN_WITHOUT_ANIM -> Screen.dc_win
            RewardType.TROPHY -> Screen.dc_cup_win
            else -> null
        }

    /**
     * Shows the number of won daily challenges (one coin per won day) on the toolbar counter.
     */
    private fun setupCoinCounter(counter: BadgeCounter?) {
        if (counter == null) return
        // Each new finished count updates the badge on the main thread, because setCount changes a
        // view; errors are reported as non-fatal and do not crash the screen.
        createDisposable.add(gameManager.observeFinishedDcGameCount()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ count -> counter.setCount(count) }, { error -> CrashReporter.reportNonFatal(error) }))
    }

    private fun releaseWinAnimator() {
        // Stops the trophy animations before the reference is dropped so they do not keep running
        // on released views.
        winAnimator?.cancelAnimations()
        winAnimator = null
    }

    private fun releaseCupAnimator() {
        // Hides the win screen before dropping it; flyCoinToDay uses this to leave the win screen
        // once the coin is released.
        cupAnimator?.hide()
        cupAnimator = null
    }

    /**
     * Opens the selected day's game. If that day has an unfinished game, asks whether to continue or restart it.
     */
    private fun openDay() {
        // Ignored on the animated win screen, so the play button does nothing until the win
        // sequence has moved back to the calendar.
        if (screenState != RewardType.WIN) {
            val date = selectedDate
            val mapped = normalizeDate(date)
            // Blocks the calling thread until the query for the normalized date returns.
            val hasGame = gameManager.observeHasUnfinishedDcGame(mapped).blockingGet() as Boolean
            // log analytics
            dayOpened(date, mapped, hasGame)
            val nav = navigator
            val ctx = requireContext()
            val intent = nav.createDcGameIntent(ctx, mapped)
            if (hasGame) {
                // The sheet's cancel action continues the saved game with the intent unchanged,
                // while its dismiss action puts the unfinished board into the INTERRUPT hint state
                // and starts the game marked as a restart.
                val dialog = object : ChallengeInfoSheet(requireActivity()) {
                    override fun onCancel(view: View) {
                        super.onCancel(view)
                        startLevel(intent)
                    }

                    override fun onDismissClick(view: View) {
                        super.onDismissClick(view)
                        val current = gameManager.observeUnfinishedDcGame(mapped,
                            GridTarget.BOARD).blockingGet() as GameMulti?
                        if (current != null) {
                            current.setHintState(GameAction.INTERRUPT)
                        }
                        IntentExtras.setSource(intent, GameStartType.DcCalendarRestart)
                        startLevel(intent)
                    }
                }
                dialog.setTitleFromDate(mapped)
                dialog.show()
            } else {
                // With no unfinished game the day starts fresh, with the calendar-start source.
                IntentExtras.setSource(intent, GameStartType.DcCalendarStart)
                startLevel(intent)
            }
        }
    }

    override fun onShow() {
        // Plays its sound and reports the calendar screen.
        sendEvent(SoundEvent.DC_CONTINUE)
        analytics2.setCurrentScreen(Screen.dc_calendar)
    }

    override fun onHide() {
        // Returns to calendar mode and refreshes the views, tabs and arrows for it.
        sendEvent(SoundEvent.DC_COLLECT_CUP)
        analytics2.setCurrentScreen(Screen.dc_calendar)
        screenState = RewardType.DC
        refreshVisibility()
    }

    override fun onReset() {
        // The win sound is skipped when the win is replayed without animation.
        if (screenState != RewardType.WIN_WITHOUT_ANIM) {
            sendEvent(SoundEvent.DC_WIN)
        }
        analytics2.setCurrentScreen(Screen.dc_win)
    }

    /**
     * Touches are given back 1000 ms later, posted on the root view, and only when a view exists
     * at call time.
     */
    override fun onClose() {
        sendEvent(SoundEvent.DC_UNLOCK_CUP)
        analytics2.setCurrentScreen(Screen.dc_cup_win)
        if ((binding != null)) {
            binding!!.dcRoot.postDelayed(Runnable { enableTouches() }, 1000)
        }
    }

    /**
     * Plays the sound only if sound is enabled in the game settings.
     */
    private fun sendEvent(type: SoundEvent) {
        val settings = sessionTracker
        // Nothing plays once soundEffects has been released, even if sound is enabled.
        if (settings != null && settings.isSoundEnabled()) {
            soundEffects?.playEvent(type)
        }
    }

    /**
     * Reports the start of a daily challenge game.
     *
     * @param day   - selected date, "day-month-year"
     * @param month - the challenge date of the selected day
     */
    private fun dayOpened(day: String, month: String, isSessionActive: Boolean) {
        // Compares the selected day with today in the default locale. Selecting today sends day
        // "current" and month "current". Another day of this month sends day "past" and month
        // "current", and any other month sends "past" for both. For example, with today 12-3-2024,
        // selecting 5-3-2024 sends day "past" and month "current".
        val calendar = Calendar.getInstance(Locale.getDefault())
        val currDay = calendar[Calendar.DAY_OF_MONTH]
        val currMonth = calendar[Calendar.MONTH] + 1 // first month is 0.
        val currYear = calendar[Calendar.YEAR]
        val date = day.split("-".toRegex()).toTypedArray()
        val selectDay = Integer.parseInt(date[0])
        val selectMonth = Integer.parseInt(date[1])
        val selectYear = Integer.parseInt(date[2])
        var gameDateString = "current"
        var monthState = "past"
        if ((selectMonth == currMonth) && (selectYear == currYear)) {
            if (selectDay != currDay) {
                monthState = "current"
                gameDateString = "past"
            } else {
                monthState = "current"
            }
        } else {
            gameDateString = "past"
        }

        // restart is "yes" when finished games are flagged for the normalized date; continue is
        // "yes" when an unfinished game exists. Otherwise both are sent empty.
        val restart = gameManager.observeHasFinishedDcGamesFlag(month).blockingGet() as Boolean
        AnalyticsEvent.daily_screen_play.send {
            it.putValue(AnalyticsParam.day, gameDateString)
                .putValue(AnalyticsParam.month, monthState)
                .putValue(AnalyticsParam.restart, if (restart) "yes" else "")
                .putStringByName("continue", if (isSessionActive) "yes" else "")
        }
    }

    /**
     * Reports once per shown month how many months away from the current one the user moved.
     *
     * @param monthSelected - shown month
     * @param currSelected  - shown year
     */
    private fun previousMonthTracking(monthSelected: Int, currSelected: Int) {
        val currTime = Calendar.getInstance(Locale.getDefault())
        val currentMonth = currTime[Calendar.MONTH] + 1
        val currentYear = currTime[Calendar.YEAR]
        val piece = monthSelected.toString() + "_" + currSelected
        // Counts months as year*12+month so the distance crosses year ends. For example, shown
        // 11/2023 against current 2/2024 gives 24287 minus 24290, or -3. The current month itself
        // is never reported because its delta is 0.
        val total = currSelected * 12 + monthSelected
        val displayed = currentYear * 12 + currentMonth
        val delta = total - displayed
        if (visitedMonths != null && !visitedMonths!!.contains(piece) && delta != 0) {
            visitedMonths!!.add(piece)
            AnalyticsEvent.daily_screen_previousMonth.send { it.putValue(AnalyticsParam.month, delta.toString()) }
        }
    }

    /**
     * Plays the coin flying from the win screen to the won day of the calendar.
     */
    fun flyCoinToDay(pos: ImageView) {
        // Switches to calendar mode first so the day grid is visible and its buttons are laid out
        // before the target is looked up.
        screenState = RewardType.DC
        refreshVisibility()
        // Find the button of the won day
        targetDayButton = null
        // Scans the grid from the last cell toward the first and stops at the button whose tag
        // equals targetDayTag; with no cells the button stays null and the coin flight is skipped.
        val total = binding!!.daysOfMonth.childCount
        var idx = total - 1
        while (idx >= 0) {
            targetDayButton = binding!!.daysOfMonth.getChildAt(idx).findViewById(R.id.dayBtn)
            val buttonTag = targetDayButton?.getTag()
            if (buttonTag == targetDayTag) {
                break
            }
            idx--
        }
        val dayButton = targetDayButton
        if (dayButton != null) {
            val changed = normalizeDate(targetDayTag)
            // completed is later passed to handleTrophy, so the trophy is considered only when the
            // won day is already stored as finished; otherwise only the trophy plate is refreshed
            // now.
            val completed = gameManager.observeHasFinishedDcGames(changed).blockingGet() as Boolean
            if (!completed) {
                updateMonthState()
            }
            // The coin is a new overlay on the root, sized like the win-screen coin and placed at
            // its screen position. The left margin uses the screen x directly, and the top margin
            // subtracts the root's screen y. For example, a coin at screen (120, 900) with the
            // root at y 80 gives margins 120 and 820.
            flyingCoin = ImageView(context)
            flyingCoin?.setImageResource(getThemeIconRes(colorTheme))
            val startPos = IntArray(2)
            pos.getLocationOnScreen(startPos)
            val w = pos.width
            val h = pos.height
            val layoutBinding = binding
            if ((layoutBinding != null)) {
                val coinParams = ConstraintLayout.LayoutParams(w, h)
                coinParams.leftToLeft = layoutBinding.dcRoot.id
                coinParams.topToTop = layoutBinding.dcRoot.id
                coinParams.leftMargin = startPos[0]
                coinParams.topMargin = startPos[1]
                // make the top margin relative to the root
                layoutBinding.dcRoot.getLocationOnScreen(startPos)
                coinParams.topMargin -= startPos[1]
                flyingCoin!!.layoutParams = coinParams
                layoutBinding.dcRoot.addView(flyingCoin)
            }
            // The target is the day button's offset from the content container in window
            // coordinates, and the coin's own offset is measured the same way.
            val contentContainer = dayButton.rootView.rootView.rootView.findViewById<View>(android.R.id.content)!!
            val loc1 = IntArray(2)
            dayButton.getLocationInWindow(loc1)
            val loc2 = IntArray(2)
            contentContainer.getLocationInWindow(loc2)
            val tx1 = loc1[0] - loc2[0]
            val ty1 = loc1[1] - loc2[1]
            // Compute the coin's current shift relative the container
            val coinContainer = pos.rootView.findViewById<View>(android.R.id.content)!!
            val loc3 = IntArray(2)
            pos.getLocationInWindow(loc3)
            val loc4 = IntArray(2)
            coinContainer.getLocationInWindow(loc4)
            val cx = loc3[0] - loc4[0]
            val cy = loc3[1] - loc4[1]
            val toolbarHeight = if (requireContext().isTabletApp()) resources.getDimension(R.dimen.dc_tabs_height) else 0f
            // Moves the coin's center onto the button's center. For example, a target x of 300, a
            // coin x of 100, a coin width of 80 and a button width of 40 give 300-100-40+20 = 180.
            // On tablets the Y shift also subtracts the tabs height.
            val fromXDelta = (tx1 - cx - pos.width / 2 + dayButton.width / 2).toFloat()
            val fromYDelta = ty1 - cy - toolbarHeight - pos.height / 2 + dayButton.height / 2
            val translateAnimation = TranslateAnimation(0f, fromXDelta, 0f, fromYDelta)
            // animation scale effect
            val scaleAnimation = ScaleAnimation(1f, 0.16f, 1f, 0.16f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
            // animation settings
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(translateAnimation)
            // The flight waits 700 ms and then takes 700 ms, so the coin lands about 1400 ms after
            // this call.
            animationSet.duration = 700L
            animationSet.startOffset = 700L
            val cup = completed
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                // The whole window stops taking touches during the flight; handleTrophy or onClose
                // turns them back on.
                override fun onAnimationStart(animation: Animation) {
                    // block touches while the coin is flying
                    disableTouches()
                }

                // On landing, the coin sound plays, the overlay is removed, the trophy check runs,
                // and clearing flyingCoin lets canInteract allow input again.
                override fun onAnimationEnd(animation: Animation) {
                    sendEvent(SoundEvent.DC_COIN)
                    val bdng = binding
                    if ((bdng != null)) {
                        bdng.dcRoot.removeView(flyingCoin)
                    }
                    handleTrophy(cup)
                    flyingCoin = null
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // Keeps the coin at its shrunken end position until the end callback removes it.
            animationSet.setFillAfter(true)
            if ((flyingCoin != null)) {
                flyingCoin!!.startAnimation(animationSet)
            }
            // The day pulse is posted for 1350 ms, just before the coin lands at about 1400 ms.
            animateDayPlayed()
        }
        // Drops the win screen and restarts the background rays and sparkles for the calendar
        // view.
        releaseCupAnimator()
        startRayAnimationsAll()
        startSparkles()
    }

    /**
     * Switches to the next/prev month and sets up adapter with new days associations.
     *
     */
    fun shiftMonth(forward: Boolean) {
        // Ignored while a coin is flying or the trophy is showing.
        if (canInteract()) {
            // If win - do not allow to modify the calendar
            if (screenState == RewardType.WIN || screenState == RewardType.WIN_WITHOUT_ANIM) {
                return
            }
            val curYear = year
            val curMonth = month
            // Wraps across year ends: forward from 12 goes to 1 of the next year, and back from 1
            // goes to 12 of the previous year.
            if (forward) {
                if (curMonth > 11) {
                    month = 1
                    year = curYear + 1
                } else {
                    month = curMonth + 1
                }
            } else {
                if (curMonth <= 1) {
                    month = 12
                    year = curYear - 1
                } else {
                    month = curMonth - 1
                }
            }
            // A month outside the range is never shown: the old month and year are restored and
            // the grid is left as it was.
            val inRange = calendarHelper!!.isInRange(month, year)
            if (inRange) {
                showMonth(month, year)
            } else {
                month = curMonth
                year = curYear
            }
            updateArrows(month, year)
        }
    }

    /**
     * Shows an arrow only if the neighbouring month is in the available range.
     */
    fun updateArrows(month: Int, year: Int) {
        val prevMonth: Int
        val prevYear: Int
        // For example, 1/2024 checks 12/2023 on the left and 2/2024 on the right. INVISIBLE rather
        // than GONE keeps the arrows' space, so the header does not shift.
        if (month <= 1) {
            prevMonth = 12
            prevYear = year - 1
        } else {
            prevMonth = month - 1
            prevYear = year
        }
        val arrowPrev = binding!!.arrowPrev
        arrowPrev.visibility = if (calendarHelper!!.isInRange(prevMonth, prevYear)) View.VISIBLE else View.INVISIBLE
        var nextMonth = 1
        var nextYear = year
        if (month > 11) {
            nextYear++
        } else {
            nextMonth = month + 1
        }
        val arrowNext = binding!!.arrowNext
        arrowNext.visibility = if (calendarHelper!!.isInRange(nextMonth, nextYear)) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Handles the back press on the win and trophy screens.
     *
     * @return true if the back press was not consumed
     */
    fun handleBack(): Boolean {
        // In either win mode the press is always consumed. When the win screen exists, is not
        // shown and its continue button is clickable, the press acts as continue. On the trophy it
        // returns to the calendar.
        when (screenState) {
            RewardType.WIN, RewardType.WIN_WITHOUT_ANIM -> {
                val currAnimator = cupAnimator
                if (currAnimator != null && !currAnimator.isShown) {
                    val button = currAnimator.continueButton
                    if (button != null && button.isClickable) {
                        currAnimator.onContinue()
                    }
                }
                return false
            }
            RewardType.TROPHY -> {
                winAnimator?.cancelAnimations()
                screenState = RewardType.DC
                refreshVisibility()
                return false
            }
            else -> {}
        }
        return true
    }

    fun canInteract(): Boolean {
        // Input is allowed only when no coin is in flight and the trophy animator is not showing;
        // the adapter uses this to decide whether days are selectable.
        if (flyingCoin == null) {
            val animator = winAnimator
            if (animator != null && animator.isShowing) {
                return false
            }
            return true
        }
        return false
    }

    private val colorTheme: ThemeVariant
        get() = (activity as? BaseGameActivity)?.colorTheme ?: ThemeVariant.WHITE

    val selectedDate: String
        get() = calendarAdapter?.selectedDate ?: ""

    private fun intToString(value: Int): String {
        return "" + value
    }

    /**
     * Animate ray around the trophy.
     */
    private fun startRayAnimationsAll() {
        // Clears earlier animations first so repeated calls do not stack rotations.
        clearAnimations(rayViews)
        var positionDelta = 0
        val isTablet = requireContext().isTabletApp()
        if (isTablet) {
            val rays = binding!!.dcTrophyFrameAnimaCupAndStar
            val container = binding!!.raysAndCircle
            // On tablets this is how far the rays frame sits below its centered position in the
            // container. For example, a container height of 1000, a frame height of 600 and a top
            // of 150 give 200-150 = 50. Each ray and the blue circle then move up by that amount.
            positionDelta = (container.height - rays.height) / 2 - rays.top
        }
        if ((rayViews != null)) {
            // One duration per ray view, in the same order; the three slightly different speeds
            // keep the rays out of step.
            val duration = longArrayOf(41000, 40000, 45000)
            // Rays with an even index turn clockwise, the others counter clockwise
            var index = 0
            while (index < rayViews!!.size) {
                val ray = rayViews!![index]
                if (isTablet) {
                    val layoutParams = rayViews!![index].getLayoutParams() as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(layoutParams.leftMargin,
                        layoutParams.topMargin - positionDelta,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin + positionDelta)
                    ray.setLayoutParams(layoutParams)
                    ray.requestLayout()
                }
                // Indices 0 and 2 turn clockwise and index 1 turns counter-clockwise, each turning
                // once per cycle around its center and repeating forever.
                val clockwise = (index and 1) == 0
                val startAngle = (if (clockwise) 0 else 360).toFloat()
                val endAngle = (if (clockwise) 360 else 0).toFloat()
                val animation = RotateAnimation(startAngle, endAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
                animation.setDuration(duration[index])
                animation.setInterpolator(LinearInterpolator())
                animation.repeatCount = Animation.INFINITE
                // On API 21 and below the ray alpha is forced to 1 before rotating.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    ray.setAlpha(1f)
                }
                ray.startAnimation(animation)
                index++
            }
        }
        if (isTablet) {
            val cup = binding!!.dcBlueCircle
            val layoutParams = cup.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(layoutParams.leftMargin,
                layoutParams.topMargin - positionDelta,
                layoutParams.rightMargin,
                layoutParams.bottomMargin + positionDelta)
            cup.setLayoutParams(layoutParams)
            cup.requestLayout()
        }
    }

    /**
     * Starts the pulsing of the background sparkles.
     */
    private fun startSparkles() {
        // The arrays line up with the five sparkle views. Each sparkle scales between its start
        // and end around its center, reversing and repeating forever; for example, the second goes
        // from 0 to 0.3 over 1500 ms.
        val startScales = floatArrayOf(0.2f, 0.0f, 0.05f, 0.0f, 0.3f)
        val endScales = floatArrayOf(1f, 0.3f, 0.8f, 0.4f, 1f)
        val durations = intArrayOf(1200, 1500, 1300, 1700, 1400)
        if ((sparkleViews != null)) {
            for (ii in sparkleViews!!.indices) {
                val index = ii
                val anim = ScaleAnimation(startScales[index],
                    endScales[index],
                    startScales[index],
                    endScales[index],
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f)
                anim.setDuration(durations[index].toLong())
                anim.setFillAfter(true)
                anim.setRepeatCount(Animation.INFINITE)
                anim.setRepeatMode(Animation.REVERSE)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // A sparkle is made visible when its animation starts.
                        sparkleViews!![index].setVisibility(View.VISIBLE)
                    }

                    override fun onAnimationEnd(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                val bkg = sparkleViews!![index]
                bkg.startAnimation(anim)
            }
        }
    }

    /**
     * Sets up the ui.
     *
     */
    private fun initCalendar(date: String?) {
        // Toolbar and the Grid
        setupToolbarAndGrid(date)
        // attach screen swiping
        attachSwipeListeners()
        // Runs last because setupToolbarAndGrid is what fills month and year when no date was
        // given.
        updateArrows(month, year)
    }

    /**
     * Swiping the calendar switches the month.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun attachSwipeListeners() {
        if (binding != null) {
            // The tablet slide area, the day grid and the root all get the same swipe handling: a
            // left swipe shows the next month and a right swipe shows the previous one, each
            // subject to shiftMonth's checks.
            binding!!.dcLayoutSlideCalendarTablet.setOnTouchListener(object : SwipeGestureListener(requireContext()) {
                override fun handleSwipeLeft() {
                    shiftMonth(true)
                }

                override fun handleSwipeRight() {
                    shiftMonth(false)
                }
            })
            binding!!.daysOfMonth.setOnTouchListener(object : SwipeGestureListener(requireContext()) {
                override fun handleSwipeLeft() {
                    shiftMonth(true)
                }

                override fun handleSwipeRight() {
                    shiftMonth(false)
                }
            })
            binding!!.dcRoot.setOnTouchListener(object : SwipeGestureListener(requireContext()) {
                override fun handleSwipeLeft() {
                    shiftMonth(true)
                }

                override fun handleSwipeRight() {
                    shiftMonth(false)
                }
            })
        }
    }

    /**
     * Sets the toolbar and grid.
     *
     */
    private fun setupToolbarAndGrid(date: String?) {
        if (binding == null) return
        // A one-shot layout listener that removes itself, then posts so that view sizes are final;
        // startRayAnimationsAll needs real heights. If a win screen exists, it is shown instead of
        // the background animations.
        binding!!.dcRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding != null) {
                    binding!!.dcRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    // start animations once the layout is ready
                    binding!!.dcRoot.post(Runnable {
                        if ((binding == null) || (context == null)) {
                            return@Runnable
                        }
                        if (cupAnimator != null) {
                            cupAnimator?.show()
                            return@Runnable
                        }
                        startSparkles()
                        startRayAnimationsAll()
                    })
                }
            }
        })
        val toolbar =
            binding!!.dcRoot.findViewById<Toolbar>(R.id.toolbar_dc)!!
        // Casts the host to BaseGameActivity; any other host fails here.
        val act = activity as BaseGameActivity?
        act!!.setupActionBar(toolbar, false)
        // Closing is blocked on the animated win screen. Otherwise it opens the main game screen
        // and finishes this activity.
        toolbar.setNavigationOnClickListener(View.OnClickListener { view ->
            // lock interaction at DC Win screen
            if (screenState == RewardType.WIN) {
                return@OnClickListener
            }
            AnalyticsEvent.daily_screen_close.sendWithDefaults()
            val nav = navigator
            nav.openGamePlayMain(requireContext(), null)
            requireActivity().finish()
        })
        toolbar.setTitle(R.string.dc_title)
        toolbar.setBackgroundColor(app.theme.ThemeAttrs.getColorAttr(context, R.attr.dcToolbarColor))
        toolbar.setTitleTextColor(Color.WHITE)
        toolbar.setSubtitleTextColor(Color.WHITE)
        val drawable = toolbar.navigationIcon
        drawable?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        // Without a date from the arguments, the current month is shown
        if (month == -1 && year == -1) {
            val calendar = Calendar.getInstance(Locale.getDefault())
            month = calendar[Calendar.MONTH] + 1
            year = calendar[Calendar.YEAR]
        }
        val recycler = binding!!.weekDays
        // Only the single title and the arrows are used as header; the separate current, previous
        // and next month labels are hidden.
        binding!!.currentMonth.visibility = View.GONE
        binding!!.prevMonth.setVisibility(View.GONE)
        binding!!.nextMonth.setVisibility(View.GONE)
        binding!!.arrowNext.setVisibility(View.VISIBLE)
        binding!!.arrowNext.setVisibility(View.VISIBLE)
        binding!!.landHeaderTitle.setVisibility(View.VISIBLE)
        // The seven-column week-day header is shown only in portrait.
        if (!requireContext().isInPortrait()) {
            recycler.setVisibility(View.GONE)
        } else {
            recycler.setLayoutManager(GridLayoutManager(context, 7))
            recycler.setHorizontalScrollBarEnabled(false)
            recycler.setVerticalScrollBarEnabled(false)
            recycler.setHasFixedSize(true)
            recycler.setOverScrollMode(View.OVER_SCROLL_NEVER)
            recycler.setAdapter(ChallengeTargetAdapter(requireContext()))
        }
        val recyclerView = binding!!.daysOfMonth
        recyclerView.setLayoutManager(GridLayoutManager(context, 7))
        // isSelectable follows canInteract, so days cannot be picked during the win sequence.
        // canMarkFinished refuses only the won day's button while targetDayTag is set, so that day
        // looks unfinished until animateDayPlayed marks it.
        calendarAdapter = object : CalendarAdapter(
            context!!, month, year, date) {
            override val game: ThemeVariant?
                get() = colorTheme

            override val isSelectable: Boolean
                get() = canInteract()

            override fun canMarkFinished(dayBtn: Button): Boolean {
                return ((targetDayTag == "") || (dayBtn.tag != targetDayTag))
            }
        }
        binding!!.daysOfMonth.isHorizontalScrollBarEnabled = false
        binding!!.daysOfMonth.isVerticalScrollBarEnabled = false
        binding!!.daysOfMonth.setHasFixedSize(true)
        binding!!.daysOfMonth.overScrollMode = View.OVER_SCROLL_NEVER
        binding!!.daysOfMonth.adapter = calendarAdapter
        // Runs after the adapter and the month are set so the trophy plate matches the shown
        // month.
        updateMonthState()
        // opens the coin shop
        binding!!.toolbarDc.toolbarDc.findViewById<ImageView>(R.id.ads_plus_btn)!!
            .setOnClickListener(View.OnClickListener { view: View? ->
                analytics2.showSecondaryAd(requireActivity())
            })
        // The header text is the adapter's getWeekDayName for the zero-based month index followed
        // by a space and the year.
        val monthName = calendarAdapter!!.getWeekDayName(
            month - 1) + ' ' + year
        // Setup the headers.
        binding!!.currentMonth.setText(monthName)
        binding!!.landHeaderTitle.text = monthName
        // Handle calendar actions.
        binding!!.prevMonth.setOnClickListener { view -> shiftMonth(false) }
        binding!!.arrowPrev.setOnClickListener(View.OnClickListener { view -> shiftMonth(false) })
        binding!!.nextMonth.setOnClickListener { view -> shiftMonth(true) }
        binding!!.arrowNext.setOnClickListener(View.OnClickListener { view -> shiftMonth(true) })
        binding!!.playButton.setOnClickListener(View.OnClickListener { view -> openDay() })
        // get views for rotation from bkg
        rayViews = arrayOf<ImageView>(
            binding!!.dcRoot.findViewById(R.id.dc_rays_circle_1)!!,
            binding!!.dcRoot.findViewById(R.id.dc_rays_circle_2)!!,
            binding!!.dcRoot.findViewById(R.id.dc_rays_circle_3)!!)
        sparkleViews = arrayOf(binding!!.dcSparcle1, binding!!.dcSparcle2, binding!!.dcSparcle3, binding!!.dcSparcle4, binding!!.dcSparcle5)
    }

    /**
     * Show win animations
     *
     */
    private fun showWinAnimation() {
        if (screenState != RewardType.WIN_WITHOUT_ANIM) {
            // The win sounds are skipped when the win is replayed without animation.
            soundEffects?.playEffect(SoundEvent.DC_WIN, SoundEvent.DC_CONTINUE, SoundEvent.DC_COIN)
        }
        configRepository.logDisableIgnored()
        // Inflate win stub
        val inflater = layoutInflater
        // The win board layout is inflated into the board container and attached right away.
        inflater.inflate(R.layout.board_layout_dc, binding!!.boardContainer, true)
        winAnimator = TrophyAnimator(binding!!, this)
        cupAnimator = object : WinScreen(this, level, analytics2) {
            // When the win screen releases the coin, the portrait orientation lock is lifted and
            // the coin flies from the given view; a null view skips the flight.
            override fun onCoinReady(coinPlace: ImageView?) {
                // reset orientation lock status
                if (requireContext().isInPortrait()) {
                    activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                }
                if (coinPlace != null) {
                    flyCoinToDay(coinPlace)
                }
            }
        }
        // lock orientation while the win screen is shown
        if (requireContext().isInPortrait()) {
            activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
        }
        // The flag tells the win screen whether to appear without animation.
        cupAnimator?.bind(binding!!.dcRoot, screenState == RewardType.WIN_WITHOUT_ANIM)
    }

    private fun disableTouches() {
        // Sets the flag on the activity window, so it blocks touches everywhere in the activity
        // until enableTouches clears it.
        val activity = requireActivity()
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun enableTouches() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Shows the trophy if the month got fully opened, otherwise gives the touches back.
     *
     * @param state - true if the won day was the only new one
     */
    private fun handleTrophy(state: Boolean) {
        // updateMonthState runs only when state is true. The trophy is shown only if every day of
        // the month is now finished, and in that case touches stay blocked here for onClose to
        // re-enable. In every other case touches are given back right away.
        if (state && updateMonthState()) {
            soundEffects?.playEffect(SoundEvent.DC_UNLOCK_CUP, SoundEvent.DC_COLLECT_CUP)
            winAnimator!!.showCup(month, year)
            screenState = RewardType.TROPHY
            // In trophy mode the tabs are hidden and the bottom padding is added before the arrows
            // are hidden.
            updateActivityUi()
            if ((binding != null)) {
                binding!!.arrowNext.setVisibility(View.INVISIBLE)
                binding!!.arrowPrev.visibility = View.INVISIBLE
            }
            winAnimator?.showCup(month, year)
        } else {
            enableTouches()
        }
    }

    /**
     * Shows the given month: header text, days and trophy state.
     */
    private fun showMonth(month: Int, year: Int) {
        // Reloads the days before reading the title, reassigns the adapter to the grid and redraws
        // it. The trophy plate and the month tracking are then updated for the new month.
        calendarAdapter?.reloadMonth(month, year)
        val dateTitle = calendarAdapter!!.getWeekDayName(month - 1) + ' ' + year
        // update the ui with the actual data.
        if ((binding != null)) {
            binding!!.currentMonth.text = dateTitle
            binding!!.landHeaderTitle.text = dateTitle
            binding!!.daysOfMonth.adapter = calendarAdapter
        }
        calendarAdapter!!.notifyDataSetChanged()
        // check if month fully unlocked
        updateMonthState()
        previousMonthTracking(month, year)
    }

    /**
     * Marks the won day as finished and pulses its button after a delay.
     */
    private fun animateDayPlayed() {
        // Posted on the main thread; the guard drops the work if the view or context is gone by
        // the time it runs.
        Handler().postDelayed(Runnable {
            if ((binding == null) || (context == null)) {
                return@Runnable
            }
            // Clearing the tag first lets canMarkFinished accept the won day, which is then marked
            // finished on its button.
            if (targetDayTag.length > 0) {
                targetDayTag = ""
                if (calendarAdapter != null) {
                    calendarAdapter!!.markFinished(targetDayButton!!)
                }
            }
            // 1st animation - grow from 0.95 to 1.04
            val firstScale = ScaleAnimation(0.95f,
                1.04f,
                0.95f,
                1.04f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
            firstScale.setFillAfter(false)
            firstScale.setDuration(150)
            firstScale.setStartOffset(100)
            // 2nd animation - shrink from 1.04 to 0.95
            val secondScale =
                ScaleAnimation(1.04f, 0.95f, 1.04f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            secondScale.setFillAfter(false)
            secondScale.setDuration(150)
            secondScale.setStartOffset(250)
            // animation settings
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(firstScale)
            animationSet.addAnimation(secondScale)
            targetDayButton?.startAnimation(animationSet)
            // An overlay copy with the theme background is placed in the button's FrameLayout
            // parent with the same layout params, raised to z 10 so it draws over the button.
            val innerLayout =
                ImageView(context)
            innerLayout.layoutParams = targetDayButton!!.layoutParams
            innerLayout.setImageResource(getThemeBackgroundRes(colorTheme))
            // Add layer just above of top target button with same back
            val parentContainer = targetDayButton!!.parent as FrameLayout
            parentContainer.addView(innerLayout)
            innerLayout.z = 10.0f
            // 3rd animation - the layer grows and fades out
            val animationSet2 = AnimationSet(true)
            val alphaAnimation = AlphaAnimation(0.8f, 0.0f)
            alphaAnimation.setDuration(500)
            alphaAnimation.setFillAfter(true)
            val scaleAnimation =
                ScaleAnimation(0.9f, 1.15f, 0.9f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation.setFillAfter(true)
            scaleAnimation.setDuration(250)
            animationSet2.addAnimation(scaleAnimation)
            animationSet2.addAnimation(alphaAnimation)
            animationSet2.setFillAfter(true)
            animationSet2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // remove the inner layout
                    parentContainer.removeView(innerLayout)
                }
            })
            innerLayout.startAnimation(animationSet2)
        }, 1350L)
    }


    /**
     * Starts the game of the given intent, showing an interstitial first if possible.
     *
     * @param intent - starting intent (day, level etc).
     */
    private fun startLevel(intent: Intent) {
        // Sets the intent flag before either launch path.
        IntentExtras.setFlag(intent, true)
        // Ad-free users go straight to the game. Otherwise the intent is handed to the
        // interstitial call, and the game is launched directly only when that call returns false.
        if (analytics2.isAdFree) {
            launchGame(intent)
        } else {
            val interstitialId = "start_level"
            val from = DcActivity::class.java.simpleName
            if (!analytics2.showInterstitialWithIntent(interstitialId, from, intent)) {
                launchGame(intent)
            }
        }
    }

    /**
     * Method that launch the game, based on the date and passing other arguments.
     *
     * @param intent - starting intent (day, level etc).
     */
    private fun launchGame(intent: Intent) {
        val activity = getActivity()
        // Starts the game and finishes the hosting activity, so the calendar does not stay behind
        // it; nothing happens if the activity is gone.
        if ((activity != null) && !isActivityDead(activity)) {
            startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Sets the visibility of the tabs and the corresponding padding.
     */
    private fun updateActivityUi() {
        val activity = getActivity()
        val dcActivity = activity as? DcActivity
        if ((dcActivity != null)) {
            // The tabs show only in calendar mode; in other modes the rays area gets a bottom
            // padding of the tabs height in their place.
            val showTabsLayout = screenState == RewardType.DC
            dcActivity.setTabsVisibility(if (showTabsLayout) View.VISIBLE else View.GONE)
            val bottomPadding = if (showTabsLayout) 0 else
                resources.getDimension(R.dimen.dc_tabs_height).toInt()
            binding!!.raysAndCircle.setPadding(0, 0, 0, bottomPadding)
        }
    }

    /**
     * Updates the month's trophy image.
     *
     * @return true, if all days of the shown month are opened, false otherwise.
     */
    private fun updateMonthState(): Boolean {
        // GregorianCalendar takes a zero-based month, so month 2 of 2024 gives 29 days.
        val maxDays = GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
            .toLong()
        val availableDays = (gameManager.observeFinishedDcGameCountForMonth(month, year).blockingGet() as Number).toInt().toLong()
        // The finished count is capped at the month's length.
        val recentDaysNum = (if ((availableDays < maxDays)) availableDays else maxDays)
        // on the win screen the just won day is not counted yet
        val daysOpenedNumber =
            if (screenState == RewardType.WIN && targetDayTag.length > 0 && targetDayTag.indexOf(
                    month.toString() + "-" + year, 0) > 0) recentDaysNum - 1 else recentDaysNum
        // The month counts as opened only when the opened days equal the month's length.
        val opened = (maxDays == daysOpenedNumber)
        if ((binding != null)) {
            val imageName = intToString(month)
            // A locked month's plate is tinted with a multiply filter, while an opened month's
            // plate is shown untinted.
            if (opened) {
                binding!!.locked.clearColorFilter()
            } else {
                binding!!.locked.setColorFilter(ContextCompat.getColor(context!!,
                    R.color.lockedPlateFilter),
                    PorterDuff.Mode.MULTIPLY)
            }
            // The plate drawable is looked up by name, for example "dc_cup_3" for March; when no
            // such drawable exists the image is cleared.
            val resId = resources.getIdentifier("dc_cup_" + imageName, "drawable", context!!.packageName)
            if (resId > 0) {
                binding!!.locked.setImageResource(resId)
            } else {
                binding!!.locked.setImageResource(0)
            }
            binding!!.locked.invalidate()
        }
        return opened
    }

    /**
     * Shows the calendar views only in the calendar mode.
     */
    private fun refreshVisibility() {
        // INVISIBLE rather than GONE keeps the calendar's layout space while the win or trophy
        // views are on top.
        val actualVisibility = if (screenState == RewardType.DC) View.VISIBLE else View.INVISIBLE
        if ((binding != null)) {
            binding!!.raysAndCircle.visibility = actualVisibility
            binding!!.dcTrophyFrameAnimaCupAndStar.visibility = actualVisibility
            binding!!.toolbarDc.toolbarDc.setVisibility(actualVisibility)
            binding!!.dcLayoutSlideCalendarTablet.visibility = actualVisibility
        }
        updateActivityUi()
        // In calendar mode the arrows are refreshed, and the welcome popup is shown whenever the
        // preferences report active.
        if ((screenState == RewardType.DC)) {
            updateArrows(month, year)
            if (progressStorage!!.isActive()) {
                showWelcomePopup()
            }
        }
    }

    /**
     * Shows the welcome to daily challenges popup.
     */
    private fun showWelcomePopup() {
        val popupDialog = LegacyRewardDialog.create(LegacyRewardDialog.DialogType.WELCOME_TO_DC, 0, null)
        // Shown through the child fragment manager under a fixed tag.
        popupDialog.show(this.childFragmentManager, "welcome_to_dc_popup")
    }

    companion object Factory {


        /**
         * Creates the fragment with the arguments taken from the intent.
         */
        fun newInstance(intent: Intent?): DcCalendarFragment {
            // An arguments bundle is always set, empty for a null intent; onCreate then reads no
            // action and no date, so the fragment opens as the plain calendar with level 0.
            val frag = DcCalendarFragment()
            val args = Bundle()
            if ((intent != null)) {
                args.putString("key.dc.action", intent.action)
                args.putString("key.dc.date", IntentExtras.getDate(intent))
                args.putInt("key.dc.level", IntentExtras.getPuzzleId(intent))
            }
            frag.setArguments(args)
            return frag
        }
    }
}
