/*
 * Shows a student's fee transactions for a date range chosen on screen. onCreate fills both date
 * labels with today as yyyy-MM-dd, wires a DatePickerDialog to each label, and makes the first
 * fetch. StudentFeeTransactions sends the two label texts through Retrofit, together with the
 * stored login barcode and the campus, enrollment and file values from Admin_Constants. On a
 * status of 1 it binds the returned transactions to the RecyclerView. The labels are the only
 * place the range is kept, so each request uses whatever text they hold when it is sent.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.StudentFeeTransactionsListAdpter
import com.ixmedor.AdminModule.Adapters.onTransctionsClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.Transactions.StudentTransactions
import com.ixmedor.AdminModule.Models.Transactions.Transaction
import com.ixmedor.R

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_student_fee_transactions.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentFeeTransactionsActivity : Admin_Save_info(), onTransctionsClickListner {
    /**
     * Set in onCreate before any request is made; StudentFeeTransactions reads its barcode, so the
     * fetch must come after this assignment.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
     /**
      * Replaced with a new dialog on each fetch, and the callbacks cancel whichever one was
      * created last.
      */
     private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_fee_transactions)
        Banner_Ad(this)
        // The !! makes the activity throw at startup if no saved admin login is returned.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        back_online_tests.setOnClickListener {
            finish()
        }

        var c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR)
        var month = c.get(Calendar.MONTH)
        var day = c.get(Calendar.DAY_OF_MONTH)

        // Calendar.MONTH is zero-based, so one is added to get the calendar month number; for
        // example, index 0 becomes 1.
        month += 1

        // Dates are shown as yyyy-MM-dd with zero-padded month and day
        if (day < 10 && month < 10) {
            // With month 3 and day 5, both below ten, this branch yields the year followed by
            // "-03-05".
            from_date.text = year.toString() + "-0" + month + "-0" + day
        } else if(day < 10) {
            // Only the day needs padding here, so month 11 and day 4 give "-11-04".
            from_date.text = year.toString() + "-" + month + "-0" + day
        }else if(month < 10) {
            from_date.text = year.toString() + "-0" + month + "-" + day
        }else{
            from_date.text = year.toString() + "-" + month + "-" + day
        }

        // The to-date starts on the same day as the from-date, so the first fetch covers only
        // today.
        var TToyear = c.get(Calendar.YEAR)
        var TooMonth = c.get(Calendar.MONTH)
        var TooDay = c.get(Calendar.DAY_OF_MONTH)

        TooMonth += 1

        if (TooDay < 10 && TooMonth < 10) {
            too_date.text = TToyear.toString() + "-0" + TooMonth + "-0" + TooDay
        } else if(TooDay < 10) {
            too_date.text = TToyear.toString() + "-" + TooMonth + "-0" + TooDay
        }else if(TooMonth < 10) {
            too_date.text = TToyear.toString() + "-0" + TooMonth + "-" + TooDay
        }else{
            too_date.text = TToyear.toString() + "-" + TooMonth + "-" + TooDay
        }


        // Picking a from-date only rewrites the label; the list is refetched when a to-date is
        // picked.
        from_date.setOnClickListener {
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)



            // The dialog opens on today's date, not on the date already shown in the label, and
            // the month is still zero-based as DatePickerDialog expects.
            val dpd = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, selectedYear, monthOfYear, dayOfMonth ->

                    month = monthOfYear + 1
                    day = dayOfMonth
                    year = selectedYear
                    // monthOfYear arrives zero-based, so one is added to it before the same
                    // padding rules used in onCreate are applied.
                    if (day < 10 && month < 10) {
                        from_date.text = year.toString() + "-0" + month + "-0" + day
                    } else if(day < 10) {
                        from_date.text = year.toString() + "-" + month + "-0" + day
                    }else if(month < 10) {
                        from_date.text = year.toString() + "-0" + month + "-" + day
                    }else{
                        from_date.text = year.toString() + "-" + month + "-" + day
                    }


                    var c = Calendar.getInstance()
                    c.set(year, monthOfYear, dayOfMonth)


                },
                year,
                month,
                day
            )
            dpd.show()

        }

        // Unlike the from-date picker, choosing a to-date also calls StudentFeeTransactions, so
        // the list reloads with the new range.
        too_date.setOnClickListener {
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)

            val dpd = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { view, selectedYear, monthOfYear, dayOfMonth ->
                    month = monthOfYear + 1
                    day = dayOfMonth
                    year = selectedYear
                    if (day < 10 && month < 10) {
                        too_date.text = year.toString() + "-0" + month + "-0" + day
                    } else if(day < 10) {
                        too_date.text = year.toString() + "-" + month + "-0" + day
                    }else if(month < 10) {
                        too_date.text = year.toString() + "-0" + month + "-" + day
                    }else{
                        too_date.text = year.toString() + "-" + month + "-" + day
                    }


                    var c = Calendar.getInstance()
                    c.set(year, monthOfYear, dayOfMonth)
                    // Runs after the label is updated, so the request reads the newly picked
                    // to-date.
                    StudentFeeTransactions()

                },
                year,
                month,
                day
            )
            dpd.show()

        }

        // The initial load uses today for both ends of the range.
        StudentFeeTransactions()
    }

    /**
     * Each call shows a blocking dialog, builds the API from the shared Retrofit instance and
     * enqueues the request asynchronously. The callbacks run later on the main thread, where they
     * dismiss the dialog and then either update the list or show a toast.
     */
    private fun StudentFeeTransactions() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Not cancelable, so the user cannot dismiss it with back; only the callbacks below close
        // it.
        progressDialog.setCancelable(false)
        val aapii =
            StudentRetrofitInstanceClient.retrofitInstance.create(
                AdminAPIInterface::class.java
            )
        // The dates are sent as the label strings, so the server receives them in the yyyy-MM-dd
        // form built above.
        aapii.Student_Transactions(adminLoginInfo.barcode,Admin_Constants.campus_ID,"APP_KEY_PLACEHOLDER",Admin_Constants.enrollment_Number
            ,Admin_Constants.file_Number,from_date.text.toString(),too_date.text.toString())
            .enqueue(object : Callback<StudentTransactions> {
                override fun onResponse(
                    call: Call<StudentTransactions>,
                    response: Response<StudentTransactions>
                ) {
                    // Only HTTP 200 is read here; any other code dismisses the dialog and shows a message.
                    if (response.code() == 200) {
                        progressDialog.cancel()
                        // The !! throws if a 200 response has no parsed body.
                        var studentFeeInfo = response.body()!!
                        // Any status other than 1 shows the server's message instead of a list,
                        // and rows bound by an earlier fetch stay on screen.
                        if (studentFeeInfo.status == 1) {
                            var adpter =
                                StudentFeeTransactionsListAdpter(
                                    studentFeeInfo.transactions,
                                    this@StudentFeeTransactionsActivity
                                )
                           // A fresh adapter and layout manager are set on every successful fetch,
                           // replacing the previous rows.
                           transactions_list.layoutManager = LinearLayoutManager(
                                this@StudentFeeTransactionsActivity,
                                RecyclerView.VERTICAL,
                                false
                            )
                            transactions_list.adapter = adpter
                        } else {
                            Toast.makeText(
                                this@StudentFeeTransactionsActivity,
                                studentFeeInfo.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        progressDialog.cancel()
                        Toast.makeText(this@StudentFeeTransactionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

                // Network and conversion failures land here; the dialog is closed so the screen
                // can be used again.
                override fun onFailure(call: Call<StudentTransactions>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@StudentFeeTransactionsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })

    }

    override fun onTransctionsClickListner(syllabu: Transaction, position: Int) {

    }
}
