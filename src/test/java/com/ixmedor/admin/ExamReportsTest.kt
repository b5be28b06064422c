/*
 * Checks the exam report screens reached from the reports dashboard. Each test picks criteria on
 * spinners or dates, taps show_students and checks the rows of the list screen that opens.
 * reports() opens the dashboard. exam() picks session position 1 and an exam position on a
 * criteria screen before opening its list, so grading, overall result and failed students share
 * one set of steps.
 */
package com.ixmedor.admin

import com.ixmedor.AdminModule.UI.ExamsReports.DailyTestReportsActivity
import com.ixmedor.AdminModule.UI.ExamsReports.ExamsReportsDashboardActivity
import com.ixmedor.AdminModule.UI.ExamsReports.FailStudent.FailStudentActivity
import com.ixmedor.AdminModule.UI.ExamsReports.FailStudent.ShowFailStudentActivity
import com.ixmedor.AdminModule.UI.ExamsReports.Grading.SelectSessionExam
import com.ixmedor.AdminModule.UI.ExamsReports.Grading.TotalSchoolResultActivity
import com.ixmedor.AdminModule.UI.ExamsReports.StudentDailyResultCardActivity
import com.ixmedor.AdminModule.UI.ExamsReports.ovarallResult.OverAllResultActivity
import com.ixmedor.AdminModule.UI.ExamsReports.ovarallResult.ShowOverallStudentActivity
import com.ixmedor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A14: the exam reports: daily tests between dates, grading quality, overall result and failed students. */
class ExamReportsTest : AdminTest() {

    private fun reports() = open(dashboard(), R.id.exams_reports, ExamsReportsDashboardActivity::class.java)

    @Test
    fun `a subject's tests between the picked dates list each student's marks`() {
        val criteria = open(reports(), R.id.daily_test_reports, DailyTestReportsActivity::class.java)
        select(criteria, R.id.spinner_view, 0)
        select(criteria, R.id.sections_spinner, 0)
        select(criteria, R.id.subject_spinner, 0)
        val today = server.school.today
        click(criteria, R.id.from_date)
        // The range is the whole of today's month, from the 1st to its last day; that is 1 to 30
        // in a 30-day month.
        pickDate(today.year, today.monthValue, 1)
        click(criteria, R.id.too_date)
        pickDate(today.year, today.monthValue, today.lengthOfMonth())
        click(criteria, R.id.show_students)
        val results = next(criteria, StudentDailyResultCardActivity::class.java)
        rows(results, R.id.results_list, 2)
    }

    @Test
    fun `a campus with no classes opens no daily test report`() {
        val dashboard = dashboard()
        // Position 1 of the campus spinner picks the second campus, which is expected to have no
        // classes.
        select(dashboard, R.id.spinner, 1)
        val reports = open(dashboard, R.id.exams_reports, ExamsReportsDashboardActivity::class.java)
        val criteria = open(reports, R.id.daily_test_reports, DailyTestReportsActivity::class.java)
        // Waits for the progress dialog to close, so the tap comes after the server's answer. A
        // null nextStartedActivity shows the tap opened nothing.
        loaded()
        click(criteria, R.id.show_students)
        assertNull(shadowOf(criteria).nextStartedActivity)
    }

    /** Picks the first session and [exam] (1-based) on a report's spinners and opens its list. */
    private fun <T : android.app.Activity> exam(criteria: android.app.Activity, session: Int, examSpinner: Int, exam: Int, report: Class<T>): T {
        // Session position 1 is used whatever the caller passes; only the spinner ids and the exam
        // position vary.
        select(criteria, session, 1)
        select(criteria, examSpinner, exam)
        click(criteria, R.id.show_students)
        return next(criteria, report)
    }

    @Test
    fun `grading quality counts each section's grades`() {
        val criteria = open(reports(), R.id.grade_quality, SelectSessionExam::class.java)
        val grading = exam(criteria, R.id.spinner_session, R.id.spinner_Exam, 1, TotalSchoolResultActivity::class.java)
        rows(grading, R.id.school_result_list, 3)
    }

    @Test
    fun `the overall result passes a section's students who pass every paper and counts all its students`() {
        val criteria = open(reports(), R.id.overall_result, OverAllResultActivity::class.java)
        val overall = exam(criteria, R.id.spinner_session1, R.id.spinner_Exam1, 1, ShowOverallStudentActivity::class.java)
        rows(overall, R.id.students_result_list, 3)
        assertEquals("1", rowText(overall, R.id.students_result_list, 0, R.id.pass))
        assertEquals("1", rowText(overall, R.id.students_result_list, 0, R.id.failed))
        // One pass and one fail out of 2 students gives 50.0 in the first row.
        assertEquals("50.0", rowText(overall, R.id.students_result_list, 0, R.id.result))
        // The same row counts 2 students in total and 0 absent.
        assertEquals(listOf("2", "0"), listOf(R.id.totalstudents, R.id.absentStd).map { rowText(overall, R.id.students_result_list, 0, it) })
    }

    @Test
    fun `the failed students of an exam by section`() {
        val criteria = open(reports(), R.id.fails_student, FailStudentActivity::class.java)
        val failed = exam(criteria, R.id.spinner_session1, R.id.spinner_Exam1, 1, ShowFailStudentActivity::class.java)
        rows(failed, R.id.fail_student_result_list, 1)
        // The same criteria screen is reused with exam position 2, and the list it opens must be
        // empty.
        rows(exam(criteria, R.id.spinner_session1, R.id.spinner_Exam1, 2, ShowFailStudentActivity::class.java), R.id.fail_student_result_list, 0)
    }
}
