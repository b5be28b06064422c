/*
 * Tests the classroom's Practice flow. lecture() walks from the subjects list through the first
 * chapter and a topic to the topic's lecture screen, and each test opens a study resource or a
 * challenge from there. The true/false, MCQ and blanks tests answer every question, then check
 * both the result screen and the row that saved() finds in practice_results for that kind. The
 * short and long question tests also reopen their list to see the saved status come back. The last
 * test covers a topic without material and the matching-column challenge.
 */
package com.ixmedor.classroom

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.LongQuestionsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.ShortQuestionsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.BlanksActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.BlanksCorrectAnsersListActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.BlanksResultActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.ChaptersActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.LongQuestionsActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.MCQResultActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.MCQsActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.MCQsCorrectAnsersListActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.NotesActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.SelectedQuestionAnswerActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.ShortQuestionsActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.TopicLecturesActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.TopicsActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.TrueFalseCorrectAnsersListActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.TrueFalseResultActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.TrueFlaseActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI.VideoesListActivity
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Test

/** C1 and C2: practice a topic of a subject's chapter, its study material and its challenges. */
class PracticeTest : ClassroomTest() {

    /** English, Tenses, Past tense: the topic's lecture screen, once its material has loaded. */
    private fun pastTense() = lecture(0)

    /** The lecture screen of the topic at [topic] of English, Tenses, once its material has loaded. */
    private fun lecture(topic: Int): TopicLecturesActivity {
        val classroom = classroom()
        // There are three subjects, with English at position 0.
        assertEquals(3, count(classroom, R.id.practice_subjects_list))
        assertEquals("English", row(classroom, R.id.practice_subjects_list, 0).findViewById<TextView>(R.id.subject_title).text.toString())
        val chapters = tap(classroom, R.id.practice_subjects_list, 0, ChaptersActivity::class.java)
        // The first chapter holds the two topics used here.
        rows(chapters, R.id.practice_chapter_list, 2)
        val topics = tap(chapters, R.id.practice_chapter_list, 0, TopicsActivity::class.java)
        rows(topics, R.id.practice_topics_list, 2)
        val lecture = tap(topics, R.id.practice_topics_list, topic, TopicLecturesActivity::class.java)
        // Waits for the progress dialog so the lecture's lists are filled.
        loaded()
        return lecture
    }

    /** The practice result that reached the server, of the given kind. */
    private fun saved(kind: String): JsonObject {
        // Waits for any result of this kind, and single() then also fails if more than one was
        // saved.
        waitUntil("the $kind result") { server.school.where("practice_results", "kind" to kind).isNotEmpty() }
        return server.school.where("practice_results", "kind" to kind).single()
    }

