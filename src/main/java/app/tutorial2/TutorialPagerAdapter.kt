/*
 * Three-page tutorial pager whose first page runs a looping pointer demo. instantiateItem inflates
 * the layout for a position and stores the page in pageViews, and destroyItem clears that slot
 * again. Once page 0 exists, buildTutorialAnimation chains cursor moves and pulses. These
 * highlight the middle cell and toggle a fake button, then the cursor fades, is reset and the demo
 * restarts until it is cancelled. runningAnimator holds the latest demo, so cancelAnimation, which
 * buildTutorialAnimation also calls first, can stop it.
 */
package app.tutorial2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.lorrafen.sudoku.R
import app.res.ResourceIds

class TutorialPagerAdapter( ): PagerAdapter() {
    /**
     * Function objects passed to PointerAnimations.playPulse to switch the fake button off or on.
     */
    private class DisableButtonAction( val button: Button ) : ()->Unit {
        override fun invoke() {
            button.isEnabled = false
        }
    }
    private class EnableButtonAction( val button: Button ) : () -> Unit {
        override fun invoke() {
            button.isEnabled = true
        }
    }
    
    /**
     * One slot per page position; a slot is null while its page is not instantiated.
     */
    private val pageViews = arrayOfNulls<ViewGroup>(3)
    /**
     * The latest demo built; cancelAnimation stops it.
     */
    private var runningAnimator: Animator? = null

    fun cancelAnimation() {
        // cancel() fires onAnimationCancel, which marks the replay listener cancelled and resets
        // the cursor. The listeners are then removed so that end() cannot reach them.
        runningAnimator?.run {
            cancel()
            removeAllListeners()
            end()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Every position above 1 uses the third page layout.
        val pageView  = when(position) {
            0 -> LayoutInflater.from( container.context ).inflate( R.layout.view_tutorial_page_1, container, false )
            1 -> LayoutInflater.from( container.context ).inflate( R.layout.view_tutorial_page_2, container, false )
            else -> LayoutInflater.from( container.context ).inflate( R.layout.view_tutorial_page_3, container, false )
        }

        // The cast throws if the inflated root is not a ViewGroup.
        pageViews[position] = pageView as ViewGroup
        container.addView( pageView )
        return pageView
    }

    override fun destroyItem( container: ViewGroup, position: Int, obj: Any) {
        pageViews[position] = null
        container.removeView( obj as ViewGroup )
    }


    /**
     * Each page object is its own view, so a plain equality check matches them.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = ( view == obj )

    override fun getCount(): Int = 3


    private fun setCellStyle( cellView : ImageView, color: Int, resId: Int ) {
        cellView.setBackgroundColor(ContextCompat.getColor(cellView.context, color))
        cellView.setImageDrawable(ContextCompat.getDrawable(cellView.context, resId) )
    }

    /**
     * Puts the middle cell back to its default look and hides the cursor at its starting spot.
     */
    private fun resetCursor( pageView: ViewGroup, cursor: ImageView, initialPosition: Pair<Float,Float> ) {
        //reset color of cell
        val cellView = pageView.findViewById<ImageView>(R.id.middleCell)!!
        setCellStyle( cellView, R.color.cell_default_text, ResourceIds.cellDefault )

        //hide cursor
        cursor.x = initialPosition.first
        cursor.y = initialPosition.second
        cursor.alpha = 0f
    }

    fun buildTutorialAnimation(): Animator {
        cancelAnimation()
        val pageView = pageViews[0]

        // If page 0 is not instantiated yet, an empty set is returned and runningAnimator is left
        // unchanged.
        if ( pageView == null ) return AnimatorSet()

        val cursor =      pageView.findViewById<ImageView>(R.id.cursor)!!
        val fakeButton =  pageView.findViewById<Button>(R.id.tutorFakeButton)!!
        val middleCell =  pageView.findViewById<ImageView>(R.id.middleCell)!!

        // Captured before any movement, so every loop restarts from the same spot.
        val initialCursorPosition = cursor.x to cursor.y

        val animator1 = PointerAnimations.moveTo(cursor, pageView.findViewById<CardView>(R.id.grid)!!, cursor, true, 300L, 800L)
        // The pulse's first action highlights the middle cell.
        val animator2 = PointerAnimations.playPulse(cursor, {
            setCellStyle( pageView.findViewById<ImageView>(R.id.middleCell)!!, R.color.cell_highlighted_text, ResourceIds.cellHighlighted )
        }, null, 400L, 200L)
        val animator3 = PointerAnimations.moveTo(cursor, fakeButton, pageView.findViewById<CardView>(R.id.grid)!!, false, 300L, 300L )
        // Both button actions are handed to the pulse.
        val animator4 = PointerAnimations.playPulse(cursor, EnableButtonAction(fakeButton), DisableButtonAction(fakeButton), 0L, 200L )

        // Waits 200 ms, then fades the cursor from alpha 1 to 0 over 400 ms.
        val fadeOutCursor = AnimatorSet()
        fadeOutCursor.play(
                ObjectAnimator.ofFloat( cursor, View.ALPHA, 1f, 0f  )
        )
        fadeOutCursor.startDelay = 200
        fadeOutCursor.duration = 400

        val toolDemoAnimator = AnimatorSet()
        toolDemoAnimator.playSequentially(
                animator1,
                animator2,
                animator3,
                animator4,
                fadeOutCursor
        )

        // Runs after each pass. A cancelled run also ends, so the reset runs then too. This
        // listener was added first, so it resets before the replay listener restarts the set.
        toolDemoAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationEnd( animator: Animator ) {
                resetCursor( pageView, cursor,  initialCursorPosition )
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })

        // replays the demo until it gets cancelled
        toolDemoAnimator.addListener(object: AnimatorListenerAdapter() {
            // Set once and never cleared, so this set never loops again after a cancel.
            var cancelled: Boolean = false

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    toolDemoAnimator.start()
                }
            }

            // Stops any view animations on the three views and restores the starting state at
            // once.
            override fun onAnimationCancel(animator: Animator) {
                super.onAnimationCancel(animator)
                cancelled = true

                cursor.clearAnimation()
                middleCell.clearAnimation()
                fakeButton.clearAnimation()
                resetCursor(pageView, cursor, initialCursorPosition)
            }
        })

        // Stored so that a later cancelAnimation or rebuild stops this loop.
        runningAnimator = toolDemoAnimator
        return toolDemoAnimator
    }
}
