/*
 * Fetches a student list from AdminAPIInterface.Withdraw_Students using the saved admin's barcode
 * and the campus ID, and shows it in a vertical RecyclerView with a search box above it. onCreate
 * first reads the login info, then attaches the text watcher, and only then starts the request.
 * The response callback stores the body in withdrawstudents and builds the adapter. filter reads
 * both fields and hands a subset to the adapter's filterList, so searching has no effect until a
 * successful response arrives. A blocking progress dialog covers the request and is cancelled in
 * both callbacks.
 */
package com.ixmedor.AdminModule.UI.StudentInfo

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
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.WithdrawStudentsListAdapter
import com.ixmedor.AdminModule.Adapters.onWithdrawStudentClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.WithdrawStudents.Student
import com.ixmedor.AdminModule.Models.WithdrawStudents.WithdrawStudents
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawStudentsActivity : Admin_Save_info(), onWithdrawStudentClickListner {
    /**
     * Assigned from any HTTP 200 body before its status is checked; filter uses its students list
     * as the full, unfiltered source for every search.
     */
    lateinit var withdrawstudents: WithdrawStudents
    /**
     * Created only when the response status is 1, which is why filter checks isInitialized on both
     * fields before using them.
     */
    lateinit var adapter: WithdrawStudentsListAdapter
    private lateinit var progressDialog: ProgressDialog

    private lateinit var adminLoginInfo : AdminLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_students)
        val back_total_students = findViewById<LinearLayout>(R.id.back_total_students)
        back_total_students.setOnClickListener { finish() }
        Banner_Ad(this)

        // The !! throws if no saved login info comes back, so a logged-in admin is required before
        // this screen opens.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        val search_student = findViewById<AppCompatEditText>(R.id.search_student)
        search_student.addTextChangedListener(object : TextWatcher {
            // Each edit filters the full list again rather than the previous result, so deleting
            // characters widens the results.
            override fun afterTextChanged(editable: Editable) {
                filter(editable.toString())
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        })
        // Started after the watcher is attached, so text typed before the response arrives hits
        // filter's early return.
        Withdraw_Students(adminLoginInfo.barcode)
    }


    private fun Withdraw_Students(barcode: String) {
        // A new non-cancelable dialog is made for each request, and each callback cancels it
        // before doing anything else.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val studentRetrofitInstanceClient =
            StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)
        val withdrawStudentsCall = studentRetrofitInstanceClient.Withdraw_Students(
            barcode,
            Admin_Constants.campus_ID,
            "YOUR_APP_KEY"
        )
        withdrawStudentsCall.enqueue(object : Callback<WithdrawStudents?> {
            override fun onResponse(
                call: Call<WithdrawStudents?>,
                response: Response<WithdrawStudents?>
            ) {
                progressDialog.cancel()
                // Only HTTP 200 is handled; any other code, such as 404 or 500, shows the generic
                // contact message. A 200 with a null body throws at the !! below.
                if (response.code() == 200) {
                    withdrawstudents = response.body()!!
                    // Any status other than 1 shows the server's message and leaves adapter unset,
                    // so searching stays disabled.
                    if (withdrawstudents.status == 1) {
                        adapter = WithdrawStudentsListAdapter(
                            withdrawstudents.students,
                            this@WithdrawStudentsActivity
                        )
                        val student_info_list =
                            findViewById<RecyclerView>(R.id.student_info_list)
                        student_info_list.layoutManager = LinearLayoutManager(
                            this@WithdrawStudentsActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        student_info_list.adapter = adapter
                    } else {
                        Toast.makeText(
                            this@WithdrawStudentsActivity,
                            withdrawstudents.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@WithdrawStudentsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<WithdrawStudents?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@WithdrawStudentsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }


    /**
     * Matches are case-insensitive substrings. Name matches come first in list order, then
     * students matched only by enrollment number. An empty query is contained in every name, so
     * the full list comes back.
     */
    private fun filter(text: String) {
        if (!::withdrawstudents.isInitialized || !::adapter.isInitialized) return
        //new array list that will hold the filtered data
        val filterdNames: MutableList<Student> = ArrayList()
        for (s in withdrawstudents.students) {
            if (s.name.toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s)
            }
        }
        for (s in withdrawstudents.students) {
            // The identity check skips a student already added by name: for query "ab", a student
            // named "Abel" with enrollment "AB12" is added only once.
            if (s.enrollment_no.toLowerCase().contains(text.toLowerCase()) && filterdNames.none { it === s }) {
                filterdNames.add(s)
            }
        }

        //calling a method of the adapter class and passing the filtered list
        adapter.filterList(filterdNames)
    }

    override fun onWithdrawStudentClickListner(student: Student, position: Int) {

    }

}
