/*
 * Tests the class-test marks screen and the results viewer, both reached from dashboard tile 2.
 * marksScreen fills the class, subject, title and total that every marks test needs, and mark
 * writes straight into a row's obtained-marks field. The sent test is then read from
 * server.school's tests rows.
 */
package com.ixmedor.teacher

import android.widget.EditText
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherClassesActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TestResultActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.ViewTestResultActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** T4 class-test marks, T5 class-test results. */
class ClassTestTest : TeacherTest() {

    /** The marks screen of Class 5 A (Ali Raza, Hamza Khan), English chosen, test out of 20. */
    private fun marksScreen(): TestResultActivity {
        val classes = tile(2, TeacherClassesActivity::class.java)
        row(classes, R.id.exams_list, 0).performClick()
        val marks = next(classes, TestResultActivity::class.java)
        select(marks, R.id.spinner_view)
        type(marks, R.id.test_title, "Nouns")
        type(marks, R.id.total_marsk, "20")
        return marks
    }

    private fun mark(screen: TestResultActivity, position: Int, marks: String) =
        row(screen, R.id.students_list, position).findViewById<EditText>(R.id.obtained_marks).setText(marks)

    @Test
    fun `T4 each student's class-test marks reach the server`() {
        val screen = marksScreen()
        mark(screen, 0, "18")
        mark(screen, 1, "11")
        click(screen, R.id.submit_result)
        waitUntil("the marks to be saved") { screen.isFinishing }
        // Position 0 is Ali Raza with student id 1 and position 1 is Hamza Khan with id 3, which
        // is why the marks are read under keys 1 and 3.
        val test = server.school.rows("tests").last()
        assertEquals(listOf("1", "20", "18", "11"), listOf(test.text("subject_id"), test.text("total_marks"),
            test.getAsJsonObject("marks").text("1"), test.getAsJsonObject("marks").text("3")))
    }

    @Test
    fun `T4 a missing mark or one above the total stops the sending`() {
        val screen = marksScreen()
        val before = count("tests")
        mark(screen, 0, "18")
        // Only the first row has a mark, so the toast names Hamza Khan; his 21 then exceeds the
        // total of 20 and is refused too, leaving the tests count unchanged.
        click(screen, R.id.submit_result)
        assertEquals(context.getString(R.string.assign_marks) + " Hamza Khan", lastToast())
        mark(screen, 1, "21")
        click(screen, R.id.submit_result)
        assertEquals("Hamza Khan " + context.getString(R.string.test_marks_greatere), lastToast())
        assertEquals(before, count("tests"))
    }

    @Test
    fun `T5 a subject's results of a picked date are listed`() {
        val classes = tile(2, TeacherClassesActivity::class.java)
        click(classes, R.id.attendance_by_subject)
        // Tapping this button reloads the class list; waiting for its three rows keeps the tap
        // below from hitting the list it replaced.
        waitUntil("the classes") { rows(classes, R.id.exams_list) == 3 }
        row(classes, R.id.exams_list, 0).performClick()
        val results = next(classes, ViewTestResultActivity::class.java)
        select(results, R.id.spinner_view_subjact)
        click(results, R.id.select_date)
        // Picking the date of the tests row with id 1 brings up that test's results: two rows, the
        // first Ali Raza's 17 out of 20.
        pickDate(LocalDate.parse(record("tests", "id" to "1").text("date")))
        val first = row(results, R.id.students_lists, 0)
        assertEquals(listOf("Ali Raza", "17/20"), listOf(rowText(first, R.id.student_name), rowText(first, R.id.obtained_marks)))
        assertEquals(2, rows(results, R.id.students_lists))
    }
}
