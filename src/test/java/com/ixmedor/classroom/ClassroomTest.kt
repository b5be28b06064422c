package com.ixmedor.classroom

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AppTest
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.StudentModule.ZamaClassRoom.ZamClassRoomActivity
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog

/** The student classroom's tests: each starts from the app's start, logged in as the demo student. */
abstract class ClassroomTest : AppTest() {

    /** Logs Ali Raza in and taps the classroom tile, whose Practice tab loads his class's subjects. */
    fun classroom(): ZamClassRoomActivity {
        val dashboard = login("student", "04013", "789", MainDashBoardActivity::class.java)
        click(dashboard, R.id.zamaclassroom)
        val classroom = next(dashboard, ZamClassRoomActivity::class.java)
        waitUntil("the subjects") { count(classroom, R.id.practice_subjects_list) > 0 }
        return classroom
    }

    /** Waits until the screen's progress dialog is gone: the server has answered. */
    fun loaded() = waitUntil("the server's answer") { ShadowDialog.getLatestDialog()?.isShowing != true }

    fun count(activity: Activity, list: Int): Int = activity.findViewById<RecyclerView>(list).adapter?.itemCount ?: 0

    /** Waits for the list to hold [rows] rows. */
    fun rows(activity: Activity, list: Int, rows: Int) = waitUntil("$rows rows") { count(activity, list) == rows }

    /** The view of a row of a list, laid out as on screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position: ${list.adapter?.itemCount} rows, ${list.childCount} shown, ${list.layoutManager}")
    }

    fun row(activity: Activity, list: Int, position: Int): View = row(activity.findViewById<RecyclerView>(list), position)

    /** Taps a row of a list and returns the screen it opens. */
    fun <T : Activity> tap(activity: Activity, list: Int, position: Int, expected: Class<T>): T {
        row(activity, list, position).performClick()
        return next(activity, expected)
    }

    fun assertText(expected: String, activity: Activity, id: Int) = assertEquals(expected, text(activity, id))
}
