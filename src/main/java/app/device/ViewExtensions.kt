package app.device

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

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

/**
 * Empties a WebView before it is destroyed: stops loading, blanks the page, drops its history and
 * cache (disk files too when includeDiskFiles is set) and takes it out of its parent.
 */
fun WebView.clearWebView(includeDiskFiles: Boolean) {
    stopLoading()
    loadUrl("about:blank")
    clearHistory()
    clearCache(includeDiskFiles)
    removeFromParent()
}
