/*
 * Shows a student's school suggestions between two dates, fetched from the server with Retrofit.
 * onCreate fills both date fields with today's date, wires a date picker to each, and runs one
 * fetch. The two TextViews hold the state that pickers and request share: StudentFeeTransactions
 * reads their text at call time, so it always sends whatever the fields show. Choosing a "to" date
 * triggers a new fetch, but choosing a "from" date only changes its text. The response callback
 * fills the RecyclerView or shows the server's message, and item taps reach an empty handler.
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
import com.ixmedor.AdminModule.Adapters.SchoolSuggestionsListAdapter
import com.ixmedor.AdminModule.Adapters.onSSchoolSuggestionsClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.SchoolSuggest.SchoolSuggestion
import com.ixmedor.AdminModule.Models.SchoolSuggest.SchoolSuggestions
import com.ixmedor.R

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentSchoolSuggestionsActivity : Admin_Save_info(), onSSchoolSuggestionsClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_school_suggestions)
        Banner_Ad(this)
        // The !! means a null login result throws here and ends the activity before any view is
        // wired. adminLoginInfo is read later for the barcode sent with every request.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        findViewById<LinearLayout>(R.id.back_online_tests).setOnClickListener {
            finish()
        }
        val c = Calendar.getInstance()
        val proper_Year = c.get(Calendar.YEAR)
        val proper_Month = c.get(Calendar.MONTH)
        val proper_Day = c.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so the third month comes back as 2 and becomes 3 here.
        val cmonth = proper_Month + 1

        // Each part below 10 gets a leading zero so the text is always YYYY-MM-DD. For example,
        // day 5 of month 3 gives YYYY-03-05, and day 12 of month 11 gives YYYY-11-12. This text is
        // sent as-is as the date range.
        if (proper_Day < 10 && cmonth < 10) {
            findViewById<TextView>(R.id.from_date).text = "$proper_Year-0$cmonth-0$proper_Day"
            findViewById<TextView>(R.id.too_date).text = "$proper_Year-0$cmonth-0$proper_Day"
        } else {
            if (proper_Day < 10) {
                findViewById<TextView>(R.id.from_date).text = "$proper_Year-$cmonth-0$proper_Day"
                findViewById<TextView>(R.id.too_date).text = "$proper_Year-$cmonth-0$proper_Day"
            } else if (cmonth < 10) {
                findViewById<TextView>(R.id.from_date).text = "$proper_Year-0$cmonth-$proper_Day"
                findViewById<TextView>(R.id.too_date).text = "$proper_Year-0$cmonth-$proper_Day"
            } else {
                findViewById<TextView>(R.id.from_date).text = "$proper_Year-$cmonth-$proper_Day"
                findViewById<TextView>(R.id.too_date).text = "$proper_Year-$cmonth-$proper_Day"
            }
        }
        // The picker opens on today's date, not on the date shown in the field. Picking a date
        // here only rewrites the field and does not fetch, so the new start date takes effect on
        // the next fetch.
        findViewById<TextView>(R.id.from_date).setOnClickListener {
            // Get Current Date
            val c = Calendar.getInstance()
            var mYear = c.get(Calendar.YEAR)
            var mMonth = c.get(Calendar.MONTH)
            var mDay = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                { _, year, monthOfYear, dayOfMonth ->
                    mMonth = monthOfYear + 1
                    mDay = dayOfMonth
                    mYear = year
                    // This uses the same zero-padding rule as the initial fill, applied after the
                    // month has been made 1-based.
                    if (mDay < 10 && mMonth < 10) {
                        findViewById<TextView>(R.id.from_date).text = "$mYear-0$mMonth-0$mDay"
                    } else {
                        if (mDay < 10) {
                            findViewById<TextView>(R.id.from_date).text = "$mYear-$mMonth-0$mDay"
                        } else if (mMonth < 10) {
                            findViewById<TextView>(R.id.from_date).text = "$mYear-0$mMonth-$mDay"
                        } else {
                            findViewById<TextView>(R.id.from_date).text = "$mYear-$mMonth-$mDay"
                        }
                    }
                    val calendar = Calendar.getInstance()
                    calendar[year, monthOfYear] = dayOfMonth
                },
                mYear,
                mMonth,
                mDay
            )
            datePickerDialog.show()
        }
        // This picker mirrors the "from" picker, but after a date is picked it also refetches the
        // list.
        findViewById<TextView>(R.id.too_date).setOnClickListener {
            // Get Current Date
            val c = Calendar.getInstance()
            var mYear = c.get(Calendar.YEAR)
            var mMonth = c.get(Calendar.MONTH)
            var mDay = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                { _, year, monthOfYear, dayOfMonth ->
                    mMonth = monthOfYear + 1
                    mDay = dayOfMonth
                    mYear = year
                    if (mDay < 10 && mMonth < 10) {
                        findViewById<TextView>(R.id.too_date).text = "$mYear-0$mMonth-0$mDay"
                    } else {
                        if (mDay < 10) {
                            findViewById<TextView>(R.id.too_date).text = "$mYear-$mMonth-0$mDay"
                        } else if (mMonth < 10) {
                            findViewById<TextView>(R.id.too_date).text = "$mYear-0$mMonth-$mDay"
                        } else {
                            findViewById<TextView>(R.id.too_date).text = "$mYear-$mMonth-$mDay"
                        }
                    }
                    val calendar = Calendar.getInstance()
                    calendar[year, monthOfYear] = dayOfMonth
                    // The refetch reads both fields, so a "from" date picked earlier is used
                    // together with this "to" date.
                    StudentFeeTransactions()
                },
                mYear,
                mMonth,
                mDay
            )
            datePickerDialog.show()
        }
        // The initial load uses today as both bounds of the range.
        StudentFeeTransactions()
    }
    /**
     * Each call creates a new progress dialog and stores it in the field, which the callback later
     * cancels. Because the dialog is not cancelable, the back key cannot dismiss it; only the
     * callback closes it.
     */
    private fun StudentFeeTransactions(){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val aapii =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        // The date bounds are read from the two TextViews at this moment, in YYYY-MM-DD form. The
        // student is identified by the values held in Admin_Constants.
        val resultCall = aapii.Students_School_Suggestions(
            adminLoginInfo.barcode,
            Admin_Constants.campus_ID,
            "API_KEY_PLACEHOLDER",
            Admin_Constants.enrollment_Number,
            Admin_Constants.file_Number,
            findViewById<TextView>(R.id.from_date).text.toString(),
            findViewById<TextView>(R.id.too_date).text.toString()
        )
        // enqueue runs the call in the background and returns at once. Retrofit on Android
        // delivers onResponse and onFailure on the main thread, so views can be changed in them
        // directly.
        resultCall.enqueue(object : Callback<SchoolSuggestions> {
            override fun onResponse(
                call: Call<SchoolSuggestions>,
                response: Response<SchoolSuggestions>) {
                val responseCode = response.code()
                // Only HTTP 200 is handled. Any other code just closes the dialog without a
                // message, and the list keeps whatever it showed before.
                if (responseCode == 200) {
                    progressDialog.cancel()
                    val classeTeachertt = response.body()
                    // A 200 response with an empty body would throw at the !!. A status of 1 shows
                    // the list, and any other status shows the server's message instead.
                    if (classeTeachertt!!.status == 1) {
                        // A new adapter is built on every successful fetch, so the list is
                        // replaced, not appended to.
                        val membersListAdapter =
                            SchoolSuggestionsListAdapter(
                                classeTeachertt.school_suggestions.toMutableList(),
                                this@StudentSchoolSuggestionsActivity
                            )
                        findViewById<RecyclerView>(R.id.transactions_list).layoutManager =
                            LinearLayoutManager(
                                this@StudentSchoolSuggestionsActivity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        findViewById<RecyclerView>(R.id.transactions_list).adapter =
                            membersListAdapter
                    } else {
                        Toast.makeText(
                            this@StudentSchoolSuggestionsActivity,
                            classeTeachertt.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                }
            }

            // This is reached on network errors or when the response cannot be converted into
            // SchoolSuggestions. It shows a generic message and leaves the list unchanged.
            override fun onFailure(call: Call<SchoolSuggestions>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@StudentSchoolSuggestionsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * The adapter calls this on an item tap with the item and its position; the body is empty, so
     * taps have no effect.
     */
    override fun onSSchoolSuggestionsClickListner(syllabu: SchoolSuggestion, position: Int) {

    }
}
