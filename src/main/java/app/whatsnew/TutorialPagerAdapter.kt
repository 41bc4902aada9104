/*
 * Runs looping tutorial animations on a two-page pager: page 0 shows a small grid growing into a
 * big one, and page 1 shows a hand pressing and a zoomed cell with notes appearing.
 * instantiateItem inflates each page and stores it in pages. showPage then tears down the previous
 * animator and builds the one for the requested position from that stored page. Only one animator
 * exists at a time, and the shared attach listener pauses and resumes it as pages leave or rejoin
 * the window.
 */
package app.whatsnew

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.level.config.BoardSize
import com.lorrafen.sudoku.R
import app.res.ResourceIds2
import com.lorrafen.sudoku.gui.widgets.zoom.ZoomedCellView
import app.level.config.NumberSelection

internal class TutorialPagerAdapter : PagerAdapter() {
    /**
     * Holds the inflated page for each position, 0 for the grid page and 1 for the pinch page;
     * showPage reads from it, so a position not yet instantiated yields no animator.
     */
    private val pages = arrayOfNulls<ViewGroup>(2)
    /**
     * Views touched by the current animator, kept so showPage can clear their animations before
     * the next animator is built; each builder empties it first.
     */
    private val animatedViews: MutableList<View> = ArrayList()
    /**
     * The single current animator, shared by showPage and the attach listener; it is null when the
     * requested page has not been inflated.
     */
    private var animator: Animator? = null

