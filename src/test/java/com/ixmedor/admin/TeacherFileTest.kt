/*
 * Tests the admin's teacher screens. file() goes from the dashboard to the teacher-information
 * list, opens its only type tile (the permanent teachers) and taps the named teacher to reach that
 * teacher's file dashboard. The main test opens four tiles of that file in turn: bio data, salary
 * transactions over a date range, this month's attendance and the timetable. It checks each one
 * against server.school. The second test checks that the name search ignores case.
 */
package com.ixmedor.admin

import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.UI.TeacherInfo.SelectedEmployesActicity
import com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile.TeacherAttendanceHistoryActivity
import com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile.TeacherBioDataActivity
import com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile.TeacherFileDashboardActivity
import com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile.TeacherSalaryTransactionsActivity
import com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile.TeacherTimeTableActivity
import com.ixmedor.AdminModule.UI.TeacherInfo.TeacherInfoActivity
import com.ixmedor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.format.TextStyle
import java.util.Locale

/** A7: the teachers by type, and the file of a picked teacher. */
class TeacherFileTest : AdminTest() {

    /** Opens the file of the teacher named [name]. */
    private fun file(name: String): TeacherFileDashboardActivity {
        val info = open(dashboard(), R.id.teacher_info, TeacherInfoActivity::class.java)
        // The type list holds a single tile, at position 0.
        rows(info, R.id.student_info, 1)
        val teachers = tap(info, R.id.student_info, 0, SelectedEmployesActicity::class.java)
        assertText("Permanent", teachers, R.id.employee_title)
        rows(teachers, R.id.student_info_list, 2)
        // The row order is not fixed, so both rows are searched for the one whose text matches,
        // including the list's "Name:" prefix.
        return tap(teachers, R.id.student_info_list, (0..1).first { rowText(teachers, R.id.student_info_list, it, R.id.student_name) == "Name:  $name" },
            TeacherFileDashboardActivity::class.java)
    }

    @Test
    fun `the picked teacher's bio data, salary, attendance and timetable`() {
        val file = file("Bilal Ahmed")
        // Opening the file sets the static Admin_Constants.teacher_ID to the teacher's id, and the
        // value stays set while the file's other screens are open.
        assertEquals("2", Admin_Constants.teacher_ID)
        val bio = tap(file, R.id.student_info, 0, TeacherBioDataActivity::class.java)
        waitUntil("the bio data") { text(bio, R.id.name) == "Bilal Ahmed" }
        assertText("M.Sc. Mathematics", bio, R.id.qualification)

        val salary = tap(file, R.id.student_info, 1, TeacherSalaryTransactionsActivity::class.java)
        val today = server.school.today
        click(salary, R.id.from_date)
        // The range runs from the first day of last month to today, and in the seeded data it
        // holds one salary payment of 42000.
        pickDate(today.minusMonths(1).year, today.minusMonths(1).monthValue, 1)
        click(salary, R.id.too_date)
        pickDate(today.year, today.monthValue, today.dayOfMonth)
        rows(salary, R.id.transactions_list, 1)
        assertEquals("42000", rowText(salary, R.id.transactions_list, 0, R.id.payments))

        val attendance = tap(file, R.id.student_info, 2, TeacherAttendanceHistoryActivity::class.java)
        // The heading is the full English month name, for example "March", and waiting for it also
        // waits for the screen to load.
        waitUntil("this month") { text(attendance, R.id.teacher_attendance_month) == today.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH) }
        // The expected row count is worked out from teacher 2's staff attendance in the current
        // month, so the check holds on any date.
        rows(attendance, R.id.attendance_list, server.school.marks("staff_attendance", "teacher_id" to "2").count { it.first.month == today.month })

        val timetable = tap(file, R.id.student_info, 3, TeacherTimeTableActivity::class.java)
        // The timetable reuses the transactions_list id and shows six rows.
        rows(timetable, R.id.transactions_list, 6)
    }

    @Test
    fun `the search keeps the teachers whose name holds the text`() {
        val info = open(dashboard(), R.id.teacher_info, TeacherInfoActivity::class.java)
        rows(info, R.id.student_info, 1)
        val teachers = tap(info, R.id.student_info, 0, SelectedEmployesActicity::class.java)
        rows(teachers, R.id.student_info_list, 2)
        // An upper-case query still matches a mixed-case name.
        type(teachers, R.id.search_student, "AYESHA")
        rows(teachers, R.id.student_info_list, 1)
        assertEquals("Name:  Ayesha Malik", rowText(teachers, R.id.student_info_list, 0, R.id.student_name))
    }
}
