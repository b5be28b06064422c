/*
 * Drives the admin's student-information screens under Robolectric, checking what they show
 * against the school data in server.school. Each test enters the tile list through info(), taps a
 * tile by its position and checks the screen that opens. The tests cover the counts on the tiles,
 * the bottom-sheet filter, changing a student's photo from the gallery, the search box, replies to
 * applications and replies to parent suggestions. Where a tap sends something to the server, the
 * test polls server.school with waitUntil, because the request finishes after the click returns.
 * The expected numbers rest on the seeded data: four students in the total list, two male, two
 * female and one withdrawn.
 */
package com.ixmedor.admin

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.ixmedor.AdminModule.UI.DiaryActivity
import com.ixmedor.AdminModule.UI.StudentInfo.ApplicationsActivity
import com.ixmedor.AdminModule.UI.StudentInfo.FemaleStudentsActivity
import com.ixmedor.AdminModule.UI.StudentInfo.MaleStudentsActivity
import com.ixmedor.AdminModule.UI.StudentInfo.ParentSuggestionsActivity
import com.ixmedor.AdminModule.UI.StudentInfo.StudentsInfoActivity
import com.ixmedor.AdminModule.UI.StudentInfo.TotalStudentActivity
import com.ixmedor.AdminModule.UI.StudentInfo.WithdrawStudentsActivity
import com.ixmedor.R
import com.ixmedor.stubs.obj
import com.ixmedor.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** A5: the student-information tiles, their lists, filters and replies. */
class StudentInfoTest : AdminTest() {

    /** Puts a photo in the device's gallery, as a user's earlier picture, and returns its address there. */

    private fun info(): StudentsInfoActivity {
        // Every test starts here, so the tile positions used below follow the screen classes they
        // open: 0 total, 1 male, 2 female, 3 withdrawn, 4 applications, 5 suggestions and 6 diary.
        // Changing the tile order breaks every test.
        val info = open(dashboard(), R.id.student_info, StudentsInfoActivity::class.java)
        // Expects all seven tiles before returning, so callers can tap any position at once.
        rows(info, R.id.student_info, 7)
        return info
    }

    @Test
    fun `the tiles count the campus's students and open their lists`() {
        val info = info()
        // Tile 0 carries the total count and tile 3 the withdrawn count, and both are shown as
        // text.
        assertEquals("4", rowText(info, R.id.student_info, 0, R.id.student_count))
        assertEquals("1", rowText(info, R.id.student_info, 3, R.id.student_count))
        // The male and female lists hold two each, which adds up to the total of four on tile 0.
        rows(tap(info, R.id.student_info, 0, TotalStudentActivity::class.java), R.id.student_info_list, 4)
        rows(tap(info, R.id.student_info, 1, MaleStudentsActivity::class.java), R.id.student_info_list, 2)
        rows(tap(info, R.id.student_info, 2, FemaleStudentsActivity::class.java), R.id.student_info_list, 2)
        val withdrawn = tap(info, R.id.student_info, 3, WithdrawStudentsActivity::class.java)
        rows(withdrawn, R.id.student_info_list, 1)
        // List rows put "Name:" and two spaces before the name, so the expected text must keep
        // that exact spacing.
        assertEquals("Name:  Usman Tariq", rowText(withdrawn, R.id.student_info_list, 0, R.id.student_name))
        // The diary tile opens a screen that reuses the student_info list id and shows three
        // entries.
        rows(tap(info, R.id.student_info, 6, DiaryActivity::class.java), R.id.student_info, 3)
    }

    @Test
    fun `the bottom sheet's filters reach the list of current students`() {
        val all = tap(info(), R.id.student_info, 0, TotalStudentActivity::class.java)
        rows(all, R.id.student_info_list, 4)
        click(all, R.id.btnBottomSheetModal)
        // The sheet is a DialogFragment added under the tag "122". Its view exists only once the
        // fragment transaction has run, so the test waits for it before looking inside.
        waitUntil("the sheet") { all.supportFragmentManager.findFragmentByTag("122")?.view != null }
        // requireDialog throws when the fragment has no dialog, which the wait above rules out.
        val sheet = (all.supportFragmentManager.findFragmentByTag("122") as DialogFragment).requireDialog()
        // Entry 1 of this spinner and entry 2 of the gender spinner together narrow the four
        // students to one.
        select(sheet.findViewById<AdapterView<*>>(R.id.spinner_view), 1)
        select(sheet.findViewById<AdapterView<*>>(R.id.gender_sapinner), 2)
        sheet.findViewById<android.view.View>(R.id.show_students).performClick()
        // The filter starts a new TotalStudentActivity instead of refreshing this one, so the
        // filtered rows are read from the next screen.
        val filtered = next(all, TotalStudentActivity::class.java)
        rows(filtered, R.id.student_info_list, 1)
        assertEquals("Name:  Zainab Iqbal", rowText(filtered, R.id.student_info_list, 0, R.id.student_name))
    }

