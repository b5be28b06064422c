/*
 * Tests the lecture plan screen that is reached from a topic of Tenses. The tests cover creating a
 * dated lecture with a link, editing and deleting the seeded lecture, and reloading the plan from
 * a start date. Incomplete forms must be refused. plan() walks from chapters through the topic's
 * lecture screen to the plan, lays the plan out and waits for at least one lecture row. Every test
 * therefore starts from the seeded syllabus entry with id 1, and results are checked against the
 * server's syllabus table.
 */
package com.ixmedor.tclassroom

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.LectureCreation.CreateNewLectureActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.LectureCreation.LecturesActicity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.LectureCreation.UpdateSyllabusActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.TopicLectureCreationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** K5: the lecture plan of a subject, opened from the topic Past tense. */
class LecturePlanTest : TClassroomTest() {

    /** The plan of the first subject in the list (English, Class 5), opened from the topic at [topic] of Tenses, once it shows its lectures. */
    private fun plan(topic: Int = 0): LecturesActicity {
        val chapters = chapters()
        topicRow(chapters, topic).findViewById<View>(R.id.tvTitle).performClick()
        val lecture = next(chapters, TopicLectureCreationActivity::class.java)
        click(lecture, R.id.create_lecture)
        val plan = next(lecture, LecturesActicity::class.java)
        // The plan is laid out so that any spinner on it reports its selection, as a device would
        // at its first layout; list() then waits for at least one lecture.
        layout(plan)
        list(plan, R.id.syllabus_lists)
        return plan
    }

    /**
     * Fills only the first link row, so a later call overwrites the same row rather than adding
     * another.
     */
    private fun link(activity: android.app.Activity, link: String) =
        row(activity, R.id.links_list, 0).findViewById<EditText>(R.id.link).setText(link)

    @Test
    fun `K5 a lecture is planned for the topic picked, then edited and deleted`() {
        val plan = plan()
        // Only the seeded lecture is listed before anything is created.
        assertEquals(1, rows(plan, R.id.syllabus_lists))
        click(plan, R.id.create_syllbus)
        val create = next(plan, CreateNewLectureActivity::class.java)
        type(create, R.id.lesson, "Lesson 5")
        link(create, "https://video.example/past-tense-3")
        click(create, R.id.select_date)
        // The date is taken from the stub server's today, so the test does not depend on the
        // machine's clock; the picker below counts months from zero, hence monthValue - 1.
        val date = server.school.today.plusDays(3)
        (dialog() as DatePickerDialog).apply { updateDate(date.year, date.monthValue - 1, date.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The field must show the picked day in the year-month-day form that LocalDate.toString
        // gives, the same string later expected in the record.
        waitUntil { text(create, R.id.select_date) == date.toString() }
        click(create, R.id.save_syllabus)
        closed(create)
        val planned = record("syllabus", "listen" to "Lesson 5")!!
        // The new lecture must carry section, subject, chapter and topic 1, those of the topic the
        // plan came from, along with the picked date and its link as a one-element JSON array.
        assertEquals(listOf("1", "1", "1", "1", date.toString(), """[{"links":"https://video.example/past-tense-3","status":"1"}]"""),
            listOf(planned.text("section_id"), planned.text("subject_id"), planned.text("chapter_id"), planned.text("topic_id"),
                planned.text("date"), planned.get("links").toString()))

        // Row 0 is the seeded lecture with id 1, which the edit screen must show as Lesson 4.
        row(plan, R.id.syllabus_lists, 0).performClick()
        val edit = next(plan, UpdateSyllabusActivity::class.java)
        assertEquals("Lesson 4", text(edit, R.id.lesson))
        type(edit, R.id.lesson, "Lesson 4, revised")
        click(edit, R.id.update_topic)
        closed(edit)
        assertEquals("Lesson 4, revised", record("syllabus", "id" to "1")!!.text("listen"))

        // After the update the list is read again, and row 0 is still the lecture with id 1.
        row(plan, R.id.syllabus_lists, 0).performClick()
        val delete = next(plan, UpdateSyllabusActivity::class.java)
        click(delete, R.id.delete_topic)
        answer()
        closed(delete)
        assertNull(record("syllabus", "id" to "1"))
    }

    @Test
    fun `K5 a picked date reloads the plan for the days chosen`() {
        val plan = plan()
        // The start date is one day after the seeded lecture's date, so the range holds none of
        // it, and the server's reply must say so.
        val after = java.time.LocalDate.parse(record("syllabus", "id" to "1")!!.text("date")).plusDays(1)
        click(plan, R.id.from_date)
        (dialog() as DatePickerDialog).apply { updateDate(after.year, after.monthValue - 1, after.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The expected text is the server's message, not a string resource, so it is compared
        // literally.
        waitUntil("the server's answer") { lastToast() == "No syllabus in these days" }
    }

    @Test
    fun `K5 an edited lecture keeps its topic when the plan is opened from another`() {
        val plan = plan(1)                                         // from Future tense
        row(plan, R.id.syllabus_lists, 0).performClick()           // Lesson 4, of Past tense
        val edit = next(plan, UpdateSyllabusActivity::class.java)
        click(edit, R.id.update_topic)
        closed(edit)
        // Saving from a plan opened under another topic must leave topic_id at 1: the lecture
        // keeps its own topic.
        assertEquals("1", record("syllabus", "id" to "1")!!.text("topic_id"))
    }

    @Test
    fun `a lecture is refused without a proper link, its lesson or its date`() {
        val plan = plan()
        click(plan, R.id.create_syllbus)
        val create = next(plan, CreateNewLectureActivity::class.java)
        // A link without a scheme is refused first; the following steps show that the checks go
        // link, then lesson, then date.
        link(create, "video.example/past-tense-3")
        click(create, R.id.save_syllabus)
        assertEquals(context.getString(R.string.please_add_proper_link_first), lastToast())
        link(create, "https://video.example/past-tense-3")
        click(create, R.id.save_syllabus)
        assertEquals(context.getString(R.string.enter_lesson_name), lastToast())
        type(create, R.id.lesson, "Lesson 5")
        click(create, R.id.save_syllabus)
        assertEquals(context.getString(R.string.select_date), lastToast())
        waitUntil { true }
        // The syllabus table must still hold its two seeded rows, so none of the refused saves was
        // stored.
        assertEquals(2, server.school.rows("syllabus").size)
    }
}
