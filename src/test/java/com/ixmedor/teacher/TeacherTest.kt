package com.ixmedor.teacher

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixmedor.AppTest
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherDashoardActivity
import com.ixmedor.stubs.str
import java.time.LocalDate
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Teacher jobs: a logged-in teacher's dashboard, its tiles, and the lists and dialogs of the screens they open. */
abstract class TeacherTest : AppTest() {

    companion object {
        init {
            // A spinner tells its listener after layout, with the selected row's view, as on a device.
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
        }
    }

    /** Logs in as a teacher (the demo teacher unless told) and opens the dashboard tile at [position]. */
    fun <T : Activity> tile(position: Int, screen: Class<T>, id: String = "04011", password: String = "asd"): T {
        val dashboard = login("teacher", id, password, TeacherDashoardActivity::class.java)
        row(dashboard, R.id.dashboard_cells_list, position).performClick()
        return next(dashboard, screen)
    }

    /** The list [id] of [activity] once it shows at least [count] rows. */
    fun list(activity: Activity, id: Int, count: Int = 1): RecyclerView {
        val list = activity.findViewById<RecyclerView>(id)
        waitUntil("$count rows") { (list.adapter?.itemCount ?: 0) >= count }
        return list
    }

    fun rows(activity: Activity, id: Int): Int = activity.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    /** The view of row [position] of a list, laid out as the screen would show it. */
    fun row(activity: Activity, id: Int, position: Int): View = row(list(activity, id, position + 1), position)

    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun rowText(row: View, id: Int): String = row.findViewById<android.widget.TextView>(id).text.toString()

    /** Waits until the screen's progress dialog is gone, its answer shown. */
    fun settled() = waitUntil("the answer") { ShadowDialog.getLatestDialog()?.isShowing != true }

    /** Picks [date] in the date picker that the screen has just shown. */
    fun pickDate(date: LocalDate) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Presses [button] of the alert dialog that the screen has just shown. */
    fun answer(button: Int = DialogInterface.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    /** Selects [position] of a spinner and lays the screen out, so that the spinner tells its listener. */
    fun select(activity: Activity, id: Int, position: Int = 0) {
        val spinner = activity.findViewById<Spinner>(id)
        waitUntil("spinner items") { (spinner.adapter?.count ?: 0) > position }
        spinner.setSelection(position)
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** A record of the sample school. */
    fun record(table: String, vararg match: Pair<String, String>): JsonObject = server.school.find(table, *match)!!

    fun count(table: String) = server.school.rows(table).size

    fun JsonObject.text(key: String) = str(key)
}
