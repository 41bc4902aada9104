/*
 * Runs the end-of-game win screen. bind() finds the views under a root, fills the time and
 * difficulty stats from the stored game, adds a native ad card to the stats layout once the ad
 * loads, wires the challenge and continue buttons, and leaves the container hidden. show() makes
 * the container visible and starts the endless ray and sparkle loops, plus, unless animation is
 * skipped, a spring entrance for the title and fades for the stats. onContinue() destroys the ad,
 * hands the ribbon image to the subclass and fades the container out. bind must run before show,
 * because every view field stays null until then.
 */
package app.calendar

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.lorrafen.sudoku.R
import app.ads.interstitial.controller.AdUnit
import app.analytics2.AnalyticsEvent
import app.device.AppInfoKt.isLandscape
import app.game.session.GameEventLogger
import app.level.config.GameMulti
import app.level.config.formatTrendText
import app.level.config.passThroughView
import app.level.generator.GameSettings
import app.storage.AppRepository
import app.ui.animation.Animations.springRotate
import app.ui.animation.Animations.springScaleBoth
import app.ui.util.TimeFormatter
import app.ui.util.hideView
import app.ui.util.hideViews
import app.ui.util2.getNavigator
import app.ui.util2.isTabletApp
import app.ui.util2.setColoredText
import app.ui.util2.setStatisticValueText
import ads.manager2.AdsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply onCoinReady. When actions is null, the reset and show callbacks are skipped
 * through safe calls.
 */
