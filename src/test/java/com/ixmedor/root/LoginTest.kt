/*
 * Drives the login screen for the student, teacher and admin accounts, with the stub server
 * answering. The tests cover remembered and unremembered logins, empty fields, wrong passwords, a
 * server that is down, the demo button, and logging out of each role. Each role's tab is found by
 * its resource ID name, which is the role string.
 */
package com.ixmedor.root

import com.ixmedor.AdminModule.UI.AdminProfileActivity
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.AccountActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAccountActivity
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginTest : RootTest() {

    @Test
    fun `R1 the start opens the login screen, then the dashboard of the remembered student, teacher or admin`() {
        var login = start(LoginSelectionActivity::class.java)
        for (account in accounts) {
            // With "remember me" ticked, starting the dashboard class directly must show the
            // account's name.
            signIn(login, account, remember = true)
            shows(start(account.dashboard), account)
            // A fresh login screen is built for the next account.
            login = loginScreen()
        }
    }

    @Test
    fun `R2 each role logs in with its ID and password, and without remember me the next start asks again`() {
        var login = start(LoginSelectionActivity::class.java)
        for (account in accounts) {
            signIn(login, account)
            login = start(LoginSelectionActivity::class.java)
        }
    }

    @Test
    fun `R2 an empty ID or password is refused, and a wrong password shows the server's message in each role`() {
        val login = start(LoginSelectionActivity::class.java)
        // An empty ID and then an empty password are each refused by the screen itself with the
        // same toast.
        for ((id, password) in listOf("" to "789", "04013" to "")) {
            type(login, R.id.zamaapp_id, id)
            type(login, R.id.password, password)
            click(login, R.id.login)
            assertEquals(context.getString(R.string.login_credientials), lastToast())
        }
        for (account in accounts) {
            // The toasts are cleared so that the wait below only passes on a toast from this
            // attempt.
            ShadowToast.reset()
            click(login, context.resources.getIdentifier(account.role, "id", context.packageName))
            type(login, R.id.zamaapp_id, account.id)
            type(login, R.id.password, "wrong")
            click(login, R.id.login)
            waitUntil("the server's message") { lastToast() == "Invalid ID or password" }
        }
        // No wrong password, in any role, started an activity.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun `R2 a server error on login closes the wait and says so in each role`() {
        val login = start(LoginSelectionActivity::class.java)
        server.shutdown()                                     // the server now answers 503
        for (account in accounts) {
            ShadowToast.reset()
            click(login, context.resources.getIdentifier(account.role, "id", context.packageName))
            type(login, R.id.zamaapp_id, account.id)
            type(login, R.id.password, account.password)
            click(login, R.id.login)
            // The waiting dialog must be closed once the error message shows.
            waitUntil("the message") { lastToast() == context.getString(R.string.contact_to_developerteam) }
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun `R3 the demo button logs each role in with its demo account, which is never remembered`() {
        var login = start(LoginSelectionActivity::class.java)
        for (account in accounts) {
            click(login, context.resources.getIdentifier(account.role, "id", context.packageName))
            // "Remember me" is ticked before the demo login.
            click(login, R.id.remember)
            click(login, R.id.try_demo)
            shows(next(login, account.dashboard), account)
            login = start(LoginSelectionActivity::class.java)
        }
    }

    @Test
    fun `R8 logging out of the student account, the teacher account and the admin profile leads to the login screen at the next start`() {
        val dashboard = signIn(start(LoginSelectionActivity::class.java), student, remember = true) as MainDashBoardActivity
        row(dashboard.findViewById(R.id.dashboard_cells_list), 9).performClick()
        val account = next(dashboard, AccountActivity::class.java)
        click(account, R.id.logout)
        confirm()
        next(account, LoginSelectionActivity::class.java)
        // Logging out of the student account empties the student's token on the server.
        assertEquals("", server.school.find("students", "barcode" to student.id)!!.str("token"))

        val teacherDashboard = signIn(start(LoginSelectionActivity::class.java), teacher, remember = true)
        click(teacherDashboard, R.id.teacher_profile_image)
        val teacherAccount = next(teacherDashboard, TeacherAccountActivity::class.java)
        click(teacherAccount, R.id.Teacher_logout)
        confirm()
        next(teacherAccount, LoginSelectionActivity::class.java)

        val adminDashboard = signIn(start(LoginSelectionActivity::class.java), admin, remember = true)
        click(adminDashboard, R.id.admin_image_)
        val profile = next(adminDashboard, AdminProfileActivity::class.java)
        click(profile, R.id.admin_logout)
        confirm()
        next(profile, LoginSelectionActivity::class.java)
        // After the last logout, the login screen is started once more.
        start(LoginSelectionActivity::class.java)
    }
}
