/*
 * Checks the daily attendance screens. Each test first writes today's marks with markToday into
 * the server's attendance or staff_attendance table. It then walks from the dashboard to the
 * student or teacher screens and checks their counts and percentages, or takes attendance there
 * and checks what the server saved. students() opens the student attendance screen, and
 * todayMark() reads back one person's mark for today.
 */
package com.ixmedor.admin

import android.view.View
import com.ixmedor.AdminModule.UI.Attendance.CampusClassessActivity
import com.ixmedor.AdminModule.UI.Attendance.CampusTeachersAttendence
import com.ixmedor.AdminModule.UI.Attendance.DailyAttendanceActivity
import com.ixmedor.AdminModule.UI.Attendance.PresentStudentsActivity
import com.ixmedor.AdminModule.UI.Attendance.StudentAttendenceActivity
import com.ixmedor.AdminModule.UI.Attendance.StudentsAttendanceActivity
import com.ixmedor.AdminModule.UI.Attendance.SubjectAttendanceActivity
import com.ixmedor.AdminModule.UI.Attendance.SubjectListActivity
import com.ixmedor.AdminModule.UI.Attendance.TeacherAttendanceActivity
import com.ixmedor.R
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.YearMonth

/** A8, A9, A10: today's attendance of students and teachers, and its taking. */
class DailyAttendanceTest : AdminTest() {

    private fun students(): StudentAttendenceActivity {
        val daily = open(dashboard(), R.id.daily_attendance, DailyAttendanceActivity::class.java)
        return open(daily, R.id.student_attendance, StudentAttendenceActivity::class.java)
    }

    /**
     * The month row must already exist, or the !! throws. The mark is the character of days at
     * index dayOfMonth - 1.
     */
    private fun todayMark(table: String, owner: Pair<String, String>): Char {
        val today = server.school.today
        return server.school.find(table, owner, "month" to YearMonth.from(today).toString())!!.str("days")[today.dayOfMonth - 1]
    }

    @Test
    fun `today's attendance counts students and teachers present, absent and on leave`() {
        // Students 1 to 4 get P, A, L and P. Then 2 of 4 present is 50% and 1 of 4 on leave is
        // 25%.
        listOf('P', 'A', 'L', 'P').forEachIndexed { i, mark -> markToday("attendance", "student_id" to "${i + 1}", mark) }
        // With teacher 1 present and teacher 2 absent, 1 of 2 absent gives the 50% checked below.
        markToday("staff_attendance", "teacher_id" to "1", 'P')
        markToday("staff_attendance", "teacher_id" to "2", 'A')
        val daily = open(dashboard(), R.id.daily_attendance, DailyAttendanceActivity::class.java)
        val students = open(daily, R.id.student_attendance, StudentAttendenceActivity::class.java)
        // Only the total is waited for; the asserts after it read the same loaded screen without
        // waiting.
        waitUntil("the counts") { text(students, R.id.total_students) == "4" }
        assertText("2", students, R.id.total_present)
        assertText("50%", students, R.id.present_percentage)
        assertText("25%", students, R.id.leave_percentage)
        // The present list holds the two students marked P.
        rows(open(students, R.id.present_students, PresentStudentsActivity::class.java), R.id.student_info_list, 2)

        val teachers = open(daily, R.id.teacher_attendance, TeacherAttendanceActivity::class.java)
        waitUntil("the counts") { text(teachers, R.id.total_students) == "2" }
        assertText("50%", teachers, R.id.absent_percentage)
    }

    @Test
    fun `percentages are of the marked students and round up`() {
        // Student 4's '-' drops from the total, leaving 3. Two of 3 shows as 66.67% and 1 of 3 as
        // 33.34%, so both round up; no L gives 0%.
        listOf('P', 'P', 'A', '-').forEachIndexed { i, mark -> markToday("attendance", "student_id" to "${i + 1}", mark) }
        val students = students()
        waitUntil("the counts") { text(students, R.id.total_students) == "3" }
        assertText("66.67%", students, R.id.present_percentage)
        assertText("33.34%", students, R.id.absent_percentage)
        assertText("0%", students, R.id.leave_percentage)
    }

