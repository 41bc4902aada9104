package app.ui.util

import android.view.View

/**
 * Stops whatever animates the view: its view animation and any property animation started
 * through animate(). A null view is skipped.
 */
fun stopAnimation(view: View?) {
    if (view == null) return
    view.animation?.cancel()
    view.clearAnimation()
    view.animate().cancel()
}

/**
 * stopAnimation for every view of the array; a null array or element is skipped.
 */
fun clearAnimations(views: Array<out View?>?) {
    views?.forEach { stopAnimation(it) }
}

/**
 * Stops the view's animation and makes it invisible (keeping its place in the layout). A null
 * view is skipped.
 */
fun hideView(view: View?) {
    if (view == null) return
    stopAnimation(view)
    view.visibility = View.INVISIBLE
}

/**
 * hideView for every view of the array; a null array or element is skipped.
 */
fun hideViews(views: Array<out View?>?) {
    views?.forEach { hideView(it) }
}
