package app.device

import android.view.View
import android.view.ViewGroup

/**
 * Does nothing when the parent is missing or is not a ViewGroup.
 */
fun View.removeFromParent(removeView: Boolean = true) {
    (parent as? ViewGroup)?.run {
        if (removeView) {
            removeView(this@removeFromParent)
        } else {
            // Skips the layout request and invalidation, for use during a layout pass.
            removeViewInLayout(this@removeFromParent)
        }
    }
}
