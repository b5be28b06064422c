/*
 * Submits the online admission form opened from the login screen. An S3 stub is started and
 * stopped around each test to receive the photo upload. The photo is put in the gallery and
 * returned to the form's pick request. The tests check the uploaded bytes, the pre-admission row
 * kept by the school server, and the messages shown for a missing field or a missing photo.
 */
package com.ixmedor.rootextras

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.widget.Spinner
import com.ixmedor.AppTest
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.OnlineAdmissionActivity
import com.ixmedor.R
import com.ixmedor.stubs.S3Server
import com.ixmedor.stubs.str
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** R6: the online admission form, with a photo from the gallery uploaded, sent as a pre-admission of the picked school and class. */
class OnlineAdmissionTest : AppTest() {

    /**
     * Set in startS3 before each test and shut down after it, so every test gets a fresh store.
     */
    private lateinit var s3: S3Server

    @Before
    fun startS3() {
        s3 = S3Server().apply { start() }
    }

    @After
    fun stopS3() = s3.shutdown()

    /** The admission form, opened from the login screen, once the school's classes have loaded. */
    private fun admissionForm(): OnlineAdmissionActivity {
        val login = start(LoginSelectionActivity::class.java)
        click(login, R.id.online_admission)
        val form = next(login, OnlineAdmissionActivity::class.java)
        // The wait ends only once the spinner holds the school's two classes.
        waitUntil("the school's classes") { form.findViewById<Spinner>(R.id.classes_spinner).adapter?.count == 2 }
        return form
    }

    private fun fill(form: Activity, vararg skip: Int) {
        val fields = mapOf(R.id.student_name to "Omar Farooq", R.id.father_name to "Farooq Ali", R.id.contact_number to "0300-7778899",
            R.id.address to "12 Canal Road, Lahore", R.id.CNIC_number to "35202-1111111-1")
        // Any field whose ID is in skip is typed empty, so the form can be sent with one field
        // blank.
        for ((id, value) in fields) type(form, id, if (id in skip) "" else value)
    }

    /** Puts a photo in the gallery and picks it with the form's photo button; returns the photo's path. */
    private fun pickPhoto(form: Activity): String {
        val uri = galleryPhoto("omar.jpg")
        // The photo's file path is read from the DATA column, so its bytes and name can be checked
        // after the upload.
        val path = context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // Storage permission is granted first, so the photo button starts the pick request at
        // once.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(form, R.id.profile_picture)
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The pick returns RESULT_OK with the gallery photo's URI, as a chosen picture would.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        return path
    }

    @Test
    fun `the form with a photo is kept as a pre-admission to the picked class`() {
        val form = admissionForm()
        // Robolectric's spinner hands the listener no view unless it selects as the platform does.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            form.findViewById<Spinner>(R.id.classes_spinner).setSelection(1)
            // Idling the main looper runs the selection listener before the form is filled.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        fill(form)
        val photo = File(pickPhoto(form))
        click(form, R.id.submit_form)
        // The upload and the server call take longer, so the wait is given 30.
        waitUntil("the upload and the server's answer", 30) { lastToast() == "Admission form submitted" }
        val bucket = server.school.campus("1").str("bucket")
        // The file stored under the campus bucket's New_Admission_Students key must hold the
        // gallery photo's bytes.
        assertArrayEquals(photo.readBytes(), s3.file("$bucket/New_Admission_Students/${photo.name}").readBytes())
        // Exactly one pre-admission row must exist, or single() fails.
        val kept = server.school.rows("pre_admissions").single()
        // Class index 1 in the spinner gives class_id 2. The image column holds the bucket's
        // public URL of the uploaded photo.
        assertEquals(listOf("Omar Farooq", "Farooq Ali", "35202-1111111-1", "2", "1",
            "https://$bucket.s3-eu-west-1.amazonaws.com/New_Admission_Students/${photo.name}"),
            listOf("name", "father_name", "cnic", "class_id", "client_id", "image").map { kept.str(it) })
    }

    @Test
    fun `each field of the form and the photo are required`() {
        val form = admissionForm()
        // Each field is left blank in turn, with the others filled, and each attempt must get the
        // mandatory-fields toast.
        for (field in listOf(R.id.student_name, R.id.father_name, R.id.contact_number, R.id.address, R.id.CNIC_number)) {
            fill(form, field)
            ShadowToast.reset()
            click(form, R.id.submit_form)
            assertEquals(context.getString(R.string.all_field_mandatory), lastToast())
        }
        fill(form)
        click(form, R.id.submit_form)
        // With every field filled but no photo picked, the form asks for an image.
        assertEquals(context.getString(R.string.select_image), lastToast())
    }
}
