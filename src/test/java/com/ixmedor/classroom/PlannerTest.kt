/*
 * Tests the student's study planner. planners() opens the classroom's planner tab and waits for
 * its list. date() sets a day in the date dialog, and tick() and read() tick a topic and read back
 * a planner's saved topics_read array. The first test fills in the new-planner form, checking each
 * validation toast in order (subject, dates, purpose), then picks a chapter's topic, saves, and
 * checks every stored field. The others check that ticking a second priority unticks the first,
 * and that each planner saves only its own ticks, including unticking a topic read before.
 */
package com.ixmedor.classroom

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Planner.AddPlannerActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Planner.AddTopicToSPlanner
import com.ixmedor.StudentModule.ZamaClassRoom.Planner.SelectedPlannerActivity
import com.ixmedor.StudentModule.ZamaClassRoom.ZamClassRoomActivity
import com.ixmedor.stubs.obj
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** C6: the study planner: its list, a new planner and the topics read. */
class PlannerTest : ClassroomTest() {

    private fun planners(): ZamClassRoomActivity {
        val classroom = classroom()
        click(classroom, R.id.study_palnner)
        // Waits for the progress dialog so the planner list is filled before any count.
        loaded()
        return classroom
    }

    /** Picks a day on the date dialog that the text opens. */
    private fun date(screen: AddPlannerActivity, id: Int, day: LocalDate) {
        // Tapping the date field opens a DatePickerDialog, which the next lines set directly.
        click(screen, id)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the date-set callback, so the field holds the date before
        // the next click.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `C6 a new planner needs subjects, dates and a purpose, and its chosen topics appear in the list`() {
        val classroom = planners()
        // One planner is seeded.
        assertEquals(1, count(classroom, R.id.planners_list))
        // The old reference is kept so the wait below can tell when the add screen has replaced
        // class_Subjects with a newly loaded list. The check compares identity, because the
        // contents may be equal.
        val before = Student_Constants.class_Subjects
        click(classroom, R.id.add_new_planner)
        val add = next(classroom, AddPlannerActivity::class.java)
        waitUntil("the subjects") { Student_Constants.class_Subjects !== before }
        // Saving with nothing filled in stops at the first check, the subject.
        click(add, R.id.create_new_plane)
        assertEquals(context.getString(R.string.select_subject), lastToast())
        click(add, R.id.add_subjects)
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // The subject dialog's list is laid out by row(), so the holder at position 1 exists to be
        // ticked.
        row(dialog.findViewById<RecyclerView>(R.id.chapter_list), 1).findViewById<CheckBox>(R.id.selecct_topic).performClick()   // Mathematics
        dialog.findViewById<AppCompatButton>(R.id.continuee).performClick()
        // The start date is two days ahead, and the end date is 18 days after that.
        val from = LocalDate.now().plusDays(2)
        date(add, R.id.from_date, from)
        click(add, R.id.create_new_plane)
        // With only a start date, the date check still fails.
        assertEquals(context.getString(R.string.select_date), lastToast())
        date(add, R.id.too_date, from.plusDays(18))
        click(add, R.id.create_new_plane)
        assertEquals(context.getString(R.string.select_purpose), lastToast())
        type(add, R.id.purpose, "Fractions revision")
        click(add, R.id.get_time)
        val time = ShadowDialog.getLatestDialog() as Dialog
        // Hour 3 and minute 45 are stored as "3:45", with no leading zero, as the last check
        // expects.
        time.findViewById<TimePicker>(R.id.time_per_day).apply { hour = 3; minute = 44; minute = 45 }   // the last step always changes it
        time.findViewById<AppCompatButton>(R.id.create_new_plane1).performClick()
        click(add, R.id.create_new_plane)
        // Once every field is valid, saving opens the topic chooser.
        val topics = next(add, AddTopicToSPlanner::class.java)
        val chapter = row(topics, R.id.chapter_list, 0)
        chapter.findViewById<View>(R.id.selected_exam).performClick()                 // Fractions
        row(chapter.findViewById<RecyclerView>(R.id.topic_list), 0).findViewById<CheckBox>(R.id.selecct_topic).performClick()
        click(topics, R.id.save_planner)
        // Saving the topics opens a new ZamClassRoomActivity, whose list should grow to two
        // planners.
        val list = next(topics, ZamClassRoomActivity::class.java)
        waitUntil("the new planner") { count(list, R.id.planners_list) == 2 }
        val saved = server.school.find("planners", "purpose" to "Fractions revision")!!
        // subjects_id and topic_id are JSON arrays of strings, so they are compared through
        // toString as ["2"] and ["3"]. This test never ticks a priority box, yet the saved flag is
        // Most Important.
        assertEquals(listOf(from.toString(), from.plusDays(18).toString(), "[\"2\"]", "[\"3\"]", "Most Important", "3:45"),
            listOf(saved.get("from_date").asString, saved.get("to_date").asString, saved.get("subjects_id").toString(),
                saved.get("topic_id").toString(), saved.get("priorty_flag").asString, saved.get("time_per_day").asString))
    }

