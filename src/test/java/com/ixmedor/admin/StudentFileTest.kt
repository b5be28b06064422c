/*
 * Opens one student's file and checks its pages. file() goes from the dashboard to the student
 * info list and taps its first row to list all current students. It then taps the row with the
 * matching name and presses student_file on the dialog that shows. Each test taps a position on
 * the file's dashboard and checks that page: 0 for bio data, 2 for fees, 3 for exams and 9 for
 * attendance.
 */
package com.ixmedor.admin

import com.ixmedor.AdminModule.UI.StudentInfo.StudentFie.StudentAttendanceActivity
import com.ixmedor.AdminModule.UI.StudentInfo.StudentFie.StudentBioDataActivity
import com.ixmedor.AdminModule.UI.StudentInfo.StudentFie.StudentExamResultActivity
import com.ixmedor.AdminModule.UI.StudentInfo.StudentFie.StudentExamsActivity
import com.ixmedor.AdminModule.UI.StudentInfo.StudentFie.StudentFeeTransactionsActivity
import com.ixmedor.AdminModule.UI.StudentInfo.StudentFie.StudentFileDashboardActivity
import com.ixmedor.AdminModule.UI.StudentInfo.StudentsInfoActivity
import com.ixmedor.AdminModule.UI.StudentInfo.TotalStudentActivity
import com.ixmedor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A6: the file of a student picked on the list of current students. */
class StudentFileTest : AdminTest() {

    /** Opens the file of the student named [name] from the dashboard. */
    private fun file(name: String): StudentFileDashboardActivity {
        val info = open(dashboard(), R.id.student_info, StudentsInfoActivity::class.java)
        rows(info, R.id.student_info, 7)
        val all = tap(info, R.id.student_info, 0, TotalStudentActivity::class.java)
        rows(all, R.id.student_info_list, 4)
        // The row text is "Name:", two spaces, then the name. Only positions 0 to 3 are searched,
        // and first() throws if none matches.
        row(all, R.id.student_info_list, (0..3).first { rowText(all, R.id.student_info_list, it, R.id.student_name) == "Name:  $name" }).performClick()
        // The latest dialog is the one opened by the row's tap.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.student_file).performClick()
        return next(all, StudentFileDashboardActivity::class.java)
    }

    @Test
    fun `the picked student's bio data`() {
        val bio = tap(file("Hamza Khan"), R.id.student_info, 0, StudentBioDataActivity::class.java)
        waitUntil("the bio data") { text(bio, R.id.name) == "Hamza Khan" }
        assertText("Imran Khan", bio, R.id.father_name)
        assertText("1015", bio, R.id.enrolment_number)
    }

    @Test
    fun `an exam's result card totals the marks, the percentage and the position`() {
        val exams = tap(file("Ali Raza"), R.id.student_info, 3, StudentExamsActivity::class.java)
        rows(exams, R.id.exams_list, 2)
        val result = tap(exams, R.id.exams_list, 0, StudentExamResultActivity::class.java)
        assertText("300", result, R.id.total_marks)
        assertText("253", result, R.id.obtained_marks)
        // 253 of 300 is 84.333…%, shown with two decimals as 84.33%.
        assertText("84.33%", result, R.id.percentage)
        assertText("1", result, R.id.position)
    }

    @Test
    fun `fee transactions between the picked dates carry the running balance`() {
        val fees = tap(file("Ali Raza"), R.id.student_info, 2, StudentFeeTransactionsActivity::class.java)
        val today = server.school.today
        // The range starts on the 1st of the month two months back and ends at this month's end,
        // three months in all. Six transactions are expected, and the last row's balance is 1500.
        val first = today.minusMonths(2).withDayOfMonth(1)
        click(fees, R.id.from_date)
        pickDate(first.year, first.monthValue, 1)
        click(fees, R.id.too_date)
        pickDate(today.year, today.monthValue, today.lengthOfMonth())
        rows(fees, R.id.transactions_list, 6)
        assertEquals("1500", rowText(fees, R.id.transactions_list, 5, R.id.balance))
    }

    @Test
    fun `attendance between the picked dates shows each marked day`() {
        val attendance = tap(file("Ali Raza"), R.id.student_info, 9, StudentAttendanceActivity::class.java)
        val month = server.school.today.withDayOfMonth(1)
        // The expected row count comes from the server's marks for student 1 dated from the 1st of
        // this month through today, both ends included.
        val marked = server.school.marks("attendance", "student_id" to "1").count { !it.first.isBefore(month) && !it.first.isAfter(server.school.today) }
        click(attendance, R.id.from_date)
        pickDate(month.year, month.monthValue, 1)
        click(attendance, R.id.too_date)
        pickDate(month.year, month.monthValue, server.school.today.dayOfMonth)
        rows(attendance, R.id.transactions_list, marked)
        // The first row is expected to read Present.
        assertEquals("Present", rowText(attendance, R.id.transactions_list, 0, R.id.quiz))
    }
}
