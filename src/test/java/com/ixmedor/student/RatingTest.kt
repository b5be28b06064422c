/*
 * Tests teacher rating from tile 10. The rateBilal helper checks the teacher list and the second
 * teacher's current stars before opening the rating screen. Each test then either submits a rating
 * or tries to submit without stars, and the results are read back from the stub server's ratings
 * rows for teacher id 2 and the demo student.
 */
package com.ixmedor.student

import android.widget.RatingBar
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.RateTeacherActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.TeacherOverallRatingActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.TeacherRatingListActivity
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Test

class RatingTest : StudentTest() {

    /** The teacher list, then the rating screen of Bilal Ahmed (the second teacher of Ali's section). */
    private fun rateBilal(): RateTeacherActivity {
        val list = tile(10, TeacherRatingListActivity::class.java)
        loaded()
        assertEquals(2, count(list, R.id.events_list))
        val bilal = row(list, R.id.events_list, 1)
        assertEquals("Bilal Ahmed", rowText(bilal, R.id.teacher_name))
        assertEquals(4.0f, bilal.findViewById<RatingBar>(R.id.teacher_rating).rating)
        bilal.findViewById<android.view.View>(R.id.rate_teacher).performClick()
        return next(list, RateTeacherActivity::class.java)
    }

    @Test
    fun `S12 a teacher is rated and the teacher's ratings are listed`() {
        val rate = rateBilal()
        assertEquals("M.Sc. Mathematics", text(rate, R.id.qualifications))
        click(rate, R.id.overall_rating)
        val overall = next(rate, TeacherOverallRatingActivity::class.java)
        assertEquals("Helpful in maths.", rowText(row(overall, R.id.overall_rating_list, 0), R.id.remarks))
        // The stars are set directly on the RatingBar rather than by a touch; 3.5 is later
        // expected as the string 3.5 in the stored row.
        rate.findViewById<RatingBar>(R.id.teacher_rate).rating = 3.5f
        type(rate, R.id.teacher_remarks, "Clear examples.")
        click(rate, R.id.submit_rating)
        waitUntil("the rating") { rate.isFinishing }
        val saved = server.school.find("ratings", "teacher_id" to "2", "student_id" to ali.str("id"))!!
        assertEquals("3.5", saved.str("rating"))
        assertEquals("Clear examples.", saved.str("remarks"))
    }

    @Test
    fun `S12 a rating needs stars`() {
        val rate = rateBilal()
        click(rate, R.id.submit_rating)
        assertEquals(context.getString(R.string.please_rate_first), lastToast())
        // Finding no row shows that the refused submission never reached the server.
        assertEquals(null, server.school.find("ratings", "teacher_id" to "2", "student_id" to ali.str("id")))
    }
}
