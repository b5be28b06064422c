/*
 * Shows a teacher's attendance history on two tabs: a check-in/check-out list built from a shared
 * list in Teache_Constants, and a month-by-month list fetched over Retrofit using the logged-in
 * teacher's barcode. Applications_List stores the fetched months in teacherAttandance.
 * Get_Current_Month_Attendacne then sets get_index, and the next/previous buttons move that index.
 * Each month shown passes its days to Calculate_MOntlhy_Attendence_Percentage, which fills the
 * totals and percentage labels. The next/previous buttons do nothing until a fetch with status 1
 * has filled teacherAttandance.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAttendance

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Adapters.TeacherMonthlyAttendance
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onTeacherAttanadanceClickListner
import com.ixmedor.TeacherModule.Dashboard.Adapters.CheckinCheckOutSectioned.CheckinCheckoutDatesAdapter
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.Day
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.TeacherAttendance
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.TotalTeacherAttandance
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import java.util.Calendar

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_attendence_history.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendenceHistoryActivity : TeacherSavedInfo(), onTeacherAttanadanceClickListner {
    /**
     * Holds the months from the last successful fetch. It is reset to empty when the server
     * reports a status other than 1, which turns off month navigation.
     */
    var teacherAttandance: List<TeacherAttendance> = emptyList()
    lateinit var totalTeacherAttandance: TotalTeacherAttandance
    private lateinit var progressDialog: ProgressDialog
    private lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * The days of the month on screen. It is only assigned once a month has been found or
     * navigated to.
     */
    private lateinit var day: List<Day>
    /**
     * A zero-based month position, kept between 0 and 11 by the navigation methods. It starts at
     * the calendar month number and is then used directly as a position in teacherAttandance.
     */
    var get_index = 0
    /**
     * Indexed by Calendar.MONTH, which is zero-based, so index 0 gives "January". The names must
     * match the month strings the server returns for the current month to be found.
     */
    val Months = arrayOf<String>(
        "January", "February", "March", "April",
        "May", "June", "July", "August", "September", "October", "November", "December"
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendence_history)
        history_back.setOnClickListener(View.OnClickListener {
            finish()
        })
        // The teacher's login info must already be saved, because the barcode is read from it
        // later when fetching applications. A null result throws here.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Banner_Ad(this)

        // The check-in/check-out tab is the one shown at start, so the monthly list begins hidden.
        applications_history_list.visibility = View.GONE

        checkin_checkouts.setOnClickListener(View.OnClickListener {

            Load_Checkin_Checkout_History()

            // Records the selected tab in shared state held on Teache_Constants, so code that
            // reads it sees this value.
            Teache_Constants.checked_Selected_Dairy_Status = "UPDATE_DAIRY"
            checkin_checkouts.setTextColor(Color.parseColor("#5c5d5d"))
            history.setTextColor(Color.parseColor("#FFFFFF"))
            checkin_checkouts.setBackgroundResource(R.drawable.selected_tabs_buttons)
            history.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            checkin_checkout_history.visibility = View.VISIBLE
            applications_history_list.visibility = View.GONE
        })

        history.setOnClickListener(View.OnClickListener {


            // Applications_List reveals this section when the history tab is chosen.
            // Load_Checkin_Checkout_History hides it again.
            applications_history.visibility = View.VISIBLE

            Teache_Constants.checked_Selected_Dairy_Status = "SUBMITTED_LIST"
            history.setTextColor(Color.parseColor("#5c5d5d"))
            checkin_checkouts.setTextColor(Color.parseColor("#FFFFFF"))


            history.setBackgroundResource(R.drawable.selected_tabs_buttons)
            checkin_checkouts.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            checkin_checkout_history.visibility = View.GONE
            applications_history_list.visibility = View.VISIBLE
            // Each time the history tab is selected, the data is fetched again from the network,
            // so repeated taps send repeated requests.
            Applications_List()
        })
        // Fills the check-in/check-out list at start, matching the tab that is visible.
        Load_Checkin_Checkout_History()

        next_month.setOnClickListener(View.OnClickListener {
            // Guards navigation so that it cannot index into an empty list before data has loaded.
            if (!teacherAttandance.isNullOrEmpty()) {
                Show_NextMonth_Attendence()
            }
        })

        previous_month.setOnClickListener(View.OnClickListener {
            if (!teacherAttandance.isNullOrEmpty()) {
                Show_PreviousMonth_Attendence()
            }
        })
    }

    fun Load_Checkin_Checkout_History() {
        applications_history.visibility = View.GONE
        // If the shared list is null or empty, no adapter is set and the RecyclerView keeps
        // whatever it had before.
        if (!Teache_Constants.checkin_Checkout_History.isNullOrEmpty()) {
            applications_history.visibility = View.GONE
            val Dairy_Adapter: CheckinCheckoutDatesAdapter =
                CheckinCheckoutDatesAdapter(this, Teache_Constants.checkin_Checkout_History)
            checkin_checkout_history.adapter = Dairy_Adapter
            checkin_checkout_history.layoutManager = LinearLayoutManager(this)
        }
    }

    private fun Applications_List() {
        // A new dialog is made on every call. The lateinit field points to the newest one, which
        // is the one the callbacks cancel.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_applications))
        progressDialog.show()
        // Not cancelable, so the user cannot dismiss it. It stays up until onResponse or onFailure
        // cancels it.
        progressDialog.setCancelable(false)

        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java
        )
        tapii.Teacher_Applications_History(teacherLoginInfo.barcode)
            .enqueue(object : Callback<TotalTeacherAttandance> {

                override fun onResponse(
                    call: Call<TotalTeacherAttandance>,
                    response: Response<TotalTeacherAttandance>
                ) {
                    // Only HTTP 200 is handled here. The dialog is cancelled for every response.
                    progressDialog.cancel()
                    if (response.code() == 200) {
                        // A 200 response with an empty body throws here.
                        totalTeacherAttandance = response.body()!!
                        if (totalTeacherAttandance.status == 1) {

                            teacherAttandance = totalTeacherAttandance.teacher_attendance
                            // Data is only shown on the screen after a status of 1. Any other
                            // status clears the list and shows the server's message instead.
                            Get_Current_Month_Attendacne()
                        } else {
                            teacherAttandance = emptyList()
                            Toast.makeText(
                                this@AttendenceHistoryActivity,
                                totalTeacherAttandance.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                override fun onFailure(call: Call<TotalTeacherAttandance>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@AttendenceHistoryActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    fun Get_Current_Month_Attendacne() {
        // The current month's name is looked up by name in the list, while get_index is set from
        // the calendar number. For example, in March this searches for "March" and sets get_index
        // to 2.
        val current_month: String = Months[Calendar.getInstance().get(Calendar.MONTH)]
        get_index = Calendar.getInstance().get(Calendar.MONTH)
        // The loop does not stop at the first match, so if several entries share the month name,
        // the last one ends up on screen. If none match, the labels and list stay as they were,
        // but get_index has still moved.
        for (i in 0 until teacherAttandance.size) {
            if (teacherAttandance[i].month == current_month) {
                day = teacherAttandance[i].days
                Calculate_MOntlhy_Attendence_Percentage(day)

                teacher_attendance_month.text = teacherAttandance[i].month
                applications_history_list.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                val teacherMonthlyAttendance: TeacherMonthlyAttendance =
                    TeacherMonthlyAttendance(day, this)
                applications_history_list.adapter = teacherMonthlyAttendance
            }
        }
    }

    fun Show_NextMonth_Attendence() {
        // The index moves first and is then clamped. From 11, it becomes 12, is put back to 11,
        // and a toast is shown instead of a page.
        get_index++
        if (get_index > 11) {
            get_index = 11
            Toast.makeText(
                this,
                getString(R.string.no_more_attendece),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The new index is read as a position in the list, not found by name, so this shows
            // whatever entry sits at that position.
            day = teacherAttandance[get_index].days
            Calculate_MOntlhy_Attendence_Percentage(day)
            teacher_attendance_month.text = teacherAttandance[get_index].month
            applications_history_list.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            var teacherMonthlyAttendance: TeacherMonthlyAttendance =
                TeacherMonthlyAttendance(day, this)
            applications_history_list.adapter = teacherMonthlyAttendance
        }
    }

    fun Show_PreviousMonth_Attendence() {

        // This mirrors the next-month logic at the bottom end: from 0, it becomes -1, shows the
        // toast and goes back to 0.
        get_index--
        if (get_index < 0) {
            Toast.makeText(
                this,
                getString(R.string.no_more_attendece),
                Toast.LENGTH_SHORT
            ).show()
            get_index = 0
        } else {
            day = teacherAttandance[get_index].days
            Calculate_MOntlhy_Attendence_Percentage(day)
            teacher_attendance_month.text = teacherAttandance[get_index].month
            applications_history_list.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            var teacherMonthlyAttendance: TeacherMonthlyAttendance =
                TeacherMonthlyAttendance(day, this)
            applications_history_list.adapter = teacherMonthlyAttendance
        }
    }

    /**
     * Present counts Present days, absent counts Absent days, and leave counts both Leave and Sick
     * Leave. Any other atten value adds to day.size but to none of the counts, so the three
     * percentages can add up to less than 100.
     */
    fun Calculate_MOntlhy_Attendence_Percentage(day: List<Day>) {
        var teacherTotalPresent = 0
        var teacherTotalAbsent = 0
        var teacherTotalLeave = 0
        if (day.isNotEmpty()) {
            for (i in day) {
                when (i.atten) {
                    "Present" -> {
                        teacherTotalPresent = teacherTotalPresent + 1
                    }
                    "Absent" -> {
                        teacherTotalAbsent = teacherTotalAbsent + 1
                    }
                    "Leave" -> {
                        teacherTotalLeave = teacherTotalLeave + 1
                    }
                    "Sick Leave" -> {
                        teacherTotalLeave = teacherTotalLeave + 1
                    }
                }
            }
            teacher_total_present.text = teacherTotalPresent.toString()
            teacher_total_absents.text = teacherTotalAbsent.toString()
            teacher_total_leaves.text = teacherTotalLeave.toString()

            // The value is rounded to a whole number and then turned back into a Float, so the
            // label reads with one decimal. For example, 2 Present out of 3 days gives 66.67,
            // which rounds to 67 and shows as "67.0%".
            val teacherPercentagePresent =
                (teacherTotalPresent.toFloat() / day.size * 100f).roundToInt().toFloat()
            val teacherPercentagaAbsent =
                (teacherTotalAbsent.toFloat() / day.size * 100f).roundToInt().toFloat()
            val teacherPercengeLeave =
                (teacherTotalLeave.toFloat() / day.size * 100f).roundToInt().toFloat()

            teacher_present_percentage.text =
                "$teacherPercentagePresent" + "%"
            teacher_absent_percentage.text =
                "$teacherPercentagaAbsent" + "%"
            teacher_leave_percentage.text =
                "$teacherPercengeLeave" + "%"

        } else {
            // An empty month shows "00" placeholders instead of counts, and this branch never
            // divides by day.size, so there is no division by zero.
            teacher_total_present.text = "00"
            teacher_total_absents.text = "00"
            teacher_total_leaves.text = "00"

            teacher_present_percentage.text = "00%"
            teacher_absent_percentage.text = "00%"
            teacher_leave_percentage.text = "00%"
            Toast.makeText(
                this@AttendenceHistoryActivity,
                getString(R.string.no_more_attendece_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * This method is required by onTeacherAttanadanceClickListner. The activity passes itself to
     * TeacherMonthlyAttendance as that listener.
     */
    override fun onItemClick(item: Day, position: Int) {

    }
}
