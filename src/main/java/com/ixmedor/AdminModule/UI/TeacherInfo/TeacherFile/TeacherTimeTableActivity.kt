/*
 * Requests a teacher's timetable from the admin API and shows it as a vertical list built by
 * TimeTableDaysListAdapter. onCreate needs stored admin login info, then StudentFeeTransactions
 * sends the barcode, campus ID and teacher ID. A status-1 reply fills the list from time_table.
 * Failures and other statuses only show a toast.
 */
package com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.TimeTable.TimeTableDaysListAdapter
import com.ixmedor.AdminModule.Adapters.TimeTable.onTimeTableClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.TimeTable.TeacherTimeTable
import com.ixmedor.AdminModule.Models.TimeTable.TimeTable
import com.ixmedor.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the timetable for Admin_Constants.teacher_ID, loaded once in onCreate with no way to
 * reload from this screen.
 */
class TeacherTimeTableActivity : Admin_Save_info(), onTimeTableClickListner {

    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_time_table)
        Banner_Ad(this)
        // The !! throws if Get_AdminLogin_Informations returns null; the request needs its
        // barcode.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        findViewById<LinearLayout>(R.id.back_online_test).setOnClickListener {
            finish()
        }

        // Loads the timetable for whatever Admin_Constants.teacher_ID holds at this moment.
        StudentFeeTransactions()
    }

    private fun StudentFeeTransactions() {
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // The dialog is not cancelable, so it stays up until a callback closes it.
        progressDialog.setCancelable(false)

        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(AdminAPIInterface::class.java)
        // Takes the barcode, campus ID, app key and teacher ID; unlike the salary request, it
        // sends no date range.
        aapii.Teacher_TimeTable(
            adminLoginInfo.barcode,
            Admin_Constants.campus_ID,
            "YOUR_APP_KEY",Admin_Constants.teacher_ID
        )
            .enqueue(object : Callback<TeacherTimeTable> {
                // A failed call leaves the list empty and shows a generic message.
                override fun onFailure(call: Call<TeacherTimeTable>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@TeacherTimeTableActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onResponse(
                    call: Call<TeacherTimeTable>,
                    response: Response<TeacherTimeTable>
                ) {
                    progressDialog.cancel()
                    // Responses other than 200 close the dialog silently and leave the list empty.
                    if (response.code() == 200) {
                        // The !! throws if a 200 reply carries no body.
                        val getWeekDays = response.body()!!
                        // Only status 1 fills the list; any other status shows the server's
                        // message.
                        if (getWeekDays.status == 1) {
                            val listdata = getWeekDays.time_table
                            val adapter =
                                TimeTableDaysListAdapter(
                                    listdata,
                                    this@TeacherTimeTableActivity)
                            findViewById<RecyclerView>(R.id.transactions_list).layoutManager =
                                LinearLayoutManager(
                                    this@TeacherTimeTableActivity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            findViewById<RecyclerView>(R.id.transactions_list).adapter = adapter
                        } else {
                            Toast.makeText(
                                this@TeacherTimeTableActivity,
                                getWeekDays.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            })
    }

    /**
     * Tapping a timetable entry does nothing.
     */
    override fun onTimeTableClickListner(syllabu: TimeTable, position: Int) {

    }
}
