/*
 * Tests the homework diary, tile 6: opening a pending entry, submitting a note with a gallery
 * picture uploaded to a local S3 stub, refusing a submission without a note, and viewing a
 * submitted entry with the teacher's remarks. A fresh S3Server is started before each test and
 * shut down after it, so uploads never cross tests. The pending helper reaches the first entry
 * through two nested lists, and both tests begin by tapping it.
 */
package com.ixmedor.student

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.DiaryActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.GalleryImagesListActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.SelectedDiaryViewActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.SubmitDiaryActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.SubmittedDiaryViewActivity
import com.ixmedor.stubs.S3Server
import com.ixmedor.stubs.list
import com.ixmedor.stubs.str
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import com.ixmedor.Pictures
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DiaryTest : StudentTest() {


    private lateinit var s3: S3Server

    @Before
    fun startS3() {
        s3 = S3Server().apply { start() }
    }

    @After
    fun stopS3() = s3.shutdown()

    /**
     * The diary list's first row is a section holding its own RecyclerView; the first row of that
     * inner list is the first pending entry.
     */
    private fun pending(diary: DiaryActivity): View {
        val section = row(diary, R.id.diary_list, 0)
        return row(section.findViewById<RecyclerView>(R.id.recyclerView), 0).findViewById(R.id.selected_diary)
    }

    @Test
    fun `S8 a homework note with a picture from the gallery is uploaded and submitted`() {
        val photo = File(context.cacheDir, "homework.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // Pictures is registered below as the provider for the MediaStore authority, so the
        // gallery screen sees exactly this one file.
        Pictures.files.apply { clear(); add(photo) }
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val diary = tile(6, DiaryActivity::class.java)
        loaded()
        pending(diary).performClick()
        val entry = next(diary, SelectedDiaryViewActivity::class.java)
        assertEquals("Mathematics homework", text(entry, R.id.diary_title))
        click(entry, R.id.submit_current_diary)
        val submit = next(entry, SubmitDiaryActivity::class.java)

        click(submit, R.id.add_images)
        val gallery = next(submit, GalleryImagesListActivity::class.java)
        assertEquals(1, count(gallery, R.id.galleryImages_list))
        row(gallery, R.id.galleryImages_list, 0).performClick()
        click(gallery, R.id.done)
        // The gallery's result is delivered to the submit screen by hand, with the code and intent
        // the gallery set when done was tapped.
        shadowOf(submit).receiveResult(gallery.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        assertEquals(1, count(submit, R.id.selected_images_list))

        type(submit, R.id.diary_notes, "Done, all five questions.")
        click(submit, R.id.send)
        // This wait covers both the upload and the submission, and is given 30 as its limit.
        waitUntil("the upload and the submission", 30) { submit.isFinishing }
        val bucket = ali.let { server.school.campus(it.str("campus_id")).str("bucket") }
        // The uploaded object is keyed by the campus bucket, a fixed folder and the file's name,
        // and must hold the same bytes as the picked photo.
        assertArrayEquals(photo.readBytes(), s3.file("$bucket/Student_Homework_Images/homework.png").readBytes())
        val reply = server.school.where("diary_replies", "student_id" to ali.str("id")).last()
        assertEquals("Done, all five questions.", reply.str("comments"))
        // The stored link is built from the same bucket on the eu-west-1 S3 host, so the reply
        // points to the uploaded object.
        assertEquals("https://$bucket.s3-eu-west-1.amazonaws.com/Student_Homework_Images/homework.png", reply.list("images")[0].str("Link"))
    }

    @Test
    fun `S8 a note is needed, and submitted entries open with the teacher's comments`() {
        val diary = tile(6, DiaryActivity::class.java)
        loaded()
        pending(diary).performClick()
        val entry = next(diary, SelectedDiaryViewActivity::class.java)
        click(entry, R.id.submit_current_diary)
        val submit = next(entry, SubmitDiaryActivity::class.java)
        click(submit, R.id.send)
        assertEquals(context.getString(R.string.write_your_note), lastToast())

        click(diary, R.id.sumbitted_dairy)
        row(diary, R.id.sumbitted_dairy_list, 0).performClick()
        val submitted = next(diary, SubmittedDiaryViewActivity::class.java)
        assertEquals("Done, sentences attached.", text(submitted, R.id.student_notes))
        assertEquals("Well written.", text(submitted, R.id.teacher_remarks))
    }
}
