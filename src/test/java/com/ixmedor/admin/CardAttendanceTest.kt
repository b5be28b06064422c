/*
 * Drives the card scanning screen without a camera. scan() takes the screen's codeScanner and
 * hands it a decoded QR result, as if a card had been read. The test scans an unknown card and
 * then a known one. It checks the error and success panels, the student's details and today's mark
 * in the server's attendance table.
 */
package com.ixmedor.admin

import android.Manifest
import android.app.Application
import android.view.View
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.ixmedor.AdminModule.UI.ScannBarcodeActivity
import com.ixmedor.R
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.YearMonth

/** A2: the admin scans students' cards, and each known card marks its student present today. */
class CardAttendanceTest : AdminTest() {

    private fun scan(screen: ScannBarcodeActivity, card: String) {
        // codeScanner is private, so it is read by reflection; the cast throws if the field holds
        // null or another type.
        val scanner = ScannBarcodeActivity::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }.get(screen) as CodeScanner
        scanner.onDecoded(Result(card, null, null, BarcodeFormat.QR_CODE))
    }

    @Test
    fun `an unknown card shows the error panel and a known card marks the student present`() {
        // The camera permission is granted on the application before the scanner screen opens.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        val screen = open(dashboard(), R.id.attendance_by_card, ScannBarcodeActivity::class.java)

        scan(screen, "99999")
        waitUntil("the server's message") { lastToast() == "No student has this card" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.wrong).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.success).visibility)

        click(screen, R.id.scanner_view)
        scan(screen, "04015")
        waitUntil("the student's details") { text(screen, R.id.name) == "Hamza Khan" }
        assertText("Class 5", screen, R.id.classs)
        assertText("A", screen, R.id.section)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.success).visibility)
        val today = server.school.today
        // The month row of student 3 must exist, or the !! throws.
        val month = server.school.find("attendance", "student_id" to "3", "month" to YearMonth.from(today).toString())!!
        // Its days string has one character per day, so today is at dayOfMonth - 1; the 7th is
        // index 6.
        assertEquals('P', month.str("days")[today.dayOfMonth - 1])
    }
}
