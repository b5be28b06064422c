/*
 * Shows a teacher's salary transactions for a date range, and both ends of the range can be
 * changed with date pickers. onCreate sets both date fields to today, wires the pickers and makes
 * the first request. StudentFeeTransactions reads the two fields as text at call time and sends
 * them with the admin barcode, campus ID and teacher ID, then fills transactions_list from the
 * reply. Only picking a to-date sends a new request, so a changed from-date is used on the next
 * to-date pick. The date fields' text is the only state passed from the pickers to the request.
 */
package com.ixmedor.AdminModule.UI.TeacherInfo.TeacherFile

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
import com.ixmedor.AdminModule.Adapters.TeacherTransactionsListAdapter
import com.ixmedor.AdminModule.Adapters.onTransactionClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.SaTransactions.TeachersTransactions
import com.ixmedor.AdminModule.Models.SaTransactions.Transaction
import com.ixmedor.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

/**
 * Lists salary transactions for Admin_Constants.teacher_ID between the dates in from_date and
 * too_date.
 */
class TeacherSalaryTransactionsActivity : Admin_Save_info(), onTransactionClickListner {

    /**
     * Set in onCreate before any request; its barcode is sent with every call.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * A new dialog replaces this one on each request, and the callbacks cancel whichever dialog
     * the field holds when they run.
     */
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_salary_transactions)
        Banner_Ad(this)
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        findViewById<LinearLayout>(R.id.back_online_test).setOnClickListener {
            finish()
        }

        // Both date fields start at today's date as yyyy-MM-dd
        val calendar2 = Calendar.getInstance()
        val yea = calendar2.get(Calendar.YEAR)
        val mon = calendar2.get(Calendar.MONTH)
        val day = calendar2.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, hence mon + 1. The four branches zero-pad a month or day
        // below 10: month index 2 and day 5 give year-03-05, while month index 10 and day 21 give
        // year-11-21.
        if (day < 10 && mon + 1 < 10) {
            findViewById<TextView>(R.id.from_date).setText("$yea-0" + (mon + 1) + "-0" + day)
            findViewById<TextView>(R.id.too_date).setText("$yea-0" + (mon + 1) + "-0" + day)
        } else if (day < 10) {
            findViewById<TextView>(R.id.from_date).setText("$yea-" + (mon + 1) + "-0" + day)
            findViewById<TextView>(R.id.too_date).setText("$yea-" + (mon + 1) + "-0" + day)
        } else if (mon + 1 < 10) {
            findViewById<TextView>(R.id.from_date).setText("$yea-0" + (mon + 1) + "-" + day)
            findViewById<TextView>(R.id.too_date).setText("$yea-0" + (mon + 1) + "-" + day)
        } else {
            findViewById<TextView>(R.id.from_date).setText("$yea-" + (mon + 1) + "-" + day)
            findViewById<TextView>(R.id.too_date).setText("$yea-" + (mon + 1) + "-" + day)
        }

        // The picker always opens on today's date, not on the date already shown in the field.
        findViewById<TextView>(R.id.from_date).setOnClickListener {
            var year = 0
            var month = 0
            var day = 0
            val oldcalnder: Calendar = Calendar.getInstance()
            year = oldcalnder.get(Calendar.YEAR)
            month = oldcalnder.get(Calendar.MONTH)
            day = oldcalnder.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(
                this, { view, year, monthOfYear, dayOfMonth ->
                    month = monthOfYear + 1
                    day = dayOfMonth
                    // The lambda's year parameter shadows the outer var, and month is already
                    // shifted to 1-based here. For example, monthOfYear 8 and dayOfMonth 3 give
                    // year-09-03.
                    if (day < 10 && month < 10) {
                        findViewById<TextView>(R.id.from_date).setText(
                            "$year-0$month-0$day"
                        )
                    } else if (day < 10) {
                        findViewById<TextView>(R.id.from_date).setText("$year-$month-0$day")
                    } else if (month < 10) {
                        findViewById<TextView>(R.id.from_date).setText("$year-0$month-$day")
                    } else {
                        findViewById<TextView>(R.id.from_date).setText("$year-$month-$day")
                    }
                    val calendar = Calendar.getInstance()
                    calendar[year, monthOfYear] = dayOfMonth

                }, year, month, day
            )
            dpd.show()
        }

        // Uses the same formatting as the from-date picker, but picking a date here also reloads
        // the list.
        findViewById<TextView>(R.id.too_date).setOnClickListener {
            var year = 0
            var month = 0
            var day = 0
            val oldcalnder: Calendar = Calendar.getInstance()
            year = oldcalnder.get(Calendar.YEAR)
            month = oldcalnder.get(Calendar.MONTH)
            day = oldcalnder.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(
                this, { view, year, monthOfYear, dayOfMonth ->
                    month = monthOfYear + 1
                    day = dayOfMonth
                    if (day < 10 && month < 10) {
                        findViewById<TextView>(R.id.too_date).setText(
                            "$year-0$month-0$day"
                        )
                    } else if (day < 10) {
                        findViewById<TextView>(R.id.too_date).setText("$year-$month-0$day")
                    } else if (month < 10) {
                        findViewById<TextView>(R.id.too_date).setText("$year-0$month-$day")
                    } else {
                        findViewById<TextView>(R.id.too_date).setText("$year-$month-$day")
                    }
                    val calendar = Calendar.getInstance()
                    calendar[year, monthOfYear] = dayOfMonth

                    // Reloads using the new to-date and whatever from-date the other field
                    // currently shows.
                    StudentFeeTransactions()
                }, year, month, day
            )
            dpd.show()
        }

        // The first load uses today for both ends of the range.
        StudentFeeTransactions()
    }

    /**
     * Shows a blocking dialog, then sends the request asynchronously with enqueue. Exactly one of
     * the two callbacks closes the dialog.
     */
    private fun StudentFeeTransactions() {
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // With setCancelable(false) the back key cannot dismiss the dialog; only the callbacks
        // close it.
        progressDialog.setCancelable(false)

        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(AdminAPIInterface::class.java)
        // Arguments go in this order: barcode, campus ID, app key, from-date, to-date, teacher ID.
        // The dates are sent as the padded text the fields display.
        aapii.Teacher_Salaey_Transactions(
            adminLoginInfo.barcode,
            Admin_Constants.campus_ID,
            "YOUR_APP_KEY",
            findViewById<TextView>(R.id.from_date).text.toString(),
            findViewById<TextView>(R.id.too_date).text.toString(),
            Admin_Constants.teacher_ID
        )
            .enqueue(object : Callback<TeachersTransactions> {
                // Network or conversion errors close the dialog and show a generic message, and
                // the list already on screen stays.
                override fun onFailure(call: Call<TeachersTransactions>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@TeacherSalaryTransactionsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onResponse(
                    call: Call<TeachersTransactions>,
                    response: Response<TeachersTransactions>
                ) {
                    progressDialog.cancel()
                    // Any code other than 200 only closes the dialog, with no message and no
                    // change to the list.
                    if (response.code() == 200) {
                        // The !! throws if a 200 reply has no body.
                        val getWeekDays = response.body()!!
                        // Status 1 means the transactions are present; any other status shows the
                        // server's message instead.
                        if (getWeekDays.status == 1) {
                            val listdata = getWeekDays.transactions
                            // Each successful load replaces the adapter and layout manager with
                            // new ones.
                            val adapter =
                                TeacherTransactionsListAdapter(
                                    listdata,
                                    this@TeacherSalaryTransactionsActivity
                                )
                            findViewById<RecyclerView>(R.id.transactions_list).layoutManager =
                                LinearLayoutManager(
                                    this@TeacherSalaryTransactionsActivity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            findViewById<RecyclerView>(R.id.transactions_list).adapter = adapter
                        } else {
                            Toast.makeText(
                                this@TeacherSalaryTransactionsActivity,
                                getWeekDays.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

            })
    }

    /**
     * Tapping a transaction does nothing.
     */
    override fun onTransactionClickListner(syllabu: Transaction, position: Int) {

    }
}
