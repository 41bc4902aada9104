/*
 * A FrameLayout that paints a seasonal event's level map and adds a play button for the current
 * level, which starts that level, sometimes after an interstitial ad. bindSeason loads the event's
 * settings and reads the progress of any unfinished game synchronously. It then renders the active
 * level and inflates the button, and scheduleHide starts a scale pulse plus a timer that hides the
 * button when event time runs out. The animator and the timer subscription are shared state,
 * cleared together by releaseResources from reset or from the timer itself. Drawing and measured
 * height both come from the bound map.
 */
package com.lorrafen.sudoku.gui.widgets

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.level.config.GameMulti
import app.level.config.LevelConfig
import app.level.config.LevelMap
import app.level.config.MapPointDto
import app.storage.AppRepository
import ads.manager2.AdsManager
import app.config.external.SeasonalEvent
import app.analytics2.CrashReporter
import app.config2.SeasonBaseActivity
import app.event.progress.EventLevelLauncher
import app.event.progress.EventLevelSettings
import app.event.progress.UserGroupFormatter
import app.ui.util2.getNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SeasonMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The AdsManager singleton, used on click to check ad-free status and to show the start-level
     * interstitial.
     */
    private val storage: AdsManager = AdsManager.getInstance()

    private var seasonMap: LevelMap? = null

    private var playButton: View? = null

    private var pulseAnimator: ValueAnimator? = null

    /**
     * Each view holds its own hide timer, so releasing one view leaves another view's timer
     * running.
     */
    private var pendingSubscription: Disposable? = null

    init {
        // A ViewGroup skips onDraw by default, so without this the map would never be painted.
        setWillNotDraw(false)
    }

    /**
     * Cancels and detaches the animator and disposes a live timer. Nulling both fields makes
     * repeat calls no-ops and leaves startPulse nothing to start.
     */
    private fun releaseResources() {
        val animator = pulseAnimator
        if (animator != null) {
            animator.cancel()
            animator.removeAllListeners()
        }
        pulseAnimator = null
        val subscription = pendingSubscription
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose()
        }
        pendingSubscription = null
    }

    /**
     * Dropping the map makes onDraw paint nothing, onMeasure fall back to the spec height and
     * getStartScrollPos return 0. Views already added stay attached.
     */
    fun reset() {
        releaseResources()
        seasonMap = null
    }

    fun bindSeason(
        seasonalEvent: SeasonalEvent,
        inSeasonMap: LevelMap,
        isTodayActive: Boolean
    ) {
        seasonMap = inSeasonMap
        val config = LevelConfig.Factory.loadFor(
            getContext(),
            seasonalEvent
        )
        if (config != null) {
            val eventSettings = EventLevelSettings(
                getContext(),
                seasonalEvent.id
            )
            val launcher = EventLevelLauncher(getContext())
            val userGroup = launcher.resolveUserGroup(eventSettings, seasonalEvent)
            val currentLevel: Int = eventSettings.getCurrentLevel()
            // A level number past the count means every level is done, e.g. 31 with 30 levels.
            val isOutOfLevels: Boolean = currentLevel > eventSettings.getLevelsCount()
            var timeLeft: Long = seasonalEvent.end - System.currentTimeMillis()
            if (isTodayActive && timeLeft <= 0) {
                // An expired but today-active event gets a full day, 86,400,000 ms, so the hide
                // timer waits 86,400 s.
                timeLeft = 24 * 60 * 60 * 1000L
            }
            // Finished or expired events render the level as done with zero progress and add no
            // button. playButton keeps whatever it held before.
            if (isOutOfLevels || timeLeft <= 0) {
                inSeasonMap.renderActiveLevel(currentLevel, 0.0f, true)
            } else {
                val mapPoint: MapPointDto? = eventSettings.getMapLevel(currentLevel)
                if (mapPoint == null) {
                    CrashReporter.logNonFatal("Empty map point data")
                    // Returning here skips requestLayout, so the view keeps its previous size.
                    return
                }
                val gameState =
                    AppRepository.getInstance().gameStateStore.observeUnfinishedSeasonGame(
                        seasonalEvent.id,
                        mapPoint.id,
                        mapPoint.complexity
                    )
                var progress = 0.0f
                // Blocks the calling thread until the store's Single emits. Progress stays 0 when
                // no game comes back.
                val game: GameMulti? = gameState.blockingGet()
                if (game != null) {
                    progress = game.progress
                }
                inSeasonMap.renderActiveLevel(currentLevel, progress, false)
                val button: View? = inSeasonMap.inflateLevel(this)
                if (button != null) {
                    addView(button)
                    button.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            timber.log.Timber.v(
                                "click season play button:\n" +
                                        "seasonId = " + seasonalEvent.id + "\n" +
                                        "seasonLevel = " + currentLevel + "\n" +
                                        "userGroup = " + UserGroupFormatter.groupName(userGroup) + "\n" +
                                        "gameLevelId = " + mapPoint.id + "\n" +
                                        "gameComplexity = " + mapPoint.complexity
                            )
                            val intent: Intent = launcher.buildStartIntent(
                                seasonalEvent.id,
                                eventSettings,
                                mapPoint.id,
                                mapPoint.complexity,
                                mapPoint.target
                            )
                            // The cast assumes the button lives in an Activity context, since
                            // startAndFinish needs an Activity.
                            if (storage.isAdFree()) {
                                button.context.getNavigator().startAndFinish(button.context as Activity, intent)
                                return
                            }
                            val adShown: Boolean = storage.showInterstitialWithIntent(
                                "start_level",
                                SeasonBaseActivity::class.java.simpleName,
                                intent
                            )
                            // A shown ad is handed the intent, so navigating only when none was
                            // shown avoids starting the level twice.
                            if (!adShown) {
                                button.context.getNavigator().startAndFinish(button.context as Activity, intent)
                            }
                        }
                    })
                    // The pulse and hide timer start only when a button was inflated.
                    scheduleHide(inSeasonMap, currentLevel, timeLeft)
                }
                this.playButton = button
            }
        }
        requestLayout()
    }

    fun startPulse() {
        val animator = pulseAnimator
        // scheduleHide already starts the animator, so this only restarts it after stopPulse has
        // cancelled it.
        if (playButton != null && animator != null && !animator.isStarted) {
            animator.start()
        }
    }

    fun getStartScrollPos(): Int {
        // Y position of the active level, used as the initial scroll, or 0 when nothing is bound.
        return seasonMap?.getLevelY() ?: 0
    }

    // Pulses the play button and hides it once the remaining event time runs out.
    private fun scheduleHide(
        inSeasonMap: LevelMap?,
        currentLevel: Int,
        timeLeft: Long
    ) {
        val animator = ValueAnimator()
        animator.setFloatValues(1.0f, 1.15f)
        animator.setDuration(500)
        animator.setRepeatMode(ValueAnimator.REVERSE)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            var frameCounter = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Only frames 0, 3, 6 and so on apply the scale, cutting redraws to a third while
                // the value cycles 1.0 to 1.15 every 500 ms, reversing forever.
                val frameNo: Int = frameCounter++
                if (frameNo % 3 != 0) {
                    return
                }
                // The map must be non-null here; bindSeason always passes one.
                inSeasonMap!!.setScale(animation.getAnimatedValue() as Float)
                invalidate()
            }
        })
        animator.start()
        // Integer division truncates, so 90,500 ms becomes a 90 s timer and the hide can fire up
        // to just under a second early.
        pendingSubscription =
            Single.timer(timeLeft / 1000, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnSuccess(Consumer<Long> {
                    val button: View? = playButton
                    if (button != null) {
                        // Hiding plus disabling and clearing the listener ensures a stale button
                        // can no longer launch the level.
                        button.setVisibility(View.GONE)
                        button.setOnClickListener(null)
                        button.setEnabled(false)
                        button.setClickable(false)
                        button.setFocusable(false)
                    }
                    // Stops the pulse and clears this timer's own subscription before re-rendering
                    // the level as finished.
                    releaseResources()
                    inSeasonMap?.renderActiveLevel(
                        currentLevel,
                        0.0f,
                        true
                    )
                    invalidate()
                })
                .doOnError(Consumer<Throwable> { error -> error.printStackTrace() })
                .subscribe()
        // Stored after the timer is created, so releaseResources and stopPulse can reach it.
        pulseAnimator = animator
    }

    fun stopPulse() {
        // Cancel only; the animator stays stored so startPulse can restart it.
        pulseAnimator?.cancel()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        seasonMap?.draw(canvas)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int = View.MeasureSpec.getSize(widthMeasureSpec)
        // The map decides the height, which allows the content to be taller than the parent for
        // scrolling; width always follows the spec.
        val height = seasonMap?.getLayoutHeight() ?: View.MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
