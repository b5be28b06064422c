/*
 * Shows a student's test results between two dates as a list. On create, the activity fills both
 * date labels with today's date, attaches a date picker to each label and calls
 * StudentFeeTransactions once. Picking a new end date calls it again, while picking a new start
 * date only updates its label. StudentFeeTransactions sends the login barcode, the campus,
 * enrollment and file numbers from Admin_Constants and both label texts as the date range, then
 * binds the returned test_result list to transactions_list through StudentsTestReultsListActivity.
 * A progress dialog, rebuilt on each call, blocks input until the response or failure arrives.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.StudentsTestReultsListActivity
import com.ixmedor.AdminModule.Adapters.onSTestResultClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.STestResults.STestResults
import com.ixmedor.AdminModule.Models.STestResults.TestResult
import com.ixmedor.R

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_student_test_results.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentTestResultsActivity : Admin_Save_info(), onSTestResultClickListner {
    /**
     * Set in onCreate before the first request, and StudentFeeTransactions reads its barcode, so
     * it must be assigned first.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Replaced with a new dialog on every request and cancelled on each response or failure path.
     */
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_test_results)


        /**Banner Ad*************/
        Banner_Ad(this@StudentTestResultsActivity)


        // The !! makes the activity crash here if no saved login is returned, rather than sending
        // a request without a barcode.
        adminLoginInfo = Get_AdminLogin_Informations(this@StudentTestResultsActivity)!!
        back_online_tests.setOnClickListener {
            finish()
        }

        val calendar: Calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar months run from 0, so one is added to get the month number used in the label.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Pads a month or day below 10 with a leading zero, so month 3 and day 5 give year-03-05
        // and month 11 and day 7 give year-11-07. The request sends this text unchanged.
        if (day<10 && month<10){
            from_date.text="$year-0$month-0$day"
            too_date.text="$year-0$month-0$day"
        }else if (day<10){
            from_date.text="$year-$month-0$day"
            too_date.text="$year-$month-0$day"
        }else if (month<10){
            from_date.text="$year-0$month-$day"
            too_date.text="$year-0$month-$day"
        }else{
            from_date.text="$year-$month-$day"
            too_date.text="$year-$month-$day"

        }

        from_date.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            var year = calendar.get(Calendar.YEAR)
            // Left zero-based because DatePickerDialog takes and returns months counted from 0.
            // The picker always opens on today, not on the date already shown.
            var month = calendar.get(Calendar.MONTH)
            var day = calendar.get(Calendar.DAY_OF_MONTH)

            val dpd = DatePickerDialog(
                this@StudentTestResultsActivity,
                { view, Year, Month, Day ->
                    month = Month + 1
                    day = Day
                    year = Year

                    // Same zero padding as at startup, applied to the picked date in the start
                    // label only. No request is made here, so the list keeps its old range until
                    // an end date is picked.
                    if (day<10 && month<10){
                        from_date.text="$year-0$month-0$day"
                    }else if (day<10){
                        from_date.text="$year-$month-0$day"
                    }else if (month<10){
                        from_date.text="$year-0$month-$day"
                    }else{
                        from_date.text="$year-$month-$day"

                    }

                    val c = Calendar.getInstance()
                    c.set(Year, Month, Day)


                },
                year,
                month,
                day
            )
            dpd.show()
        }


        too_date.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            var year = calendar.get(Calendar.YEAR)
            var month = calendar.get(Calendar.MONTH)
            var day = calendar.get(Calendar.DAY_OF_MONTH)

            val dpd = DatePickerDialog(
                this@StudentTestResultsActivity,
                { view, Year, Month, Day ->
                    month = Month + 1
                    day = Day
                    year = Year

                    if (day<10 && month<10){
                        too_date.text="$year-0$month-0$day"
                    }else if (day<10){
                        too_date.text="$year-$month-0$day"
                    }else if (month<10){
                        too_date.text="$year-0$month-$day"
                    }else{
                        too_date.text="$year-$month-$day"

                    }

                    val c = Calendar.getInstance()
                    c.set(Year, Month, Day)

                    // Choosing an end date reloads the list with the current start label text and
                    // the new end label text.
                    StudentFeeTransactions()

                },
                year,
                month,
                day
            )
            dpd.show()
        }
        // The first load uses today for both ends of the range.
        StudentFeeTransactions()
    }

    private fun StudentFeeTransactions() {
        progressDialog = ProgressDialog(this@StudentTestResultsActivity)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Not cancelable, so the user cannot dismiss it, and it stays until a callback cancels it.
        progressDialog.setCancelable(false)
        val aapii =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        // The date arguments come straight from the label texts, so they carry the padded
        // year-month-day form built above.
        aapii.Students_Tests_Results(
            adminLoginInfo.barcode,
            Admin_Constants.campus_ID,
            "API_KEY_PLACEHOLDER",
            Admin_Constants.enrollment_Number,
            Admin_Constants.file_Number,
            from_date.text.toString(),
            too_date.text.toString()
        ).enqueue(object : Callback<STestResults> {
            override fun onResponse(
                call: Call<STestResults>,
                response: Response<STestResults>
            ) {
                // Only HTTP 200 is treated as a reply, and any other code just closes the dialog
                // with no message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // The !! throws if a 200 reply has no parsed body.
                    val results = response.body()!!

                    // Status 1 leads to the list being filled. Any other status shows the server's
                    // message and leaves the list as it was.
                    if (results.status == 1) {

                        //************************** Student test results Recyclerview *******************************************

                        val activity = StudentsTestReultsListActivity(results.test_result.toMutableList(),
                            this@StudentTestResultsActivity
                        )
                        // A new vertical layout manager and adapter are set on every successful
                        // load, replacing the previous list.
                        transactions_list.layoutManager =
                            LinearLayoutManager(
                                this@StudentTestResultsActivity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )

                        transactions_list.adapter=activity



                    } else {

                        Toast.makeText(
                            this@StudentTestResultsActivity,
                            results.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }


                } else {
                    progressDialog.cancel()
                }

            }

            // Retrofit calls this for network errors or failures while building the request or
            // reading the response. The dialog is closed and a generic contact message is shown.
            override fun onFailure(callStudentInfo: Call<STestResults>, t: Throwable) {
                progressDialog.cancel()

                Toast.makeText(
                    this@StudentTestResultsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()


            }
        })

    }

    override fun onSTestResultClickListner(syllabu: TestResult, position: Int) {

    }
}
