package com.ixmedor.teacher

import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Ui.SettingsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAccountActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherUpdatePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** T14 the account: profile, settings and the password. */
class AccountTest : TeacherTest() {

    private fun passwordScreen(): TeacherUpdatePasswordActivity {
        val account = tile(8, TeacherAccountActivity::class.java)
        assertEquals("Ayesha Malik", text(account, R.id.name))
        click(account, R.id.settings)
        val settings = next(account, SettingsActivity::class.java)
        click(settings, R.id.update_password)
        return next(settings, TeacherUpdatePasswordActivity::class.java)
    }

    @Test
    fun `T14 the password is changed from the settings and the teacher logs in again`() {
        val screen = passwordScreen()
        type(screen, R.id.Old_password, "asd")
        type(screen, R.id.new_password, "qwe123")
        type(screen, R.id.re_type_password, "qwe123")
        click(screen, R.id.reset_Password)
        next(screen, LoginSelectionActivity::class.java)
        assertEquals("qwe123", record("teachers", "id" to "1").text("password"))
    }

    @Test
    fun `T14 a wrong old password or a mistyped new one changes nothing`() {
        val screen = passwordScreen()
        type(screen, R.id.Old_password, "nope")
        click(screen, R.id.reset_Password)
        assertEquals(context.getString(R.string.passwor_incorrect), lastToast())
        type(screen, R.id.Old_password, "asd")
        type(screen, R.id.new_password, "qwe123")
        type(screen, R.id.re_type_password, "qwe124")
        click(screen, R.id.reset_Password)
        assertEquals(context.getString(R.string.new_password_not_match), lastToast())
        assertEquals("asd", record("teachers", "id" to "1").text("password"))
    }
}
