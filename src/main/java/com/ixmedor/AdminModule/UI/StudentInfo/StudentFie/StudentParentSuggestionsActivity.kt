/*
 * Shows a student's parent suggestions for a date range and lists them in transactions_list.
 * onCreate fills both date fields with today's date as year-month-day and attaches a date picker
 * to each field. It then fetches the list right away. Choosing a "to" date fetches again, but
 * choosing a "from" date only changes the text, so the new value is used at the next fetch. Each
 * fetch sends the text of both fields, the stored admin barcode and the Admin_Constants values,
 * then binds the rows when status is 1 and shows the server message otherwise.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.StudentParentSuggestionsListAdapter
import com.ixmedor.AdminModule.Adapters.onSParentSuggestionsClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.SParentSuggestions.ParentSuggestion
import com.ixmedor.AdminModule.Models.SParentSuggestions.ParentSuggestions
import com.ixmedor.R

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_student_parent_suggestions.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentParentSuggestionsActivity : Admin_Save_info(), onSParentSuggestionsClickListner {
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo: AdminLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_parent_suggestions)
        Banner_Ad(this)
        // The `!!` throws if no admin login is stored. The barcode from this object is sent on
        // every fetch, so it must be set before StudentFeeTransactions runs.
        adminLoginInfo=Get_AdminLogin_Informations(this)!!
        back_online_tests.setOnClickListener {
            finish()
        }
        val calender = Calendar.getInstance()
        val year = calender.get(android.icu.util.Calendar.YEAR)
        // The month is zero-based, so the branches below add 1 before padding.
        val month = calender.get(android.icu.util.Calendar.MONTH)
        val day = calender.get(android.icu.util.Calendar.DAY_OF_MONTH)

        // Pads a month or day below 10 with a leading zero so the server gets a fixed-width date.
        // For example, day 5 with month index 2 becomes "-03-05", and day 12 with month index 10
        // becomes "-11-12". The four branches cover each mix of padded and unpadded parts.
        if (day < 10 && month + 1 < 10) {
            from_date.setText("" + year + "-" + "0" + (month + 1) + "-" + "0" + day)
            too_date.setText("" + year + "-" + "0" + (month + 1) + "-" + "0" + day)
        } else if (day < 10) {
            from_date.setText("" + year + "-" + (month + 1) + "-" + "0" + day)
            too_date.setText("" + year + "-" + (month + 1) + "-" + "0" + day)
        } else if (month + 1 < 10) {
            from_date.setText("" + year + "-" + "0" + (month + 1) + "-" + day)
            too_date.setText("" + year + "-" + "0" + (month + 1) + "-" + day)
        } else {
            from_date.setText("" + year + "-" + (month + 1) + "-" + day)
            too_date.setText("" + year + "-" + (month + 1) + "-" + day)
        }

        // The picker always opens on today's date, not on the date already shown in the field.
        from_date.setOnClickListener {
            val calender = Calendar.getInstance()
            var year = calender.get(Calendar.YEAR)
            var month = calender.get(Calendar.MONTH)
            var days = calender.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(this,
                DatePickerDialog.OnDateSetListener { view: DatePicker?, years: Int, monthOfYear: Int, dayOfMonth: Int ->
                    month = monthOfYear + 1
                    days = dayOfMonth
                    year = years

                    // The month was already made 1-based above, so it is compared to 10 directly,
                    // unlike in the initial fill.
                    if (days < 10 && month < 10) {
                        from_date.setText("" + years + "-" + "0" + month + "-" + "0" + days)
                    } else if (days < 10) {
                        from_date.setText("" + years + "-" + month + "-" + "0" + days)
                    } else if (month < 10) {
                        from_date.setText("" + years + "-" + "0" + month + "-" + days)
                    } else {
                        from_date.setText("" + years + "-" + month + "-" + days)
                    }
                    val startTime = Calendar.getInstance()
                    startTime[years, monthOfYear] = dayOfMonth

                },
                year,
                month,
                days
            )
            datePickerDialog.show()
        }
        // Same formatting as the "from" picker, but this one also triggers a new fetch.
        too_date.setOnClickListener {
            val calender = Calendar.getInstance()
            var year = calender.get(Calendar.YEAR)
            var month = calender.get(Calendar.MONTH)
            var days = calender.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(this,
                DatePickerDialog.OnDateSetListener { view: DatePicker?, years: Int, monthOfYear: Int, dayOfMonth: Int ->
                    month = monthOfYear + 1
                    days = dayOfMonth
                    year = years

                    if (days < 10 && month < 10) {
                        too_date.setText("" + years + "-" + "0" + month + "-" + "0" + days)
                    } else if (days < 10) {
                        too_date.setText("" + years + "-" + month + "-" + "0" + days)
                    } else if (month < 10) {
                        too_date.setText("" + years + "-" + "0" + month + "-" + days)
                    } else {
                        too_date.setText("" + years + "-" + month + "-" + days)
                    }
                    val startTime = Calendar.getInstance()
                    startTime[years, monthOfYear] = dayOfMonth

                    // The list is reloaded with both field values, so a "from" date changed
                    // earlier takes effect here.
                    StudentFeeTransactions()
                },
                year,
                month,
                days
            )
            datePickerDialog.show()
        }
        StudentFeeTransactions()
    }

    private fun StudentFeeTransactions() {
        // A new dialog is created on each fetch and overwrites the field, so the callbacks below
        // cancel whichever dialog was shown last.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // The loading dialog cannot be dismissed by the user; only the response or failure
        // callbacks close it.
        progressDialog.setCancelable(false)
        val aapii: AdminAPIInterface = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(AdminAPIInterface::class.java)
        // The date fields are read as text at call time and sent in from-then-to order, in the
        // padded format set above.
        val listCall: Call<ParentSuggestions> = aapii.Students_Parent_Suggestions(
            adminLoginInfo.barcode,
            Admin_Constants.campus_ID,
            "ZamaApp_Key",
            Admin_Constants.enrollment_Number,
            Admin_Constants.file_Number,
            from_date.text.toString(), too_date.text.toString(),
        )

        listCall.enqueue(object : Callback<ParentSuggestions> {
            override fun onResponse(
                call: Call<ParentSuggestions>,
                response: Response<ParentSuggestions>
            ) {
                // Only HTTP 200 counts as success. Any other code closes the dialog without
                // showing a message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // The `!!` throws if a 200 response has no body; the dialog is already closed
                    // by then.
                    val suggestions: ParentSuggestions = response.body()!!
                    // A status other than 1 leaves the current list unchanged and only shows the
                    // server's message.
                    if (suggestions.status == 1) {
                        // A new adapter and layout manager replace the old ones on each successful
                        // fetch. The activity is passed in as the row-click listener.
                        val profileListAdapter = StudentParentSuggestionsListAdapter(suggestions.parent_suggestions, this@StudentParentSuggestionsActivity)
                        transactions_list.layoutManager = LinearLayoutManager(this@StudentParentSuggestionsActivity, LinearLayoutManager.VERTICAL, false)
                        transactions_list.adapter = profileListAdapter
                    } else {
                        Toast.makeText(this@StudentParentSuggestionsActivity, suggestions.message, Toast.LENGTH_LONG).show()
                    }

                } else {
                    progressDialog.cancel()
                }
            }

            // This runs when the request fails to complete, for example on a network error. It
            // shows a generic message instead of the error detail.
            override fun onFailure(call: Call<ParentSuggestions>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@StudentParentSuggestionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * Row clicks reach this method but cause no action.
     */
    override fun onSParentSuggestionsClickListner(syllabu: ParentSuggestion, position: Int) {

    }
}