    @Test
    fun `a student's photo is changed from the list with a gallery pick`() {
        val all = tap(info(), R.id.student_info, 0, TotalStudentActivity::class.java)
        rows(all, R.id.student_info_list, 4)
        // Both permissions are granted before the tap, so the flow runs as it would for a user who
        // has already allowed them.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row(all, R.id.student_info_list, 0).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.update_photo).performClick()
        // Item 0 of the choice dialog leads to the gallery, as the ACTION_PICK check below
        // confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Robolectric records the request for a result instead of launching another app, so the
        // test takes that request and answers it itself.
        val pick = shadowOf(all).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The reply carries the gallery photo's URI as its data, the way a picker returns a
        // choice.
        shadowOf(all).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryPhoto("ali.jpg")))
        waitUntil("the photo") { lastToast() == "Picture updated" }
        val image = server.school.find("students", "id" to "1")!!.str("image")
        // The student's stored image path must end with the name of a file the server received,
        // which ties the database row to the upload.
        assertTrue(server.school.files.keys.any { image.endsWith(it) })
    }

    @Test
    fun `the search finds students by name, then by enrollment number`() {
        val all = tap(info(), R.id.student_info, 0, TotalStudentActivity::class.java)
        rows(all, R.id.student_info_list, 4)
        // A name fragment keeps two of the four rows.
        type(all, R.id.search_student, "raza")
        rows(all, R.id.student_info_list, 2)
        // The new text replaces the old query, and a digit string matches the enrollment number,
        // leaving one row.
        type(all, R.id.search_student, "1016")
        rows(all, R.id.student_info_list, 1)
        assertEquals("Name:  Zainab Iqbal", rowText(all, R.id.student_info_list, 0, R.id.student_name))
    }

    @Test
    fun `an application gets a reply only with its text, and a rejection is kept`() {
        val applications = tap(info(), R.id.student_info, 4, ApplicationsActivity::class.java)
        rows(applications, R.id.student_info_list, 2)
        // The order of the two applications is not fixed, so both positions are searched for the
        // pending one by name.
        val pending = (0..1).first { rowText(applications, R.id.student_info_list, it, R.id.student_name) == "Sara Raza" }
        row(applications, R.id.student_info_list, pending).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Sending with the reply still empty only shows the enter_reply toast.
        dialog.findViewById<android.view.View>(R.id.update_Send).performClick()
        assertEquals(context.getString(R.string.enter_reply), lastToast())
        // With the reject box ticked, the send stores status 2.
        dialog.findViewById<CheckBox>(R.id.reject_checkBox).performClick()
        dialog.findViewById<EditText>(R.id.Reply_App_Admin).setText("Please come to the office first")
        dialog.findViewById<android.view.View>(R.id.update_Send).performClick()
        // Once the reply is no longer empty, the send has reached the server, so the status can be
        // checked after this point.
        waitUntil("the reply") { server.school.find("applications", "id" to "2")!!.str("reply") != "" }
        assertEquals("2", server.school.find("applications", "id" to "2")!!.str("status"))
        assertEquals("Please come to the office first", server.school.find("applications", "id" to "2")!!.str("reply"))
    }

    @Test
    fun `a pending parent suggestion gets the admin's reply`() {
        // Adds a pending suggestion with status 0 and an empty reply. The list then holds the
        // seeded suggestion plus this one, and the test expects the new one to get id 2.
        server.school.insert("suggestions", obj("student_id" to "3", "subject" to "Canteen", "suggestion" to "Please sell fresh fruit.",
            "reply" to "", "date" to server.school.today.toString(), "time" to "08:00", "status" to "0"))
        val suggestions = tap(info(), R.id.student_info, 5, ParentSuggestionsActivity::class.java)
        rows(suggestions, R.id.student_info_list, 2)
        // Row 0 is tapped but the reply is checked on id 2, so the test relies on the new
        // suggestion being listed first.
        row(suggestions, R.id.student_info_list, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.reply_application).setText("Fruit is on sale from Monday")
        dialog.findViewById<android.view.View>(R.id.update_chapter).performClick()
        waitUntil("the reply") { server.school.find("suggestions", "id" to "2")!!.str("reply") == "Fruit is on sale from Monday" }
    }
}
