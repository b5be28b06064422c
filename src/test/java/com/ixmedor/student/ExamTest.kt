/*
 * Covers the exam and class-test tiles. An exam's result types lead to its mark sheet, date sheet,
 * grade scale and class positions, and the class-test tile lists subjects and their tests. The
 * private exam helper waits until the exams list holds as many rows as the server has exams for
 * session 1 before tapping, so position indexes a fully loaded list. Expected numbers come from
 * the stub server's seeded marks.
 */
package com.ixmedor.student

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.Exam.ClassPositionsActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.Exam.ExamDMCActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.Exam.ExamDateSheetActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.Exam.ExamsListActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.Exam.GradeStructureActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.Exam.ResultsTypesActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.TestResults.SubjectsActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.TestResults.TestResultsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class ExamTest : StudentTest() {

    /** Opens the exams tile and the result types of the session's exam at [position]. */
    private fun exam(position: Int): ResultsTypesActivity {
        val exams = tile(1, ExamsListActivity::class.java)
        waitUntil("the session's exams") { count(exams, R.id.events_list_recyclerview) == server.school.where("exams", "session_id" to "1").size }
        row(exams, R.id.events_list_recyclerview, position).performClick()
        return next(exams, ResultsTypesActivity::class.java)
    }

    @Test
    fun `S3 an exam's DMC sums the marks and grades the percentage, its date sheet and the grade scale show`() {
        val types = exam(0)
        assertEquals("First Term", text(types, R.id.student))
        // Row 1 of the result types list opens the mark sheet; the buttons used below open the
        // date sheet and grades from the same types screen.
        row(types, R.id.exams_types_list, 1).performClick()
        val dmc = next(types, ExamDMCActivity::class.java)
        loaded()
        assertEquals(3, count(dmc, R.id.subjectList))
        assertEquals("253.0", text(dmc, R.id.obtained_marks))   // 78 + 91 + 84 of 300
        assertEquals("300", text(dmc, R.id.total_marks))
        // 253 of 300 is 84.333…, shown with two decimals.
        assertEquals("84.33%", text(dmc, R.id.percentage))
        assertEquals("A", text(dmc, R.id.current_grade))
        assertEquals("1", text(dmc, R.id.student_position))

        click(types, R.id.exam_datesheet)
        val sheet = next(types, ExamDateSheetActivity::class.java)
        loaded()
        assertEquals("First Term", text(sheet, R.id.exam))
        assertEquals(3, count(sheet, R.id.examlist))
        assertEquals(ali.get("roll_no").asString, text(sheet, R.id.roll_number))

        click(types, R.id.examgrades)
        val grades = next(types, GradeStructureActivity::class.java)
        loaded()
        // The grade scale is not filtered: it must list every grades row the server holds.
        assertEquals(server.school.rows("grades").size, count(grades, R.id.exams_grades_list))
    }

    @Test
    fun `S3 the class positions are those of the picked exam`() {
        val types = exam(1)
        click(types, R.id.class_positions)
        val positions = next(types, ClassPositionsActivity::class.java)
        loaded()
        // The picked exam's positions list has two rows, and the first is the demo student with
        // position 1.
        assertEquals(2, count(positions, R.id.exams_grades_list))
        val first = row(positions, R.id.exams_grades_list, 0)
        assertEquals(listOf("Ali Raza", "248", "1"), listOf(R.id.subject_name, R.id.practicle_marks, R.id.total_marks).map { rowText(first, it) })   // 81 + 88 + 79 in the Second Term
    }

    @Test
    fun `S3 an exam without the student's marks shows the server's message`() {
        // Exam 2 has no marks for this student, so the mark sheet shows the server's message as a
        // toast instead of results.
        val types = exam(2)
        row(types, R.id.exams_types_list, 1).performClick()
        next(types, ExamDMCActivity::class.java)
        loaded()
        assertEquals("No result of this exam yet", lastToast())
    }

    @Test
    fun `S4 class-test results list the subjects, then a subject's tests and marks`() {
        // Tile 2 opens the class-test subjects; tapping a subject opens its tests, each row
        // holding a title, obtained marks and total marks.
        val subjects = tile(2, SubjectsActivity::class.java)
        loaded()
        assertEquals(2, count(subjects, R.id.events_list))
        assertEquals("English", rowText(row(subjects, R.id.events_list, 0), R.id.subject_name))
        row(subjects, R.id.events_list, 0).performClick()
        val results = next(subjects, TestResultsActivity::class.java)
        val test = row(results, R.id.test_results_list, 0)
        assertEquals("Tenses", rowText(test, R.id.test_title))
        assertEquals("17", rowText(test, R.id.obtained_marks))
        assertEquals("20", rowText(test, R.id.total_marks))
    }
}
