/*
 * Tests the salary screen from dashboard tile 0 and the exam-marks flow from tile 1. pending opens
 * the pending students of one paper and marks fills its three mark fields. Once the marks screen
 * is finishing, finish hands its result back to the student list by hand. Each marks test checks
 * the totals the screen computes and the exam_results row it stores.
 */
package com.ixmedor.teacher

import android.app.Activity
import android.widget.TextView
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Ui.Exam.ExamListActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Exam.SelectedExamsPapersActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Exam.SubjectStudentsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Exam.UploadPaperMarksActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.SaleryTransactionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** T2 salary, T3 exam marks. */
class SalaryAndExamTest : TeacherTest() {

    @Test
    fun `T2 salary rows show the net payment and a deductions sheet with their total`() {
        val salary = tile(0, SaleryTransactionsActivity::class.java)
        val row = row(salary, R.id.salery_transctions, 0)
        // Row 0 of the default teacher shows a net payment of 46500 with one advance, and its
        // deductions sheet totals 1500.
        assertEquals("46500", rowText(row, R.id.net_payment))
        assertEquals(1, rows(salary, R.id.advanced_payments_list))
        row.findViewById<TextView>(R.id.deductions_title).performClick()
        assertEquals("1500", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.amount).text.toString())
    }

    @Test
    fun `T2 a salary with no deductions says so`() {
        // With the other credentials the first salary row has no deductions, so tapping its title
        // only raises a toast.
        val salary = tile(0, SaleryTransactionsActivity::class.java, "04012", "bilal12")
        row(salary, R.id.salery_transctions, 0).findViewById<TextView>(R.id.deductions_title).performClick()
        assertEquals(context.getString(R.string.no_deductions_found), lastToast())
    }

    /** Opens the pending students of the monthly test's English paper of Class 5 A (Ali Raza, Hamza Khan). */
    private fun pending(): SubjectStudentsActivity {
        val exams = tile(1, ExamListActivity::class.java)
        row(exams, R.id.exams_list, 2).performClick()
        val papers = next(exams, SelectedExamsPapersActivity::class.java)
        row(papers, R.id.paper_list, 0).performClick()
        return next(papers, SubjectStudentsActivity::class.java)
    }

    private fun marks(screen: UploadPaperMarksActivity, theory: String, oral: String, reading: String) {
        type(screen, R.id.theory_marks, theory)
        type(screen, R.id.therory_one_marks, oral)
        type(screen, R.id.therory_two_marks, reading)
    }

    /** Sends the result back to the student list, as the app's host does when the marks screen finishes. */
    private fun finish(upload: UploadPaperMarksActivity, to: Activity) {
        waitUntil("the marks screen to finish") { upload.isFinishing }
        // Robolectric delivers no result by itself. The intent the list started is used while one
        // is still queued, or else the marks screen's own intent, together with that screen's
        // result code and data.
        shadowOf(to).receiveResult(shadowOf(to).peekNextStartedActivityForResult()?.intent ?: upload.intent, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
    }

    @Test
    fun `T3 marks of a searched student are saved with total, percentage and grade, and that student leaves the pending list`() {
        val students = pending()
        assertEquals(2, rows(students, R.id.students_list))
        // The search "Hamza" puts his row at position 0, so that row is the one opened.
        type(students, R.id.pending_Student_editTextSearch, "Hamza")
        row(students, R.id.students_list, 0).performClick()
        val upload = next(students, UploadPaperMarksActivity::class.java)
        assertEquals("100", text(upload, R.id.paper_marks))
        marks(upload, "60", "8", "6")
        // 60 + 8 + 6 = 74 of a 100-mark paper gives 74.0%, which is saved with grade B and Pass.
        assertEquals("74", text(upload, R.id.total_marks))
        assertEquals("74.0%", text(upload, R.id.percentage))
        click(upload, R.id.submit_result)
        answer()
        finish(upload, students)
        // Once the result comes back, Hamza leaves the pending list and the filter shows no rows;
        // clearing the filter leaves only Ali Raza.
        assertEquals(0, rows(students, R.id.students_list))
        val saved = server.school.rows("exam_results").last()
        assertEquals(listOf("3", "60", "8", "6", "B", "Pass"), listOf("student_id", "obtain_marks", "viva_marks", "vivamarkstwo", "grade", "remarks").map { saved.text(it) })
        // The paper's marks map holds only the theory marks, 60, under student id 3.
        assertEquals("60", record("papers", "id" to "11").getAsJsonObject("marks").text("3"))
        type(students, R.id.pending_Student_editTextSearch, "")
        assertEquals(1, rows(students, R.id.students_list))
        assertEquals("Ali Raza", rowText(row(students, R.id.students_list, 0), R.id.student_name))
    }

    @Test
    fun `T3 marks exactly at the passing percentage pass`() {
        val students = pending()
        row(students, R.id.students_list, 0).performClick()
        val upload = next(students, UploadPaperMarksActivity::class.java)
        marks(upload, "30", "5", "5")
        // 30 + 5 + 5 = 40 of 100 sits exactly on the pass mark and must still be saved as Pass.
        assertEquals("40.0%", text(upload, R.id.percentage))
        click(upload, R.id.submit_result)
        answer()
        finish(upload, students)
        assertEquals("Pass", server.school.rows("exam_results").last().text("remarks"))
    }

    @Test
    fun `T3 marks above a maximum are refused, an absent student is saved with no marks and fails`() {
        val students = pending()
        row(students, R.id.students_list, 0).performClick()
        val upload = next(students, UploadPaperMarksActivity::class.java)
        marks(upload, "70", "12", "5")
        click(upload, R.id.submit_result)
        // The oral 12 exceeds its maximum of 10, so the toast ends with that maximum and nothing
        // is sent.
        assertTrue(lastToast()!!.endsWith(context.getString(R.string.marks_is_greater) + "10"))
        click(upload, R.id.attendance)
        click(upload, R.id.submit_result)
        answer()
        finish(upload, students)
        // single() shows that the refused submit stored nothing. The absent row of Ali Raza, id 1,
        // gets grade F and Failed.
        val saved = server.school.rows("exam_results").single()
        assertEquals(listOf("1", "Absent", "F", "Failed"), listOf("student_id", "atten", "grade", "remarks").map { saved.text(it) })
    }

    @Test
    fun `T3 a paper's total counts its fifth viva`() {
        val exams = tile(1, ExamListActivity::class.java)
        row(exams, R.id.exams_list, 2).performClick()
        val papers = next(exams, SelectedExamsPapersActivity::class.java)
        // The submitted tab lists the submitted papers. The first student of the third paper, Sara
        // Raza, shows 60, a total that takes in the fifth viva.
        click(papers, R.id.sumbitted_students)
        row(papers, R.id.paper_list, 2).performClick()
        val students = next(papers, SubjectStudentsActivity::class.java)
        val sara = row(students, R.id.students_list, 0)
        assertEquals("Sara Raza", rowText(sara, R.id.student_name))
        assertEquals("60", rowText(sara, R.id.paper_marks))
    }
}
