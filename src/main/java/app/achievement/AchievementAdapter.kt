/*
 * Shows a trophy-room list that mixes title rows and achievement rows, and lets the user claim
 * achievements that are ready. The whole list is replaced through the items setter, and each
 * item's type picks both the layout inflated in onCreateViewHolder and the branch taken in bind. A
 * claim calls AchievementManager.disableAchievement. Only when that call completes, on the main
 * thread, is the achievement marked as state 3 and its row redrawn.
 */
package app.achievement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.achievement2.AchievementManager
import com.lorrafen.sudoku.achievement.Achievement
import app.gui.binding.AchievementSummaryBinding
import com.lorrafen.sudoku.databinding.LayoutTrophyRoomAchievementItemBinding
import com.lorrafen.sudoku.databinding.LayoutTrophyRoomAchievementTitleBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.achievement.AchievementViewsKt.setAchievementImageBitmap
import app.achievement.AchievementViewsKt.setAchievementText
import app.achievement.AchievementViewsKt.setProgressUI

class AchievementAdapter : RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder>() {

    /**
     * Backing store for items; the items getter returns this same list rather than a copy.
     */
    private val itemList = ArrayList<TrophyAchievementItem>()

    var items: List<TrophyAchievementItem>
        get() = itemList
        set(value) {
            // Replaces the contents in place and redraws every row, because no per-item change
            // tracking is done.
            itemList.clear()
            itemList.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Called on every row tap after any claim, whatever the achievement's state.
     */
    var onItemClick: ((achievement: Achievement) -> Unit)? = null

    // Index of the first achievement in state 2 (ready to be claimed), or -1
    val claimableIndex: Int
        get() {
            // Returns the first match only; for example, states [title, 1, 2, 2] give 2. Title
            // items have no achievement, so the safe call yields null and they are skipped.
            for ((index, item) in itemList.withIndex()) {
                val achievement = item.achievement
                if (achievement?.state == 2) {
                    return index
                }
            }
            return -1
        }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item's own type is passed to onCreateViewHolder as viewType, so bind can safely cast the
     * binding that was inflated for that type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // view types: 1 = title, 2 = summary, anything else = achievement item
        val binding: ViewDataBinding = when (viewType) {
            1 -> LayoutTrophyRoomAchievementTitleBinding.inflate(inflater)
            2 -> AchievementSummaryBinding.inflate(inflater)
            else -> LayoutTrophyRoomAchievementItemBinding.inflate(inflater)
        }
        return AchievementViewHolder(binding)
    }

    inner class AchievementViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Fetched once per view holder and used only by claim.
         */
        private val repository: AchievementManager = AchievementManager.getInstance()

        fun bind(item: TrophyAchievementItem) {
            when (item.type) {
                1 -> {
                    binding as LayoutTrophyRoomAchievementTitleBinding
                    binding.title.text = item.title
                }
                0 -> {
                    // An item of type 0 without an achievement is left unbound, so a recycled row
                    // keeps whatever it showed before.
                    val achievement = item.achievement ?: return
                    bindAchievement(binding as LayoutTrophyRoomAchievementItemBinding, achievement)
                }
            }
        }

        fun bindAchievement(b: LayoutTrophyRoomAchievementItemBinding, achievement: Achievement) {
            setAchievementImageBitmap(b.icon, achievement)
            setAchievementText(b.task, achievement)

            // state 2 shows the claim button, state 3 shows the target text
            when (achievement.state) {
                2 -> {
                    b.claimAction.setOnClickListener { claim(achievement) }
                    b.target.visibility = View.GONE
                    b.progress.visibility = View.GONE
                    b.claimButton.visibility = View.VISIBLE
                }
                3 -> {
                    b.progress.visibility = View.GONE
                    b.target.visibility = View.VISIBLE
                    // Claimed achievements show their date in the target view instead of progress.
                    b.target.text = achievement.date
                    b.claimButton.visibility = View.GONE
                }
                else -> {
                    // setProgressUI decides how progress and target look for states other than 2
                    // and 3.
                    setProgressUI(achievement, b.progress, b.target)
                    b.claimButton.visibility = View.GONE
                }
            }
            // A tap on a claimable row also claims it, and onItemClick still runs afterwards with
            // the same achievement object.
            b.root.setOnClickListener {
                if (achievement.state == 2) {
                    claim(achievement)
                }
                onItemClick?.invoke(achievement)
            }
        }

        fun claim(achievement: Achievement) {
            // The state changes only after the completable finishes. Errors go to the empty error
            // handler, so a failed claim leaves the state and the row unchanged.
            repository.disableAchievement(achievement).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    achievement.state = 3
                    // The row is looked up by identity when the claim completes, because items may
                    // have been replaced since the tap. If the achievement is no longer present,
                    // nothing is redrawn.
                    val index = itemList.indexOfFirst { it.achievement === achievement }
                    if (index >= 0) {
                        notifyItemChanged(index)
                    }
                }
                .subscribe({}, {})
        }
    }
}