abstract class WinScreen(
        @JvmField protected val actions: GameActions?,
        private val gameId: Int,
        private val adsManager: AdsManager
) {
    /**
     * Root of the win overlay. hideContainer and show both act on its visibility.
     */
    private var container: FrameLayout? = null
    private var titleView: View? = null
    private var statsView: View? = null
    private var ribbonImage: ImageView? = null
    private var statsNewView: View? = null
    /**
     * Set in bind to exactly three views. startRayAnimations indexes a three-entry duration table
     * by position, so the count must match.
     */
    private var rays: Array<ImageView>? = null
    /**
     * Set in bind to exactly five views. This matches the five-entry size and duration tables in
     * startSparkleAnimations.
     */
    private var sparkles: Array<ImageView>? = null
    var continueButton: View? = null
        private set
    /**
     * Ad received during bind. It is kept so onContinue can destroy it and drop the reference.
     */
    private var adUnit: AdUnit? = null
    /**
     * True from the start of show until the entrance ends. While it is true, both show and
     * onContinue do nothing, so a continue tap during the entrance is ignored.
     */
    var isShown = false
        private set
    /**
     * Set by onContinue and cleared by show, so repeated continue taps before the next show have
     * no effect.
     */
    private var isContinued = false
    /**
     * Copied from bind. It decides whether show plays the spring and fade entrance and whether the
     * rays get a fade-in.
     */
    private var skipAnimation = false
    private val statsRepository = AppRepository.getInstance().gameStateStore


    /**
     * With animated set, the container fades from alpha 1 to 0 over 1000 ms. The title is hidden
     * at once instead of fading with it. Otherwise the container just becomes invisible.
     */
    fun hideContainer(animated: Boolean) {
        if (animated) {
            val animation: Animation = AlphaAnimation(1.0f, 0.0f)
            animation.setDuration(1000)
            animation.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (container != null) {
                        // The fade does not fill after, so without this line the container would
                        // snap back to full opacity when the animation ends.
                        container!!.visibility = View.INVISIBLE
                    }
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            if (titleView != null) {
                titleView!!.visibility = View.INVISIBLE
            }
            if (container != null) {
                container!!.startAnimation(animation)
            }
        } else {
            if (container != null) {
                container!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Blocks the calling thread on two repository reads. The ad subscription's result is dropped,
     * which is why the CheckResult lint is suppressed.
     */
    @SuppressLint("CheckResult")
    fun bind(root: ViewGroup, skipAnimation: Boolean) {
        this.skipAnimation = skipAnimation
        val context = root.context
        val isTablet = context.isTabletApp()
        container = root.findViewById(R.id.dc_win_container)
        statsNewView = root.findViewById(R.id.dc_win_results_text)
        val timeFormatter = TimeFormatter()
        // blockingGet waits until the store returns the game for gameId.
        val gameMulti = statsRepository.observeGame(gameId).blockingGet()
        gameMulti?.applySettings(GameSettings(root.context))
        // Formatted elapsed time of the finished game, or an empty string if no game came back. It
        // fills the stats_time_value field.
        val timeBest = gameMulti?.let{ timeFormatter.formatTime(it.elapsedTime) }.orEmpty()
        // Localised name of the game's difficulty, or an empty string if there is no game.
        val gameLevel = gameMulti?.let{ root.resources.getString(it.difficulty.nameResId) }.orEmpty()
        // RESULTS NEW
        val statsNew = root.findViewById<View>(R.id.dc_win_stats_new)!!
        // LEVEL
        val statsDifficulty = root.findViewById<View>(R.id.stats_complexity)!!
        titleView = root.findViewById(R.id.dc_win_title)
        ribbonImage = root.findViewById(R.id.dc_win_ribbon)
        // Stored best time for this game's difficulty. The game must be non-null here.
        val timeNew = statsRepository.observeBestTime(gameMulti!!.difficulty, true, false).blockingGet()
        val timeNewFormatted = timeFormatter.formatTime(timeNew).orEmpty()

        statsNew.visibility = View.VISIBLE
        statsDifficulty.visibility = View.VISIBLE
        (statsDifficulty as TextView).text = gameLevel
        // statsView is the block that show fades in over 3000 ms.
        statsView = statsNew
        setStatisticValueText(root, R.id.stats_time_value, timeBest)
        setStatisticValueText(root, R.id.stats_best_time_value, timeNewFormatted)

        // The card is built and inserted only in the success callback, so no ad slot appears if
        // the ad never arrives.
        adsManager.nativeAds.get("native_win_screen")
                .doOnSuccess(object: Consumer<AdUnit> {
                    override fun accept(nativeAd: AdUnit) {
                        adUnit = nativeAd
                        val adView = CardView(root.context)
                        // On tablets the card has a fixed width from resources. On phones it
                        // matches the parent.
                        val widthPx = if (isTablet) root.resources.getDimension(R.dimen.native_ad_tablet_width).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
                        val cardParams = ConstraintLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val pixelOffset = root.resources.getDimension(R.dimen.native_ad_margin).toInt()
                        val cornerRadius = root.resources.getDimension(R.dimen.native_ad_corner_radius)
                        adView.id = R.id.native_ad_card
                        adView.radius = cornerRadius
                        cardParams.marginStart = pixelOffset
                        cardParams.marginEnd = pixelOffset
                        val bottomParent = statsNew.parent as ViewGroup
                        val txtParams = titleView?.layoutParams as ConstraintLayout.LayoutParams
                        val adParams = statsNew.layoutParams as ConstraintLayout.LayoutParams
                        // Narrows the title's percent width to 20% while the ad is present.
                        txtParams.matchConstraintPercentWidth = 0.2f
                        // Tablet in landscape: the ad card goes beside the stats, otherwise between the title and the stats
                        if (isTablet && isLandscape(root.context)) {
                            cardParams.topToTop = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
                            cardParams.bottomToBottom = ConstraintLayout.LayoutParams.CHAIN_SPREAD
                            cardParams.startToEnd = R.id.dc_win_stats_new
                            cardParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            // The stats block's end is anchored to the card's start instead of the
                            // parent, so the stats and the card sit side by side.
                            adParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                            adParams.endToStart = adView.id

                        } else {
                            // Sets up a vertical chain: the title's bottom to the card, the card
                            // between the title and the stats, and the stats' top to the card's
                            // bottom.
                            txtParams.bottomToTop = adView.id
                            cardParams.topToBottom = R.id.dc_win_title
                            cardParams.bottomToTop = R.id.dc_win_stats_new

                            cardParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            cardParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            adParams.topToBottom = adView.id
                        }
                        // The card is added with the constraints built above. requestLayout makes
                        // the re-anchored title and stats params take effect.
                        bottomParent.addView(adView, cardParams)
                        bottomParent.requestLayout()

                        // bind
                        if (isTablet) {
                            // The tablet and phone ad layouts differ, matching the width chosen
                            // for the card.
                            nativeAd.show(R.layout.native_ad_win_tablet, adView)
                        } else {
                            nativeAd.show(R.layout.native_ad_win_phone, adView)
                        }
                    }
                })
                .subscribe()




        // RECORD / CHALLENGE
        val statsInfo: Group? = root.findViewById(R.id.stats_info_group)
        // This group is optional in the layout. The challenge button, trend text and pass-through
        // view are set up only when it exists.
        if (statsInfo != null) {
            statsInfo.visibility = View.VISIBLE
            val challengeButton = root.findViewById<TextView>(R.id.stats_challenge_button)
            if (challengeButton != null) {
                challengeButton.visibility = View.VISIBLE
                challengeButton.setOnClickListener(ResultInfoClickListener(root, gameMulti))
                challengeButton.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(root.context, R.drawable.ic_challenge), null, null, null)
            }
            // All three colour slots use the same neutral colour, so the trend text has one colour
            // throughout.
            setColoredText(root, R.id.stats_trend_text, formatTrendText(gameMulti, root.context), intArrayOf(R.color.stats_trend_neutral, R.color.stats_trend_neutral, R.color.stats_trend_neutral))
            root.passThroughView(R.id.dc_win_pass_through, gameMulti)
        }
        // CONTINUE
        continueButton = root.findViewById(R.id.dc_win_continue)
        if (continueButton != null) {
            continueButton!!.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    onContinue()
                }
            })
        }
        // The container starts invisible and only show makes it visible again.
        hideContainer(false)
        // The title and ribbon are looked up again here, after the ad callback may already have
        // used the title.
        titleView = root.findViewById(R.id.dc_win_title)
        ribbonImage = root.findViewById(R.id.dc_win_ribbon)
        // RAYS
        rays = arrayOf<ImageView>(
                root.findViewById(R.id.dc_win_rays_1)!!,
                root.findViewById(R.id.dc_win_rays_2)!!,
                root.findViewById(R.id.dc_win_rays_3)!!
        )
        // STARS
        sparkles = arrayOf<ImageView>(
                root.findViewById(R.id.dc_win_sparcle_1)!!,
                root.findViewById(R.id.dc_win_sparcle_2)!!,
                root.findViewById(R.id.dc_win_sparcle_3)!!,
                root.findViewById(R.id.dc_win_sparcle_4)!!,
                root.findViewById(R.id.dc_win_sparcle_5)!!
        )
        // Sparkles stay hidden until startSparkleAnimations makes them visible.
        setSparkleVisibility(View.INVISIBLE)
    }

    /**
     * Hides the sparkles, rays and results text. It leaves the container and isShown unchanged.
     */
    fun hide() {
        setSparkleVisibility(View.INVISIBLE)
        hideViews(sparkles)
        hideViews(rays)
        hideView(statsNewView)
    }

    /**
     * On click, logs a stats event and then opens the after-game screen. gameMulti must be
     * non-null by then.
     */
    private class ResultInfoClickListener(private val root: ViewGroup, private val gameMulti: GameMulti?): View.OnClickListener {
        override fun onClick(arg0: View) {
            GameEventLogger.sendStatsEvent(gameMulti!!)
            // show result
            root.context.getNavigator().openAfterGame(root.context, gameMulti)
        }
    }

    /**
     * Called from onContinue with the ribbon image, which is null if bind did not find it.
     */
    abstract fun onCoinReady(coinPlace: ImageView?)

    /**
     * Runs only when the entrance has finished and continue has not yet run. The order is
     * analytics, actions.onShow, ad teardown, marking continued, the coin hand-off, and then the
     * fade out.
     */
    fun onContinue() {
        if (!isShown && !isContinued) {
            AnalyticsEvent.gameResult_screenDC_continue.sendWithDefaults()
            actions?.onShow()
            if (adUnit != null) {
                adUnit!!.destroy()
                adUnit = null
            }
            isContinued = true
            onCoinReady(ribbonImage)
            hideContainer(true)
        }
    }

    /**
     * Each ray spins forever around its centre at a linear rate. Even indices turn 0 to 360
     * degrees and odd ones turn 360 to 0. For example, the ray at index 1 turns counter-clockwise
     * once every 40000 ms.
     */
    fun startRayAnimations() {
        if (rays != null) {
            val rays: Array<ImageView> = rays!!
            val times = longArrayOf(41000, 40000, 45000)
            var i = 0
            for (ray in rays) {
                // The low bit of the index alternates the direction: 0 and 2 turn clockwise, 1
                // turns counter-clockwise.
                val clockwise = (i and 1) == 0
                val rotateAnimation = RotateAnimation(if (clockwise) 0.0f else 360.0f, if (clockwise) 360.0f else 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                rotateAnimation.duration = times[i]
                rotateAnimation.repeatCount = Animation.INFINITE
                rotateAnimation.interpolator = LinearInterpolator()
                if (Build.VERSION.SDK_INT <= 21) {
                    ray.alpha = 0.9f
                }
                // With false, each child keeps its own interpolator, so the rotation stays linear
                // while the fade uses its default.
                val animation = AnimationSet(false)
                animation.addAnimation(rotateAnimation)
                // Rays fade in over 2200 ms alongside the rotation only when animation is not
                // skipped.
                if (!skipAnimation) {
                    val fadeInAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
                    fadeInAnimation.duration = 2200
                    animation.addAnimation(fadeInAnimation)
                }
                ray.startAnimation(animation)
                i++
            }
        }
    }

    fun setSparkleVisibility(visibility: Int) {
        if (sparkles != null) {
            for (sparkle in sparkles!!) {
                sparkle.visibility = visibility
            }
        }
    }

    /**
     * Sparkle i scales around its centre from sizesFrom[i] to sizesTo[i] and back, forever. For
     * example, index 1 grows from 0.0 to 0.6 over 2500 ms and then shrinks back, a 5000 ms cycle.
     */
    fun startSparkleAnimations() {
        setSparkleVisibility(View.VISIBLE)
        val sizesFrom = floatArrayOf(0.2f, 0.0f, 0.05f, 0.0f, 0.3f)
        val sizesTo = floatArrayOf(1.0f, 0.6f, 0.8f, 0.4f, 1.0f)
        val times = longArrayOf(1500, 2500, 1900, 2000, 2700)
        if (sparkles != null) {
            var i = 0
            for (sparkle in sparkles!!) {
                val animation = ScaleAnimation(sizesFrom[i], sizesTo[i], sizesFrom[i], sizesTo[i], Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                animation.duration = times[i]
                // fillAfter keeps the last scale applied instead of resetting it between frames of
                // the loop.
                animation.fillAfter = true
                animation.repeatCount = Animation.INFINITE
                animation.repeatMode = Animation.REVERSE
                sparkle.startAnimation(animation)
                i++
            }
        }
    }

    /**
     * Does nothing while an entrance is in progress. The timer subscription's result is dropped,
     * which is why the lint is suppressed.
     */
    @SuppressLint("CheckResult")
    fun show() {
        if (!isShown) {
            // actions.onReset runs before the state flags change.
            actions?.onReset()
            isShown = true
            isContinued = false
            if (container != null) {
                container!!.visibility = View.VISIBLE
            }
            if (titleView != null) {
                titleView!!.visibility = View.VISIBLE
            }
            startSparkleAnimations()
            startRayAnimations()
            // With animation skipped, isShown is cleared at once, so onContinue works straight
            // away.
            if (skipAnimation) {
                isShown = false
            } else {
                // The title springs from scale 0 to 1 on both axes and rotates from 20 to 0
                // degrees.
                val animatorSet: MutableSet<androidx.dynamicanimation.animation.SpringAnimation> = springScaleBoth(titleView, 0.0f, 1.0f)
                animatorSet.add(springRotate(titleView, 20.0f, 0.0f))
                // The springs start 300 ms later on the main thread. Each has an end listener that
                // clears isShown, so whichever spring finishes first unblocks continue.
                io.reactivex.Completable.timer(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .doOnComplete(object: Action {
                            override fun run() {
                                for (animator2 in animatorSet) {
                                    animator2.addEndListener(object: androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener {
                                        override fun onAnimationEnd(animator: androidx.dynamicanimation.animation.DynamicAnimation<*>, isReverse: Boolean, startDelay: Float, durationFactor: Float) {
                                            isShown = false
                                        }
                                    })
                                    animator2.start()
                                }
                            }
                        })
                        .subscribe()
                // The stats block fades in over 3000 ms, while the results text fades in faster,
                // over 2200 ms.
                val statsAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
                statsAnimation.duration = 3000
                // RESULTS TIME BEST/NEW
                if (statsView != null) {
                    statsView!!.startAnimation(statsAnimation)
                }
                val statsTopAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
                statsTopAnimation.duration = 2200
                // RESULTS TEXT
                if (statsNewView != null) {
                    statsNewView!!.startAnimation(statsTopAnimation)
                }
            }
        }
    }
}
