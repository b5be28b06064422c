/*
 * Tests the leave application screen opened from dashboard tile 4: a dated urgent leave is
 * submitted and listed, and one without a date is refused. The applications helper reads the demo
 * student's stored applications, so each test can compare the screen's list with the server's
 * rows.
 */
package com.ixmedor.student

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.ApplicationActivity
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ApplicationTest : StudentTest() {

    private fun applications() = server.school.where("applications", "student_id" to ali.str("id"))

    @Test
    fun `S6 a leave application for a picked date is sent and listed`() {
        val screen = tile(4, ApplicationActivity::class.java)
        loaded()
        assertEquals(1, count(screen, R.id.application_list))
        click(screen, R.id.urgent_leave)
        click(screen, R.id.select_date)
        val date = server.school.today.plusDays(3)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, so the month from java.time is lowered by one; for
            // example, a date in March is set as month 2.
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling the main looper runs the callbacks posted by the positive button, so the chosen
        // date reaches the screen before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(date.toString(), text(screen, R.id.selected_date))
        click(screen, R.id.submit_application)
        loaded()
        assertEquals(2, count(screen, R.id.application_list))
        val sent = applications().last()
        assertEquals(date.toString(), sent.str("date"))
        assertEquals("Urgent Peace of Work", sent.str("application"))
    }

    @Test
    fun `S6 an application without a date is refused`() {
        val screen = tile(4, ApplicationActivity::class.java)
        loaded()
        click(screen, R.id.submit_application)
        assertEquals(context.getString(R.string.select_date), lastToast())
        assertEquals(1, applications().size)
    }
}
