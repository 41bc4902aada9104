/*
 * Builds a month grid of daily-challenge dates for a RecyclerView, padding the first week with the
 * last days of the previous month, and marks each cell as past, future, finished, in progress or
 * selected. The constructor sizes cells and loads the month. loadMonth fills the day list, reads
 * finished dates and progress from the game repository, and uses getToday to pick a default
 * selection. Binding runs updateCell for each day's state and then animateSelectedCell for the
 * selected cell, which keeps one pulsing view in animatingView. Subclasses decide which theme
 * variant is drawn, whether finished cells get a badge, and whether taps change the selection.
 */
package app.calendar

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.games.stats.GameStatsRepository
import com.lorrafen.sudoku.R
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.storage.AppRepository
import app.calendar.AnimationExtensionsKt.addScaleAnimation
import app.calendar.DateUtils.formatDayMonthYear
import app.calendar.DateUtils.normalizeDate
import app.theme.ThemeAttrs
import app.theme.ThemeResources
import app.theme.ThemeVariant
import app.ui.util2.isInPortrait
import app.ui.util2.isTabletApp
import com.lorrafen.sudoku.gui.widgets.GameProgressView
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

abstract class CalendarAdapter(
    context: Context,
    month: Int,
    year: Int,
    date: String?
) : RecyclerView.Adapter<CalendarAdapter.DayViewHolder>() {
    private var days: MutableList<ChallengeDate> = ArrayList()
    /**
     * -1 means no fixed height. init sets a positive value only on tablets in landscape, and
     * onCreateViewHolder applies it only when it is above zero.
     */
    private var cellHeight: Int = -1
    var selectedDate: String = ""
        private set
    private var daysInMonth = 0
    /**
     * Keys here and in progressByDate are matched against ChallengeDate.toDisplayString() and
     * formatDayMonthYear output, so those must produce the same form as the repository's keys.
     */
    private var finishedDates: List<String> = emptyList()
    private var progressByDate: Map<String, Float> = emptyMap()
    private val gameRepository: GameStatsRepository = AppRepository.getInstance().gameStateStore
    private val weekDayNames: Array<String>
    /**
     * The image that is currently pulsing. animateSelectedCell clears its animation before
     * starting another, and the pulse listener restarts its set on whatever view this holds when a
     * cycle ends.
     */
    private var animatingView: View? = null

    override fun getItemCount(): Int {
        return days.size
    }

    /**
     * dayOfWeek indexes straight into the array built in init, so it must be within that array's
     * bounds.
     */
    fun getWeekDayName(dayOfWeek: Int): String {
        return weekDayNames[dayOfWeek]
    }

    abstract val game: ThemeVariant?

    abstract fun canMarkFinished(button: Button): Boolean

    abstract val isSelectable: Boolean

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * month is zero-based here, as GregorianCalendar expects, so callers holding a one-based month
     * subtract one first.
     */
    fun maxDaysInMonth(year: Int, month: Int): Int {
        return GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Takes a one-based month. It walks backwards from today when the month is the current one, or
     * from the month's last day otherwise, and returns the first date not yet finished. Example:
     * on the 15th, with the 15th and 14th finished, it returns the 13th. If every day down to the
     * 1st is finished, it falls back to the starting day.
     */
    fun getToday(month: Int, year: Int): String {
        val c = Calendar.getInstance()
        val startDay =
            if ((month == c.get(Calendar.MONTH) + 1 && year == c.get(Calendar.YEAR))) c.get(
                Calendar.DAY_OF_MONTH
            ) else maxDaysInMonth(year, month - 1)

        var date: String
        var startMonth: Int = month
        var startYear: Int = year
        var day = startDay

        while (day > 0) {
            date = formatDayMonthYear(day, startMonth, startYear)
            if (date !in finishedDates) {
                return date
            }
            day -= 1
        }

        return formatDayMonthYear(startDay, startMonth, startYear)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val date: ChallengeDate = days[position]

        // The first bound cell becomes the selection when nothing was chosen, so selectedDate is
        // not empty after a bind.
        if (selectedDate.isEmpty()) {
            selectedDate = date.toDashString()
        }

        holder.dayButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val now: Calendar = Calendar.getInstance(Locale.getDefault())
                // Only the date fields are set, so calDay keeps the current time of day and the
                // gap for today is close to zero.
                val calDay: Calendar = Calendar.getInstance().also { calDay ->
                    calDay.set(
                        Calendar.DAY_OF_MONTH,
                        date.day
                    )
                    calDay.set(Calendar.MONTH, date.month - 1)
                    calDay.set(Calendar.YEAR, date.year)
                }

                if (isSelectable) {
                    val diff = now.timeInMillis - calDay.timeInMillis
                    // Dividing by the milliseconds in a day turns the gap into whole days; only a
                    // result of zero or more updates the selection.
                    if (diff / (24 * 60 * 60 * 1000) >= 0) {
                        // This is the check that it is not a future date
                        selectedDate = date.toDashString()
                        // The whole grid is rebound so the old cell loses its highlight and the
                        // newly selected one starts its pulse.
                        notifyDataSetChanged()
                    }
                }
            }
        })
        holder.dayButton.setText(date.day.toString())
        holder.dayButton.setTag(date.toDashString())
        holder.dayButton.setVisibility(if (date.isCompleted) View.INVISIBLE else View.VISIBLE)
        // updateCell runs before the selection check so animateSelectedCell can override the text
        // colour and text it sets.
        updateCell(holder, date)

        // selectedDate is kept in dash form and normalized before it is compared with the display
        // form of the cell's date.
        if (normalizeDate(selectedDate) == date.toDisplayString()) {
            animateSelectedCell(holder, date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_day, parent, false)
        val day = DayViewHolder(view)
        if (this.cellHeight > 0) {
            val params = day.itemContainer.getLayoutParams()
            params.height = this.cellHeight
            day.itemContainer.setLayoutParams(params)
        }
        return day
    }

    /**
     * Resets the background and progress view first because holders are recycled and could still
     * show another day's badge. calDay is set to midnight, so today counts as past: past days and
     * today are enabled, while future days are disabled and drawn in the future colour.
     */
    fun updateCell(holder: DayViewHolder, date: ChallengeDate) {
        val now = Calendar.getInstance()
        val calDay = Calendar.getInstance().also {
            it.set(Calendar.YEAR, date.year)
            it.set(Calendar.MONTH, date.month - 1)
            it.set(Calendar.DAY_OF_MONTH, date.day)
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
        }

        holder.dayButton.setBackgroundColor(Color.TRANSPARENT)
        holder.progressView.visibility = View.INVISIBLE

        // Check if this day is in the past and enabled
        if (now.getTimeInMillis() >= calDay.getTimeInMillis()) {
            val textColor =
                ThemeAttrs.getColorAttr(holder.dayButton.context, R.attr.dcDayPastTextColor)
            holder.dayButton.setTextColor(textColor)
            holder.dayButton.setEnabled(true)
            // Hide the animation
            holder.imageView.visibility = View.INVISIBLE
            holder.imageView.setEnabled(false)
            if (!date.isCompleted) {
                val displayDate = date.toDisplayString()
                if (displayDate in finishedDates) {
                    this.markFinished(holder.dayButton)
                }

                // Progress appears only for days present in the map; other days keep the view
                // hidden from the reset above.
                progressByDate[displayDate]?.let {
                    holder.progressView.setProgress(it)
                    holder.progressView.visibility = View.VISIBLE
                }
            }
        } else {
            holder.dayButton.setTextColor(
                ThemeAttrs.getColorAttr(holder.dayButton.context, R.attr.dcDayFutureTextColor)
            )
            holder.dayButton.setEnabled(false)
            // Hide the animation
            holder.imageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Does nothing when the subclass's canMarkFinished returns false. Otherwise it clears the text
     * so only the themed finished drawable shows.
     */
    fun markFinished(dayButton: Button) {
        if (this.canMarkFinished(dayButton)) {
            dayButton.setBackground(
                VectorDrawableCompat.create(
                    dayButton.getResources(),
                    ThemeResources.finishedDrawableRes(this.game), null
                )
            )
            dayButton.setText("")
        }
    }

    /**
     * Passing a null date makes loadMonth pick the selection again through getToday.
     */
    fun reloadMonth(month: Int, year: Int) {
        loadMonth(month, year, null)
    }

    /**
     * month is one-based and m is its zero-based form for Calendar. The repository queries block
     * the calling thread, and they must run before getToday because it reads finishedDates. The
     * adapter is not notified here, so callers refresh it themselves.
     */
    fun loadMonth(month: Int, year: Int, date: String?) {
        this.days.clear()
        this.finishedDates = gameRepository.observeFinishedDcGameNames(month, year).blockingGet()
        this.progressByDate = gameRepository.observeCompletedAndUnfinishedByMonth(month, year).blockingGet()
        val m = month - 1
        this.daysInMonth = this.maxDaysInMonth(year, m)

        val calendar = GregorianCalendar(year, m, 1)
        val prevMonth: Int
        val prevYear: Int
        val prevMonthDays: Int

        // January wraps to December of the previous year; every other month, December included,
        // takes the month before in the same year.
        when (m) {
            0 -> {
                prevYear = year - 1
                prevMonth = 11
                prevMonthDays = this.maxDaysInMonth(prevYear, prevMonth)
            }

            11 -> {
                prevYear = year
                prevMonth = m - 1
                prevMonthDays = this.maxDaysInMonth(prevYear, prevMonth)
            }

            else -> {
                prevYear = year
                prevMonth = m - 1
                prevMonthDays = this.maxDaysInMonth(prevYear, prevMonth)
            }
        }

        // DAY_OF_WEEK is 1 for Sunday, so firstDay counts the empty slots before day 1 in a
        // Sunday-first grid, from 0 to 6.
        val firstDay = calendar.get(Calendar.DAY_OF_WEEK) - 1

        // Fills those slots with the last days of the previous month. Example: March 2024 starts
        // on a Friday, so firstDay is 5 and February's 29 days give cells 25 to 29.
        for (i in 0..<firstDay) {
            // Previous month
            this.days.add(ChallengeDate(prevYear, prevMonth + 1, prevMonthDays - firstDay + 1 + i))
        }

        for (i in 1..this.daysInMonth) {
            this.days.add(ChallengeDate(year, m + 1, i, false))
        }

        this.selectedDate = if ((date == null) || date.isEmpty()) getToday(
            month,
            year
        ) else date
    }

    /**
     * Stops the previous pulse so only one cell animates, then builds a set of four scale steps
     * that swing between 0.95 and 1.03. The day number is set again and markFinished is applied
     * afterwards, so a finished cell still ends with its badge and no text.
     */
    fun animateSelectedCell(holder: DayViewHolder, date: ChallengeDate) {
        if (this.animatingView != null) {
            this.animatingView!!.clearAnimation()
        }
        holder.imageView.setEnabled(true)
        holder.imageView.setVisibility(View.VISIBLE)
        this.animatingView = holder.imageView
        val isFillAfter = true
        val shareInterpolator = true

        val animation = AnimationSet(shareInterpolator)
        animation.setFillAfter(isFillAfter)

        addScaleAnimation(animation, 0.95f, 1.03f, 0.95f, 1.03f, false, 100L)
        addScaleAnimation(animation, 1.03f, 0.95f, 1.03f, 0.95f, false, 400L)
        addScaleAnimation(animation, 0.95f, 1.03f, 0.95f, 1.03f, false, 700L)
        addScaleAnimation(animation, 1.03f, 0.95f, 1.03f, 0.95f, isFillAfter, 1000L)

        // Delay before the pulse starts
        animation.setStartOffset(7000L)

        // When the set ends, the listener posts a restart 100 ms later on the main thread.
        animation.setAnimationListener(
            PulseAnimationListener(animation, this, 0.95f, 1.03f)
        )
        animatingView?.startAnimation(animation)

        holder.dayButton.setTextColor(
            ThemeAttrs.getColorAttr(holder.dayButton.getContext(), R.attr.dcDayTodayTextColor)
        )
        holder.dayButton.setText(date.day.toString())

        if (date.toDisplayString() in finishedDates) {
            markFinished(holder.dayButton)
        }
    }

    /**
     * Each view is looked up with !!, so a layout missing any of these ids fails as soon as the
     * holder is created.
     */
    class DayViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val itemContainer: FrameLayout = v.findViewById(ResourceIds2.resourceIdLowerA3)!!
        val progressView: GameProgressView = v.findViewById(ResourceIds2.resourceIdB4)!!
        val imageView: ImageView = v.findViewById(ResourceIds2.resourceIdT2)!!
        val dayButton: Button = v.findViewById(ResourceIds2.resourceIdR)!!
    }

    class PulseAnimationListener(
        val animation: AnimationSet, val adapter: CalendarAdapter,
        minScale: Float, maxScale: Float
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        // Restarts the pulse shortly after it ends
        override fun onAnimationEnd(animation: Animation) {
            // The restart targets adapter.animatingView at the moment the delay ends, so after a
            // new selection the same set runs on the newly selected view.
            Handler(Looper.getMainLooper()).postDelayed(object : java.lang.Runnable {
                override fun run() {
                    adapter.animatingView?.startAnimation(this@PulseAnimationListener.animation)
                }
            }, 100L)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    init {
        // Example: a display 1600 px tall with a reserved height of 400 px gives cells of 200 px.
        if (context.isTabletApp() && !context.isInPortrait()) {
            // Fit six rows of cells into the screen height
            cellHeight =
                (context.getResources().getDisplayMetrics().heightPixels - context.getResources()
                    .getDimensionPixelSize(R.dimen.dc_calendar_reserved_height)) / 6
        }
        this.weekDayNames = arrayOf(
            context.getString(ResourceIds3.h0), context.getString(ResourceIds3.c0), context.getString(
                ResourceIds3.k0
            ),
            context.getString(ResourceIds3.M), context.getString(ResourceIds3.l0),context.getString(
                ResourceIds3.j0
            ),
            context.getString(ResourceIds3.i0), context.getString(ResourceIds3.N),context.getString(
                ResourceIds3.t0
            ),
            context.getString(ResourceIds3.p0), context.getString(ResourceIds3.o0),context.getString(
                ResourceIds3.Z
            )
        )

        // loadMonth runs last because it uses the repository field initialized above and sets the
        // first selection.
        loadMonth(month, year, date)
    }
}
