// Stand-in for the horizontal calendar library's HorizontalCalendarView: a scrolling strip of the days around today,
// with arrows that move it a week; it tells the listener (the context set) the month in view and the day tapped.
package com.view.calender.horizontal.umar.horizontalcalendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HorizontalCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val days: List<DayDateMonthYearModel>
    private val strip = LinearLayout(context)
    private val scroller = HorizontalScrollView(context)
    private val previous = arrow("<", -WEEK)
    private val next = arrow(">", WEEK)
    private var listener: HorizontalCalendarListener? = null
    private var shownMonth: DayDateMonthYearModel? = null
    private var selected = -1
    private var accent = Color.BLUE

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -DAYS_AROUND)
        days = (0..2 * DAYS_AROUND).map {
            val time = calendar.time
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            DayDateMonthYearModel(format("EEE", time), format("dd", time), format("MMMM", time), format("MM", time),
                format("yyyy", time))
        }
        days.forEachIndexed { index, day ->
            strip.addView(TextView(context).apply {
                text = "${day.day}\n${day.date}"
                gravity = Gravity.CENTER
                setPadding(PADDING, PADDING, PADDING, PADDING)
                setOnClickListener { select(index) }
            })
        }
        scroller.isHorizontalScrollBarEnabled = false
        scroller.addView(strip)
        scroller.setOnScrollChangeListener { _, _, _, _, _ -> tellMonth() }
        addView(previous)
        addView(scroller, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(next)
        scroller.post { scroller.scrollTo(strip.getChildAt(DAYS_AROUND).left, 0) }
    }

    /** The context is the listener told of the month in view and the day picked. */
    fun setContext(context: Context) {
        listener = context as? HorizontalCalendarListener
        shownMonth = null
        tellMonth()
    }

    fun showControls(show: Boolean) {
        previous.visibility = if (show) VISIBLE else GONE
        next.visibility = if (show) VISIBLE else GONE
    }

    fun setControlTint(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        previous.setTextColor(color)
        next.setTextColor(color)
    }

    /** The colour that marks the day picked. */
    fun changeAccent(colorRes: Int) {
        accent = ContextCompat.getColor(context, colorRes)
        if (selected >= 0) strip.getChildAt(selected).setBackgroundColor(accent)
    }

    private fun select(index: Int) {
        if (selected >= 0) strip.getChildAt(selected).setBackgroundColor(Color.TRANSPARENT)
        selected = index
        strip.getChildAt(index).setBackgroundColor(accent)
        listener?.newDateSelected(days[index])
    }

    /** Tells the listener the month of the first day in view when it changes. */
    private fun tellMonth() {
        val first = (0 until strip.childCount).firstOrNull { strip.getChildAt(it).right > scroller.scrollX } ?: return
        val day = days[first]
        if (shownMonth?.month == day.month && shownMonth?.year == day.year) return
        shownMonth = day
        listener?.updateMonthOnScroll(day)
    }

    private fun arrow(sign: String, step: Int) = TextView(context).apply {
        text = sign
        setPadding(PADDING, PADDING, PADDING, PADDING)
        setOnClickListener { scroller.smoothScrollBy(step * (strip.getChildAt(0)?.width ?: 0), 0) }
    }

    private fun format(pattern: String, time: java.util.Date) = SimpleDateFormat(pattern, Locale.getDefault()).format(time)

    private companion object {
        const val DAYS_AROUND = 30
        const val WEEK = 7
        const val PADDING = 16
    }
}
