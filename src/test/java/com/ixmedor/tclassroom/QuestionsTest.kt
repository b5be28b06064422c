/*
 * Exercises the question bank of the topic Past tense through its challenge list, where each
 * position opens the list for one kind of question. Every test opens pastTense(), then adds, edits
 * or deletes through that kind's screens. It waits for the screen to close and reads the questions
 * table filtered by topic 1 and by kind. Spinner screens are laid out before saving, since the
 * base class makes spinners report their selection only at layout, as on a device. The refusal
 * tests check the toast and that the counts stay as seeded.
 */
package com.ixmedor.tclassroom

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Blanks.AddNewBlankActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Blanks.BlanksActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Blanks.UpdateBlanksActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.LongQuestions.LongQuestionActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.LongQuestions.UpdateLQActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.MCQ.AddNewMCQActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.MCQ.MCQSActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.MCQ.UpdateMCQActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.ShortQuestions.ShortQuestionsActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.ShortQuestions.UpdateSQActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.TopicLectureCreationActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.TrueFalse.AddNewTrueFlaseActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.TrueFalse.TrueFlaseActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.TrueFalse.UpdateTrueFalseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** K4: the question bank of the topic Past tense, each kind from the topic's challenges. */
class QuestionsTest : TClassroomTest() {

    /** Opens the challenge at [position] (0 true/false, 1 blanks, 2 MCQ, 4 long, 5 short) of the topic. */
    private fun <T : Activity> challenge(lecture: TopicLectureCreationActivity, position: Int, screen: Class<T>): T {
        // row() waits until the challenge list has position + 1 entries before the tap.
        row(lecture, R.id.topic_challenges, position).performClick()
        return next(lecture, screen)
    }

    /**
     * The kind values the tests use are tf, blank, lq, sq and mcq.
     */
    private fun questions(kind: String) = server.school.where("questions", "topic_id" to "1", "kind" to kind)

    /** Fills the four option rows of an MCQ screen with [options]. */
    private fun options(activity: Activity, vararg options: String) =
        options.forEachIndexed { i, text -> row(activity, R.id.mcq_option_list, i).findViewById<EditText>(R.id.option).setText(text) }

    @Test
    fun `K4 a true or false question is added, edited and deleted`() {
        val list = challenge(pastTense(), 0, TrueFlaseActivity::class.java)
        // Two seeded true or false questions must be listed before one is added.
        assertEquals(2, list(list, R.id.true_false_list, 2).adapter!!.itemCount)
        click(list, R.id.add_new_tf)
        val add = next(list, AddNewTrueFlaseActivity::class.java)
        type(add, R.id.question, "The past tense of 'sing' is 'sang'.")
        // Position 1 of the answer spinner is stored as False; the layout that follows lets the
        // listener hear of it before the save.
        add.findViewById<Spinner>(R.id.spinner).setSelection(1)
        layout(add)
        click(add, R.id.save_tf)
        closed(add)
        assertEquals("False", questions("tf").last().text("answer"))

        row(list, R.id.true_false_list, 1).performClick()     // 'eated': False
        val edit = next(list, UpdateTrueFalseActivity::class.java)
        layout(edit)
        // The stored False must come back as position 1 once the edit screen is laid out.
        assertEquals(1, edit.findViewById<Spinner>(R.id.spinner).selectedItemPosition)
        type(edit, R.id.question, "The past tense of 'eat' is 'ate'.")
        // Position 0 is stored as True, as the check below shows.
        edit.findViewById<Spinner>(R.id.spinner).setSelection(0)
        layout(edit)
        click(edit, R.id.update_tf)
        closed(edit)
        // Question 2 is the one shown at row 1.
        assertEquals("True", record("questions", "id" to "2")!!.text("answer"))

        // Row 0 is question 1, which is deleted once the confirmation is answered.
        row(list, R.id.true_false_list, 0).performClick()
        val delete = next(list, UpdateTrueFalseActivity::class.java)
        layout(delete)
        click(delete, R.id.delete_tf)
        answer()
        closed(delete)
        assertNull(record("questions", "id" to "1"))
    }