    /**
     * Pauses the running animation while the pages are off the window and resumes it on return.
     */
    private val pageAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            animator?.resume()
        }

        override fun onViewDetachedFromWindow(v: View) {
            animator?.pause()
        }
    }

    /**
     * Stops whatever was running for the previous page, then builds and starts the animator for
     * position; any position other than 0 gets the pinch animation. instantiateItem calls this
     * only for position 0, so the pinch page animates only once showPage(1) is called.
     */
    fun showPage(position: Int) {
        /**
         * Release old screen resources.
         */
        if (animator != null) {
            // Listeners are removed first because the pinch set restarts itself from
            // onAnimationEnd; calling end() with that listener still attached would start it
            // again.
            animator!!.removeAllListeners()
            animator!!.end()
            animator!!.cancel()
        }
        val iterator = animatedViews.iterator()
        while (iterator.hasNext()) {
            val animatedView = iterator.next()
            animatedView.clearAnimation()
        }
        animatedViews.clear()

        /**
         * Create animator for new screen.
         */
        val parent = pages[position]
        animator = if (parent != null) {
            when (position) {
                0 -> buildGridAnimator(parent)
                else -> buildPinchAnimator(parent)
            }
        } else {
            null
        }
        if (animator != null) {
            animator!!.start()
        }
    }

    private fun buildGridAnimator(parent: ViewGroup): Animator {
        animatedViews.clear()
        /* Small grid */
        val gridStart = parent.findViewById<View>(ResourceIds2.gridStart)!!
        animatedViews.add(gridStart)
        /* Big grid */
        val gridEnd = parent.findViewById<View>(ResourceIds2.gridEnd)!!
        animatedViews.add(gridEnd)
        /* Small grid hand */
        val pinchStart = parent.findViewById<View>(ResourceIds2.pinchStart)!!
        animatedViews.add(pinchStart)
        /* Big grid hand */
        val pinchEnd = parent.findViewById<View>(ResourceIds2.pinchEnd)!!
        animatedViews.add(pinchEnd)

        // Each animator has four keyframes evenly spaced over 1600 ms, so values hold for the
        // first third (about 533 ms), change in the middle third and hold again. The small grid
        // scales from 0.5 to 1 while fading out, and the big grid scales the same way while fading
        // in; each hand fades with its grid. At 800 ms both grids are at scale 0.75 and alpha 0.5.
        val builder: MutableList<Animator> = ArrayList()

        /* Static grid and hand animation. */

        builder.add(ObjectAnimator.ofFloat(gridStart, View.SCALE_Y, 0.50f, 0.50f, 1.00f, 1.00f))
        builder.add(ObjectAnimator.ofFloat(gridStart, View.SCALE_X, 0.50f, 0.50f, 1.00f, 1.00f))
        builder.add(ObjectAnimator.ofFloat(gridStart, View.ALPHA, 1.00f, 1.00f, 0.00f, 0.00f))

        builder.add(ObjectAnimator.ofFloat(gridEnd, View.SCALE_Y, 0.50f, 0.50f, 1.00f, 1.00f))
        builder.add(ObjectAnimator.ofFloat(gridEnd, View.SCALE_X, 0.50f, 0.50f, 1.00f, 1.00f))
        builder.add(ObjectAnimator.ofFloat(gridEnd, View.ALPHA, 0.00f, 0.00f, 1.00f, 1.00f))

        builder.add(ObjectAnimator.ofFloat(pinchStart, View.ALPHA, 1.00f, 1.00f, 0.00f, 0.00f))
        builder.add(ObjectAnimator.ofFloat(pinchEnd, View.ALPHA, 0.00f, 0.00f, 1.00f, 1.00f))

        /* Apply params to all animators. */
        for (it in builder) {
            // Infinite REVERSE repeats play each cycle forward then backward, 3200 ms in all, so
            // the set never ends by itself and only showPage stops it.
            val animator = it as ObjectAnimator
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            animator.duration = 1600L
        }

        val set = AnimatorSet()
        set.playTogether(builder)

        return set
    }

    private fun buildPinchAnimator(parent: ViewGroup): Animator {
        animatedViews.clear()

        /**
         * Hand animation
         */
        val pointer: View = parent.findViewById<View>(ResourceIds2.pointer)!!

        animatedViews.add(pointer)

        /**
         * Zoomed cell animation.
         */
        val zoomedCellView: ZoomedCellView = parent.findViewById<ZoomedCellView>(ResourceIds2.zoomedCellView)!!

        animatedViews.add(zoomedCellView)

        fillNotes(zoomedCellView)

        /**
         * Animator
         */
        val enterAnimator = ObjectAnimator.ofFloat(pointer, View.TRANSLATION_Y, 0.0f, -16.0f)
        // The pointer rises 16 px while fading in, after a 600 ms start delay; the set's 400 ms
        // duration is applied to both children.
        val enterShowAnimator = ObjectAnimator.ofFloat(pointer, View.ALPHA, 0.0f, 1.0f)
        val enter = AnimatorSet()
        enter.playTogether(enterAnimator, enterShowAnimator)
        enter.startDelay = 600L
        enter.duration = 400L

        // The press shrinks the pointer to 90% and back over 500 ms.
        val pressAnimatorScaleY = ObjectAnimator.ofFloat(pointer, View.SCALE_Y, 1.0f, 0.9f, 1.0f)
        val pressAnimatorScaleX = ObjectAnimator.ofFloat(pointer, View.SCALE_X, 1.0f, 0.9f, 1.0f)
        val press = AnimatorSet()
        press.playTogether(pressAnimatorScaleY, pressAnimatorScaleX)
        press.duration = 500L

        /**
         * Zoomed cell animation.
         */
        val zoomedCellAnimator = ObjectAnimator.ofFloat(zoomedCellView, View.ALPHA,
            0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f
        )
        // The six keyframes over 2000 ms are 400 ms apart. The hand fades out in the first 400 ms
        // while the zoomed cell fades in; the cell stays visible until 1600 ms and has faded out
        // by 2000 ms.
        val handHideAnimator = ObjectAnimator.ofFloat(pointer, View.ALPHA,
            1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f
        )
        val zoomedCell = AnimatorSet()
        zoomedCell.playTogether(zoomedCellAnimator, handHideAnimator)
        zoomedCell.duration = 2000L

        /**
         * Animation of sequence.
         */
        val animator = AnimatorSet()
        // The steps run one after another, 600 + 400 + 500 + 2000 = 3500 ms per pass, and the end
        // listener starts the same set again to loop it. The local val shadows the field, but it
        // is the object that showPage stores there.
        animator.playSequentially(enter, press, zoomedCell)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animator.start()
            }
        })

        return animator
    }

    /**
     * Fill all notes in zoomed cell.
     */
    private fun fillNotes(view: ZoomedCellView) {
        /**
         * Create test note-selection.
         */
        val numberSelection = intArrayOf(1, 4, 5, 6, 8, 10, 11, 12, 13, 15, 16)
        var cellNote = NumberSelection()
        for (number in numberSelection) {
            // withNumber's result is reassigned each step. The second argument is always the last
            // array element, 16.
            cellNote = cellNote.withNumber(number, numberSelection[numberSelection.size - 1])
        }
        // Eleven numbers are folded into the selection, which is bound with BoardSize._16x16. The
        // layout request and invalidate that follow make the view measure and draw with the new
        // notes.
        view.bind(cellNote, BoardSize._16x16)
        /* Update layout to proper state */
        view.requestLayout()
        view.invalidate()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        return when (position) {
            0 -> {
                // Pages are inflated unattached and added by hand. The view itself is returned as
                // the page key, which isViewFromObject compares by identity. Both pages share one
                // attach listener, so either page detaching pauses the current animator. Only the
                // grid page starts its animation here.
                val parent = inflater.inflate(R.layout.view_tutorial_grid, container, false) as ViewGroup
                container.addView(parent)
                parent.addOnAttachStateChangeListener(pageAttachListener)
                pages[0] = parent
                showPage(0)
                parent
            }
            else -> {
                val parent = inflater.inflate(R.layout.view_tutorial_pinch, container, false) as ViewGroup
                container.addView(parent)
                parent.addOnAttachStateChangeListener(pageAttachListener)
                pages[1] = parent
                parent
            }
        }
    }

    override fun getCount(): Int {
        // Fixed at two, matching the size of pages.
        return 2
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
