/*
 * Tests the teacher's own attendance screens from dashboard tile 4: the summary and history,
 * check-in and check-out with a location, and leave applications. The check test fakes the GPS fix
 * through Robolectric's LocationManager shadow and moves the device clock with localHour, which
 * changes the JVM's default time zone. restoreZone puts the saved zone back after each test.
 */
package com.ixmedor.teacher

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAttendance.ApplicationActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAttendance.AttendenceDashboardActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAttendance.AttendenceHistoryActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAttendance.CheckInCheckOutActivity
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlin.math.roundToInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** T8 own attendance, T9 check-in and check-out, T10 leave applications. */
class OwnAttendanceTest : TeacherTest() {

    /**
     * Read when the test instance is built, before any test changes the default zone.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Sets the device's clock zone so that its hour of day is now [hour]. */
    private fun localHour(hour: Int) {
        // Takes the wanted hour minus the current UTC hour, and brings it into 0..23 with the
        // double modulo, since Kotlin's % keeps the sign. Offsets above 14 are taken as negative,
        // so the zone stays within -9..+14 hours. At 20:00 UTC, hour 9 gives -11, then 13, so
        // GMT+13:00; hour 15 gives 19, which becomes -5, so GMT-05:00.
        val offset = ((hour - ZonedDateTime.now(ZoneOffset.UTC).hour) % 24 + 24) % 24
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(if (offset > 14) offset - 24 else offset)))
    }

    @Test
    fun `T8 the summary, the check-in log and this month's attendance with its percentages`() {
        val summary = tile(4, AttendenceDashboardActivity::class.java)
        // The summary is read only once the late count shows 1.
        waitUntil("the summary") { text(summary, R.id.total_late) == "1" }
        assertEquals(listOf("1", "0", "0"), listOf(R.id.total_leave, R.id.total_absents, R.id.short_leaves).map { text(summary, it) })
        click(summary, R.id.attendence_history)
        val history = next(summary, AttendenceHistoryActivity::class.java)
        assertEquals(2, rows(history, R.id.checkin_checkout_history))
        click(history, R.id.next_month)                 // before the history tab has loaded its months: nothing to page
        click(history, R.id.history)
        list(history, R.id.applications_history_list)
        val month = YearMonth.from(server.school.today)
        val days = server.school.marks("staff_attendance", "teacher_id" to "1").filter { YearMonth.from(it.first) == month }
        val present = days.count { it.second == "Present" }
        assertEquals(present.toString(), text(history, R.id.teacher_total_present))
        // The percentage is rounded to a whole number and printed as a float: 7 present out of 9
        // marked days gives 77.8, shown as 78.0%. A month with no marks would make the division
        // NaN, which roundToInt refuses.
        assertEquals("${(present * 100f / days.size).roundToInt().toFloat()}%", text(history, R.id.teacher_present_percentage))
    }

    @Test
    fun `T9 check-in and check-out send the place and show the hours worked across noon`() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.5204; longitude = 74.3587; time = System.currentTimeMillis()
        })
        val summary = tile(4, AttendenceDashboardActivity::class.java)
        click(summary, R.id.checkin_checkout)
        val screen = next(summary, CheckInCheckOutActivity::class.java)
        // The clock moves only after the screen has opened, so check-in is stamped at 9 and
        // check-out at 15, six hours across noon.
        localHour(9)
        click(screen, R.id.save_checkIn)
        waitUntil("the check-in") { text(screen, R.id.checkin_time) != "00:00" }
        localHour(15)
        click(screen, R.id.save_checkOut)
        waitUntil("the check-out") { text(screen, R.id.hours) != "0 Hrs" }
        assertEquals("6 Hrs", text(screen, R.id.hours))
        val visit = record("checkins", "teacher_id" to "1", "date" to server.school.today.toString())
        // The check-out latitude matches the check-in one because the last known fix never
        // changes.
        assertEquals(listOf("31.5204", "74.3587", "31.5204"), listOf(visit.text("in_lat"), visit.text("in_lng"), visit.text("out_lat")))
    }

    @Test
    fun `T10 a leave application needs a reason and is listed once sent`() {
        val summary = tile(4, AttendenceDashboardActivity::class.java)
        click(summary, R.id.applications)
        val screen = next(summary, ApplicationActivity::class.java)
        list(screen, R.id.teacher_application_list)
        assertEquals(listOf("Select date", "Short leave", "Urgent leave", "Sick leave"),
            listOf(R.id.select_date, R.id.teacher_short_leave_background, R.id.teacher_urgent_leave, R.id.teacher_sick_leave).map { word(screen, it) })
        // Submitting with no reason is refused before any date is picked; once both are given, the
        // list grows to two applications.
        click(screen, R.id.submit_application)
        assertEquals(context.getString(R.string.type_application_reason), lastToast())
        type(screen, R.id.leave_reason, "Family wedding")
        click(screen, R.id.select_date)
        pickDate(LocalDate.now().plusDays(3))
        click(screen, R.id.submit_application)
        list(screen, R.id.teacher_application_list, 2)
        assertEquals("Family wedding", server.school.rows("staff_applications").last().text("reason"))
    }
}
