/*
 * Plays and reverses a monthly trophy celebration on the daily screen. showCup flashes a white
 * silhouette of the month's cup, enlarges the cup container, fades out the tablet calendar and
 * toolbar, and starts confetti. playHideAnimation shrinks the container back using the same scale
 * and slides the tablet views back in. Two flags coordinate the pair: cupShown makes hiding a
 * no-op until the enlarge animation ends, and isShowing stops a second showCup until the hide
 * finishes. The collect button drives the hide once setupClickListener has been called.
 */
package app.calendar

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.lorrafen.sudoku.R
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.analytics2.CrashReporter
import app.gui.binding.DailyScreenBinding
import app.ui.util.stopAnimation
import app.ui.util2.isInPortrait
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class TrophyAnimator(private val binding: DailyScreenBinding, private val listener: GameActions?) {

    /**
     * Created fresh on each showCup and stopped by playHideAnimation and cancelAnimations.
     */
    var confetti: com.github.jinatonic.confetti.ConfettiManager? = null

    /**
     * Set in showCup to true whenever isInPortrait() returns false. It selects the spring or scale
     * path and whether the tablet-only views are animated.
     */
    var isPhone: Boolean = false

    /**
     * Indexed by month - 1, so month 1 picks cup_month_1.
     */
    private val cupDrawables =
        intArrayOf(
            R.drawable.cup_month_1,
            R.drawable.cup_month_2,
            R.drawable.cup_month_3,
            R.drawable.cup_month_4,
            R.drawable.cup_month_5,
            R.drawable.cup_month_6,
            R.drawable.cup_month_7,
            R.drawable.cup_month_8,
            R.drawable.cup_month_9,
            R.drawable.cup_month_10,
            R.drawable.cup_month_11,
            R.drawable.cup_month_12
        )
    /**
     * True from the end of showCup until the enlarge animation ends. While it is set,
     * playHideAnimation returns without doing anything.
     */
    private var cupShown = false

    /**
     * Becomes true at the end of showCup and false when the shrink animation ends. It makes
     * repeated showCup calls no-ops.
     */
    var isShowing = false
        private set
    /**
     * Holds the last enlargement factor chosen by showCup, so that playHideAnimation shrinks from
     * that same factor back to 1.
     */
    private var scale = 1.7f

    /**
     * Passes zero seconds, so the non-spring shrink runs with duration 0. Like any hide, it does
     * nothing while cupShown is true.
     */
    fun hideImmediately() {
        playHideAnimation(0)
    }

    fun showCup(month: Int, year: Int) {
        if (isShowing) {
            return
        }
        // The listener is told to close before any view changes.
        listener?.onClose()
        isPhone = !binding.dcRoot.context.isInPortrait()
        // The analytics event gets the month as passed, before it is clamped below.
        trackCupReceived(month, year)
        var month = month
        // A month outside 1..12, such as 13, is logged and replaced by 1 so the drawable lookup
        // stays in range.
        if (month < 1 || month > cupDrawables.size) {
            CrashReporter.logNonFatal("Trophy animation error: wrong month = $month")
            month = 1
        }
        binding.imageViewWhiteCup.setImageResource(cupDrawables[month - 1])
        binding.imageViewWhiteCup.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        if (!isPhone) {
            binding.cupOverlay?.visibility = View.VISIBLE
        }
        // The silhouette grows from 1x to 6x while fading from 0.9 to 0 alpha over 1200 ms. It is
        // visible only while the animation runs.
        val alphaAnimation = AlphaAnimation(0.9f, 0.0f)
        val scaleAnimation: Animation = createScaleAnimation(1f, 6f)
        val animationSet = AnimationSet(true)
        animationSet.interpolator = androidx.interpolator.view.animation.LinearOutSlowInInterpolator()
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.duration = 1200
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.imageViewWhiteCup.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {
                binding.imageViewWhiteCup.visibility = View.VISIBLE
            }
        })
        binding.imageViewWhiteCup.startAnimation(animationSet)
        val metrics = binding.dcRoot.resources.displayMetrics
        // On API 21 and lower phones the layout is scaled with spring animations after a short delay.
        if (isPhone && Build.VERSION.SDK_INT <= 21) {
            // Either screen side below 700 dp picks a smaller scale: 1080x1920 px at density 3 is
            // 360x640 dp, so scale becomes 1.3; otherwise it stays at its current value.
            if (metrics.heightPixels / metrics.density < 700 || metrics.widthPixels / metrics.density < 700) {
                scale = 1.3f
            }
            // After a 600 ms delay on the main thread, separate X and Y springs take the container
            // from 1 to scale. Each spring clears cupShown when it ends.
            io.reactivex.Completable.timer(600, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(io.reactivex.functions.Action {
                for (animator2 in createSpringAnimations(binding.cupContainer, 1f, scale)) {
                    animator2.addEndListener(object : androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener {
                        override fun onAnimationEnd(
                            animation: androidx.dynamicanimation.animation.DynamicAnimation<*>?,
                            canceled: Boolean,
                            value: Float,
                            velocity: Float
                        ) {
                            cupShown = false
                        }
                    })
                    animator2.start()
                }
            }).subscribe()
        } else {
            var scaleAnimation2: ScaleAnimation
            if (isPhone) {
                if (metrics.heightPixels / metrics.density < 700 || metrics.widthPixels / metrics.density < 700) {
                    scale = 1.3f
                }
                scaleAnimation2 = createScaleAnimation(1f, scale)
            } else {
                // On tablets the scale is the frame image's width divided by its height, with 1.3
                // as the minimum: 600x400 gives 1.5, while 300x400 gives 0.75 and is raised to
                // 1.3.
                scale = binding.cupFrameImage.width.toFloat() / binding.cupFrameImage.height.toFloat()
                scale = Math.max(scale, 1.3f)
                // A pivot at 20% of the height keeps the top area steadier than a centred scale
                // would.
                scaleAnimation2 = createScaleAnimation(1f, scale, 0.5f, 0.2f)
            }
            // fillAfter keeps the container enlarged after the 850 ms animation instead of
            // snapping back.
            scaleAnimation2.fillAfter = true
            val showingAnimationSet = AnimationSet(true)
            showingAnimationSet.addAnimation(scaleAnimation2)
            showingAnimationSet.duration = 850
            showingAnimationSet.isFillEnabled = true
            showingAnimationSet.fillAfter = true
            showingAnimationSet.interpolator = androidx.interpolator.view.animation.LinearOutSlowInInterpolator()
            showingAnimationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    cupShown = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            binding.cupContainer.startAnimation(showingAnimationSet)
        }
        binding.dcBtnCollect.visibility = View.VISIBLE
        // One 700 ms fade object is shared by the calendar panel and the toolbar. When it ends,
        // both are made invisible so they stay hidden after the fade.
        if (!isPhone) {
            val alphaAnimation2 = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation2.duration = 700
            binding.dcLayoutSlideCalendarTablet.startAnimation(alphaAnimation2)
            alphaAnimation2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    binding.toolbarDc.toolbarDc.visibility = View.INVISIBLE
                    binding.dcLayoutSlideCalendarTablet.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            binding.toolbarDc.toolbarDc.startAnimation(alphaAnimation2)
        }

        // Confetti is drawn in the white cup's parent view.
        val rootView = binding.imageViewWhiteCup.getParent() as ViewGroup
        confetti = createConfetti(rootView)
        confetti?.animate()
        // Both flags are set right away, before any animation has finished, so a hide request
        // arriving during the enlarge is ignored.
        cupShown = true
        isShowing = true
    }

    /**
     * Reverses showCup. The collect button and, on tablets, the overlay and silhouette are hidden
     * at once. The non-spring animations last hideDelaySec * 700 ms, so 1 gives 700 ms and 0 gives
     * an instant change.
     */
    fun playHideAnimation(hideDelaySec: Int) {
        if (cupShown) {
            return
        }
        binding.dcBtnCollect.visibility = View.INVISIBLE
        if (!isPhone) {
            binding.cupOverlay?.visibility = View.INVISIBLE
            binding.imageViewWhiteCup.visibility = View.INVISIBLE
        }
        // The spring path always waits 600 ms, whatever hideDelaySec is, then springs from scale
        // back to 1 and clears isShowing when each spring ends.
        if (isPhone && Build.VERSION.SDK_INT <= 21) {
            io.reactivex.Completable.timer(600, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete(io.reactivex.functions.Action {
                for (animator2 in createSpringAnimations(binding.cupContainer, scale, 1f)) {
                    animator2.addEndListener(object : androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener {
                        override fun onAnimationEnd(
                            animation: androidx.dynamicanimation.animation.DynamicAnimation<*>?,
                            canceled: Boolean,
                            value: Float,
                            velocity: Float
                        ) {
                            isShowing = false
                        }
                    })
                    animator2.start()
                }
            }).subscribe()
        } else {
            val scaleAnimation: Animation
            if (isPhone) {
                scaleAnimation = createScaleAnimation(scale, 1f)
            } else {
                scaleAnimation = createScaleAnimation(scale, 1f, 0.5f, 0.2f)
            }
            scaleAnimation.duration = (hideDelaySec * 700).toLong()
            scaleAnimation.fillAfter = true
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    isShowing = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            binding.cupContainer.startAnimation(scaleAnimation)
        }

        // The tablet views are made visible again and slide in from their own screen offset. In
        // portrait the calendar moves up from its y position; otherwise it moves left from its x
        // position, so a panel at x = 800 starts 800 px to the right.
        if (!isPhone) {
            binding.toolbarDc.toolbarDc.visibility = View.VISIBLE
            binding.dcLayoutSlideCalendarTablet.visibility = View.VISIBLE
            var vec = IntArray(2)
            binding.dcLayoutSlideCalendarTablet.getLocationOnScreen(vec)
            val x = vec[0]
            val y = vec[1]
            var canimation: Animation
            if (binding.dcRoot.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                canimation = TranslateAnimation(0f, 0f, y.toFloat(), 0f)
            } else {
                canimation = TranslateAnimation(x.toFloat(), 0f, 0f, 0f)
            }
            canimation.duration = (hideDelaySec * 700).toLong()
            canimation.fillAfter = true
            binding.dcLayoutSlideCalendarTablet.startAnimation(canimation)

            // The toolbar starts shifted up by its own screen y, so it slides down into place.
            binding.toolbarDc.toolbarDc.getLocationOnScreen(vec)
            val y2 = vec[1]
            val cupAnimation = TranslateAnimation(0f, 0f, -y2.toFloat(), 0f)
            cupAnimation.duration = (hideDelaySec * 700).toLong()
            cupAnimation.fillAfter = true
            binding.toolbarDc.toolbarDc.startAnimation(cupAnimation)
        }
        // Stops the confetti from the last showCup and turns off its fade-out.
        confetti?.terminate()
        confetti?.disableFadeOut()
    }

    /**
     * Raining confetti in the colours from the confetti_colors array, starting with no pieces and
     * emitting for 8000 ms at a rate of 20.
     */
    private fun createConfetti(views: ViewGroup): com.github.jinatonic.confetti.ConfettiManager {
        val colors = views.resources.getIntArray(R.array.confetti_colors)
        return com.github.jinatonic.confetti.CommonConfetti.rainingConfetti(views, colors)
            .getConfettiManager()
            .setNumInitialCount(0)
            .setEmissionDuration(8000)
            .setEmissionRate(20.0f)
    }

    /**
     * Months are converted to a single count (month + year * 12), so count is the cup's month
     * minus the current month. A March 2024 cup received in May 2024 gives 24291 - 24293 = -2. The
     * month is sent as "2024-3", with no zero padding.
     */
    private fun trackCupReceived(month: Int, year: Int) {
        val currentCalendar = Calendar.getInstance(Locale.getDefault())
        val currentDateIndex = currentCalendar.get(Calendar.MONTH) + 1 + currentCalendar.get(Calendar.YEAR) * 12
        val cupDateIndex = month + year * 12
        val count = cupDateIndex - currentDateIndex
        AnalyticsEvent.daily_screen_cupReceived.send {
            it.putValue(AnalyticsParam.month, "$year-$month").putValue(AnalyticsParam.count, count.toString())
        }
    }

    /**
     * Scales both axes by the same factors. The pivot is relative to the view's own size, and by
     * default it is the centre.
     */
    private fun createScaleAnimation(
        startScale: Float,
        endScale: Float,
        pivotXValue: Float = 0.5f,
        pivotYValue: Float = 0.5f
    ): ScaleAnimation {
        return ScaleAnimation(
            startScale, endScale, startScale, endScale,
            Animation.RELATIVE_TO_SELF, pivotXValue,
            Animation.RELATIVE_TO_SELF, pivotYValue
        )
    }

    /**
     * Builds matching springs for SCALE_X and SCALE_Y with damping ratio 1.0 (critically damped)
     * and stiffness 100. They are returned unstarted, so callers can add end listeners before
     * starting them.
     */
    private fun createSpringAnimations(v: View, from: Float, to: Float): androidx.collection.ArraySet<androidx.dynamicanimation.animation.SpringAnimation> {
        val animators = androidx.collection.ArraySet<androidx.dynamicanimation.animation.SpringAnimation>()
        val springX = androidx.dynamicanimation.animation.SpringAnimation(v, androidx.dynamicanimation.animation.DynamicAnimation.SCALE_X)
        springX.setStartValue(from)
        val springXX = androidx.dynamicanimation.animation.SpringForce(to)
        springXX.setDampingRatio(1.0f)
        springXX.setStiffness(100.0f)
        springX.setSpring(springXX)
        animators.add(springX)
        val springY = androidx.dynamicanimation.animation.SpringAnimation(v, androidx.dynamicanimation.animation.DynamicAnimation.SCALE_Y)
        springY.setStartValue(from)
        val springYY = androidx.dynamicanimation.animation.SpringForce(to)
        springYY.setDampingRatio(1.0f)
        springYY.setStiffness(100.0f)
        springY.setSpring(springYY)
        animators.add(springY)
        return animators
    }

    /**
     * Stops the confetti and calls stopAnimation on the toolbar, the calendar panel, the
     * silhouette and the cup container.
     */
    fun cancelAnimations() {
        confetti?.terminate()
        confetti?.disableFadeOut()
        stopAnimation(binding.toolbarDc.toolbarDc)
        stopAnimation(binding.dcLayoutSlideCalendarTablet)
        stopAnimation(binding.imageViewWhiteCup)
        stopAnimation(binding.cupContainer)
    }

    /**
     * When a listener is set, a click notifies onHide and cancels running animations first, so the
     * 700 ms hide that follows is not stopped by that cancel. A click that arrives while cupShown
     * is still true has no visual effect.
     */
    fun setupClickListener() {
        binding.dcBtnCollect.setOnClickListener {
            listener?.let {
                it.onHide()
                cancelAnimations()
            }
            playHideAnimation(1)
        }
    }
}
