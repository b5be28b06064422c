package com.ixmedor.student

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixmedor.AppTest
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import org.robolectric.shadows.ShadowDialog

/** The student dashboard's tests: each starts from the app's start, logged in as the demo student Ali Raza. */
abstract class StudentTest : AppTest() {

    val ali: JsonObject get() = server.school.find("students", "barcode" to "04013")!!

    fun dashboard(): MainDashBoardActivity = login("student", "04013", "789", MainDashBoardActivity::class.java)

    /** Logs in and taps the dashboard's tile at [position]; returns the screen it opens. */
    fun <T : Activity> tile(position: Int, expected: Class<T>): T {
        val dashboard = dashboard()
        row(dashboard.findViewById(com.ixmedor.R.id.dashboard_cells_list), position).performClick()
        return next(dashboard, expected)
    }

    /** Waits until the screen's progress dialog is gone: the server has answered. */
    fun loaded() = waitUntil("the server's answer") { ShadowDialog.getLatestDialog()?.isShowing != true }

    fun count(activity: Activity, list: Int): Int = activity.findViewById<RecyclerView>(list).adapter?.itemCount ?: 0

    /** Waits for the list to hold [rows] rows. */
    fun rows(activity: Activity, list: Int, rows: Int) = waitUntil("$rows rows") { count(activity, list) == rows }

    /** The view of a row of a list, laid out as on screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun row(activity: Activity, list: Int, position: Int): View = row(activity.findViewById<RecyclerView>(list), position)

    fun rowText(row: View, id: Int): String = row.findViewById<android.widget.TextView>(id).text.toString()

    /** The dialog on screen now. */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun dialogText(id: Int): String = dialog().findViewById<android.widget.TextView>(id).text.toString()
}
