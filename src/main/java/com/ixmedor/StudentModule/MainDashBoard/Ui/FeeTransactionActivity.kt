/*
 * Shows a student's fee records for a date range, fetched through a Retrofit service keyed by the
 * logged-in student's barcode. onCreate fills both date fields with today, wires the date pickers,
 * and loads from January 1 of the current year up to today. Picking either date reloads using the
 * text of both date fields. A 200 response is stored in feeTransactions; with status 1 it also
 * fills the list and the three totals, and the overall-payments dialog later reads that stored
 * response. Tapping a list row comes back through onItemClick and opens a receipt dialog for that
 * fee.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Adapters.FeeTransactionListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.OnCarItemClickListner
import com.ixmedor.StudentModule.MainDashBoard.Adapters.OverallTransactionList
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SelectedFeeTransactionsList
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.Fee
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.FeeDetail
import com.ixmedor.StudentModule.MainDashBoard.Models.FeeTransactions.FeeTransactions
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes itself to FeeTransactionListAdapter as the OnCarItemClickListner, so row taps arrive in
 * onItemClick.
 */
class FeeTransactionActivity : AppCompatActivity(), OnCarItemClickListner {
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var progressDialog: ProgressDialog
    /**
     * Holds the body of the latest 200 response, whatever its status. Overall_Transactions reads
     * it and returns early until it is set with status 1.
     */
    private lateinit var feeTransactions: FeeTransactions
    /**
     * Rebuilt each time the overall dialog opens, and only that dialog's list uses it.
     */
    private lateinit var overallTransactionList: OverallTransactionList
    /**
     * Its barcode keys every fee request, both the first load and each reload after a date is
     * picked.
     */
    private lateinit var studentLoginInfo: StudentLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fee_transaction)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! makes onCreate throw NullPointerException here if no saved login info comes back,
        // before any view is wired.
        studentLoginInfo =
            saveStudentInfo.Get_StudnetLogin_Informations(this)!!

        // Opens the video player with a fixed code under the "Video_Code" extra.
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val inest = Intent(
                this,
                SelectedVideoPlayActivity::class.java
            )
            inest.putExtra("Video_Code", "jfnxhDAWmQ4")
            startActivity(inest)
        }
        findViewById<LinearLayout>(R.id.show_overall_transactions).setOnClickListener {
            Overall_Transactions()
        }


        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }
        // Only registers click listeners. The pickers read the field texts when tapped, so this
        // can run before the texts are set below.
        From_To_Dates()
        //Today Date set
        val callerCalendar = Calendar.getInstance()
        val current_year = callerCalendar[Calendar.YEAR]
        val current_month = callerCalendar[Calendar.MONTH]
        val current_day = callerCalendar[Calendar.DAY_OF_MONTH]
        // Zero-pads month and day to two digits. Calendar.MONTH is zero-based, so a month index of
        // 2 and day 5 give "-03-05", while index 10 and day 15 give "-11-15".
        if (current_day < 10 && current_month + 1 < 10) {
            findViewById<TextView>(R.id.from_date).text =
                "${current_year}-0${current_month + 1}-0${current_day}"
            findViewById<TextView>(R.id.too_date).text =
                "${current_year}-0${current_month + 1}-0${current_day}"
        } else if (current_day < 10) {
            findViewById<TextView>(R.id.from_date).text =
                "${current_year}-${current_month + 1}-0${current_day}"
            findViewById<TextView>(R.id.too_date).text =
                "${current_year}-${current_month + 1}-0${current_day}"

        } else if (current_month + 1 < 10) {
            findViewById<TextView>(R.id.from_date).text =
                "${current_year}-0${current_month + 1}-${current_day}"
            findViewById<TextView>(R.id.too_date).text =
                "${current_year}-0${current_month + 1}-${current_day}"
        } else {
            findViewById<TextView>(R.id.from_date).text =
                "${current_year}-${current_month + 1}-${current_day}"
            findViewById<TextView>(R.id.too_date).text =
                "${current_year}-${current_month + 1}-${current_day}"
        }
        // The first query spans January 1 of the current year up to today, while from_date shows
        // today. The shown from date and the loaded range therefore differ until a from date is
        // picked.
        Transactions(
            studentLoginInfo.barcode, "${current_year}-01-01",
            findViewById<TextView>(R.id.too_date).text.toString()
        )
    }

    /**
     * Shows a progress dialog, then asks the service for fees matching the barcode and the two
     * date strings. Retrofit on Android delivers the callbacks on the main thread, so they can
     * touch views directly.
     */
    private fun Transactions(barcode: String, from_datee: String, too_datee: String) {
        // A new dialog is created on each call and stored in the field that both callbacks cancel.
        progressDialog =
            ProgressDialog(this@FeeTransactionActivity)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_fee_transactions))
        progressDialog.show()
        // Not cancelable, so the user waits until onResponse or onFailure cancels it.
        progressDialog.setCancelable(false)
        val call =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        call.Get_Fee_Transactions(barcode, from_datee, too_datee)
            .enqueue(object : Callback<FeeTransactions> {
                override fun onResponse(
                    call: Call<FeeTransactions>,
                    response: Response<FeeTransactions>
                ) {
                    // Only code 200 counts as success. Every other code, including other 2xx
                    // codes, shows the generic contact message.
                    when (response.code()) {
                        200 -> {
                            progressDialog.cancel()
                            // The !! throws if a 200 arrives with no body. The field is
                            // overwritten even when the status is not 1.
                            feeTransactions = response.body()!!
                            // Any status other than 1 shows the server's message and leaves the
                            // list and totals as they were.
                            if (feeTransactions.status == 1)
                            {

                                // The layout manager and a new adapter are set on every successful
                                // load, replacing the previous rows.
                                findViewById<RecyclerView>(R.id.fee_trasactions_list).layoutManager =
                                    LinearLayoutManager(this@FeeTransactionActivity, LinearLayoutManager.VERTICAL, false)
                                var feeTransactionListAdapter =
                                    FeeTransactionListAdapter(feeTransactions.fees, this@FeeTransactionActivity)
                                findViewById<RecyclerView>(R.id.fee_trasactions_list).adapter =
                                    feeTransactionListAdapter

                                val fee_count = feeTransactions.fees.size
                                var all_total_dues = 0
                                var all_remains_dues = 0


                                // With no fees the loop is skipped and all three totals show Rs.0.
                                if (fee_count>0)
                                {
                                    for (i in 0 until fee_count) {
                                        all_total_dues += feeTransactions.fees[i].total_fee
                                        all_remains_dues += feeTransactions.fees[i].remain_fee
                                    }
                                }
                                // Paid is derived rather than sent. Fees with totals 1000 and 500
                                // and remains 200 and 0 give Rs.1500 total, Rs.1300 paid and
                                // Rs.200 pending.
                                findViewById<TextView>(R.id.total_dues).text = "Rs.${all_total_dues}"
                                findViewById<TextView>(R.id.paid_dues).text =
                                    "Rs.${all_total_dues - all_remains_dues}"
                                findViewById<TextView>(R.id.pending_dues).text =
                                    "Rs.${all_remains_dues}"
                            } else
                            {
                                Toast.makeText(this@FeeTransactionActivity, feeTransactions.message, Toast.LENGTH_LONG).show()
                            }


                        }

                        else -> {
                            progressDialog.cancel()
                            Toast.makeText(this@FeeTransactionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }

                // Network and conversion errors land here. Cancelling the dialog makes the screen
                // usable again.
                override fun onFailure(call: Call<FeeTransactions>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@FeeTransactionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            })

    }

    /**
     * Called by the list adapter for a tapped row. It joins the fee's months with a comma after
     * each one, so months A and B give "A,B," and an empty list gives an empty string.
     */
    override fun onItemClick(fee: Fee, position: Int) {
        var months=""
        for (i in 0 until fee.month.size)
        {
            months+=fee.month.get(i)+","
        }
        ShowRecipt(fee.fee_detail, months,fee.total_fee,fee.remain_fee)

    }

    /**
     * Builds a receipt dialog for one fee showing its months, total, remaining and paid amounts,
     * plus a list of that fee's detail rows. Paid is total minus remaining, so 1000 and 200 give
     * 800.
     */
    private fun ShowRecipt(fee_detail: List<FeeDetail>, allMoths: String, totalFee: Int, remainFee: Int) {
        val alertDialog = Dialog(this@FeeTransactionActivity)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps don't dismiss it; only the continuee button does.
        alertDialog.setCancelable(false)
        alertDialog.setContentView(R.layout.fee_recipt)
        val window: Window = alertDialog.window!!
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // These casts fail at runtime if the fee_recipt layout lacks these ids or uses other view
        // types.
        val close = alertDialog.findViewById(R.id.continuee) as AppCompatButton


        val fee_month = alertDialog.findViewById(R.id.fee_month) as TextView
        val total_fee = alertDialog.findViewById(R.id.total_fee) as TextView
        val reamainig_fee = alertDialog.findViewById(R.id.reamainig_fee) as TextView
        val paid_amount = alertDialog.findViewById(R.id.paid_amount) as TextView
        fee_month.setText(allMoths)
        total_fee.setText(totalFee.toString())
        reamainig_fee.setText(remainFee.toString())
        paid_amount.setText((totalFee-remainFee).toString())
        (alertDialog.findViewById(R.id.transactions_detials) as RecyclerView)
            .also { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(this@FeeTransactionActivity,LinearLayoutManager.VERTICAL,false)
                var selectedFeeTransactionsList=SelectedFeeTransactionsList(fee_detail,this)
                recyclerView.adapter = selectedFeeTransactionsList
            }
        close.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Reads feeTransactions, which is set only after a 200 response; opening this before then
     * does nothing because the lateinit field is unset.
     */
    private fun Overall_Transactions() {
        // Each 200 response overwrites the field. A later load with a status other than 1
        // therefore also stops this dialog from opening until a status 1 load arrives.
        if (!::feeTransactions.isInitialized || feeTransactions.status != 1) return
        val alertDialog = Dialog(this)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCancelable(false)
        alertDialog.setContentView(R.layout.overall_transactions)
        val window: Window = alertDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val close = alertDialog.findViewById(R.id.continuee) as AppCompatButton

        val total_pay = alertDialog.findViewById(R.id.total_pay) as TextView





        (alertDialog.findViewById(R.id.transactions_detials) as RecyclerView)
            .also { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)

                // Lists feeTransactions.payment from the last stored response, across all fees
                // rather than one tapped row.
                overallTransactionList=OverallTransactionList(feeTransactions.payment,this)
                recyclerView.adapter = overallTransactionList
            }
        val payment_count = feeTransactions.payment.size
        var fullpayment=0

        // Sums every payment's paid_fee after toInt. With no payments the total shows 0.
        for (i in 0 until payment_count) {
            fullpayment += feeTransactions.payment[i].paid_fee.toInt()
        }

        total_pay.text = fullpayment.toString()

        close.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }


    /**
     * Wires both date fields to a picker that opens on today's date. A picked date rewrites that
     * field and refetches using both fields' current text.
     */
    fun From_To_Dates() {
        findViewById<TextView>(R.id.from_date).setOnClickListener {
            val callerCalendar = Calendar.getInstance()
            var current_year = callerCalendar[Calendar.YEAR]
            var current_month = callerCalendar[Calendar.MONTH]
            var current_day = callerCalendar[Calendar.DAY_OF_MONTH]
            // DatePickerDialog passes year, zero-based month and day in that order. Here the
            // parameter named month therefore carries the year, and the one named year carries the
            // zero-based month.
            val datePicker =
                DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, month, year, day ->
                    current_month = year + 1
                    current_day = day
                    current_year = month
                    // current_month is already one-based (year + 1), so a picked zero-based 8
                    // becomes 9 and is padded to "09". The year text comes from the parameter
                    // named month.
                    if (current_day < 10 && current_month < 10) {
                        findViewById<TextView>(R.id.from_date).text =
                            "${month}-0${current_month}-0${current_day}"
                    } else if (current_day < 10) {
                        findViewById<TextView>(R.id.from_date).text =
                            "${month}-${current_month}-0${current_day}"

                    } else if (current_month < 10) {
                        findViewById<TextView>(R.id.from_date).text =
                            "${month}-0${current_month}-${current_day}"
                    } else {
                        findViewById<TextView>(R.id.from_date).text =
                            "${month}-${current_month}-${current_day}"
                    }
                    //for select the day by DatePicker

                    val calendar = Calendar.getInstance()
                    calendar.set(month, year, day)

                    // Refetches with the newly written from text and the unchanged too_date text.
                    // Both strings go to the service in that order as they stand.
                    Transactions(
                        studentLoginInfo.barcode,
                        findViewById<TextView>(R.id.from_date).text.toString(),
                        findViewById<TextView>(R.id.too_date).text.toString()
                    )
                }, current_year, current_month, current_day)

            datePicker.show()

        }

        // Mirrors the from picker but writes too_date, with the same parameter order and padding.
        findViewById<TextView>(R.id.too_date).setOnClickListener {

            val callerCalendar = Calendar.getInstance()
            var current_year = callerCalendar[Calendar.YEAR]
            var current_month = callerCalendar[Calendar.MONTH]
            var current_day = callerCalendar[Calendar.DAY_OF_MONTH]
            val datePicker =
                DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, month, year, day ->
                    current_month = year + 1
                    current_day = day
                    current_year = month
                    if (current_day < 10 && current_month < 10) {
                        findViewById<TextView>(R.id.too_date).text =
                            "${month}-0${current_month}-0${current_day}"
                    } else if (current_day < 10) {
                        findViewById<TextView>(R.id.too_date).text =
                            "${month}-${current_month}-0${current_day}"

                    } else if (current_month < 10) {
                        findViewById<TextView>(R.id.too_date).text =
                            "${month}-0${current_month}-${current_day}"
                    } else {
                        findViewById<TextView>(R.id.too_date).text =
                            "${month}-${current_month}-${current_day}"
                    }
                    //for select the day by DatePicker

                    val calendar = Calendar.getInstance()
                    calendar.set(month, year, day)

                    // The refetch still sends from_date first. Each pick starts a new request with
                    // its own progress dialog.
                    Transactions(
                        studentLoginInfo.barcode,
                        findViewById<TextView>(R.id.from_date).text.toString(),
                        findViewById<TextView>(R.id.too_date).text.toString()
                    )

                }, current_year, current_month, current_day)

            datePicker.show()


        }

    }

}
