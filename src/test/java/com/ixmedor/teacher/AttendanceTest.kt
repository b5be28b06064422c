/*
 * Exercises taking a class's attendance by day and by lesson, and viewing today's attendance, with
 * today's marks seeded through markToday before the screens load. The tests reach the attendance
 * choice screen through dashboard tile 3. counts reads the present, absent and leave totals in
 * that order. Saved results are read back from server.school's attendance, attendance_submissions
 * and subject_attendance rows.
 */
package com.ixmedor.teacher

import android.content.DialogInterface
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Ui.AttendanceTakingByDayActiviy
import com.ixmedor.TeacherModule.Dashboard.Ui.AttendanceTakingBySubjectActiviy
import com.ixmedor.TeacherModule.Dashboard.Ui.StduentAttandanceClassesActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Take_View_AttandanceActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.View_Std_AttendanceActivity
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Test

/** T6 taking students' attendance, T7 viewing it. */
class AttendanceTest : TeacherTest() {

    private fun classes(): StduentAttandanceClassesActivity {
        val choice = tile(3, Take_View_AttandanceActivity::class.java)
        click(choice, R.id.takeAttendance)
        return next(choice, StduentAttandanceClassesActivity::class.java)
    }

    /** Sets today's mark of a student in the sample school. */
    private fun markToday(student: String, letter: Char) {
        // The month row must already exist, or the !! throws. Its days string has one letter per
        // day, padded with '-' to the month's length so today's index exists: on the 14th of a
        // 30-day month whose string holds 5 letters, 25 dashes are added and index 13 is set.
        val today = server.school.today
        val month = server.school.find("attendance", "student_id" to student, "month" to YearMonth.from(today).toString())!!
        val days = StringBuilder(month.text("days").padEnd(today.lengthOfMonth(), '-'))
        days.setCharAt(today.dayOfMonth - 1, letter)
        month.addProperty("days", days.toString())
    }

    private fun counts(screen: android.app.Activity) = listOf(R.id.presnts, R.id.absents, R.id.leaves).map { text(screen, it) }

    @Test
    fun `T6 a day's attendance is counted as tapped and sent once per student, also after a cancelled submit`() {
        markToday("1", 'P'); markToday("3", 'P')
        val classes = classes()
        row(classes, R.id.classes_list, 0).performClick()
        val day = next(classes, AttendanceTakingByDayActiviy::class.java)
        // Students 1 and 3 were marked 'P' above, so both start present; tapping row 1 moves
        // student 3 from present to absent.
        assertEquals(listOf("2", "0", "0"), counts(day))
        row(day, R.id.classes_list, 1).performClick()
        assertEquals(listOf("1", "1", "0"), counts(day))
        click(day, R.id.upload_attendance)
        answer(DialogInterface.BUTTON_NEGATIVE)
        click(day, R.id.upload_attendance)
        answer()
        waitUntil("the attendance to be saved") { day.isFinishing }
        // single() shows that the cancelled first submit sent nothing and the confirmed one sent
        // the two students once.
        assertEquals(listOf("1", "3"), server.school.rows("attendance_submissions").single().getAsJsonArray("students").map { it.asString })
        val today = server.school.today
        assertEquals('A', record("attendance", "student_id" to "3", "month" to YearMonth.from(today).toString()).text("days")[today.dayOfMonth - 1])
    }

    @Test
    fun `T6 a lesson's attendance is saved for its subject`() {
        val classes = classes()
        click(classes, R.id.attendance_by_subject)
        settled()
        row(classes, R.id.classes_list, 0).performClick()
        val lesson = next(classes, AttendanceTakingBySubjectActiviy::class.java)
        row(lesson, R.id.classes_list12, 0).performClick()
        click(lesson, R.id.upload_attendance)
        answer()
        waitUntil("the attendance to be saved") { lesson.isFinishing }
        assertEquals("A", record("subject_attendance", "student_id" to "1", "subject_id" to "1").text("mark"))
        assertEquals("P", record("subject_attendance", "student_id" to "3", "subject_id" to "1").text("mark"))
    }

    @Test
    fun `T7 today's attendance of a class is shown with its counts`() {
        markToday("1", 'S'); markToday("3", 'A')
        val choice = tile(3, Take_View_AttandanceActivity::class.java)
        click(choice, R.id.ViewAttandance)
        val classes = next(choice, View_Std_AttendanceActivity::class.java)
        row(classes, R.id.View_Class_list, 0).performClick()
        val day = next(classes, AttendanceTakingByDayActiviy::class.java)
        assertEquals(2, rows(day, R.id.classes_list))
        // Student 1's 'S' lands in the leave count and student 3's 'A' in the absents, giving 0,
        // 1, 1.
        assertEquals(listOf("0", "1", "1"), counts(day))
    }
}
