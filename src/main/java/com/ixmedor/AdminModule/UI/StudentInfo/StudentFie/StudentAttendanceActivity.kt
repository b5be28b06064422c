/*
 * Shows a student's attendance records for a date range the admin picks. On creation, both date
 * fields are filled with today's date as year-month-day with a zero-padded month and day, and an
 * attendance request is sent at once. Two date pickers let the admin change the range, and
 * choosing an end date sends the request again, reading both fields as they stand at that moment.
 * The request goes through Retrofit with the stored admin login and values held in
 * Admin_Constants, and a progress dialog blocks the screen while it runs. On success it fills a
 * vertical RecyclerView through StudentAttendanceListAdapter; otherwise it shows a Toast.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.StudentAttendanceListAdapter
import com.ixmedor.AdminModule.Adapters.onStudentAttClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.StudentAtt.Attendance
import com.ixmedor.AdminModule.Models.StudentAtt.StudentAttendances
import com.ixmedor.R

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity passes itself to the list adapter as the row click listener, which is why it
 * implements onStudentAttClickListner.
 */
class StudentAttendanceActivity : Admin_Save_info(), onStudentAttClickListner {

    /**
     * A new dialog is created on every request and replaces this one, so each callback cancels the
     * most recently shown dialog.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Set once in onCreate; its barcode is sent with every attendance request.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_attendance)

        Banner_Ad(this)
        // The non-null assertion throws if no admin login has been stored, so this screen must
        // only be opened after a login is saved.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!


        findViewById<LinearLayout>(R.id.back_online_test).setOnClickListener {
            finish()
        }




        var MDate : Calendar = Calendar.getInstance()
        var year : Int = MDate.get(Calendar.YEAR)
        var month : Int = MDate.get(Calendar.MONTH)
        var day : Int = MDate.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so one is added before display; for example, month index 2
        // becomes 3.
        var monthvalu: Int? = month + 1

        // Each branch adds a leading zero to any part below 10. A month of 3 is written "03" and a
        // day of 7 "07", while a day of 12 stays "12". Both fields get the same text, so the first
        // range covers a single day.
        if (day < 10 && monthvalu!! < 10) {
            findViewById<TextView>(R.id.from_date).setText("$year" + "-" + "0$monthvalu" + "-" + "0$day")
            findViewById<TextView>(R.id.too_date).setText("$year" + "-" + "0$monthvalu" + "-" + "0$day")
        } else if (day < 10) {
            findViewById<TextView>(R.id.from_date).setText("$year" + "-" + "$monthvalu" + "-" + "0$day")
            findViewById<TextView>(R.id.too_date).setText("$year" + "-" + "$monthvalu" + "-" + "0$day")

        } else if (monthvalu!! < 10) {
            findViewById<TextView>(R.id.from_date).setText("$year" + "-" + "0$monthvalu" + "-" + "$day")
            findViewById<TextView>(R.id.too_date).setText("$year" + "-" + "0$monthvalu" + "-" + "$day")

        } else {
            findViewById<TextView>(R.id.from_date).setText("$year" + "-" + "$monthvalu" + "-" + "$day")
            findViewById<TextView>(R.id.too_date).setText("$year" + "-" + "$monthvalu" + "-" + "$day")
        }



        // This picker always opens on today rather than on the date shown. Choosing a date here
        // only rewrites the text, and the list is not reloaded until an end date is picked.
        findViewById<TextView>(R.id.from_date).setOnClickListener {
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)
            // DatePickerDialog expects a zero-based month, so the initial value is passed without
            // adding one.
            var publicmonth: Int = month
            var publicday: Int = day
            var publicyear: Int = year


            DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, gpa_Year, gpa_Month, gpa_day ->


                    publicmonth = gpa_Month + 1
                    publicday = gpa_day
                    publicyear = gpa_Year
                    // The month was shifted by one in the listener just above, so the same padding
                    // rules as at start-up apply here.
                    if (publicday < 10 && publicmonth < 10) {
                        findViewById<TextView>(R.id.from_date).setText("$gpa_Year" + "-" + "0$publicmonth" + "-" + "0$publicday")


                    } else if (publicday < 10) {
                        findViewById<TextView>(R.id.from_date).setText("$gpa_Year" + "-" + "$publicmonth" + "-" + "0$publicday")

                    } else if (publicmonth < 10) {
                        findViewById<TextView>(R.id.from_date).setText("$gpa_Year" + "-" + "0$publicmonth" + "-" + "$publicday")

                    } else {
                        findViewById<TextView>(R.id.from_date).setText("$gpa_Year" + "-" + "$publicmonth" + "-" + "$publicday")
                    }

                    val newDate = Calendar.getInstance()
                    newDate.set(gpa_Year, gpa_Month, gpa_day)

                },
                publicyear,
                publicmonth,
                publicday
            ).show()

        }


        //to--date
        findViewById<TextView>(R.id.too_date).setOnClickListener {
            // The to-date picker also opens on today, and its month stays zero-based for the
            // dialog.
            val c = Calendar.getInstance()
            var publicyear = c.get(Calendar.YEAR)
            var publicmonth = c.get(Calendar.MONTH)
            var publicday = c.get(Calendar.DAY_OF_MONTH)

            DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, gpa_Year, gpa_Month, gpa_day ->


                    publicmonth = gpa_Month + 1
                    publicday = gpa_day
                    publicyear = gpa_Year
                    if (publicday < 10 && publicmonth < 10) {
                        findViewById<TextView>(R.id.too_date).setText("$gpa_Year" + "-" + "0$publicmonth" + "-" + "0$publicday")


                    } else if (publicday < 10) {
                        findViewById<TextView>(R.id.too_date).setText("$gpa_Year" + "-" + "$publicmonth" + "-" + "0$publicday")

                    } else if (publicmonth < 10) {
                        findViewById<TextView>(R.id.too_date).setText("$gpa_Year" + "-" + "0$publicmonth" + "-" + "$publicday")

                    } else {
                        findViewById<TextView>(R.id.too_date).setText("$gpa_Year" + "-" + "$publicmonth" + "-" + "$publicday")
                    }

                    val newDate = Calendar.getInstance()
                    newDate.set(gpa_Year, gpa_Month, gpa_day)
                    // Sends the request again with the new end date and whatever start date the
                    // from field currently shows.
                    StudentFeeTransactions()

                },
                publicyear,
                publicmonth,
                publicday
            ).show()

        }

        // Initial load for today's single-day range; it must run after the fields are filled
        // above, because the request reads them.
        StudentFeeTransactions()


    }

    /**
     * Despite its name, this sends the attendance request and renders the result; it is called at
     * start-up and after each end-date choice.
     */
    private fun StudentFeeTransactions() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Set after show() but still before any callback can run, so the admin cannot dismiss the
        // dialog while the request is pending.
        progressDialog.setCancelable(false)

