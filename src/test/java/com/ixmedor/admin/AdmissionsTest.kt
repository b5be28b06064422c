/*
 * Checks the new admissions report. report() opens the admission screen from the dashboard and
 * sets the from date to session 1's start date. It then picks a session and a level and opens the
 * list of admitted students, whose rows the tests count.
 */
package com.ixmedor.admin

import com.ixmedor.AdminModule.UI.NewAdmissions.NewAdmissionActivity
import com.ixmedor.AdminModule.UI.NewAdmissions.NewStudentsActivity
import com.ixmedor.R
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** A13: the students admitted between two dates, in a session and of a level. */
class AdmissionsTest : AdminTest() {

    private fun report(level: Int): NewStudentsActivity {
        val admission = open(dashboard(), R.id.new_adminssion, NewAdmissionActivity::class.java)
        // The from date is the start_date of session 1 in the server's sessions table. No to date
        // is picked here.
        val start = LocalDate.parse(server.school.find("sessions", "id" to "1")!!.str("start_date"))
        click(admission, R.id.from_date)
        pickDate(start.year, start.monthValue, start.dayOfMonth)
        // Session position 1 is picked. select() first waits until the spinner has more than one
        // item.
        select(admission, R.id.select_session, 1)
        select(admission, R.id.select_level, level)
        click(admission, R.id.show_report)
        return next(admission, NewStudentsActivity::class.java)
    }

    @Test
    fun `the students admitted since the session began`() {
        val report = report(0)
        rows(report, R.id.student_info_list, 1)
        assertEquals("Zainab Iqbal", rowText(report, R.id.student_info_list, 0, R.id.student_name))
    }

    @Test
    fun `a level keeps only the admissions of its classes`() {
        val report = report(2)
        // count() reads 0 while the list has no adapter, so the test first waits for one;
        // otherwise the zero would pass before the server answers.
        waitUntil("the list") { report.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.student_info_list).adapter != null }
        assertEquals(0, count(report, R.id.student_info_list))
    }
}
