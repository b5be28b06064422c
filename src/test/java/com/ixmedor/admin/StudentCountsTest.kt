/*
 * Opens the student counts screen from the dashboard and checks the first row and the campus
 * totals. It then types into the search box, checks that the list narrows, and checks that the
 * rows come back when the box is emptied.
 */
package com.ixmedor.admin

import com.ixmedor.AdminModule.UI.StudentCountsActivity
import com.ixmedor.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** A3: the number of boys and girls in each class of the campus. */
class StudentCountsTest : AdminTest() {

    @Test
    fun `the counts list each section with its boys and girls and add up the campus`() {
        val counts = open(dashboard(), R.id.student_record, StudentCountsActivity::class.java)
        rows(counts, R.id.other_activities, 3)
        assertEquals("Class 5", rowText(counts, R.id.other_activities, 0, R.id.classs))
        assertEquals("2", rowText(counts, R.id.other_activities, 0, R.id.total_studetns))
        // The campus totals are 2 boys and 2 girls, adding up to 4.
        assertText("2", counts, R.id.male_studetns)
        assertText("2", counts, R.id.female_studetns)
        assertText("4", counts, R.id.total_studetns)
    }

    @Test
    fun `the search keeps the classes whose name holds the text`() {
        val counts = open(dashboard(), R.id.student_record, StudentCountsActivity::class.java)
        rows(counts, R.id.other_activities, 3)
        // The search text is lower case while the row text is capitalised, so the filter is
        // expected to ignore case.
        type(counts, R.id.search_student, "class 6")
        rows(counts, R.id.other_activities, 1)
        assertEquals("A", rowText(counts, R.id.other_activities, 0, R.id.section))
        type(counts, R.id.search_student, "")
        rows(counts, R.id.other_activities, 3)
    }
}
