/*
 * Covers the forgot-password screen opened from the login screen. It waits until the school
 * spinner has loaded its single school, already selected. With the father's name and phone it
 * shows the children's logins. A missing field is refused on the screen, and details that match no
 * child get the server's message and start nothing.
 */
package com.ixmedor.rootextras

import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AppTest
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.ChildrenListActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.ForgotPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** R5: the parent picks the school, gives the child's details and sees the children's logins. */
class ForgotPasswordTest : AppTest() {

    /** The forgot-password screen, opened from the login screen, once its school list has loaded. */
    private fun forgotPassword(): ForgotPasswordActivity {
        val login = start(LoginSelectionActivity::class.java)
        click(login, R.id.forgot_password)
        val screen = next(login, ForgotPasswordActivity::class.java)
        // The wait ends only when the spinner holds exactly one school.
        waitUntil("the schools") { screen.findViewById<Spinner>(R.id.spinner_view).adapter?.count == 1 }
        assertEquals("Green Valley School", screen.findViewById<Spinner>(R.id.spinner_view).selectedItem)
        return screen
    }

    @Test
    fun `the father's name and phone find the children's logins`() {
        val screen = forgotPassword()
        type(screen, R.id.f_name, "Raza Ahmed")
        type(screen, R.id.phone, "0300-1112233")
        click(screen, R.id.submit)
        val list = next(screen, ChildrenListActivity::class.java).findViewById<RecyclerView>(R.id.child_list)
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        // The second child's row is created and bound straight from the adapter, with view type 0,
        // and no layout is needed.
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 1) }.itemView
        val shown = listOf(R.id.name, R.id.enrollment_number, R.id.password).map { row.findViewById<TextView>(it).text.toString() }
        // The second child shows name Sara Raza, enrollment number 04014 and password 456.
        assertEquals(listOf("Sara Raza", "04014", "456"), shown)
    }

    @Test
    fun `the father's name and phone are required, and details that match no child show the server's message`() {
        val screen = forgotPassword()
        type(screen, R.id.f_name, "Raza Ahmed")
        // With no phone typed, the screen refuses the form itself, without asking the server.
        click(screen, R.id.submit)
        assertEquals("All Fields are mandatory", lastToast())
        type(screen, R.id.phone, "0300-9999999")
        click(screen, R.id.submit)
        waitUntil("the server's answer") { lastToast() == "No student found with these details" }
        // The unmatched details start no activity.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
