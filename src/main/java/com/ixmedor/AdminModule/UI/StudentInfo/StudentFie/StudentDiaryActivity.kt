/*
 * Shows a student's diary entries for a date range chosen on screen. Both date fields start at
 * today's date as zero-padded year-month-day text. Each field opens a DatePickerDialog that
 * rewrites its own text. StudentFeeTransactions reads the two fields' current text and sends it,
 * with the login barcode and the student identifiers from Admin_Constants, to the Student_Diary
 * call, then fills transactions_list from the reply. The fetch runs once from onCreate and again
 * after every to-date pick; a from-date pick only changes the text, so the new start date is used
 * on the next fetch.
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
import com.ixmedor.AdminModule.Adapters.StudentDiaryListAdapter
import com.ixmedor.AdminModule.Adapters.onDiarysClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.StudentDiary.Diary
import com.ixmedor.AdminModule.Models.StudentDiary.StudentDiary
import com.ixmedor.R

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentDiaryActivity : Admin_Save_info() ,onDiarysClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog:ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_diary)
        Banner_Ad(this)
        // The result is non-null-asserted, so a null login throws during onCreate; adminLoginInfo
        // must be set before StudentFeeTransactions reads its barcode.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        findViewById<LinearLayout>(R.id.back_online_test).setOnClickListener {
            finish()
        }
        // Calendar.MONTH is zero-based, so month + 1 is what gets displayed. The branches below
        // prefix "0" to a single-digit month or day so both parts have two digits; for example,
        // month index 2 and day 5 become -03-05.
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        if (day < 10 && month + 1 < 10) {
            findViewById<TextView>(R.id.from_date).text = "$year-" + "0" + (month + 1) + "-" + "0" + day
            findViewById<TextView>(R.id.too_date).text = "$year-" + "0" + (month + 1) + "-" + "0" + day
        } else if (day < 10) {
            findViewById<TextView>(R.id.from_date).text = "$year-" + (month + 1) + "-" + "0" + day
            findViewById<TextView>(R.id.too_date).text = "$year-" + (month + 1) + "-" + "0" + day
        } else if (month + 1 < 10) {
            findViewById<TextView>(R.id.from_date).text = "$year-" + "0" + (month + 1) + "-" + day
            findViewById<TextView>(R.id.too_date).text = "$year-" + "0" + (month + 1) + "-" + day
        } else {
            findViewById<TextView>(R.id.from_date).text = "$year-" + (month + 1) + "-" + day
            findViewById<TextView>(R.id.too_date).text = "$year-" + (month + 1) + "-" + day
        }

        // The picker always opens on today's date, not on the date shown in the field. The month
        // is passed still zero-based because the dialog expects it that way.
        findViewById<TextView>(R.id.from_date).setOnClickListener {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            DatePickerDialog(
                this,
                { view, i, i1, i2 ->
                    month = i1 + 1
                    day = i2
                    year = i
                    // i1 is the zero-based month, already shifted by one into month, so these
                    // checks test the displayed value from 1 to 12.
                    if (day < 10 && month < 10) {
                        findViewById<TextView>(R.id.from_date).text =
                            "$year-" + "0" + month + "-" + "0" + day

                    } else if (day < 10) {
                        findViewById<TextView>(R.id.from_date).text =
                            "$year-" + month + "-" + "0" + day
                    } else if (month < 10) {
                        findViewById<TextView>(R.id.from_date).text =
                            "$year-" + "0" + month + "-" + day
                    } else {
                        findViewById<TextView>(R.id.from_date).text =
                            "$year-" + month + "-" + day
                    }
                    val c = Calendar.getInstance()
                    c[i, i1] = i2
                }, year, month, day
            ).show()
        }

        // Works the same as the from-date picker, but after updating its text it also refetches
        // the diary.
        findViewById<TextView>(R.id.too_date).setOnClickListener {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            DatePickerDialog(
                this,
                { view, i, i1, i2 ->
                    month = i1 + 1
                    day = i2
                    year = i
                    if (day < 10 && month < 10) {
                        findViewById<TextView>(R.id.too_date).text =
                            "$year-" + "0" + month + "-" + "0" + day

                    } else if (day < 10) {
                        findViewById<TextView>(R.id.too_date).text =
                            "$year-" + month + "-" + "0" + day
                    } else if (month < 10) {
                        findViewById<TextView>(R.id.too_date).text =
                            "$year-" + "0" + month + "-" + day
                    } else {
                        findViewById<TextView>(R.id.too_date).text =
                            "$year-" + month + "-" + day
                    }
                    val c = Calendar.getInstance()
                    c[i, i1] = i2
                    // The refetch reads the text just written, so the range sent runs from the
                    // current from date to the newly picked to date.
                    StudentFeeTransactions()
                }, year, month, day
            ).show()
        }

        // Initial load, with today's date in both fields.
        StudentFeeTransactions()
    }

    /**
     * The two field strings are sent exactly as displayed, so the zero-padded format set above is
     * what the server receives.
     */
    private fun StudentFeeTransactions() {
        // A new dialog is created on every call and stored in the shared field, which the
        // callbacks below cancel.
        progressDialog= ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(this.getString(R.string.loading_please_wait))
        progressDialog.show()
        // Cannot be dismissed by the user. Any response or onFailure closes it.
        progressDialog.setCancelable(false)

        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            AdminAPIInterface::class.java
        )
        // Arguments go in this order: barcode, campus, key, enrollment number, file number, from
        // date, to date. On Android, Retrofit's enqueue delivers onResponse and onFailure on the
        // main thread, so the views can be touched directly.
        aapii.Student_Diary(adminLoginInfo.barcode,Admin_Constants.campus_ID,"API_KEY_PLACEHOLDER", Admin_Constants.enrollment_Number,Admin_Constants.file_Number,findViewById<TextView>(R.id.from_date).text.toString(),findViewById<TextView>(R.id.too_date).text.toString()).enqueue(object:
            Callback<StudentDiary> {
            override fun onResponse(
                call: Call<StudentDiary>,
                response: Response<StudentDiary>
            ) {
                // Only HTTP 200 counts as success; any other code shows the generic contact
                // message.
                if (response.code()==200){
                    progressDialog.cancel()
                    // body() is asserted non-null. Status 1 means diary rows are present. Any
                    // other status shows the server's message and leaves the previously shown list
                    // in place.
                    if (response.body()!!.status==1){

                        // This activity is passed to the adapter as the row click listener.
                        val adapter= StudentDiaryListAdapter(response.body()!!.diary,this@StudentDiaryActivity)
                        // The layout manager and adapter are replaced on each successful fetch, so
                        // the list shows only the latest range.
                        findViewById<RecyclerView>(R.id.transactions_list).layoutManager= LinearLayoutManager(this@StudentDiaryActivity,
                            LinearLayoutManager.VERTICAL,false)
                        findViewById<RecyclerView>(R.id.transactions_list).adapter=adapter

                    }else{
                        Toast.makeText(this@StudentDiaryActivity,response.body()!!.message,Toast.LENGTH_LONG).show()
                    }
                }else{
                    progressDialog.cancel()
                    Toast.makeText(
                        this@StudentDiaryActivity,
                        this@StudentDiaryActivity.getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

            }

            // Network errors and unparsable replies end up here and show the same message as a
            // non-200 reply.
            override fun onFailure(call: Call<StudentDiary>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@StudentDiaryActivity,
                    this@StudentDiaryActivity.getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

        })
    }

    override fun onDiarysClickListner(syllabu: Diary, position: Int) {
    }
}
