/*
 * Drives the teacher's account screens from the dashboard and checks each outcome against the
 * records held by server.school. The picture test grants camera and storage permissions, answers
 * the chooser dialog and hands the pick intent a gallery result by hand. The password tests share
 * passwordScreen, which walks the account, settings and update-password screens in that order.
 * Every check of saved state reads the teachers row with id 1, whose stored password starts as
 * "asd".
 */
package com.ixmedor.teacher

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Ui.SettingsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAccountActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherUpdatePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** T14 the account: profile, settings and the password. */
class AccountTest : TeacherTest() {

    /** Puts a photo in the device's gallery, as a user's earlier picture, and returns its address there. */

    private fun passwordScreen(): TeacherUpdatePasswordActivity {
        // Checks that the account screen shows the teacher's name before going further, so a
        // failure here points at loading rather than at navigation.
        val account = tile(8, TeacherAccountActivity::class.java)
        assertEquals("Ayesha Malik", text(account, R.id.name))
        click(account, R.id.settings)
        val settings = next(account, SettingsActivity::class.java)
        click(settings, R.id.update_password)
        return next(settings, TeacherUpdatePasswordActivity::class.java)
    }

    @Test
    fun `T14 a photo picked from the gallery becomes the teacher's picture`() {
        val account = tile(8, TeacherAccountActivity::class.java)
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(account, R.id.teacher_image)
        // Item 0 of the chooser is the gallery choice, as the ACTION_PICK check below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val pick = shadowOf(account).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Robolectric delivers no activity result by itself, so the gallery's reply is handed back
        // with RESULT_OK and the photo's Uri as its data.
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto("ayesha.jpg")))
        waitUntil("the photo") { lastToast() == "Profile picture updated" }
        val image = record("teachers", "id" to "1").text("employee_image")
        // The stored image path must end with the name of one of the files the server received.
        assertTrue(server.school.files.keys.any { image.endsWith(it) })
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
        // The old password is right this time, so the mismatch toast alone must stop the change,
        // and the stored password stays "asd".
        assertEquals(context.getString(R.string.new_password_not_match), lastToast())
        assertEquals("asd", record("teachers", "id" to "1").text("password"))
    }
}
