/*
 * Checks the student timetable screen: once it is opened and loaded, a tap on Tuesday must fill
 * the list with that day's three periods. The first row must show the subject, the teacher, the
 * time span, and the class and section with their labels.
 */
package com.ixmedor.student

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.TimeTableActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeTableTest : StudentTest() {

    @Test
    fun `S7 the timetable shows a day's periods with the class and section`() {
        val screen = tile(5, TimeTableActivity::class.java)
        loaded()
        click(screen, R.id.tuesday)
        assertEquals(3, count(screen, R.id.timetable_list))
        val first = row(screen, R.id.timetable_list, 0)
        assertEquals("English", rowText(first, R.id.subject_name))
        assertEquals("Ayesha Malik", rowText(first, R.id.teacher_name))
        assertEquals("08:00 to 08:45", rowText(first, R.id.time))
        assertEquals("Class: Class 5", rowText(first, R.id.student_class))
        assertEquals("Section: A", rowText(first, R.id.student_section))
    }
}
