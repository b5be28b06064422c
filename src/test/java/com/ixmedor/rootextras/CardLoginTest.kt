/*
 * Logs in with a scanned card. The test opens the scanner on a role's tab and feeds the camera's
 * detector a frame holding one barcode. The dialog that shows the card's text must then be
 * accepted. A student's card reaches the dashboard and stores the push token on the server.
 * Teacher and admin cards get the server's refusal and start nothing.
 */
package com.ixmedor.rootextras

import android.content.DialogInterface
import android.util.SparseArray
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.firebase.iid.FirebaseInstanceId
import com.ixmedor.AppTest
import com.ixmedor.BarcodeScannerActivity
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** R4: the login screen's scan button opens the scanner for the chosen role; a card read by the camera logs in. */
class CardLoginTest : AppTest() {

    /**
     * This getter reads the instance ID token each time, and the expected server token is compared
     * with it.
     */
    private val token get() = FirebaseInstanceId.getInstance().getInstanceId().result!!.getToken()

    /** Opens the scanner on the [role] tab, shows it the card [card] and taps "log in" on the dialog that reads it. */
    private fun scan(role: String, card: String): BarcodeScannerActivity {
        val login = start(LoginSelectionActivity::class.java)
        click(login, context.resources.getIdentifier(role, "id", context.packageName))
        click(login, R.id.scann_barcode)
        val scanner = next(login, BarcodeScannerActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        (scanner.cameraSource.detector as Detector<Barcode>).receiveFrame(SparseArray<Barcode>().apply { put(0, Barcode(card)) })
        // The wait runs until the latest dialog exists and is showing. The safe call covers the
        // time before any dialog appears.
        waitUntil("the card's dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message must be exactly the card's text.
        assertEquals(card, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return scanner
    }

    @Test
    fun `a student's card logs the student in and opens the dashboard`() {
        val dashboard = next(scan("student", "04013"), MainDashBoardActivity::class.java)
        waitUntil("the student's name") { text(dashboard, R.id.student_name) == "Ali Raza" }
        // The student row whose barcode is the card now holds this device's push token.
        assertEquals(token, server.school.find("students", "barcode" to "04013")!!.str("token"))
    }

    @Test
    fun `a teacher's or admin's card sends the push token as password, and the server's refusal is shown`() {
        for ((role, card) in listOf("teacher" to "04011", "admin" to "0401admin")) {
            val scanner = scan(role, card)
            waitUntil("the server's answer") { lastToast() == "Invalid ID or password" }
            // The refusal must leave the scanner without starting a dashboard.
            assertNull(shadowOf(scanner).nextStartedActivity)
            // The toasts are cleared so that the next role's wait cannot pass on this role's
            // message.
            ShadowToast.reset()
        }
    }
}
