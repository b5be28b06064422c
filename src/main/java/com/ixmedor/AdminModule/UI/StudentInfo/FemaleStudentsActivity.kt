/*
 * Fetches the campus's female student list for the logged-in admin, shows it in a RecyclerView,
 * and narrows it as the user types. onCreate sets up the back button and search box, reads the
 * saved admin login, then calls Total_Students with its barcode. The asynchronous callback fills
 * femaleStudents and builds adapter. The search box's afterTextChanged calls filter, which needs
 * both fields and returns early until a successful response has arrived.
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
import com.ixmedor.AdminModule.Adapters.FemaleStudentsListAdapter
import com.ixmedor.AdminModule.Adapters.onFemaleStudentClickListner
import com.ixmedor.AdminModule.Models.FemaleStudents.FemaleStudents
import com.ixmedor.AdminModule.Models.FemaleStudents.Student
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FemaleStudentsActivity : Admin_Save_info(),onFemaleStudentClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Set only when the HTTP code is 200. filter reads it as the full, unfiltered source list.
     */
    lateinit var femaleStudents: FemaleStudents
    private lateinit var progressDialog: ProgressDialog
    /**
     * Created only when the body's status is 1, so filter's isInitialized check also guarantees
     * femaleStudents is set.
     */
    lateinit var adapter: FemaleStudentsListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_female_students)

        val back = findViewById<LinearLayout>(R.id.back_total_students)
        back.setOnClickListener {
            finish()

        }

        Banner_Ad(this)
        // The !! throws a NullPointerException if no admin login is stored, so this screen needs
        // an earlier login.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!


        val name = findViewById<AppCompatEditText>(R.id.search_student);
        name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // Also fires when the field is cleared; an empty query matches everyone and restores
            // the full list.
            override fun afterTextChanged(editable: Editable) {
                filter(editable.toString())
            }
        })

        Total_Students(adminLoginInfo.barcode);
    }


    private fun Total_Students(barcode:String){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitData = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface :: class.java)
        // The request sends the admin barcode and the campus ID; enqueue runs it in the
        // background, and Retrofit delivers the callbacks on the main thread.
        val retrofitDaa = retrofitData.Female_Students(barcode,Admin_Constants.campus_ID, "API_KEY_PLACEHOLDER")
                retrofitDaa.enqueue(object : Callback<FemaleStudents?> {
                    override fun onResponse(call: Call<FemaleStudents?>,
                                            response: Response<FemaleStudents?>
                    ) {
                        // The dialog is dismissed before any check, so a non-200 code just closes
                        // it and shows nothing.
                        progressDialog.cancel()
                        if (response.code() == 200) {
                            femaleStudents = response.body()!!
                            // A status other than 1 shows the server's message instead of a list.
                            if (femaleStudents.status == 1){
                                adapter = FemaleStudentsListAdapter(femaleStudents.students,this@FemaleStudentsActivity)
                                findViewById<RecyclerView>(R.id.student_info_list).layoutManager = LinearLayoutManager(this@FemaleStudentsActivity,
                                    RecyclerView.VERTICAL,false)

                                findViewById<RecyclerView>(R.id.student_info_list).adapter = adapter

                            }else{
                                Toast.makeText(this@FemaleStudentsActivity,femaleStudents.message, Toast.LENGTH_LONG).show()
                            }


                        }
                    }

                    override fun onFailure(call: Call<FemaleStudents?>, t: Throwable) {
                        progressDialog.cancel()
                        Toast.makeText(this@FemaleStudentsActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                    }
                })

    }


    /**
     * Matching is a case-insensitive substring test, first on name, then on enrollment number, so
     * name matches come first. Example: query "ab" over Abby (E12) and Sam (AB7) gives [Abby,
     * Sam].
     */
    private fun filter(text: String) {
        if (!::adapter.isInitialized) return
        val filterlist = ArrayList<Student>()
        for (item in femaleStudents.students) {
            if (item.name.toLowerCase().contains(text.toLowerCase())) {
                filterlist.add(item)
            }
        }
        // Students already matched by name are not added a second time
        for (item in femaleStudents.students) {
            if (item.enrollment_no.toLowerCase().contains(text.toLowerCase()) && !filterlist.contains(item)) {
                filterlist.add(item)
            }
        }

        // Only the adapter gets the subset; femaleStudents.students is never changed, so every
        // query searches the full list.
        adapter.filterList(filterlist)
    }

    /**
     * Empty, so tapping a student does nothing.
     */
    override fun onFemaleStudentClickListner(student: Student, position: Int) {
    }
}
