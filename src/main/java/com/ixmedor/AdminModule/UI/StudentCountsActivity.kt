/*
 * Loads per-class student counts for the logged-in admin's barcode and campus from the network. It
 * lists them and shows male, female and overall totals, with a search box that narrows the list by
 * class. onCreate reads the saved login info, starts the request through Get_Students_Count and
 * attaches the search watcher at once, so typing can happen before any data arrives. The Retrofit
 * callback sets studentsCounts before it creates the adapter. filter relies on that order, because
 * an initialised adapter means studentsCounts is already set.
 */
package com.ixmedor.AdminModule.UI

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.StudentsCountsListAdapter
import com.ixmedor.AdminModule.Adapters.onStudentCountsClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.Studentscounts.Student
import com.ixmedor.AdminModule.Models.Studentscounts.StudentsCounts
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Response

class StudentCountsActivity : Admin_Save_info(),onStudentCountsClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var studentsCounts: StudentsCounts
    private lateinit var progressDialog: ProgressDialog
    private lateinit var adapter: StudentsCountsListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_students_counts)
        // The !! throws if no admin login info has been saved, so onCreate stops before any
        // request is made.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        Get_Students_Count(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_other_activities).setOnClickListener(View.OnClickListener {
            finish()
        })
        findViewById<AppCompatEditText>(R.id.search_student).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                filter(editable.toString())
            }

        })
    }
    /**
     * Matches on class, not on a student name, as a case-insensitive substring. Empty text
     * matches every item and restores the full list.
     */
    private fun filter(text : String) {
        // nothing to filter until the list has been loaded
        if (!::adapter.isInitialized) return
        // creating a new array list to filter our data.
        val filteredlist: ArrayList<Student> = ArrayList<Student>()
        for (item in studentsCounts.students) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.`class`.toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item)
            }
        }
        adapter.filterList(filteredlist)
    }
    /**
     * Blocks the screen with a non-cancelable spinner until the callback cancels it in onResponse
     * or onFailure. The request runs asynchronously, and Retrofit on Android delivers the
     * callbacks on the main thread, so they can update views directly.
     */
    private fun Get_Students_Count(barcode: String){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
            .Students_Counts(barcode,Admin_Constants.campus_ID,"YOUR_APP_KEY")
            .enqueue(object : retrofit2.Callback<StudentsCounts> {
                override fun onResponse(
                    call: Call<StudentsCounts>,
                    response: Response<StudentsCounts>
                ) {
                    progressDialog.cancel()
                    // Only HTTP 200 is handled. Any other code just closes the dialog and leaves
                    // the list without an adapter or a message.
                    if (response.code() == 200) {
                        // The !! throws if a 200 response has no body. studentsCounts is assigned
                        // before the status check, so a status other than 1 leaves it set but
                        // adapter unset, and filter keeps returning early.
                        studentsCounts = response.body()!!
                        if (studentsCounts.status==1){
                            // The adapter wraps studentsCounts.students itself, which is the same
                            // list that filter reads as its source.
                            adapter = StudentsCountsListAdapter(studentsCounts.students,this@StudentCountsActivity)
                            findViewById<RecyclerView>(R.id.other_activities).layoutManager = LinearLayoutManager(this@StudentCountsActivity,
                                LinearLayoutManager.VERTICAL,false)
                            findViewById<RecyclerView>(R.id.other_activities).adapter = adapter
                            var male = 0
                            var female = 0
                            // Sums over every class. For example, classes with 10 male/12 female
                            // and 8 male/5 female give 18 male, 17 female and 35 total. These
                            // totals are computed once and do not change while the search filters
                            // the list.
                            for (students in studentsCounts.students){
                                male = male.plus(students.male)
                                female = female.plus(students.female)
                            }
                            findViewById<TextView>(R.id.male_studetns).text = male.toString()
                            findViewById<TextView>(R.id.female_studetns).text = female.toString()
                            findViewById<TextView>(R.id.total_studetns).text = (male+female).toString()
                        }else{
                            // A status other than 1 shows the message returned in the body.
                            Toast.makeText(
                                this@StudentCountsActivity,
                                studentsCounts.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                override fun onFailure(
                    call: Call<StudentsCounts>,
                    t: Throwable
                ) {
                    // On a network or parsing failure, the dialog is closed and the
                    // contact_to_developerteam text is shown. The request is not retried.
                    progressDialog.cancel()
                    Toast.makeText(
                        this@StudentCountsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

            })
    }

    override fun onStudentCountsClickListner(students: Student, position: Int) {

    }
}
