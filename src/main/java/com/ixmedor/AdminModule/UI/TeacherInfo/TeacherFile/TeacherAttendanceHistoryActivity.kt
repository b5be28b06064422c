/*
 * Fetches all of one teacher's attendance months in a single request, keyed by the admin's barcode
 * and by the campus and teacher ids in Admin_Constants. The returned list is kept in months, and
 * the shown position in index. Only Show_Month changes index; it sets the month title and builds a
 * fresh adapter over that month's days. The previous and next buttons move only inside the list's
 * bounds, so before data arrives, or after a failed load, neither does anything.
 */
package com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Adapters.TeacherMonthlyAttendance
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onTeacherAttanadanceClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.Day
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.TeacherAttendance
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherAttendance.TotalTeacherAttandance

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the attendance of the teacher in Admin_Constants.teacher_ID one month at a time, starting
 * on the current month; previous and next step through the months the server sent.
 */
class TeacherAttendanceHistoryActivity : Admin_Save_info(), onTeacherAttanadanceClickListner {

    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo: AdminLoginInfo
    private var months: List<TeacherAttendance> = emptyList()
    private var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_attendance_history)
        // The login info saved at admin login supplies the barcode sent with the request.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)

        findViewById<LinearLayout>(R.id.back_teacher_attendance).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.previous_month).setOnClickListener {
            if (index > 0) Show_Month(index - 1)
        }
        findViewById<Button>(R.id.next_month).setOnClickListener {
            // With months still empty, index < size - 1 becomes 0 < -1, which is false, so the
            // button does nothing.
            if (index < months.size - 1) Show_Month(index + 1)
        }
        findViewById<RecyclerView>(R.id.attendance_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        Teacher_Attendance(adminLoginInfo.barcode)
    }

    private fun Teacher_Attendance(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // The user can't dismiss the dialog, so it stays up until onResponse or onFailure cancels
        // it.
        progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
            .Teacher_Attendance_History(barcode, Admin_Constants.campus_ID, "YOUR_APP_KEY", Admin_Constants.teacher_ID)
            .enqueue(object : Callback<TotalTeacherAttandance> {
                override fun onResponse(call: Call<TotalTeacherAttandance>, response: Response<TotalTeacherAttandance>) {
                    progressDialog.cancel()
                    // Only HTTP 200 is handled; any other code just closes the dialog without a
                    // message.
                    if (response.code() == 200) {
                        val totalTeacherAttandance = response.body()!!
                        // Data is shown only when status is 1 and at least one month came back.
                        // Otherwise the server's message is toasted and months keeps its earlier
                        // value.
                        if (totalTeacherAttandance.status == 1 && totalTeacherAttandance.teacher_attendance.isNotEmpty()) {
                            months = totalTeacherAttandance.teacher_attendance
                            // The current month's full English name is matched against each
                            // entry's month field. With January, February and March sent back and
                            // today in March, index 2 is shown. In April nothing matches,
                            // indexOfFirst gives -1, and the last month is shown.
                            val current_month = SimpleDateFormat("MMMM", Locale.ENGLISH).format(Date())
                            val current = months.indexOfFirst { it.month == current_month }
                            Show_Month(if (current >= 0) current else months.size - 1)
                        } else {
                            Toast.makeText(this@TeacherAttendanceHistoryActivity, totalTeacherAttandance.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                override fun onFailure(call: Call<TotalTeacherAttandance>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@TeacherAttendanceHistoryActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })
    }

    private fun Show_Month(position: Int) {
        index = position
        // position must lie inside months; the buttons and the response handler pass only valid
        // indexes.
        findViewById<TextView>(R.id.teacher_attendance_month).text = months[position].month
        // Each month gets a new adapter, with this screen as its day-tap listener.
        findViewById<RecyclerView>(R.id.attendance_list).adapter =
            TeacherMonthlyAttendance(months[position].days, this)
    }

    /**
     * Tapping a day does nothing; the adapter requires a listener.
     */
    override fun onItemClick(item: Day, position: Int) {
    }
}
