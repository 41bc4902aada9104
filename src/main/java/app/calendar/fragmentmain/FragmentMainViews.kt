package app.calendar.fragmentmain

import android.app.Activity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.lorrafen.sudoku.R
import com.lorrafen.sudoku.gui.seasons.SeasonEventBannerView
import com.lorrafen.sudoku.gui.widgets.BadgeCounter

/*
 * The views of layout fragment_main.xml under the names HomeFragment used through the removed
 * kotlinx.android.synthetic plugin (import kotlinx.android.synthetic.main.fragment_main.*). Each
 * property looks its view up with findViewById in the fragment's view (or, for the two banner
 * views read through the activity, in the activity).
 */

private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

val Fragment.logo: TextView get() = view(R.id.logo)
val Fragment.menuButton: ImageView get() = view(R.id.menuButton)
val Fragment.supportBadge: BadgeCounter get() = view(R.id.supportBadge)
val Fragment.trophyButton: ImageView get() = view(R.id.trophyButton)
val Fragment.trophyButtonBadge: BadgeCounter get() = view(R.id.trophyButtonBadge)
val Fragment.seasonEventBanner: SeasonEventBannerView get() = view(R.id.seasonEventBanner)
val Fragment.bannersScrollView: HorizontalScrollView get() = view(R.id.bannersScrollView)
val Fragment.bannersScrollViewChild: LinearLayout get() = view(R.id.bannersScrollViewChild)
val Fragment.cardContinue: CardView get() = view(R.id.cardContinue)
val Fragment.clickLayContinue: LinearLayout get() = view(R.id.clickLayContinue)
val Fragment.textSecond: TextView get() = view(R.id.textSecond)
val Fragment.cardNewGame: CardView get() = view(R.id.cardNewGame)
val Fragment.clickLayNew: LinearLayout get() = view(R.id.clickLayNew)
val Fragment.textNewGame: TextView get() = view(R.id.textNewGame)
val Fragment.debugSettings: TextView get() = view(R.id.debugSettings)

val Activity.bannersScrollView: HorizontalScrollView get() = findViewById<HorizontalScrollView>(R.id.bannersScrollView)!!
val Activity.bannersScrollViewChild: LinearLayout get() = findViewById<LinearLayout>(R.id.bannersScrollViewChild)!!
