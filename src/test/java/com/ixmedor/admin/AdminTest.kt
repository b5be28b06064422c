package com.ixmedor.admin

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.UI.AdminDashboardActivity
import com.ixmedor.AppTest
import com.ixmedor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.shadows.ShadowDatePickerDialog
import org.robolectric.shadows.ShadowDialog

/** The admin's tests: each starts from the app's start, logged in as the sample school's admin with its campus picked. */
abstract class AdminTest : AppTest() {

    /** Spinners tell their listeners when laid out, with the picked view, as on screen (not at once, with none). */
    @Before
    fun realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun fakeSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** Logs the admin in and picks the first campus on the dashboard's spinner. */
    fun dashboard(): AdminDashboardActivity {
        Admin_Constants.campus_ID = ""
        val dashboard = login("admin", "0401admin", "admin", AdminDashboardActivity::class.java)
        select(dashboard, R.id.spinner, 0)
        assertEquals("1", Admin_Constants.campus_ID)
        return dashboard
    }

    /** Taps a tile of [from] and returns the screen it opens. */
    fun <T : Activity> open(from: Activity, tile: Int, expected: Class<T>): T {
        click(from, tile)
        return next(from, expected)
    }

    /** Picks an item of a spinner; its listener hears of it when the spinner is next laid out, as on screen. */
    fun select(activity: Activity, spinner: Int, position: Int) = select(activity.findViewById<AdapterView<*>>(spinner), position)

    fun select(view: AdapterView<*>, position: Int) {
        waitUntil("the spinner's items") { (view.adapter?.count ?: 0) > position }
        view.setSelection(position)
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 150)
        waitUntil { true }
    }

    /** Waits until the screen's progress dialog is gone: the server has answered. */
    fun loaded() = waitUntil("the server's answer") { ShadowDialog.getLatestDialog()?.isShowing != true }

    fun count(activity: Activity, list: Int): Int = activity.findViewById<RecyclerView>(list).adapter?.itemCount ?: 0

    /** Waits for the list to hold [rows] rows. */
    fun rows(activity: Activity, list: Int, rows: Int) = waitUntil("$rows rows, not ${count(activity, list)}") { count(activity, list) == rows }

    /** The view of a row of a list, laid out as on screen. */
    fun row(activity: Activity, list: Int, position: Int): View {
        val view = activity.findViewById<RecyclerView>(list)
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 6000)
        return view.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A text of a row of a list. */
    fun rowText(activity: Activity, list: Int, position: Int, id: Int): String =
        row(activity, list, position).findViewById<android.widget.TextView>(id).text.toString()

    /** Taps a row of a list and returns the screen it opens. */
    fun <T : Activity> tap(activity: Activity, list: Int, position: Int, expected: Class<T>): T {
        row(activity, list, position).performClick()
        return next(activity, expected)
    }

    /** Sets the date of the date picker that the screen has just shown, and confirms it. */
    fun pickDate(year: Int, month: Int, day: Int) {
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Confirms the alert dialog that the screen has just shown. */
    fun confirm() = when (val dialog = ShadowDialog.getLatestDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else -> (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Sets today's mark (P, A, L or S) of a person in an attendance table of the sample school. */
    fun markToday(table: String, owner: Pair<String, String>, mark: Char) {
        val today = server.school.today
        val month = java.time.YearMonth.from(today).toString()
        val row = server.school.find(table, owner, "month" to month)
            ?: com.ixmedor.stubs.obj(owner.first to owner.second, "month" to month, "days" to "").also { server.school.table(table).add(it) }
        val days = row.get("days").asString.padEnd(31, '-')
        row.addProperty("days", days.substring(0, today.dayOfMonth - 1) + mark + days.substring(today.dayOfMonth))
    }

    fun assertText(expected: String, activity: Activity, id: Int) = assertEquals(expected, text(activity, id))
}
