/*
 * A TabLayout in which each tab uses the trophy_tab custom layout, holding a badge counter and a
 * text view. newTab inflates that layout, applies the themed text appearance and copies the
 * current tab text colors. setTabTextColors passes new colors on to tabs that already exist.
 * setTabBadgeCount updates the badge of a single tab.
 */
package com.lorrafen.sudoku.gui.trophy

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorrafen.sudoku.gui.widgets.BadgeCounter
import com.google.android.material.tabs.TabLayout
import com.lorrafen.sudoku.R
import app.theme.ThemeAttrs
import androidx.core.widget.TextViewCompat

class TrophyTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Does nothing if the position has no tab, the tab has no custom view, or the view has no
     * badge_counter.
     */
    fun setTabBadgeCount(position: Int, count: Int) {
        getTabAt(position)
            ?.customView
            ?.let { customView ->
                customView
                    .findViewById<BadgeCounter>(R.id.badge_counter)
                    ?.setCount(count)
            }
    }

    override fun setTabTextColors(button: ColorStateList?) {
        super.setTabTextColors(button)

        // Custom text views get their colors only in newTab, so existing tabs would keep the old
        // colors without this loop.
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)

            tab
                ?.customView
                ?.findViewById<View>(android.R.id.text1)
                ?.let { it as? AppCompatTextView }
                ?.setTextColor(button)
        }
    }

    override fun newTab(): TabLayout.Tab = super.newTab()
        .apply {
            // The cast below throws if trophy_tab has no AppCompatTextView with id text1.
            setCustomView(R.layout.trophy_tab)

            (customView?.findViewById<View>(android.R.id.text1) as AppCompatTextView)
                .run {
                    // The appearance is applied first, so the color set next overrides any text
                    // color the appearance defines.
                    TextViewCompat.setTextAppearance(this, ThemeAttrs.getThemeResourceId(context, R.attr.trophy_tab_text_appearance))
                    setTextColor(tabTextColors)
                }
        }
}
