/*
 * Compares the attendance screen, tile 3, against the stub server's marks for the demo student.
 * The first test recomputes this month's counts and percentages from the server rows. The second
 * deletes this month's rows to check the empty state, then pages the month display to both ends of
 * the year.
 */
package com.ixmedor.student

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.AttandenceActivity
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Test

class AttendanceTest : StudentTest() {

    @Test
    fun `S5 this month's attendance counts present, absent and leave days with their percentages`() {
        val screen = tile(3, AttandenceActivity::class.java)
        loaded()
        val month = YearMonth.from(server.school.today)
        // Each mark pairs a date with a status; only those in the same year and month as the
        // server's today are kept.
        val days = server.school.marks("attendance", "student_id" to ali.get("id").asString).filter { YearMonth.from(it.first) == month }.map { it.second }
        val present = days.count { it == "Present" }
        val absent = days.count { it == "Absent" }
        // Leave and Sick Leave are merged into one leave total.
        val leave = days.count { it == "Leave" || it == "Sick Leave" }
        // Percentages are rounded to a whole number and then printed as a float: 17 present days
        // out of 22 give 77.27, which rounds to 77 and shows as 77.0%.
        val percent = { n: Int -> "${(n * 100f / days.size).roundToInt().toFloat()}%" }
        assertEquals(month.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH), text(screen, R.id.attendance_month))
        assertEquals(days.size, count(screen, R.id.attendance_list))
        assertEquals("$present", text(screen, R.id.total_present))
        assertEquals("$absent", text(screen, R.id.total_absents))
        assertEquals("$leave", text(screen, R.id.total_leaves))
        assertEquals(percent(present), text(screen, R.id.present_percentage))
        assertEquals(percent(absent), text(screen, R.id.absent_percentage))
        assertEquals(percent(leave), text(screen, R.id.leave_percentage))
    }

    @Test
    fun `S5 a month without marks shows zeros, and paging stops at December and at January`() {
        val month = YearMonth.from(server.school.today).toString()
        server.school.where("attendance", "student_id" to ali.get("id").asString, "month" to month).forEach { server.school.delete("attendance", it) }
        val screen = tile(3, AttandenceActivity::class.java)
        loaded()
        assertEquals("00%", text(screen, R.id.present_percentage))
        assertEquals(context.getString(R.string.no_more_attendece_found), lastToast())
        // Twelve taps are enough to reach December from any starting month, so the display must
        // stop there and report that no further month exists; the same holds going back to
        // January.
        repeat(12) { click(screen, R.id.next_month) }
        assertEquals("December", text(screen, R.id.attendance_month))
        assertEquals(context.getString(R.string.no_more_attendece), lastToast())
        repeat(12) { click(screen, R.id.previous_month) }
        assertEquals("January", text(screen, R.id.attendance_month))
        assertEquals(context.getString(R.string.no_more_attendece), lastToast())
    }
}
