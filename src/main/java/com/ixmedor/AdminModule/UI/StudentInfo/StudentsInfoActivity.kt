/*
 * Fetches a student summary for the logged-in admin's barcode and the shared campus ID, and shows
 * it as a two-column grid with an icon per entry. Tapping an entry clears five shared fields in
 * Admin_Constants and opens the screen at the same index in a fixed activity list. The server's
 * student list, logos and studentInfo_Activities are matched purely by position.
 */
package com.ixmedor.AdminModule.UI.StudentInfo

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.StudentInfoListAdapter
import com.ixmedor.AdminModule.Adapters.onStudentClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.StudentInfo.Student
import com.ixmedor.AdminModule.Models.StudentInfo.StudentInformations
import com.ixmedor.AdminModule.UI.DiaryActivity
import com.ixmedor.R

import kotlinx.android.synthetic.main.activity_students_info.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StudentsInfoActivity : Admin_Save_info(),onStudentClickListner {


    private lateinit var progressDialog: ProgressDialog
    private lateinit var adminLoginInfo : AdminLoginInfo

    /**
     * Seven screens indexed by the tapped grid position. A position of 7 or more would throw
     * IndexOutOfBoundsException in onStudentClickListner.
     */
    private var studentInfo_Activities = mutableListOf<Class<out Admin_Save_info>>(
        TotalStudentActivity::class.java,
        MaleStudentsActivity::class.java,
        FemaleStudentsActivity::class.java,
        WithdrawStudentsActivity::class.java,
        ApplicationsActivity::class.java,
        ParentSuggestionsActivity::class.java,
        DiaryActivity::class.java
    )
    /**
     * Seven icons in the same order as studentInfo_Activities; the adapter receives them alongside
     * the server's list.
     */
    private var logos = mutableListOf<Int>(
        R.drawable.students,
        R.drawable.male_students,
        R.drawable.female_students,
        R.drawable.withdrawl_students,
        R.drawable.student_applications,
        R.drawable.p_suggestions,
        R.drawable.student_diary,

        )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_students_info)

        // Forced non-null, so a missing stored login makes onCreate throw before any request is
        // made.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        Banner_Ad(this)
        Student_Info(adminLoginInfo.barcode)

        back_student_info.setOnClickListener {
            finish()
        }
    }

    private fun Student_Info(barcode: String){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // The dialog cannot be dismissed by the user and stays up until one of the callbacks
        // cancels it.
        progressDialog.setCancelable(false)
        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        aapii.Student_Info(barcode,Admin_Constants.campus_ID,"ZamaApp_Key")
            .enqueue(object : Callback<StudentInformations> {
                override fun onResponse(call: Call<StudentInformations>, response: Response<StudentInformations>) {
                    // Only HTTP 200 counts as an answer. body() is forced non-null, so an empty
                    // body throws.
                    if (response.code().equals(200)) {
                        progressDialog.cancel()
                        val studentInformations = response.body()!!
                        // Any status other than 1 shows the server's message and leaves the grid
                        // empty.
                        if (studentInformations.status==1){

                            val  adapter = StudentInfoListAdapter(studentInformations.students,logos,this@StudentsInfoActivity)
                            student_info.layoutManager = GridLayoutManager(this@StudentsInfoActivity, 2, GridLayoutManager.VERTICAL, false)
                            student_info.adapter = adapter


                        }else{
                            Toast.makeText(this@StudentsInfoActivity, studentInformations.message, Toast.LENGTH_LONG).show()
                        }

                    } else {
                        progressDialog.cancel()
                        Toast.makeText(this@StudentsInfoActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }
                override fun onFailure(call: Call<StudentInformations>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@StudentsInfoActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Every tap resets these shared fields to empty strings, so whichever screen reads them starts
     * from empty values rather than the last stored ones.
     */
    override fun onStudentClickListner(student: Student, position: Int) {
        Admin_Constants.class_ID = ""
        Admin_Constants.sections_ID = ""
        Admin_Constants.gender = ""
        Admin_Constants.admissions_ = ""
        Admin_Constants.category = ""
        // The student item itself is unused; only its position picks the activity class, e.g.
        // position 5 opens ParentSuggestionsActivity.
        startActivity(Intent(this,studentInfo_Activities[position]))
    }



}
