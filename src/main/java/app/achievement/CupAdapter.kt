/*
 * Shows monthly cups grouped under year headers, with placeholder rows for empty slots. Rows are
 * appended one by one through addCup, which also keeps a running cup count that resets at each
 * year header. The cup type picks the layout, and bind fills in only cup and year rows. Tapping a
 * cup opens the daily-challenge screen for the first day of its month, sends an analytics event
 * and dismisses the host fragment when it is a DialogFragment.
 */
package app.achievement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import app.res.ResourceIds
import app.ui.util2.getNavigator
import com.lorrafen.sudoku.databinding.LayoutTrophyRoomCupBinding
import com.lorrafen.sudoku.databinding.LayoutTrophyRoomEmptyCupBinding
import com.lorrafen.sudoku.databinding.LayoutTrophyRoomYearBinding
import java.util.Locale

class CupAdapter(val fragment: Fragment?) : RecyclerView.Adapter<CupAdapter.CupViewHolder>() {

    /**
     * Public and mutable, but only addCup keeps trophyCount and the insert notification in step
     * with it.
     */
    val cups = ArrayList<TrophyDcCup>()
    /**
     * Counts cup rows added since the most recent year header: year, cup, cup gives 2, and a
     * following year gives 0.
     */
    var trophyCount = 0

    override fun getItemCount(): Int {
        return cups.size
    }

    override fun getItemViewType(position: Int): Int {
        return cups[position].type
    }

    override fun onBindViewHolder(holder: CupViewHolder, position: Int) {
        holder.bind(cups[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when (viewType) {
            ResourceIds.RC_YEAR -> LayoutTrophyRoomYearBinding.inflate(inflater)
            ResourceIds.RC_EMPTY -> LayoutTrophyRoomEmptyCupBinding.inflate(inflater)
            else -> LayoutTrophyRoomCupBinding.inflate(inflater)
        }

        return CupViewHolder(binding)
    }

    fun addCup(cup: TrophyDcCup) {
        cups.add(cup)
        if (cup.type == ResourceIds.RC_CUP) {
            trophyCount++
        }
        if (cup.type == ResourceIds.RC_YEAR) {
            trophyCount = 0
        }
        // Only the new last position is announced, because addCup always appends.
        notifyItemInserted(cups.size - 1)
    }

    inner class CupViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cup: TrophyDcCup) {
            timber.log.Timber.d("bind: cup = $cup")
            // Empty-cup rows have no branch here and keep their inflated content.
            when (cup.type) {
                ResourceIds.RC_CUP -> {
                    binding as LayoutTrophyRoomCupBinding
                    binding.monthText.setText(cup.monthName)
                    val img = binding.cupImage

                    img.setImageResource(cup.cupIcon)
                    AchievementViewsKt.awardFilter(img, cup.completed)
                    binding.root.setOnClickListener {
                        val context = binding.root.context
                        val navigator = context.getNavigator()
                        // The date string fixes the day at 01 and pads the month to two digits and
                        // the year to four, so month 7 appears as 07. Locale.US keeps the digits
                        // ASCII.
                        navigator.openDcActivityClearTop(
                            context,
                            String.format(
                                Locale.US,
                                "01-%02d-%04d",
                                cup.month,
                                cup.year
                            ),
                            1,
                            null
                        )

                        // Months 1 to 12 map to English names by zero-based index, so 1 gives
                        // January. Any other month sends null. The fragment is dismissed after the
                        // event only if it is a DialogFragment.
                        AnalyticsEvent.trophy_month.send {
                            it.putValue(
                                AnalyticsParam.month,
                                if (cup.month in 1..12) {
                                    java.text.DateFormatSymbols(Locale.US).months[cup.month - 1]
                                } else null
                            )
                        }
                        (fragment as? androidx.fragment.app.DialogFragment)?.dismiss()
                    }
                }
                ResourceIds.RC_YEAR -> {
                    // Year rows show just the year number as text.
                    val year = cup.year.toString()
                    val text = (binding as LayoutTrophyRoomYearBinding).title
                    text.text = year
                }
            }
        }
    }
}
