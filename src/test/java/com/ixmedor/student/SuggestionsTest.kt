/*
 * Tests both suggestion tiles: tile 7 sends suggestions to the school and shows replies, and tile
 * 8 lists the school's suggestions to the parent and sends a reply through a dialog. Each check
 * looks at the screen and at the stub server's rows, and the refusal tests also confirm that the
 * server's count did not grow.
 */
package com.ixmedor.student

import android.widget.EditText
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.ParentSuggestionsActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.SchoolSuggestionsActivity
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Test

class SuggestionsTest : StudentTest() {

    @Test
    fun `S9 a suggestion to the school is sent and listed with the earlier one's reply`() {
        val screen = tile(7, ParentSuggestionsActivity::class.java)
        loaded()
        // The seeded earlier suggestion already carries the school's reply, shown in the first
        // row.
        assertEquals("We are arranging it from next month.", rowText(row(screen, R.id.suggestions_list, 0), R.id.rply_text))
        type(screen, R.id.subject, "Library")
        type(screen, R.id.suggestion, "Please open the library on Saturdays.")
        click(screen, R.id.send)
        loaded()
        assertEquals(2, count(screen, R.id.suggestions_list))
        val sent = server.school.where("suggestions", "student_id" to ali.str("id")).last()
        assertEquals("Library", sent.str("subject"))
        assertEquals("Please open the library on Saturdays.", sent.str("suggestion"))
    }

    @Test
    fun `S9 a suggestion needs a subject and a text`() {
        val screen = tile(7, ParentSuggestionsActivity::class.java)
        loaded()
        type(screen, R.id.subject, "Library")
        click(screen, R.id.send)
        assertEquals(context.getString(R.string.wirte_your_suggestion), lastToast())
        // Typing an empty string clears the subject, so the second attempt has only the text; both
        // attempts must be refused with the same message.
        type(screen, R.id.subject, "")
        type(screen, R.id.suggestion, "Please open the library on Saturdays.")
        click(screen, R.id.send)
        assertEquals(context.getString(R.string.wirte_your_suggestion), lastToast())
        assertEquals(1, server.school.where("suggestions", "student_id" to ali.str("id")).size)
    }

    @Test
    fun `S10 a reply to the school's suggestion is sent and the suggestion leaves the list`() {
        val screen = tile(8, SchoolSuggestionsActivity::class.java)
        loaded()
        assertEquals(1, count(screen, R.id.school_suggestions_list))
        row(screen, R.id.school_suggestions_list, 0).findViewById<android.view.View>(R.id.parent_rply).performClick()
        val reply = dialog()
        assertEquals("Please make sure Ali revises his multiplication tables daily.", dialogText(R.id.Schoo_suggestion))
        // The first send has an empty reply and must be refused.
        reply.findViewById<android.view.View>(R.id.send_reply).performClick()
        assertEquals(context.getString(R.string.please_reply), lastToast())
        reply.findViewById<EditText>(R.id.sch_suggestion_reply).setText("He practises every evening.")
        reply.findViewById<android.view.View>(R.id.send_reply).performClick()
        // After a reply the suggestion drops out of the list, so the wait ends when the list is
        // empty.
        waitUntil("the reply") { count(screen, R.id.school_suggestions_list) == 0 }
        assertEquals("He practises every evening.", server.school.find("school_suggestions", "id" to "1")!!.str("reply"))
    }
}