    @Test
    fun `K4 blanks, long and short questions are edited and deleted under the topic picked`() {
        val lecture = pastTense()
        // Each entry pairs a challenge position with its list and edit screens; position 3 is not
        // visited.
        for ((position, screens) in listOf(1 to (BlanksActivity::class.java to UpdateBlanksActivity::class.java),
            4 to (LongQuestionActivity::class.java to UpdateLQActivity::class.java), 5 to (ShortQuestionsActivity::class.java to UpdateSQActivity::class.java))) {
            val list = challenge(lecture, position, screens.first)
            // All three list screens use the id true_false_list, so one loop serves them.
            row(list, R.id.true_false_list, 0).performClick()
            val edit = next(list, screens.second)
            layout(edit)
            type(edit, R.id.answer, "Edited answer")
            // The edit screens share the answer field's id; only short questions use their own
            // update and delete ids.
            click(edit, if (position == 5) R.id.update_SQ else R.id.update_blanks)
            closed(edit)
            // After the first row is edited, the last row is deleted; when a kind has only one
            // question, that same question is edited and then deleted.
            row(list, R.id.true_false_list, rows(list, R.id.true_false_list) - 1).performClick()
            val delete = next(list, screens.second)
            layout(delete)
            click(delete, if (position == 5) R.id.delete_SQ else R.id.delete_blank)
            answer()
            closed(delete)
        }
        // Every remaining blank, long and short answer must read Edited answer, so only the edited
        // first rows survive.
        assertEquals(listOf("Edited answer"), listOf("blank", "lq", "sq").flatMap { questions(it) }.map { it.text("answer") }.distinct())
        // Counts of 1, 0 and 1 follow from blanks and short questions starting with two and long
        // questions with one, which the loop edits and then deletes.
        assertEquals(listOf(1, 0, 1), listOf("blank", "lq", "sq").map { questions(it).size })
    }

    @Test
    fun `K4 an MCQ is added with its four options and the one marked right, then edited`() {
        val list = challenge(pastTense(), 2, MCQSActivity::class.java)
        // Waits for at least two MCQs on the list before the add screen is opened.
        list(list, R.id.true_false_list, 2)
        click(list, R.id.add_new_tf)
        val add = next(list, AddNewMCQActivity::class.java)
        type(add, R.id.question, "The past tense of 'swim' is")
        options(add, "swimmed", "swam", "swum", "swims")
        // The radio button of row 1 marks swam as the right answer.
        row(add, R.id.mcq_option_list, 1).findViewById<View>(R.id.radio_button).performClick()
        click(add, R.id.save_tf)
        closed(add)
        // The statuses must read 0, 1, 2, 2 for rows 0 to 3, the marked option being the one with
        // 1; the exact string fixes this encoding.
        assertEquals("""[{"answer":"swimmed","status":"0"},{"answer":"swam","status":"1"},{"answer":"swum","status":"2"},{"answer":"swims","status":"2"}]""",
            questions("mcq").last().get("options").toString())

        row(list, R.id.true_false_list, 0).performClick()
        val edit = next(list, UpdateMCQActivity::class.java)
        // Marking row 2 on the edit screen must move the right answer to it.
        row(edit, R.id.mcq_option_list, 2).findViewById<View>(R.id.radio_button).performClick()
        click(edit, R.id.update_mcq)
        closed(edit)
        // Question 5 is the MCQ at row 0; after the update, its first three statuses must read 0,
        // 0, 1.
        assertEquals(listOf("0", "0", "1"), record("questions", "id" to "5")!!.getAsJsonArray("options").map { it.asJsonObject.get("status").asString })
    }

    @Test
    fun `an MCQ is refused while an option is left unwritten or emptied`() {
        val list = challenge(pastTense(), 2, MCQSActivity::class.java)
        click(list, R.id.add_new_tf)
        val add = next(list, AddNewMCQActivity::class.java)
        type(add, R.id.question, "The past tense of 'swim' is")
        // Only three options are written, so the fourth row stays empty and the save must be
        // refused.
        options(add, "swimmed", "swam", "swum")
        click(add, R.id.save_tf)
        assertEquals(context.getString(R.string.option_is_missing), lastToast())

        row(list, R.id.true_false_list, 1).performClick()
        val edit = next(list, UpdateMCQActivity::class.java)
        // Row 1 is question 6; its first option is rewritten and its second emptied, and the
        // refused update must leave the stored first answer as runned.
        options(edit, "runned", "")
        click(edit, R.id.update_mcq)
        assertEquals(context.getString(R.string.option_is_missing), lastToast())
        waitUntil { true }
        // Besides the stored option, the MCQ count must still be two, so no new question slipped
        // through.
        assertEquals(listOf(2, "runned"), listOf(questions("mcq").size, record("questions", "id" to "6")!!.getAsJsonArray("options")[0].asJsonObject.get("answer").asString))
    }

    @Test
    fun `a blank is refused without its question or its answer`() {
        val list = challenge(pastTense(), 1, BlanksActivity::class.java)
        click(list, R.id.add_new_tf)
        val add = next(list, AddNewBlankActivity::class.java)
        layout(add)
        type(add, R.id.answer, "went")
        click(add, R.id.save_tf)
        // A missing question and a missing answer are refused with the same message.
        assertEquals(context.getString(R.string.true_false_question), lastToast())
        // Reset so that the second check must see a toast raised by the second save.
        ShadowToast.reset()
        type(add, R.id.question, "We ____ home. (go)")
        type(add, R.id.answer, "")
        click(add, R.id.save_tf)
        assertEquals(context.getString(R.string.true_false_question), lastToast())
        waitUntil { true }
        // Only the two seeded blanks remain.
        assertEquals(2, questions("blank").size)
    }
}
