/*
 * Covers the lecture materials of the topic Past tense: gallery images with captions, recorded
 * audio and written note slides. A local S3Server is started before each test and shut down after
 * it. The storage and recording permissions are granted up front, so the screens find them already
 * held. Each uploaded file is compared byte for byte with what the S3 stub stored in the campus's
 * bucket. The topic record's images, audios and notes lists are then checked for the new entry.
 */
package com.ixmedor.tclassroom

import android.Manifest
import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Audio.AudiosActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Images.AddNoteToImagesActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Images.ImagesActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Images.ImagesSlideShowActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Notes.NotesCreationActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Notes.SlidesSelectionActivity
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** K3: the lecture of the topic Past tense: images with captions and recorded audio uploaded through S3, note slides. */
class LectureTest : TClassroomTest() {


    /**
     * Created afresh in startS3 for each test and shut down in stopS3.
     */
    private lateinit var s3: S3Server

    @Before
    fun startS3() {
        s3 = S3Server().apply { start() }
        // The cast holds because the test context is the Application, whose shadow can grant
        // permissions directly.
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stopS3() = s3.shutdown()

    /**
     * Read from campus 1 on each use; both the S3 key and the expected public URL are built from
     * it.
     */
    private val bucket get() = server.school.campus("1").str("bucket")

    /**
     * Topic 1 is Past tense, the topic pastTense() opens; it is read again after each change so
     * the latest lists are seen.
     */
    private fun topic() = record("topics", "id" to "1")!!

    /** The caption screen of the lecture's images, with [photo], the gallery's only picture, picked. */
    private fun captions(photo: File): AddNoteToImagesActivity {
        // Clearing first leaves photo as the only file, which makes it the gallery's only picture;
        // the list is filled before the provider is set up under the MediaStore authority.
        Pictures.files.apply { clear(); add(photo) }
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
        val lecture = pastTense()
        // Row 0 of the study resources opens the image gallery; the audio test uses row 1 and the
        // note slides row 2.
        row(lecture, R.id.study_resourceslist, 0).performClick()
        val gallery = next(lecture, ImagesActivity::class.java)
        // The single picture is selected, then Next carries the selection to the caption screen.
        row(gallery, R.id.galleryImages_list, 0).performClick()
        click(gallery, R.id.next)
        return next(gallery, AddNoteToImagesActivity::class.java)
    }

    @Test
    fun `K3 images picked from the gallery are captioned, uploaded and sent as the topic's lecture`() {
        // Three bytes are enough, since the uploaded copy is only compared byte for byte and never
        // decoded as an image.
        val photo = File(context.cacheDir, "verbs.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val notes = captions(photo)
        row(notes, R.id.galleryImages_list, 0).performClick()
        dialog().findViewById<EditText>(R.id.add_text).setText("Regular verbs end in -ed")
        dialog().findViewById<Button>(R.id.add_text_to_image).performClick()
        click(notes, R.id.next)
        val slides = next(notes, ImagesSlideShowActivity::class.java)
        click(slides, R.id.upload_lecture)
        // The limit of 30 covers both the S3 upload and the save to the school server; the slide
        // screen finishing is the sign that both are done.
        waitUntil("the upload and the lecture", 30) { slides.isFinishing }
        // The image is stored under Topic_Images in the bucket with its original file name.
        assertArrayEquals(photo.readBytes(), s3.file("$bucket/Topic_Images/verbs.png").readBytes())
        val image = topic().list("images").last()
        // The stored URL names the bucket as the host in the eu-west-1 region, and the caption is
        // saved beside it.
        assertEquals(listOf("https://$bucket.s3-eu-west-1.amazonaws.com/Topic_Images/verbs.png", "Regular verbs end in -ed"),
            listOf(image.str("Image_Url"), image.str("Image_Tex")))
    }

    @Test
    fun `K3 a refused save of the uploaded images says so, and upload tries the save again`() {
        val notes = captions(File(context.cacheDir, "verbs.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        click(notes, R.id.next)
        val slides = next(notes, ImagesSlideShowActivity::class.java)
        server.shutdown()                                     // the school's server now answers 503
        // Two rounds check that a refused save leaves the screen usable; the toast is reset each
        // round, so the second message must come from the second press.
        for (attempt in 1..2) {
            ShadowToast.reset()
            click(slides, R.id.upload_lecture)
            waitUntil("the message", 30) { lastToast() == context.getString(R.string.contact_to_developerteam) }
        }
        // After both refusals the slide screen must still be open for another try.
        assertEquals(false, slides.isFinishing)
    }

    @Test
    fun `K3 recorded audio is uploaded, and note slides are written and sent`() {
        // The recording goes into School under external storage, and the audio list must show
        // exactly this one file.
        val recording = File(Environment.getExternalStorageDirectory(), "School/verbs.mp3").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(4, 5, 6)) }
        // Robolectric's retriever has no duration of its own, so 130000 milliseconds is registered
        // for this path before the audio screen reads it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.parse(recording.path)),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "130000")
        val lecture = pastTense()
        row(lecture, R.id.study_resourceslist, 1).performClick()
        val audios = next(lecture, AudiosActivity::class.java)
        assertEquals(1, rows(audios, R.id.audios_list))
        click(audios, R.id.upload_classroom)
        waitUntil("the upload and the lecture", 30) { audios.isFinishing }
        assertArrayEquals(byteArrayOf(4, 5, 6), s3.file("$bucket/Topic_Audios/verbs.mp3").readBytes())
        val audio = topic().list("audios").last()
        assertEquals(listOf("https://$bucket.s3-eu-west-1.amazonaws.com/Topic_Audios/verbs.mp3", "verbs.mp3", "Tenses"),
            listOf(audio.str("Audio_Url"), audio.str("Audio_Name"), audio.str("Chapter_Name")))
        // The local recording must be deleted after a successful upload.
        assertEquals(false, recording.exists())

        row(lecture, R.id.study_resourceslist, 2).performClick()
        val selection = next(lecture, SlidesSelectionActivity::class.java)
        row(selection, R.id.slides_list, 3).performClick()
        click(selection, R.id.next)
        next(selection, NotesCreationActivity::class.java).finish()   // back to the selection, then Next again
        // Next is pressed again after the first creation screen closed, so the selection must
        // still be held on return.
        click(selection, R.id.next)
        val creation = next(selection, NotesCreationActivity::class.java)
        // The add_text button is looked up inside the pager, on a page the pager has already
        // built.
        creation.findViewById<ViewPager>(R.id.viewpager).findViewById<View>(R.id.add_text).performClick()
        dialog().findViewById<EditText>(R.id.notes_title).setText("Regular verbs")
        dialog().findViewById<EditText>(R.id.notes_description).setText("Add -ed: walk, walked.")
        dialog().findViewById<Button>(R.id.save_chapter).performClick()
        // The count before the upload is kept, so the check below needs exactly one more note.
        val notes = topic().list("notes").size
        click(creation, R.id.upload_lecture)
        closed(creation)
        assertEquals(notes + 1, topic().list("notes").size)
        // The note is stored as one JSON object with background colour, text and heading; the
        // comparison is on the exact string, so key order counts too.
        assertEquals("""{"Notes_Background_Color":"#DFD7FF","Notes_Text":"Add -ed: walk, walked.","Notes_Heading":"Regular verbs"}""",
            topic().list("notes").last().toString())
    }
}
