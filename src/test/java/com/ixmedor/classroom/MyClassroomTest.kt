/*
 * Tests the student's My Classroom tab. pick() taps a day on the horizontal calendar strip,
 * waiting for the progress dialog before and after. classTest() goes from a syllabus row through
 * its first topic, a video and the attendance confirmation to the after-class test. The first test
 * answers MCQs, true/false and blank questions, checks the score and waits for the attendance to
 * reach server.school. The second covers a test of MCQs only, and the third checks the message for
 * a day without syllabus. The days come from seeded syllabus rows, so they must fall within 30
 * days of today.
 */
package com.ixmedor.classroom

import android.content.DialogInterface
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.MyClassRoom.MarkMyattendenceActivity
import com.ixmedor.StudentModule.ZamaClassRoom.MyClassRoom.SyllabusResultCardActivity
import com.ixmedor.StudentModule.ZamaClassRoom.MyClassRoom.TodayClassTestActivity
import com.ixmedor.StudentModule.ZamaClassRoom.MyClassRoom.VideoListActivity
import com.ixmedor.StudentModule.ZamaClassRoom.ZamClassRoomActivity
import com.ixmedor.stubs.str
import com.view.calender.horizontal.umar.horizontalcalendarview.HorizontalCalendarView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** C3: the syllabus of a day picked on the calendar, its video, the attendance and the after-class test. */
class MyClassroomTest : ClassroomTest() {

    /** Taps the day of the calendar strip, which shows the 30 days either side of today. */
    private fun pick(classroom: ZamClassRoomActivity, day: LocalDate) {
        // Waits first so that any earlier request has finished before the tap.
        loaded()
        val calendar = classroom.findViewById<HorizontalCalendarView>(R.id.horizontalcalendarview)
        // The strip's scroll view is the calendar's second child, and it holds one LinearLayout of
        // day cells.
        val strip = (calendar.getChildAt(1) as HorizontalScrollView).getChildAt(0) as LinearLayout
        // Cell 30 is today, so a day's cell is 30 plus its offset from today: two days ago gives
        // 30 + (-2) = 28. A day more than 30 days away has no cell.
        strip.getChildAt(30 + ChronoUnit.DAYS.between(LocalDate.now(), day).toInt()).performClick()
        loaded()
    }

    /** The class test of the syllabus row [subject]: its topic's video [video], then the attendance marked. */
    private fun classTest(classroom: ZamClassRoomActivity, subject: Int, video: Int): TodayClassTestActivity {
        // Tapping the subject expands its row, and the row is then fetched again so that its topic
        // list comes from the laid-out view.
        row(classroom, R.id.syllabus_list, subject).findViewById<LinearLayout>(R.id.select_subject).performClick()
        val topics = row(classroom, R.id.syllabus_list, subject).findViewById<RecyclerView>(R.id.rvHeadlines)
        // The subject's first topic opens its list of videos.
        row(topics, 0).findViewById<LinearLayout>(R.id.select_chapter).performClick()
        val videos = next(classroom, VideoListActivity::class.java)
        val attendance = tap(videos, R.id.videos_list, video, MarkMyattendenceActivity::class.java)
        // Marking attendance shows an AlertDialog, and its positive button confirms it and leads
        // on to the test.
        click(attendance, R.id.mark_my_Attandance)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return next(attendance, TodayClassTestActivity::class.java)
    }

    @Test
    fun `C3 the day's topic video leads to the attendance and the class test, whose result marks the attendance`() {
        val classroom = classroom()
        click(classroom, R.id.myclassroom)
        // The day is taken from seeded syllabus 1, and that day holds two syllabus rows.
        pick(classroom, LocalDate.parse(server.school.find("syllabus", "id" to "1")!!.str("date")))
        assertEquals(2, count(classroom, R.id.syllabus_list))
        val test = classTest(classroom, 0, 1)
        // The first MCQ is on screen once its three options have loaded.
        waitUntil("the test") { count(test, R.id.mcqoptions_lists) == 3 }
        row(test, R.id.mcqoptions_lists, 1).performClick()     // right
        click(test, R.id.next_MCQs)
        row(test, R.id.mcqoptions_lists, 0).performClick()     // wrong
        click(test, R.id.next_MCQs)
        row(test, R.id.true_false_list, 0).performClick()      // True: right
        click(test, R.id.TF_next_question)
        row(test, R.id.true_false_list, 1).performClick()      // False: right
        click(test, R.id.TF_next_question)
        // Both blank answers count as right, which gives 1 + 2 + 2 = 5 correct out of 6, with only
        // the second MCQ wrong.
        type(test, R.id.blank_answer, "walked")
        click(test, R.id.blanks_next_Question)
        type(test, R.id.blank_answer, "wrote")
        click(test, R.id.blanks_next_Question)
        val result = next(test, SyllabusResultCardActivity::class.java)
        // The correct count is shown in total_attempted_questions and the total number of
        // questions in total_correct_questions.
        assertText("You got 5 Correct Answer", result, R.id.total_attempted_questions)
        assertText("Out of  6 Questions", result, R.id.total_correct_questions)
        // The test polls for an attendance row for student 1 and syllabus 1.
        waitUntil("the attendance") { server.school.find("syllabus_attendance", "student_id" to "1", "syllabus_id" to "1") != null }
    }

    @Test
    fun `C3 a class test of MCQs alone ends with its result`() {
        val classroom = classroom()
        click(classroom, R.id.myclassroom)
        pick(classroom, LocalDate.parse(server.school.find("syllabus", "id" to "2")!!.str("date")))
        // Syllabus 2's day is picked, and row 1 of that day's list is used.
        val test = classTest(classroom, 1, 0)     // Mathematics: Adding fractions
        waitUntil("the test") { count(test, R.id.mcqoptions_lists) == 2 }
        row(test, R.id.mcqoptions_lists, 0).performClick()     // 3/4: right
        click(test, R.id.next_MCQs)
        val result = next(test, SyllabusResultCardActivity::class.java)
        assertText("You got 1 Correct Answer", result, R.id.total_attempted_questions)
        assertText("Out of  1 Questions", result, R.id.total_correct_questions)
    }

    @Test
    fun `the classroom tab asks for the syllabus, and a day without syllabus shows the server's message and an empty list`() {
        val classroom = classroom()
        click(classroom, R.id.myclassroom)
        loaded()
        // Opening the tab already asks for a syllabus, and the server answers with this message.
        assertEquals("No syllabus on this day", lastToast())     // no day picked yet
        val day = LocalDate.parse(server.school.find("syllabus", "id" to "1")!!.str("date"))
        pick(classroom, day)
        assertEquals(2, count(classroom, R.id.syllabus_list))
        // The next day has no syllabus, so the toast shows again and the list drops to zero rows
        // instead of keeping the earlier two.
        pick(classroom, day.plusDays(1))
        assertEquals("No syllabus on this day", lastToast())
        assertEquals(0, count(classroom, R.id.syllabus_list))
    }
}
