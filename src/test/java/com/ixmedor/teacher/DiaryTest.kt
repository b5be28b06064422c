/*
 * Tests the teacher's diary from dashboard tile 6: writing an entry with gallery pictures, editing
 * its subject and date, deleting it, and reading and commenting on students' submissions. The
 * helpers homework and submissions tap a homework inside a date row's nested list; submissions
 * first switches to the submitted tab. Each test starts from server.school's diary and
 * diary_replies rows and checks the row it changed, either by id or as the last row.
 */
package com.ixmedor.teacher

import android.Manifest
import android.app.Application
import android.provider.MediaStore
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixmedor.Pictures
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.GalleryImagesListActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.ClassesActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.CreateDairyActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.DiaryActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.SelectedStudentDiaryActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.StudentsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.SubmittedDiaryStudentsActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.UpdateDiaryActivity
import com.ixmedor.stubs.obj
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** T13 the diary: create, edit, the students' submissions and the teacher's comment. */
class DiaryTest : TeacherTest() {

    /** Taps homework [position] of the diary's date [date] (newest first: the 14th's, then the 13th's). */
    private fun homework(diary: DiaryActivity, date: Int, position: Int = 0) {
        // Each date row of the diary list holds its own rvHeadlines list. The tap goes to the
        // selected_DIARY view inside the chosen homework, not to the row itself.
        val day = row(diary, R.id.diary_list, date)
        row(day.findViewById<RecyclerView>(R.id.rvHeadlines), position).findViewById<View>(R.id.selected_DIARY).performClick()
    }

    /** The students' submissions of the diary's homework of date [date], as the submitted tab lists them. */
    private fun submissions(date: Int): SubmittedDiaryStudentsActivity {
        val diary = tile(6, DiaryActivity::class.java)
        // Switching to the submitted tab reloads the diary list, and the homework is tapped only
        // after settled returns.
        click(diary, R.id.sumbitted_dairy)
        settled()
        homework(diary, date)
        return next(diary, SubmittedDiaryStudentsActivity::class.java)
    }

