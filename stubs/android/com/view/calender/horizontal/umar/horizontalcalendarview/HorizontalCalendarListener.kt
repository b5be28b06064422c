// Stand-in for the horizontal calendar library's HorizontalCalendarListener: told the month the strip shows and
// the day picked.
package com.view.calender.horizontal.umar.horizontalcalendarview

interface HorizontalCalendarListener {
    fun updateMonthOnScroll(selectedDate: DayDateMonthYearModel?)
    fun newDateSelected(selectedDate: DayDateMonthYearModel?)
}