    @Test
    fun `C6 ticking another priority keeps it ticked and unticks the first`() {
        val classroom = planners()
        click(classroom, R.id.add_new_planner)
        val add = next(classroom, AddPlannerActivity::class.java)
        click(add, R.id.important)
        click(add, R.id.normal)
        // Ticking normal after important leaves only normal ticked: [false, true].
        assertEquals(listOf(false, true), listOf(R.id.important, R.id.normal).map { add.findViewById<CheckBox>(it).isChecked })
    }

    @Test
    fun `C6 a planner's topics are ticked as read and saved`() {
        val classroom = planners()
        val planner = tap(classroom, R.id.planners_list, 0, SelectedPlannerActivity::class.java)
        val topics = row(planner, R.id.chapter_list, 0).findViewById<RecyclerView>(R.id.topic_list)
        // The first chapter of planner 1 holds two topics, and the first is already ticked from
        // its saved topics_read.
        assertEquals(2, topics.adapter!!.itemCount)
        assertEquals(true, row(topics, 0).findViewById<CheckBox>(R.id.subject_title).isChecked)   // Past tense, read before
        row(topics, 1).findViewById<CheckBox>(R.id.subject_title).performClick()               // Future tense
        click(planner, R.id.save_topics)
        next(planner, ZamClassRoomActivity::class.java)
        // topics_read becomes ["1","2"], the topic read before plus the one just ticked.
        waitUntil("the topics read") { server.school.find("planners", "id" to "1")!!.get("topics_read").toString() == "[\"1\",\"2\"]" }
    }

    /** Ticks the topic at [position] of the planner's first chapter. */
    private fun tick(planner: SelectedPlannerActivity, position: Int) =
        row(row(planner, R.id.chapter_list, 0).findViewById<RecyclerView>(R.id.topic_list), position).findViewById<CheckBox>(R.id.subject_title).performClick()

    /**
     * Returns topics_read as JSON text, for example ["2"], so it can be compared exactly.
     */
    private fun read(id: String) = server.school.find("planners", "id" to id)!!.get("topics_read").toString()

    @Test
    fun `C6 each planner saves only its own ticks, and a topic read before can be unticked`() {
        // Adds a second planner for student 1 with no topics read yet. The test expects it to get
        // id 3 and to appear at list position 1.
        server.school.insert("planners", obj("student_id" to "1", "from_date" to LocalDate.now().toString(), "to_date" to LocalDate.now().plusDays(9).toString(),
            "form_time" to "", "to_time" to "", "time_per_day" to "2", "purpose" to "Fractions", "priorty_flag" to "Normal",
            "subjects_id" to listOf("2"), "chapter_id" to listOf("3"), "topic_id" to listOf("3"), "topics_read" to listOf<String>()))
        val classroom = planners()
        val first = tap(classroom, R.id.planners_list, 0, SelectedPlannerActivity::class.java)
        tick(first, 0)                                        // Past tense, read before: unticked
        tick(first, 1)                                        // Future tense
        click(first, R.id.save_topics)
        next(first, ZamClassRoomActivity::class.java)
        // Unticking topic 1 and ticking topic 2 leaves only ["2"].
        waitUntil("the first planner's topics") { read("1") == "[\"2\"]" }
        val second = tap(classroom, R.id.planners_list, 1, SelectedPlannerActivity::class.java)
        tick(second, 0)                                       // Adding fractions
        click(second, R.id.save_topics)
        next(second, ZamClassRoomActivity::class.java)
        // Planner 3 gets ["3"].
        waitUntil("the second planner's topics") { read("3") == "[\"3\"]" }
        // Planner 1 still holds ["2"] after the second save.
        assertEquals("[\"2\"]", read("1"))
    }
}
