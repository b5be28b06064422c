/*
 * Loads the test results of one class, section and subject for a date range and lets the user
 * narrow the list by typing. onCreate reads six required intent extras and the saved login info,
 * then Diary_List sends an asynchronous Retrofit request behind a non-cancelable progress dialog.
 * A successful status-1 reply builds the adapter and attaches it to the RecyclerView. Each edit of
 * the search box calls filter, which builds a sublist from the stored testReports and passes it to
 * the adapter.
 */
package com.ixmedor.AdminModule.UI.ExamsReports

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.StudentTestResultListAdapter
import com.ixmedor.AdminModule.Adapters.onTestResultClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.TestResult.TestReports
import com.ixmedor.AdminModule.Models.TestResult.TestResult
import com.ixmedor.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentDailyResultCardActivity : Admin_Save_info(), onTestResultClickListner {
    private lateinit var Class_ID: String
    private lateinit var Subject_ID: String
    private lateinit var Section_ID: String
    private lateinit var From_Date: String
    private lateinit var Too_Date: String
    private lateinit var Session_ID: String
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var testReports: TestReports
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adapter: StudentTestResultListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_daily_result_card)
        // Each extra is forced with !!, so the launching screen must supply all six keys, or this
        // throws a NullPointerException before the layout is usable.
        Class_ID = intent.getStringExtra("Class_ID")!!
        Subject_ID = intent.getStringExtra("Subject_ID")!!
        Section_ID = intent.getStringExtra("Section_ID")!!
        From_Date = intent.getStringExtra("From_Date")!!
        Too_Date = intent.getStringExtra("Too_Date")!!
        Session_ID = intent.getStringExtra("Session_ID")!!
        // A missing saved login also throws here; its barcode is the first argument of the
        // request.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        Diary_List(adminLoginInfo.barcode)

        findViewById<LinearLayout>(R.id.back_audio).setOnClickListener {
            finish()
        }

        findViewById<AppCompatEditText>(R.id.search_student).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                filter(s.toString())
            }
        })
    }



    private fun Diary_List(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retrofit = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        // The arguments are positional, so their order, including Too_Date before From_Date, must
        // match the parameter order of Tests_Results.
        retrofit.Tests_Results(barcode, "API_KEY_PLACEHOLDER", Session_ID,Class_ID,Section_ID,Subject_ID,Too_Date,From_Date)
            .enqueue(object : Callback<TestReports> {
                override fun onResponse(call: Call<TestReports>, response: Response<TestReports>) {
                    // Only HTTP 200 is handled as a reply; any other code just dismisses the
                    // dialog with no message, leaving the list empty. A 200 with a null body
                    // throws at the !! below.
                    if (response.code() == 200) {
                        progressDialog.cancel()
                        testReports = response.body()!!
                        // Any status other than 1 shows the server's message and leaves adapter
                        // uninitialized, so later searches return early.
                        if (testReports.status == 1) {
                            adapter = StudentTestResultListAdapter(testReports.test_result, this@StudentDailyResultCardActivity)
                            findViewById<RecyclerView>(R.id.results_list).layoutManager = LinearLayoutManager(this@StudentDailyResultCardActivity, LinearLayoutManager.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.results_list).adapter = adapter
                        } else {
                            Toast.makeText(this@StudentDailyResultCardActivity,testReports.message,  Toast.LENGTH_LONG).show()
                        }
                    } else {
                        progressDialog.cancel()
                    }
                }

                // Runs when no HTTP reply arrives, for example on a network error, and shows a
                // generic message instead of the list.
                override fun onFailure(call: Call<TestReports>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@StudentDailyResultCardActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })
    }

    // Matches the search text against student names, then registration numbers
    private fun filter(text: String) {
        // The search box can change before a successful reply, when there is neither an adapter
        // nor data to filter.
        if (!::adapter.isInitialized) return
        val filterdNames: ArrayList<TestResult> = ArrayList()
        // Name matches are added first, in list order. Reg-number-only matches follow, so with
        // text "12" a student named "Ali" with reg_no "A12" lands after anyone whose name contains
        // "12". Empty text matches every entry, restoring the full list.
        for (s in testReports.test_result) {
            if (s.name.toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s)
            }
        }
        for (s in testReports.test_result) {
            // The contains check keeps a student who matched by both name and reg_no from being
            // added twice.
            if (s.reg_no.toLowerCase().contains(text.toLowerCase()) && !filterdNames.contains(s)) {
                filterdNames.add(s)
            }
        }
        adapter.filterList(filterdNames)
    }




    override fun onTestResultClickListner(student: TestResult, position: Int) {
        // Clicking a result does nothing here
    }

}