    @Test
    fun `C1 a topic's videos and notes open from its subject and chapter`() {
        val lecture = pastTense()
        // The challenge order fixes the positions the tests tap: 0 true/false, 1 blanks, 2 MCQs, 3
        // matching column, 4 long questions and 5 short questions.
        assertEquals(listOf("True False", "Blanks", "MCQ's", "Matching Column", "Long Questions", "Short Questions"),
            (0 until 6).map { row(lecture, R.id.topic_challenges, it).findViewById<TextView>(R.id.title).text.toString() })
        // Resource 0 opens the videos and resource 3 opens the notes.
        val videos = tap(lecture, R.id.study_resourceslist, 0, VideoesListActivity::class.java)
        assertEquals(2, count(videos, R.id.topic_videos_lis))
        val notes = tap(lecture, R.id.study_resourceslist, 3, NotesActivity::class.java)
        // The notes are paged, and this topic has one page.
        assertEquals(1, notes.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
    }

    @Test
    fun `C2 true or false marks each answer and saves the result with the student's class`() {
        val quiz = tap(pastTense(), R.id.topic_challenges, 0, TrueFlaseActivity::class.java)
        waitUntil("the questions") { count(quiz, R.id.true_false_list) == 2 }
        assertText("The past tense of 'go' is 'went'.", quiz, R.id.question)
        row(quiz, R.id.true_false_list, 0).performClick()      // True: right
        row(quiz, R.id.true_false_list, 1).performClick()      // a second answer is refused
        // The refusal leaves the first answer in place.
        assertEquals(context.getString(R.string.already_gave_ansewr), lastToast())
        click(quiz, R.id.next_Question)
        row(quiz, R.id.true_false_list, 0).performClick()      // True: wrong
        click(quiz, R.id.next_Question)
        val result = next(quiz, TrueFalseResultActivity::class.java)
        assertText("You gave 1 Correct Answer", result, R.id.total_correct_questions)
        // One right out of two gives 1 / 2 × 100 = 50.0, shown with one decimal place.
        assertText("You have Got 50.0 % marks", result, R.id.result_percentage)
        val saved = saved("tf")
        // The values follow the order of the split string: total 2, correct 1, wrong 1, and the
        // percentage as text.
        assertEquals(listOf("1", "1", "1", "2", "1", "1", "1", "50.0"),
            "class_id section_id session_id total correct wrong topic_id percentage".split(' ').map { saved.str(it) })
        // Each question's status is kept: 1 for right and 2 for wrong.
        assertEquals("""[{"true_false_id":"1","status":"1"},{"true_false_id":"2","status":"2"}]""", saved.get("detail").toString())
        click(result, R.id.see_answers)
        // The answers list reuses the id true_false_lsit.
        assertEquals(2, count(next(result, TrueFalseCorrectAnsersListActivity::class.java), R.id.true_false_lsit))
    }

    @Test
    fun `C2 MCQs count the right options and show the answers`() {
        val quiz = tap(pastTense(), R.id.topic_challenges, 2, MCQsActivity::class.java)
        waitUntil("the options") { count(quiz, R.id.options_list) == 3 }
        row(quiz, R.id.options_list, 1).performClick()         // "I played cricket.": right
        click(quiz, R.id.next_MCQ)
        row(quiz, R.id.options_list, 0).performClick()         // "runned": wrong
        click(quiz, R.id.next_MCQ)
        val result = next(quiz, MCQResultActivity::class.java)
        assertText("You gave 1 Correct Answer", result, R.id.total_correct_questions)
        // The MCQ result is saved with the student's class id.
        assertEquals("1", saved("mcq").str("class_id"))
        click(result, R.id.see_answers)
        assertEquals(2, count(next(result, MCQsCorrectAnsersListActivity::class.java), R.id.true_false_lsit))
    }

    @Test
    fun `C2 blanks need an answer, ignore case and a final full stop, and save with the topic's ids`() {
        val quiz = tap(pastTense(), R.id.topic_challenges, 1, BlanksActivity::class.java)
        waitUntil("the questions") { text(quiz, R.id.question).isNotEmpty() }
        // Going on with an empty answer is refused with a toast.
        click(quiz, R.id.next_Question)
        assertEquals(context.getString(R.string.please_type_anser), lastToast())
        // The typed answer differs only by a capital letter and the final full stop, and it counts
        // as right.
        type(quiz, R.id.answer, "Walked")                      // the answer is "walked."
        click(quiz, R.id.next_Question)
        // The counter moving to "2 of 2" shows that the first answer was accepted.
        assertText("Question: 2 of 2", quiz, R.id.no_of_question)
        type(quiz, R.id.answer, "writed")
        click(quiz, R.id.next_Question)
        val result = next(quiz, BlanksResultActivity::class.java)
        assertText("You gave 1 Correct Answer", result, R.id.total_correct_questions)
        val saved = saved("blanks")
        // The row carries the class, subject, chapter and topic ids, all 1, and one right out of
        // two gives 50.0.
        assertEquals(listOf("1", "1", "1", "1", "50.0"), "class_id subject_id chapter_id topic_id percentage".split(' ').map { saved.str(it) })
        click(result, R.id.see_answers)
        assertEquals(2, count(next(result, BlanksCorrectAnsersListActivity::class.java), R.id.true_false_lsit))
    }

    @Test
    fun `C2 short questions show their answers, save which were attempted and show them on return`() {
        val lecture = pastTense()
        val questions = tap(lecture, R.id.topic_challenges, 5, ShortQuestionsActivity::class.java)
        rows(questions, R.id.short_questions_List, 2)
        // Question 0 is marked as attempted, and question 1 is left unmarked.
        row(questions, R.id.short_questions_List, 0).findViewById<android.view.View>(R.id.attenpt_or_not).performClick()
        row(questions, R.id.short_questions_List, 0).performClick()
        val answer = next(questions, SelectedQuestionAnswerActivity::class.java)
        assertText("Saw.", answer, R.id.answer)
        // Save is clicked on the questions screen, not on the answer screen that was just opened.
        click(questions, R.id.save_sqprogress)
        val saved = saved("sq")
        assertEquals("1", saved.str("section_id"))
        // question_status is 1 for the marked question and 0 for the other one.
        assertEquals(listOf("1", "0"), saved.getAsJsonArray("detail").map { it.asJsonObject.str("question_status") })
        val again = tap(lecture, R.id.topic_challenges, 5, ShortQuestionsActivity::class.java)
        rows(again, R.id.short_questions_List, 2)
        // Reopening the list reads the saved statuses back into the adapter's items.
        assertEquals(listOf("1", "0"), (again.findViewById<RecyclerView>(R.id.short_questions_List).adapter as ShortQuestionsListAdapter).items.map { it.status })
    }

    @Test
    fun `C2 long questions save their progress and show it on return`() {
        val lecture = pastTense()
        val questions = tap(lecture, R.id.topic_challenges, 4, LongQuestionsActivity::class.java)
        rows(questions, R.id.long_questions_List, 1)
        row(questions, R.id.long_questions_List, 0).findViewById<android.view.View>(R.id.attenpt_or_not).performClick()
        click(questions, R.id.save_progress)
        val saved = saved("lq")
        // The row holds session 1 and a total of one long question.
        assertEquals(listOf("1", "1"), listOf(saved.str("session_id"), saved.str("total")))
        assertEquals("1", saved.getAsJsonArray("detail")[0].asJsonObject.str("question_status"))
        val again = tap(lecture, R.id.topic_challenges, 4, LongQuestionsActivity::class.java)
        rows(again, R.id.long_questions_List, 1)
        assertEquals("1", (again.findViewById<RecyclerView>(R.id.long_questions_List).adapter as LongQuestionsListAdapter).items[0].status)
    }

    @Test
    fun `a topic without material says so, and matching columns are still to come`() {
        // The second topic has no study material.
        val lecture = lecture(1)                                  // Future tense
        row(lecture, R.id.study_resourceslist, 0).performClick()
        assertEquals(context.getString(R.string.no_videofound), lastToast())
        // Challenge 3, the matching column, only shows the comming_soon toast.
        row(lecture, R.id.topic_challenges, 3).performClick()
        assertEquals(context.getString(R.string.comming_soon), lastToast())
    }
}
