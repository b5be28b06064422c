/*
 * Covers the dashboard's timetable, class assignment, events, assessment, SMS and
 * student-information screens, with one or two tests each. Each test opens its screen by dashboard
 * tile number and walks it by tapping list rows and buttons. It then checks either the rows shown
 * or the last row server.school stored. Tests passing "04012" and "bilal12" open their tile with
 * those credentials instead of the default ones.
 */
package com.ixmedor.teacher

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Ui.AssesstmentsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.AssesstmentsClassesActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.AssignClassesAvtivity
import com.ixmedor.TeacherModule.Dashboard.Ui.ClassAssesstmentActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.SMS.ClassStudentsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.SMS.CreateSMSActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.SMS.SMSClassesActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.SchoolEventsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.StudentInfo.SelectedClassStudentsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.StudentInfo.StudentInfoActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeachersActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TimetableActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** T11 timetable, T12 assigning a class, T15 events, T16 assessment, T17 SMS, T18 students of a class. */
class ClassesTest : TeacherTest() {

    @Test
    fun `T11 a day's periods of the week`() {
        val timetable = tile(5, TimetableActivity::class.java)
        settled()
        // The day's periods appear only after the Monday tap; Monday holds three periods and the
        // first is English.
        click(timetable, R.id.monday)
        val first = row(timetable, R.id.timetable_list, 0)
        assertEquals(3, rows(timetable, R.id.timetable_list))
        assertEquals("English", rowText(first, R.id.subject_name))
    }

    @Test
    fun `T12 a period is assigned to a free teacher on a picked date`() {
        // Opened with the other credentials. The period at row 3 of Monday is handed to Ayesha
        // Malik, the only teacher listed as free for it.
        val assign = tile(7, AssignClassesAvtivity::class.java, "04012", "bilal12")
        settled()
        click(assign, R.id.monday)
        row(assign, R.id.timetable_list, 3).performClick()
        val teachers = next(assign, TeachersActivity::class.java)
        val ayesha = row(teachers, R.id.teachers_list, 0)
        assertEquals(listOf(1, "Ayesha Malik"), listOf(rows(teachers, R.id.teachers_list), rowText(ayesha, R.id.teacher_name)))
        click(teachers, R.id.datee)
        pickDate(LocalDate.now().plusDays(1))
        ayesha.findViewById<android.view.View>(R.id.assign_class).performClick()
        answer()
        waitUntil("the class to be assigned") { teachers.isFinishing }
        val given = server.school.rows("assigned_classes").last()
        // The stored row pins teacher 1, the Monday slot at 10:30 and section 3, all taken from
        // the tapped period.
        assertEquals(listOf("1", "Monday", "10:30", "3"), listOf(given.text("teacher_id"), given.text("day"), given.text("time"), given.text("section_id")))
    }

    @Test
    fun `T12 the extra classes of a day are listed`() {
        val assign = tile(7, AssignClassesAvtivity::class.java)
        settled()
        click(assign, R.id.monday)
        click(assign, R.id.extra_classes)
        // The extra-classes toggle replaces the day's periods with its extra classes: one row,
        // Science.
        waitUntil("the extra classes") { rows(assign, R.id.timetable_list) == 1 }
        assertEquals("Science", rowText(row(assign, R.id.timetable_list, 0), R.id.subject_name))
    }

    @Test
    fun `T15 the school's events`() {
        val events = tile(9, SchoolEventsActivity::class.java)
        // Only the adapter's item count is checked, not what each event row shows.
        assertEquals(2, list(events, R.id.events_list, 2).adapter!!.itemCount)
    }

    @Test
    fun `T16 an exam's results by class and subject`() {
        val exams = tile(10, AssesstmentsActivity::class.java)
        row(exams, R.id.exams_list, 1).performClick()
        val classes = next(exams, AssesstmentsClassesActivity::class.java)
        assertEquals(3, list(classes, R.id.exams_list_c, 3).adapter!!.itemCount)
        row(classes, R.id.exams_list_c, 0).performClick()
        val subjects = next(classes, ClassAssesstmentActivity::class.java)
        val english = row(subjects, R.id.assessment_list, 0)
        // Both English students passed, so 2 of 2 gives 100.0%. The values are read in the order
        // subject, total, passed, failed, percentage.
        assertEquals(listOf("English", "2", "2", "0", "100.0%"), listOf(R.id.subject, R.id.total_students, R.id.pass, R.id.failed, R.id.passed_percentage).map { rowText(english, it) })
    }

    @Test
    fun `T17 an SMS goes to the students of a class`() {
        val classes = tile(11, SMSClassesActivity::class.java)
        row(classes, R.id.exams_list, 0).performClick()
        val students = next(classes, ClassStudentsActivity::class.java)
        list(students, R.id.students_list, 2)
        click(students, R.id.next)
        val sms = next(students, CreateSMSActivity::class.java)
        type(sms, R.id.sms_title, "Test on Monday")
        type(sms, R.id.sms_details, "Revise chapter 4.")
        click(sms, R.id.send_SMS)
        waitUntil("the SMS to be sent") { sms.isFinishing }
        val sent = server.school.rows("sms").last()
        // The SMS row keeps the class's section 1, the typed title, and both students of the list
        // as its recipients.
        assertEquals(listOf("1", "Test on Monday", "2"), listOf(sent.text("section_id"), sent.text("title"), sent.getAsJsonArray("students").size().toString()))
    }

    @Test
    fun `T18 the students of a class, searched by name`() {
        val classes = tile(12, StudentInfoActivity::class.java)
        row(classes, R.id.exams_list, 0).performClick()
        val students = next(classes, SelectedClassStudentsActivity::class.java)
        assertEquals(2, list(students, R.id.students_list, 2).adapter!!.itemCount)
        type(students, R.id.editTextSearch, "ham")
        // "ham" matches Hamza Khan despite the capital H but not Ali Raza, so one of the two rows
        // stays.
        assertEquals(1, rows(students, R.id.students_list))
    }
}
