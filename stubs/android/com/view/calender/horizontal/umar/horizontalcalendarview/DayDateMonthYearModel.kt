// Stand-in for the horizontal calendar library's DayDateMonthYearModel: one day of the strip, in the parts the
// code reads (month name, two-digit month and day of month, four-digit year) and the weekday the strip shows.
package com.view.calender.horizontal.umar.horizontalcalendarview

class DayDateMonthYearModel(
    val day: String,
    val date: String,
    val month: String,
    val monthNumeric: String,
    val year: String
)
