/*
 * Shows a student's online test results for a date range chosen on screen. Two text fields hold
 * the start and end dates as yyyy-MM-dd, both set to today on creation and replaced through date
 * pickers. StudentFeeTransactions reads both fields at call time, sends them with the admin
 * barcode and Admin_Constants values, and fills the recycler list when the reply has status 1. A
 * load runs once at the end of onCreate and again after each end-date pick, so adminLoginInfo must
 * be assigned before either happens.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.OnlineTestResultsListAdapter
import com.ixmedor.AdminModule.Adapters.ononlineTestResultClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.OnlineTestResult.OnlineTestResults
import com.ixmedor.AdminModule.Models.OnlineTestResult.QuizResult
import com.ixmedor.R

import java.util.Calendar
import java.util.Objects

import kotlinx.android.synthetic.main.activity_student_online_test_results.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for result rows and is passed to each new adapter as that listener.
 */
class StudentOnlineTestResultsActivity : Admin_Save_info(), ononlineTestResultClickListner {
    /**
     * Assigned in onCreate before the first load; its barcode goes into every results request.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Replaced on every load, so each callback cancels whichever dialog the field holds when the
     * reply arrives.
     */
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_online_test_results)

        Banner_Ad(this)
        // The !! throws NullPointerException if no admin login info is stored, so this screen
        // needs a logged-in admin.
        adminLoginInfo = Get_AdminLogin_Informations(this@StudentOnlineTestResultsActivity)!!
        back_online_test.setOnClickListener { finish() }

        // Both date fields start at today's date as yyyy-MM-dd
        val instance = Calendar.getInstance()
        val year = instance[Calendar.YEAR]
        val month = instance[Calendar.MONTH]
        val day = instance[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, so March gives 2 and month1 becomes 3.
        val month1 = month + 1
        // The branches zero-pad a single-digit day or month, e.g. month1 3 and day 5 give
        // year-03-05, and month1 11 and day 7 give year-11-07.
        if (day < 10 && month1 < 10) {
            from_date.text = "$year-0$month1-0$day"
            too_date.text = "$year-0$month1-0$day"
        } else if (day < 10) {
            from_date.text = "$year-$month1-0$day"
            too_date.text = "$year-$month1-0$day"
        } else if (month1 < 10) {
            from_date.text = "$year-0$month1-$day"
            too_date.text = "$year-0$month1-$day"
        } else {
            from_date.text = "$year-$month1-$day"
            too_date.text = "$year-$month1-$day"
        }

        from_date.setOnClickListener {
            val instance = Calendar.getInstance()
            var year = instance[Calendar.YEAR]
            var month = instance[Calendar.MONTH]
            var day = instance[Calendar.DAY_OF_MONTH]
            // The picker opens on today's date, not on the date already shown in the field.
            val picker = DatePickerDialog(
                this@StudentOnlineTestResultsActivity,
                { view: DatePicker?, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                    month = monthOfYear + 1
                    day = dayOfMonth
                    year = year1
                    if (day < 10 && month < 10) {
                        from_date.text = "$year-0$month-0$day"
                    } else if (day < 10) {
                        from_date.text = "$year-$month-0$day"
                    } else if (month < 10) {
                        from_date.text = "$year-0$month-$day"
                    } else {
                        from_date.text = "$year-$month-$day"
                    }
                    val calender = Calendar.getInstance()
                    calender.set(year1, monthOfYear, dayOfMonth)
                },
                year,
                month,
                day
            )
            picker.show()
        }

        // Same formatting as from_date, but this listener also starts a reload once the date is
        // set.
        too_date.setOnClickListener {
            val instance = Calendar.getInstance()
            var year = instance[Calendar.YEAR]
            var month = instance[Calendar.MONTH]
            var day = instance[Calendar.DAY_OF_MONTH]
            val picker = DatePickerDialog(
                this@StudentOnlineTestResultsActivity,
                { view: DatePicker?, year1: Int, monthOfYear: Int, dayOfMonth: Int ->
                    month = monthOfYear + 1
                    day = dayOfMonth
                    year = year1
                    if (day < 10 && month < 10) {
                        too_date.text = "$year-0$month-0$day"
                    } else if (day < 10) {
                        too_date.text = "$year-$month-0$day"
                    } else if (month < 10) {
                        too_date.text = "$year-0$month-$day"
                    } else {
                        too_date.text = "$year-$month-$day"
                    }
                    val calender = Calendar.getInstance()
                    calender.set(year1, monthOfYear, dayOfMonth)
                    // Picking the end date reloads the results
                    StudentFeeTransactions()
                },
                year,
                month,
                day
            )
            picker.show()
        }

       // The first load covers today's date only, since both fields hold today.
       StudentFeeTransactions()
    }

    private fun StudentFeeTransactions() {
        // A new indeterminate dialog is built for each request.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Not cancelable, so the back key cannot dismiss the dialog; only the response callbacks
        // close it.
        progressDialog.setCancelable(false)
        val apii = StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)
        // Arguments go in this order: barcode, campus ID, key, enrollment number, file number,
        // start date, end date; both dates are sent as the text currently shown.
        apii.Students_Online_Tests_Results(
            adminLoginInfo.barcode,
            Admin_Constants.campus_ID,
            "YOUR_APP_KEY",
            Admin_Constants.enrollment_Number,
            Admin_Constants.file_Number,
            from_date.text.toString(),
            too_date.text.toString()
        ).enqueue(object : Callback<OnlineTestResults> {
            override fun onResponse(call: Call<OnlineTestResults>, response: Response<OnlineTestResults>) {
                progressDialog.cancel()
                // Only HTTP 200 is handled; any other code just closes the dialog and shows
                // nothing.
                if (response.code() == 200) {
                    val results = response.body()
                    // A null body throws here, because of the !!; status 1 means the list is
                    // returned, and any other status shows the server message instead.
                    if (Objects.requireNonNull(results!!).status == 1) {
                        // A new adapter replaces the old one, so each successful load shows only
                        // the latest date range's quiz results.
                        val adapter = OnlineTestResultsListAdapter(results.quiz_result, this@StudentOnlineTestResultsActivity)
                        transactions_list.layoutManager = LinearLayoutManager(
                            this@StudentOnlineTestResultsActivity,
                            RecyclerView.VERTICAL,
                            false
                        )
                        transactions_list.adapter = adapter
                    } else {
                        Toast.makeText(this@StudentOnlineTestResultsActivity,Objects.requireNonNull(results).message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Runs when no HTTP response arrives or the body cannot be converted; the user sees
            // only a generic message.
            override fun onFailure(call: Call<OnlineTestResults>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@StudentOnlineTestResultsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun ononlineTestResultClickListner(syllabu: QuizResult, position: Int) {

    }
}