    @Test
    fun `a day on which nobody is marked shows 0% of students and of teachers`() {
        (1..4).forEach { markToday("attendance", "student_id" to "$it", '-') }
        (1..2).forEach { markToday("staff_attendance", "teacher_id" to "$it", '-') }
        val daily = open(dashboard(), R.id.daily_attendance, DailyAttendanceActivity::class.java)
        val students = open(daily, R.id.student_attendance, StudentAttendenceActivity::class.java)
        // Every mark is '-', so there are no marked people. The wait is on the % sign, and 0% is
        // then expected rather than a result of dividing by zero.
        waitUntil("the percentages") { text(students, R.id.present_percentage).endsWith("%") }
        assertText("0%", students, R.id.present_percentage)
        val teachers = open(daily, R.id.teacher_attendance, TeacherAttendanceActivity::class.java)
        waitUntil("the percentages") { text(teachers, R.id.present_percentage).endsWith("%") }
        assertText("0%", teachers, R.id.present_percentage)
    }

    @Test
    fun `a class's attendance of the day is taken by tapping the absent student`() {
        // All four students start present, so the first class's two students both count as present
        // before any tap.
        listOf('P', 'P', 'P', 'P').forEachIndexed { i, mark -> markToday("attendance", "student_id" to "${i + 1}", mark) }
        val classes = open(students(), R.id.take_attendance, CampusClassessActivity::class.java)
        rows(classes, R.id.classes_list, 3)
        val marking = tap(classes, R.id.classes_list, 0, StudentsAttendanceActivity::class.java)
        rows(marking, R.id.classes_list, 2)
        assertText("2", marking, R.id.presnts)
        // The row is found by the expected name among positions 0 and 1, so list order does not
        // matter. Tapping it turns that student absent, moving the counts from 2 present to 1
        // present and 1 absent.
        row(marking, R.id.classes_list, (0..1).first { rowText(marking, R.id.classes_list, it, R.id.student_name).contains("Hamza") }).performClick()
        assertText("1", marking, R.id.presnts)
        assertText("1", marking, R.id.absents)
        click(marking, R.id.upload_attendance)
        // confirm() answers the dialog shown by the upload button; the save is done once the
        // screen finishes.
        confirm()
        waitUntil("the save") { marking.isFinishing }
        // The tapped student is expected to be student 3, while student 1 keeps P.
        assertEquals('A', todayMark("attendance", "student_id" to "3"))
        assertEquals('P', todayMark("attendance", "student_id" to "1"))
    }

    @Test
    fun `a subject's attendance is taken from the subjects of the class`() {
        val classes = open(students(), R.id.take_attendance, CampusClassessActivity::class.java)
        // Switches the class screen to subject mode before a class is tapped, so the class opens
        // its subjects.
        click(classes, R.id.attendance_by_subject)
        rows(classes, R.id.classes_list, 3)
        val subjects = tap(classes, R.id.classes_list, 0, SubjectListActivity::class.java)
        rows(subjects, R.id.classes_list, 3)
        // Position 1 is the second subject; the saved rows are then looked up with subject_id 2.
        val marking = tap(subjects, R.id.classes_list, 1, SubjectAttendanceActivity::class.java)
        rows(marking, R.id.classes_list, 2)
        // Tapping the first student marks them absent, so of the two saved rows exactly one has
        // mark A.
        row(marking, R.id.classes_list, 0).performClick()
        click(marking, R.id.upload_attendance)
        confirm()
        waitUntil("the save") { marking.isFinishing }
        val saved = server.school.rows("subject_attendance").filter { it.str("subject_id") == "2" }
        assertEquals(2, saved.size)
        assertEquals(1, saved.count { it.str("mark") == "A" })
    }

    @Test
    fun `teachers' attendance is taken by tapping the absent teacher`() {
        markToday("staff_attendance", "teacher_id" to "1", 'P')
        markToday("staff_attendance", "teacher_id" to "2", 'P')
        val daily = open(dashboard(), R.id.daily_attendance, DailyAttendanceActivity::class.java)
        val teachers = open(daily, R.id.teacher_attendance, TeacherAttendanceActivity::class.java)
        val marking = open(teachers, R.id.take_teacher_attendance, CampusTeachersAttendence::class.java)
        rows(marking, R.id.classes_list, 2)
        // The tap goes to the row's attendance view, whose text then reads A.
        row(marking, R.id.classes_list, 1).findViewById<View>(R.id.attendance).performClick()
        assertEquals("A", rowText(marking, R.id.classes_list, 1, R.id.attendance))
        click(marking, R.id.upload_attendance)
        confirm()
        waitUntil("the save") { marking.isFinishing }
        assertEquals('A', todayMark("staff_attendance", "teacher_id" to "2"))
        // Saving is also expected to write a staff_times row for teacher 1, who stays present.
        assertTrue(server.school.rows("staff_times").any { it.str("teacher_id") == "1" })
    }
}
