/*
 * Drives the teacher's chapters of English through adding, renaming and deleting a chapter. It
 * then takes a topic through its add and update screens. Each change is checked both on screen and
 * in the stub server's tables through record(). The tests rely on the seeded data: two chapters
 * under subject_id 1, with the first chapter's topics at rows 0 and 1. The last test submits
 * incomplete forms and confirms, by the toasts and by the unchanged table counts, that nothing was
 * stored.
 */
package com.ixmedor.tclassroom

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Topics.AddTopicActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Topics.UpdateTopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** K1 and K2: a subject's chapters, and their topics with video links. */
class ChaptersTest : TClassroomTest() {

    @Test
    fun `K1 a chapter is added, renamed and deleted`() {
        val chapters = chapters()
        assertEquals("English", text(chapters, R.id.subject_name))
        // list() waits for at least two rows, and the exact count is then asserted, so an extra
        // chapter already on the screen fails here.
        assertEquals(2, list(chapters, R.id.chapters_topics_list, 2).adapter!!.itemCount)
        click(chapters, R.id.add_chapter)
        // dialog() is fetched once for each field because it returns the latest dialog; both calls
        // reach the same add dialog while nothing else opens in between.
        dialog().findViewById<EditText>(R.id.chaptername).setText("Nouns")
        dialog().findViewById<Button>(R.id.save_chapter).performClick()
        // rows() reads the adapter count without waiting, so waitUntil polls until the list has
        // reloaded from two entries to three.
        waitUntil("the new chapter") { rows(chapters, R.id.chapters_topics_list) == 3 }
        // The new chapter must be stored under subject_id 1, the same subject whose two chapters
        // the list showed.
        assertEquals("1", record("chapters", "chapter_name" to "Nouns")!!.text("subject_id"))

        // The new chapter is expected at position 2, after the two seeded ones.
        val nouns = row(chapters, R.id.chapters_topics_list, 2)
        assertEquals("Nouns", nouns.findViewById<TextView>(R.id.tvPaperName).text.toString())
        nouns.findViewById<Button>(R.id.edit_cahpter).performClick()
        val edit = dialog()
        edit.findViewById<EditText>(R.id.chaptername).setText("Proper nouns")
        edit.findViewById<Button>(R.id.update_chapter).performClick()
        waitUntil("the new name") { record("chapters", "chapter_name" to "Proper nouns") != null }
        // The row is looked up again inside the wait rather than kept from before, since the list
        // rebinds after the reload and an older view could still show the old name.
        waitUntil("the new name in the list") { row(chapters.findViewById<RecyclerView>(R.id.chapters_topics_list), 2).findViewById<TextView>(R.id.tvPaperName).text.toString() == "Proper nouns" }

        // The delete button sits on the same dialog as the rename, which the test still holds in
        // edit.
        edit.findViewById<Button>(R.id.delete_chapter).performClick()
        answer(DialogInterface.BUTTON_NEGATIVE)          // the button labelled "yes"
        // Both the record and the list are awaited, so the deletion must reach the server as well
        // as the screen.
        waitUntil("the chapter to go") { record("chapters", "chapter_name" to "Proper nouns") == null }
        waitUntil("the list without it") { rows(chapters, R.id.chapters_topics_list) == 2 }
    }

    @Test
    fun `K2 a topic is added with its links, edited and deleted`() {
        val chapters = chapters()
        // The returned row is not needed here; the call opens the first chapter so that its
        // add_topic button can be pressed.
        topicRow(chapters, 0)
        row(chapters, R.id.chapters_topics_list, 0).findViewById<Button>(R.id.add_topic).performClick()
        val add = next(chapters, AddTopicActivity::class.java)
        type(add, R.id.topic_name, "Present tense")
        // row() waits for the first link row of the add screen, and the link is written into it.
        row(add, R.id.links_list, 0).findViewById<EditText>(R.id.link).setText("https://video.example/present")
        click(add, R.id.save_topic)
        closed(add)
        val topic = record("topics", "topic_name" to "Present tense")!!
        assertEquals("1", topic.text("chapter_id"))
        // The stored videos field is a JSON array with one object per link, each with status "1".
        assertEquals("""[{"links":"https://video.example/present","status":"1"}]""", topic.get("videos").toString())

        // Row 1 of Tenses is the seeded topic with id 2, whose current name the update screen must
        // show.
        topicRow(chapters, 1).findViewById<android.view.View>(R.id.edit_topic).performClick()
        val edit = next(chapters, UpdateTopicActivity::class.java)
        assertEquals("Future tense", text(edit, R.id.topic_name))
        type(edit, R.id.topic_name, "Future tenses")
        click(edit, R.id.update_topic)
        closed(edit)
        assertEquals("Future tenses", record("topics", "id" to "2")!!.text("topic_name"))

        // The update screen is opened again for the same topic, since a topic is deleted from
        // there.
        topicRow(chapters, 1).findViewById<android.view.View>(R.id.edit_topic).performClick()
        val delete = next(chapters, UpdateTopicActivity::class.java)
        click(delete, R.id.delete_topic)
        answer()
        closed(delete)
        assertNull(record("topics", "id" to "2"))
    }

    @Test
    fun `a chapter needs its name, and a topic its name and proper links`() {
        val chapters = chapters()
        click(chapters, R.id.add_chapter)
        // Saving with an empty name must be refused with the write_chapter_name toast.
        dialog().findViewById<Button>(R.id.save_chapter).performClick()
        assertEquals(context.getString(R.string.write_chapter_name), lastToast())

        topicRow(chapters, 0)
        row(chapters, R.id.chapters_topics_list, 0).findViewById<Button>(R.id.add_topic).performClick()
        val add = next(chapters, AddTopicActivity::class.java)
        click(add, R.id.save_topic)
        assertEquals(context.getString(R.string.enter_topic_name), lastToast())
        type(add, R.id.topic_name, "Present tense")
        click(add, R.id.save_topic)
        // A name alone is refused: the topic also needs a link.
        assertEquals(context.getString(R.string.please_add_link_first), lastToast())
        row(add, R.id.links_list, 0).findViewById<EditText>(R.id.link).setText("http://video.example/present")
        click(add, R.id.save_topic)
        assertEquals(context.getString(R.string.please_add_proper_link_first), lastToast())
        // The always-true wait comes before the counts, so any work the refused saves queued gets
        // its turn before the tables are read.
        waitUntil { true }
        // The seeded counts, four topics and two chapters under subject_id 1, must be unchanged.
        assertEquals(listOf(4, 2), listOf(server.school.rows("topics").size, server.school.where("chapters", "subject_id" to "1").size))
    }
}
