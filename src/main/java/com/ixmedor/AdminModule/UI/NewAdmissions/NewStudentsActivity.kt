/*
 * Shows the newly admitted students for the date range, session and level passed in the launching
 * intent, and lets the user narrow the list by typing a search term. onCreate reads the four
 * extras, wires the back button and the search box, and then calls Total_Students with the saved
 * admin barcode. On a successful response, Total_Students stores the result in malestudents and
 * builds the adapter. The search watcher calls filter, which reads both of those fields, so
 * searching has no effect until that response has been handled.
 */
package com.ixmedor.AdminModule.UI.NewAdmissions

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
import com.ixmedor.AdminModule.Adapters.NewStudentsListAdapter
import com.ixmedor.AdminModule.Adapters.onNewStudentClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.NewAdmission.NewStudentAdmissions
import com.ixmedor.AdminModule.Models.NewAdmission.Student
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewStudentsActivity : Admin_Save_info() , onNewStudentClickListner{
    private lateinit var  Selected_Session: String
    private lateinit var From_Date : String
    lateinit var adapter: NewStudentsListAdapter
    private lateinit var Selected_Level: String
    private lateinit var Too_Date : String
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog:ProgressDialog
    lateinit var  malestudents :NewStudentAdmissions


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_students)

        // The !! means the activity throws at launch if the caller leaves out any of these four
        // extras.
        From_Date = intent.getStringExtra("From_Date")!!
        Too_Date=  intent.getStringExtra("Too_Date")!!
        Selected_Session=  intent.getStringExtra("Selected_Session")!!
        Selected_Level=  intent.getStringExtra("Selected_Level")!!


        val back_print:LinearLayout=findViewById(R.id.back_total_students)
        back_print.setOnClickListener { v-> finish()
        }


////banner add
        Banner_Ad(this)

        // Admin login info must already be saved, because a null result throws here.
        adminLoginInfo= Get_AdminLogin_Informations(this)!!


        val  search_student:AppCompatEditText=findViewById(R.id.search_student)
        search_student.addTextChangedListener(object: TextWatcher {
            // Runs on every edit, including clearing the box, where the empty string matches every
            // student and restores the full list.
            override fun afterTextChanged(editable: Editable) { // below line is to get the text
                // in our edittext and filter the array list.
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


        Total_Students(adminLoginInfo.barcode)

    }






    /**
     * Sends the request with the barcode, the campus ID, the dates, the session and the level. A
     * progress dialog that cannot be cancelled blocks the screen until either callback closes it.
     */
    private fun Total_Students(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait));
        progressDialog.show()
        progressDialog.setCancelable(false)
        //Creating the instance interface
        val aapii = StudentRetrofitInstanceClient.retrofitInstance!!.create(
            AdminAPIInterface::class.java)
        aapii.New_Admissions(barcode,Admin_Constants.campus_ID,"YOUR_APP_KEY",From_Date,Too_Date,Selected_Session,Selected_Level).enqueue(object : Callback<NewStudentAdmissions> {
            override fun onResponse(call: Call<NewStudentAdmissions>, response: Response<NewStudentAdmissions>) {

                progressDialog.cancel()
                // Any code other than 200 closes the dialog and shows nothing more.
                if (response.code() == 200) {
                    // Throws if a 200 response has no body.
                    malestudents = response.body()!!
                    // Status 1 shows the list, and any other status shows the server's message as
                    // a toast instead.
                    if (malestudents.status == 1) {

                        // The adapter is created only here, so filter returns early until this
                        // line has run.
                        adapter = NewStudentsListAdapter(malestudents.students, this@NewStudentsActivity)
                        val student_info_list: RecyclerView = findViewById(R.id.student_info_list)
                        student_info_list.layoutManager = LinearLayoutManager(this@NewStudentsActivity, RecyclerView.VERTICAL, false)
                        student_info_list.adapter = adapter
                    } else {
                        Toast.makeText(this@NewStudentsActivity, malestudents.message, Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Network or parsing failures show one generic message rather than the error itself.
            override fun onFailure(call: Call<NewStudentAdmissions>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@NewStudentsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun filter(text: String) { // creating a new array list to filter our data.
        val filteredlist: ArrayList<Student> = ArrayList<Student>()
        // The || stops at the first check, so malestudents, which is also lateinit, is read only
        // after the adapter exists, and the adapter is set after malestudents.
        if (!this::adapter.isInitialized || malestudents.students == null) return

        // running a for loop to compare elements.


        for (item in malestudents.students!!) { // checking if the entered string matched with any item of our recycler view.
            // Case-insensitive substring match on the name, for example "ali" matches "Ali Khan".
            if (item.name.toLowerCase().contains(text.toLowerCase())) { // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item)
            }
        }
        // newline refers to the same list as filteredlist, not a copy, so enrollment matches are
        // added to the list the adapter receives. For example, typing "2023" adds a student with
        // enrollment "2023-05" after the name matches. The contains check keeps a student who
        // matches both the name and the enrollment from being listed twice.
        var newline=filteredlist
        for (item in malestudents.students!!) { // checking if the entered string matched with any item of our recycler view.
          if (item.enrollment_no.toLowerCase().contains(text.toLowerCase()) && !newline.contains(item)) { // if the item is matched we are
                newline.add(item)
            }
        }

        // at last we are passing that filtered
        // list to our adapter class.
        adapter.filterList(filteredlist)
    }


    override fun onNewStudentClickListner(student: Student, position: Int) {

    }

}