        val aapii: AdminAPIInterface = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            AdminAPIInterface::class.java)


        // The dates are read from the TextViews at call time as year-month-day strings. The
        // enrollment and file numbers come from Admin_Constants, so they must be set before this
        // screen opens.
        aapii.Students_Attendance(
            adminLoginInfo.barcode, Admin_Constants.campus_ID, "YOUR_API_KEY",
            Admin_Constants.enrollment_Number,  Admin_Constants.file_Number,
            findViewById<TextView>(R.id.from_date).text.toString(),
            findViewById<TextView>(R.id.too_date).text.toString()

        ).enqueue(object : Callback<StudentAttendances> {
            override fun onResponse(
                call: Call<StudentAttendances>,
                response: Response<StudentAttendances>
            ) {
                progressDialog.cancel()
                // Only HTTP 200 is treated as a reply; the body is then assumed non-null and the
                // assertion throws if it is empty.
                if (response.code() == 200) {
                    val syllabi: StudentAttendances = response.body()!!
                    // A status of 1 means the server returned records. Any other value shows the
                    // server's own message instead of the list.
                    if (syllabi.status == 1) {

                        // The attendance array is copied into a mutable list for the adapter, and
                        // the activity is passed as the row click listener.
                        val tedt = StudentAttendanceListAdapter(
                            syllabi.attendance.toMutableList(),
                            this@StudentAttendanceActivity
                        )
                        // The layout manager and adapter are set again on each successful load,
                        // which replaces any list shown earlier.
                        findViewById<RecyclerView>(R.id.transactions_list).setLayoutManager(
                            LinearLayoutManager(
                                this@StudentAttendanceActivity, LinearLayoutManager.VERTICAL, false
                            )
                        )
                        findViewById<RecyclerView>(R.id.transactions_list).adapter = tedt
                    } else {
                        Toast.makeText(
                            this@StudentAttendanceActivity,
                            syllabi.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Any HTTP code other than 200 shows a generic message and leaves the current
                    // list unchanged.
                    Toast.makeText(
                        this@StudentAttendanceActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Network or parsing failures close the dialog and show the same generic message, so
            // the screen never stays blocked.
            override fun onFailure(call: Call<StudentAttendances>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@StudentAttendanceActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }


    override fun onStudentAttClickListner(syllabu: Attendance, position: Int) {
    }
}