    @Test
    fun `T13 a diary entry is written for a class with two pictures`() {
        // Pictures.files is cleared and given two 2-byte files in the cache directory. Pictures is
        // then registered under MediaStore's authority, so the gallery screen's media queries
        // reach it and list exactly these two.
        Pictures.files.apply { clear(); addAll(listOf("words.png", "verbs.png").map { File(context.cacheDir, it).apply { writeBytes(byteArrayOf(1, 2)) } }) }
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val diary = tile(6, DiaryActivity::class.java)
        click(diary, R.id.create_diary)
        val classes = next(diary, ClassesActivity::class.java)
        row(classes, R.id.exams_list, 0).performClick()
        val students = next(classes, StudentsActivity::class.java)
        assertEquals(2, rows(students, R.id.students_list))
        click(students, R.id.next)
        val create = next(students, CreateDairyActivity::class.java)
        select(create, R.id.spinner_view)
        type(create, R.id.diary_titlee, "Spelling")
        type(create, R.id.diary_description, "Learn the words of page 12.")
        click(create, R.id.save_Diary)
        // Title and description are filled, yet the first save is refused with this toast while no
        // date has been picked.
        assertEquals(context.getString(R.string.write_title_description), lastToast())
        click(create, R.id.datee)
        pickDate(LocalDate.now().plusDays(1))
        click(create, R.id.add_images)
        val gallery = next(create, GalleryImagesListActivity::class.java)
        row(gallery, R.id.galleryImages_list, 0).performClick()
        row(gallery, R.id.galleryImages_list, 1).performClick()
        click(gallery, R.id.done)
        // Robolectric routes no result between activities, so the gallery's result code and intent
        // are passed to the create screen by hand.
        shadowOf(create).receiveResult(gallery.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        click(create, R.id.save_Diary)
        waitUntil("the diary to be saved") { create.isFinishing }
        val saved = server.school.rows("diary").last()
        assertEquals(listOf("1", "1", "Spelling", LocalDate.now().plusDays(1).toString()),
            listOf(saved.text("section_id"), saved.text("subject_id"), saved.text("title"), saved.text("date")))
        // The images keep the order in which they were tapped: words.png from row 0, then
        // verbs.png.
        assertEquals(listOf("words.png", "verbs.png"), saved.getAsJsonArray("images").map { it.asString.substringAfterLast('/') })
    }

    @Test
    fun `T13 an edited entry keeps its subject`() {
        // Inserts an entry of teacher 2 for subject 3, dated today, which the other credentials
        // then open as the newest homework.
        server.school.insert("diary", obj("section_id" to "1", "subject_id" to "3", "teacher_id" to "2", "date" to LocalDate.now().toString(),
            "title" to "Science homework", "notification" to "Draw a plant.", "images" to listOf<String>()))
        val diary = tile(6, DiaryActivity::class.java, "04012", "bilal12")
        homework(diary, 0)
        val update = next(diary, UpdateDiaryActivity::class.java)
        val subjects = update.findViewById<Spinner>(R.id.spinner_view)
        waitUntil("the subjects") { (subjects.adapter?.count ?: 0) == 3 }   // Mathematics, Science, Mathematics
        // Selecting the spinner's current position again must leave Science, the entry's subject,
        // chosen, and the update must keep subject_id 3.
        select(update, R.id.spinner_view, subjects.selectedItemPosition)
        assertEquals("Science", subjects.selectedItem.toString())
        click(update, R.id.update_diary)
        waitUntil("the diary to be saved") { update.isFinishing }
        assertEquals("3", server.school.rows("diary").last().text("subject_id"))
    }

    @Test
    fun `T13 an entry's date is changed to the picked day`() {
        val diary = tile(6, DiaryActivity::class.java)
        homework(diary, 0)
        val update = next(diary, UpdateDiaryActivity::class.java)
        // minusMonths may shorten the day to fit a shorter month, but withDayOfMonth(15) then sets
        // the 15th, which every month has.
        val day = LocalDate.now().minusMonths(1).withDayOfMonth(15)
        click(update, R.id.datee)
        pickDate(day)
        assertEquals(day.toString(), text(update, R.id.datee))
        click(update, R.id.update_diary)
        waitUntil("the diary to be saved") { update.isFinishing }
        // The diary row with id 3 is the newest homework of the default teacher, opened above.
        assertEquals(day.toString(), record("diary", "id" to "3").text("date"))
    }

    @Test
    fun `T13 an entry is deleted after the teacher confirms`() {
        val diary = tile(6, DiaryActivity::class.java)
        homework(diary, 0)
        val update = next(diary, UpdateDiaryActivity::class.java)
        click(update, R.id.delete_Diary)
        answer()
        waitUntil("the diary to be deleted") { update.isFinishing }
        assertEquals(null, server.school.find("diary", "id" to "3"))
    }

    @Test
    fun `T13 a submitted entry shows the student's pictures and gets the teacher's comment`() {
        // The pictures as the student's diary screen sends them (S8)
        server.school.find("diary_replies", "id" to "2")!!.add("images", JsonParser.parseString("""[{"Link":"${server.url}/uploads/words.png"}]"""))
        val submitted = submissions(0)
        row(submitted, R.id.student_list, 0).performClick()
        val student = next(submitted, SelectedStudentDiaryActivity::class.java)
        assertEquals("I read chapter 6; the new words are in my notebook.", text(student, R.id.student_diary_cmments))
        // The reply's one image, added above as a Link object, fills one row of the images list.
        assertEquals(1, rows(student, R.id.selected_images_list))
        type(student, R.id.teacher_feedback, "Good list.")
        click(student, R.id.save_feedback)
        waitUntil("the comment to be saved") { student.isFinishing }
        assertEquals("Good list.", record("diary_replies", "id" to "2").text("teacher_comments"))
    }

    @Test
    fun `T13 an entry not submitted or already commented opens nothing`() {
        // submissions(1) opens the older date's homework. Its first student already has a comment,
        // and its second, Hamza Khan, sent nothing; the name and the message are joined with no
        // space.
        val submitted = submissions(1)
        row(submitted, R.id.student_list, 0).performClick()
        assertEquals(context.getString(R.string.already_save_comments), lastToast())
        row(submitted, R.id.student_list, 1).performClick()
        assertEquals("Hamza Khan" + context.getString(R.string.diary_not_submitted), lastToast())
    }
}
