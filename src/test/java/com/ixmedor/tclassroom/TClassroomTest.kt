package com.ixmedor.tclassroom

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixmedor.AppTest
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherDashoardActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.ChaptersActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.SubjectsActvitiy
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.TopicLectureCreationActivity
import com.ixmedor.stubs.str
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowDialog

/** The teacher classroom's tests: each starts from the app's start, logged in as the demo teacher Ayesha Malik. */
abstract class TClassroomTest : AppTest() {

    /**
     * Robolectric tells a spinner's listener of setSelection(position) at once and with no selected view; the
     * classroom's listeners take a view, as on a device, where the listener hears of it at the next layout.
     */
    @Before
    fun spinnersAsOnDevice() { System.setProperty(SPINNERS, "true") }

    @After
    fun spinnersAsRobolectric() { System.clearProperty(SPINNERS) }

    /** Logs in, taps the classroom on the dashboard and picks English (Class 5): its chapters. */
    fun chapters(): ChaptersActivity {
        val dashboard = login("teacher", "04011", "asd", TeacherDashoardActivity::class.java)
        click(dashboard, R.id.teacher_zamaclassroom)
        val subjects = next(dashboard, SubjectsActvitiy::class.java)
        row(subjects, R.id.subject_list, 0).performClick()
        return next(subjects, ChaptersActivity::class.java)
    }

    /** The chapters of English with the first (Tenses) opened, and the row of its topic at [position]. */
    fun topicRow(chapters: ChaptersActivity, position: Int): View {
        row(chapters, R.id.chapters_topics_list, 0).findViewById<View>(R.id.select_subject).performClick()
        return row(row(chapters, R.id.chapters_topics_list, 0).findViewById(R.id.rvHeadlines), position)
    }

    /** The lecture screen of the topic Past tense (English, Tenses), opened by a tap on its title. */
    fun pastTense(): TopicLectureCreationActivity {
        val chapters = chapters()
        topicRow(chapters, 0).findViewById<View>(R.id.tvTitle).performClick()
        return next(chapters, TopicLectureCreationActivity::class.java)
    }

    /** The list [id] of [activity] once it shows [count] rows or more. */
    fun list(activity: Activity, id: Int, count: Int = 1): RecyclerView {
        val list = activity.findViewById<RecyclerView>(id)
        waitUntil("$count rows") { (list.adapter?.itemCount ?: 0) >= count }
        return list
    }

    fun rows(activity: Activity, id: Int): Int = activity.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    fun row(activity: Activity, id: Int, position: Int): View = row(list(activity, id, position + 1), position)

    /** The view of row [position] of a list, laid out as the screen would show it. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lays the screen out, so that its spinners tell their listeners the selection. */
    fun layout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        waitUntil { true }
    }

    /** The dialog that the screen has just shown. */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Presses [button] of the alert dialog that the screen has just shown. */
    fun answer(button: Int = DialogInterface.BUTTON_POSITIVE) = (dialog() as AlertDialog).getButton(button).performClick()

    /** Waits until [activity] has finished (it closes once the server has taken the change). */
    fun closed(activity: Activity) = try {
        waitUntil("${activity.javaClass.simpleName} to close") { activity.isFinishing }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; last toast: ${lastToast()}")
    }

    fun record(table: String, vararg match: Pair<String, String>): JsonObject? = server.school.find(table, *match)

    fun JsonObject.text(key: String) = str(key)

    companion object {
        const val SPINNERS = "robolectric.useRealSpinnerSelection"
    }
}
