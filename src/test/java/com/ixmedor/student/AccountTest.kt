/*
 * Drives the account tile of the student dashboard: the profile, a photo upload from the gallery,
 * the password change, and the settings screen's links and account switcher. The private settings
 * helper opens the account screen through tile 9 and taps its settings button, so each settings
 * test starts logged in as the demo student on a fresh dashboard. Checks read both the screen,
 * through text and lastToast, and the stub server's stored rows, through server.school.
 */
package com.ixmedor.student

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.AccountActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.ContactUsActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.SettingActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.UpdatePasswordActivity
import com.ixmedor.stubs.str
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class AccountTest : StudentTest() {

    private fun settings(): SettingActivity {
        val account = tile(9, AccountActivity::class.java)
        click(account, R.id.settings)
        return next(account, SettingActivity::class.java)
    }

    @Test
    fun `S11 the profile shows the student, and a photo picked from the gallery is sent`() {
        val account = tile(9, AccountActivity::class.java)
        assertEquals("Ali Raza", text(account, R.id.student_namee))
        assertEquals("Green Valley School", text(account, R.id.school))
        assertEquals(listOf("0301-4445566", "0300-1112233"), listOf(text(account, R.id.student_mobile), text(account, R.id.father_mobile)))
        // Camera and storage permissions are granted before the photo tap; item 0 of the source
        // dialog that follows is expected to start the gallery pick checked below.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(account, R.id.student_image)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val pick = shadowOf(account).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(context.cacheDir, "ali.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Robolectric does not return activity results by itself, so the pick's result, a file URI
        // to a three-byte image in the cache, is delivered to the account screen by hand.
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil("the photo") { lastToast() == "Picture updated" }
        val image = server.school.find("students", "barcode" to "04013")!!.str("image")
        // The stored image path must end with the key of some file the stub server received, which
        // ties the profile row to the actual upload.
        assertTrue(server.school.files.keys.any { image.endsWith(it) })
    }

    @Test
    fun `S11 settings change the password after checking the old one and the retyped one`() {
        val update = settings().let { click(it, R.id.update_password); next(it, UpdatePasswordActivity::class.java) }
        // Order matters: a wrong old password is rejected first, then a mismatched retyped
        // password. Only the third attempt, with matching new passwords, reaches the server and
        // returns to the login screen.
        type(update, R.id.old_password, "wrong")
        click(update, R.id.reset_Password)
        assertEquals(context.getString(R.string.incorrect_old_password), lastToast())
        type(update, R.id.old_password, "789")
        type(update, R.id.new_password, "secret1")
        type(update, R.id.re_type_password, "secret2")
        click(update, R.id.reset_Password)
        assertEquals(context.getString(R.string.new_password_not_match), lastToast())
        type(update, R.id.re_type_password, "secret1")
        click(update, R.id.reset_Password)
        next(update, LoginSelectionActivity::class.java)
        assertEquals("secret1", server.school.find("students", "barcode" to "04013")!!.str("password"))
    }

    @Test
    fun `S11 settings switch to the sibling's account and open the help and legal pages`() {
        val settings = settings()
        click(settings, R.id.help)
        next(settings, ContactUsActivity::class.java)
        click(settings, R.id.privacy_policy)
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).nextStartedActivity.action)
        // Row 1 of the accounts list is the second linked student; choosing it opens a new
        // dashboard whose name is polled with waitUntil rather than read at once.
        row(settings, R.id.accounts_list, 1).findViewById<android.view.View>(R.id.select_student).performClick()
        val sara = next(settings, MainDashBoardActivity::class.java)
        waitUntil("Sara's dashboard") { text(sara, R.id.student_name) == "Sara Raza" }
    }
}
