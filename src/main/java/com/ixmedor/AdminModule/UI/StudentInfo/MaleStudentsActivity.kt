/*
 * Loads the campus's male students for the logged-in admin into a RecyclerView, with live search.
 * onCreate wires the views, reads the stored login, then starts Total_Students with the admin
 * barcode. Its callback sets malestudents and adapter, which filter depends on. Each edit in the
 * search box re-runs filter against the full stored list.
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
import com.ixmedor.AdminModule.Adapters.MaleStudentsListAdapter
import com.ixmedor.AdminModule.Adapters.onMaleStudentClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.MaleStd.MaleStudents
import com.ixmedor.AdminModule.Models.MaleStd.Student
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MaleStudentsActivity : Admin_Save_info(),onMaleStudentClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Holds the whole response after a 200 reply; filter treats its students as the unfiltered
     * source.
     */
    lateinit var malestudents: MaleStudents
    private lateinit var progressDialog: ProgressDialog
    /**
     * Exists only after a response with status 1; filter's isInitialized guard relies on this,
     * which also means malestudents is set.
     */
    lateinit var adapter: MaleStudentsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_male_students)

        val back = findViewById<LinearLayout>(R.id.back_total_students)
        back.setOnClickListener {
            finish()

        }

        Banner_Ad(this)
        // The !! makes the screen throw a NullPointerException when no admin login has been saved.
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

            // Runs on every change, including deletion; an empty string matches all students.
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
        // The call carries the barcode and Admin_Constants.campus_ID. The enqueued callback
        // returns on the main thread, so it can touch the views directly.
        val retrofitDaa = retrofitData.Male_Students(barcode,Admin_Constants.campus_ID, "API_KEY_PLACEHOLDER")
        retrofitDaa.enqueue(object : Callback<MaleStudents?> {
            override fun onResponse(call: Call<MaleStudents?>,
                                    response: Response<MaleStudents?>
            ) {
                // The dialog is cancelled on every response; codes other than 200 leave the screen
                // empty with no message.
                progressDialog.cancel()
                if (response.code() == 200) {
                    malestudents = response.body()!!
                    // Status 1 is the body's success flag; otherwise the server message is
                    // toasted.
                    if (malestudents.status == 1){
                        adapter = MaleStudentsListAdapter(malestudents.students,this@MaleStudentsActivity)
                        findViewById<RecyclerView>(R.id.student_info_list).layoutManager = LinearLayoutManager(this@MaleStudentsActivity,
                            RecyclerView.VERTICAL,false)

                        findViewById<RecyclerView>(R.id.student_info_list).adapter = adapter

                    }else{
                        Toast.makeText(this@MaleStudentsActivity,malestudents.message, Toast.LENGTH_LONG).show()
                    }


                }
            }

            override fun onFailure(call: Call<MaleStudents?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@MaleStudentsActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }
        })

    }


    /**
     * The result lists name matches first, then enrollment-number matches, both case-insensitive.
     * Example: "7" over Ann (S71) and Bo (S20) yields [Ann].
     */
    private fun filter(text: String) {
        if (!::adapter.isInitialized) return
        val filterlist = ArrayList<com.ixmedor.AdminModule.Models.MaleStd.Student>()
        for (item in malestudents.students) {
            if (item.name.toLowerCase().contains(text.toLowerCase())) {
                filterlist.add(item)
            }
        }
        // Students already matched by name are not added a second time
        for (item in malestudents.students) {
            if (item.enrollment_no.toLowerCase().contains(text.toLowerCase()) && !filterlist.contains(item)) {
                filterlist.add(item)
            }
        }

        // The adapter shows the subset while malestudents.students stays intact for the next
        // query.
        adapter.filterList(filterlist)
    }

    /**
     * Left empty: selecting a row has no effect.
     */
    override fun onMaleStudentClickListner(student: Student, position: Int) {
    }


}
