/*
 * Null-tolerant helpers that find a child view by id and set its text, statistic value,
 * tag-colored HTML or visibility, plus bottom sheet sizing and US number formatting. The setters
 * return the view they changed, or null when the root is null, the id is missing or the view has
 * the wrong type.
 */
@file:JvmName("ViewUtils") package app.ui.util2

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lorrafen.sudoku.R
import app.res.ResourceIds3
import com.lorrafen.sudoku.gui.widgets.StatisticValueView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.text.NumberFormat
import java.util.Locale

fun setTextResId(v: View?, id: Int, resId: Int): View? {
    val view = v?.findViewById<View>(id)
    if (view is TextView) {
        view.setText(resId)
        return view
    }
    return null
}

fun setTextById(v: View?, id: Int, text: String?): View? {
    val view = v?.findViewById<View>(id)
    if (view is TextView) {
        view.text = text
        return view
    }
    return null
}

fun setStatisticValueText(v: View?, id: Int, text: String?): View? {
    val view = v?.findViewById<View>(id)
    if (view is StatisticValueView) {
        view.setValue(text)
        return view
    }
    return null
}

fun setColoredText(v: View?, id: Int, text: String, idColors: IntArray): View? {
    val view = v?.findViewById<View>(id)
    if (view is TextView) {
        applyColorTags(view, text, idColors)
        return view
    }
    return null
}

// Replaces each [cN]...[/cN] pair with bold text in the N-th color of idColors.
fun applyColorTags(tv: TextView, text: String, idColors: IntArray): View {
    // Tags are 1-based, so idColors[0] fills [c1]...[/c1]. A tag is replaced only when both its
    // start and end appear, and then every occurrence is replaced.
    var str = text
    for (i in idColors.indices) {
        val tagStart = String.format(Locale.US, "[c%d]", i + 1)
        val tagEnd = String.format(Locale.US, "[/c%d]", i + 1)
        if (str.contains(tagStart) && str.contains(tagEnd)) {
            val color = tv.resources.getColor(idColors[i])
            // Masking drops the alpha byte, e.g. 0xFF1A2B3C prints as #1A2B3C.
            str = str.replace(tagStart, String.format("<font color=\"#%06X\"><b>", color and 0xFFFFFF))
            str = str.replace(tagEnd, "</b></font>")
        }
    }
    // The whole string is parsed as HTML, so any other markup in text is interpreted too.
    tv.text = Html.fromHtml(str)
    return tv
}

fun colorizeWord(v: View) {
    if (v is TextView) {
        var src = v.resources.getString(ResourceIds3.label_sudoku_com)
        // Text is set only when the label has a dot; otherwise the view keeps its current text.
        if (src.contains(".")) {
            val color = v.resources.getColor(R.color.label_dot)
            val str = String.format("<font color=\"#%06X\">.</font>", color and 0xFFFFFF)
            src = src.replace(".", str)
            v.text = Html.fromHtml(src)
        }
    }
}

fun setBottomSheetPeekHeight(container: View) {
    val main = container.parent as View
    // Posting defers the read until after layout, when the parent's measured height is known; the
    // parent's layout params must be CoordinatorLayout params.
    container.post {
        val params = main.layoutParams as CoordinatorLayout.LayoutParams
        val bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>?
        bottomSheetBehavior?.setPeekHeight(main.measuredHeight)
    }
}

fun setVisibilityForIds(root: View?, visibility: Int, vararg ids: Int) {
    if (root != null) {
        for (id in ids) {
            val view = root.findViewById<View>(id)
            view?.visibility = visibility
        }
    }
}

/**
 * E.g. 1234567 gives "1,234,567" regardless of device locale.
 */
fun formatNumber(value: Long): String = NumberFormat.getInstance(Locale.US).format(value)
