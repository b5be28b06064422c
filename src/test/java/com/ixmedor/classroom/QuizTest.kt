/*
 * Checks the quizzes and assessments of the class against the stub school server. The quiz helper
 * opens the Activities tab and taps a quiz row. One test answers an objective paper and checks the
 * marks shown and the result saved on the server. Another checks that a quiz of written questions
 * offers only its subjective list. The last filters the assessments by search text and checks the
 * result card's marks.
 */
package com.ixmedor.classroom

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Activitites.ObjectiveActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Activitites.PaperResultCardActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Activitites.SelectedQuizeActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Activitites.SubjectiveActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Assesstments.AssessmentsActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Assesstments.AssesstmentResultActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Assesstments.TotalAssesstmentsActivity
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Test

/** C4 and C5: the quizzes assigned to the class, and the results of those taken. */
class QuizTest : ClassroomTest() {

    /** The quiz of the given row of the Activities tab, once it has loaded. */
    private fun quiz(position: Int): SelectedQuizeActivity {
        val classroom = classroom()
        click(classroom, R.id.activities)
        // The quiz list must hold two rows, since the tests below tap row 0 and row 1.
        rows(classroom, R.id.quizez_list, 2)
        // The current value is kept so that the wait below can tell when the selected quiz's
        // details have been replaced.
        val before = Student_Constants.detials
        val quiz = tap(classroom, R.id.quizez_list, position, SelectedQuizeActivity::class.java)
        // Reference inequality is tested, so the wait ends when any new object is stored, even one
        // equal to the old one.
        waitUntil("the quiz") { Student_Constants.detials !== before }
        return quiz
    }

    @Test
    fun `C4 the objective paper adds each section's marks and saves the result`() {
        val quiz = quiz(0)
        click(quiz, R.id.objectives)
        val paper = next(quiz, ObjectiveActivity::class.java)
        // The paper is worth 8 marks. The wrong answer costs 2 of them, so the right answers give
        // 2 + 1 + 1 + 2 = 6.
        row(paper, R.id.mcqoptions_list, 1).performClick()     // right: 2 marks
        click(paper, R.id.next_MCQ)
        row(paper, R.id.mcqoptions_list, 0).performClick()     // wrong
        click(paper, R.id.next_MCQ)
        row(paper, R.id.true_false_lists, 0).performClick()    // True: right, 1 mark
        click(paper, R.id.Tf_next_question)
        row(paper, R.id.true_false_lists, 1).performClick()    // False: right, 1 mark
        click(paper, R.id.Tf_next_question)
        type(paper, R.id.answer, "Walked")                     // "walked.": right, 2 marks
        click(paper, R.id.blank_next_Question)
        val result = next(paper, PaperResultCardActivity::class.java)
        assertText("You Obtained 6 marks", result, R.id.total_attempted_questions)
        assertText("Out of Total Marks 8", result, R.id.total_correct_questions)
        // 6 out of 8 is 0.75, shown as 75.0.
        assertText("You Obtained 75.0 percentage", result, R.id.result_percentage)
        // The result is saved after the card shows, so the test waits for the row before reading
        // it.
        waitUntil("the result") { server.school.find("quiz_results", "quiz_id" to "1") != null }
        val saved = server.school.find("quiz_results", "quiz_id" to "1")!!
        // The saved row holds student 1, total 8, obtained 6 and percentage 75.0, in the order of
        // the column names split from the string.
        assertEquals(listOf("1", "8", "6", "75.0"), "student_id total_marks obtained_marks percentage".split(' ').map { saved.str(it) })
    }

    @Test
    fun `C4 a quiz of written questions has no objective paper and lists its subjective questions`() {
        val quiz = quiz(1)
        click(quiz, R.id.objectives)
        // With no objective questions, the screen shows a toast and opens no paper.
        assertEquals(context.getString(R.string.no_Objective_found), lastToast())
        click(quiz, R.id.subjective)
        val subjective = next(quiz, SubjectiveActivity::class.java)
        // The written quiz has one short and one long question.
        assertEquals(listOf(1, 1), listOf(count(subjective, R.id.short_questions), count(subjective, R.id.long_questions)))
    }

    @Test
    fun `C5 an assessment shows the objective, short and long marks against the total`() {
        val classroom = classroom()
        click(classroom, R.id.assesstments)
        val assessments = next(classroom, AssessmentsActivity::class.java)
        rows(assessments, R.id.assesstment_list, 1)
        // The tap goes to the row's select_subject view, not to the row itself.
        row(assessments, R.id.assesstment_list, 0).findViewById<android.view.View>(R.id.select_subject).performClick()
        val total = next(assessments, TotalAssesstmentsActivity::class.java)
        assertEquals(1, count(total, R.id.assesstment_list))
        type(total, R.id.editTextSearch, "tenses")
        // The search filters the list by its text, so "tenses" matches no assessment and
        // "fractions" brings the one row back.
        assertEquals(0, count(total, R.id.assesstment_list))
        type(total, R.id.editTextSearch, "fractions")
        val result = tap(total, R.id.assesstment_list, 0, AssesstmentResultActivity::class.java)
        // The short and long marks, 4 + 3 = 7 out of 10, give 70%. The objective marks are 0.
        assertEquals(listOf("0", "4", "3", "70%", "7/10"),
            listOf(R.id.obtained_marks, R.id.short_questions, R.id.long_questions, R.id.percentage, R.id.total_marks).map { text(result, it) })
    }
}
