/*
 * Loads the campus's employee groups from the admin API and shows them in a two-column grid, then
 * opens a detail screen when a group is tapped. onCreate reads the saved admin login, and its
 * barcode keys the request. The Retrofit callback fills the RecyclerView and stores the employee
 * types in Admin_Constants. A tap copies that group's employees into Admin_Constants and passes
 * only the group title as an intent extra.
 */
package com.ixmedor.AdminModule.UI.TeacherInfo

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.TeacherInfoListAdapter
import com.ixmedor.AdminModule.Adapters.onTeacherClickListner
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.TeacherInfo.Employee
import com.ixmedor.AdminModule.Models.TeacherInfo.TeacherInformation
import com.ixmedor.R

import kotlinx.android.synthetic.main.activity_teacher_info.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeacherInfoActivity : Admin_Save_info(), onTeacherClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_info)
        // The !! throws if no login info is saved, so this screen can only open after an admin
        // login has been stored.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        Teacher_Info(adminLoginInfo.barcode)

        back_ainfo.setOnClickListener { finish() }
    }

    private fun Teacher_Info(Barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        // The dialog cannot be dismissed by the user, so only the callbacks below close it.
        progressDialog.show()
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java).Teacher_Info(Barcode, Admin_Constants.campus_ID, "YOUR_APP_KEY").enqueue(object : Callback<TeacherInformation?> {
            override fun onResponse(call: Call<TeacherInformation?>, response: Response<TeacherInformation?>) {
                // The list is built only on HTTP 200; any other code just closes the dialog with
                // no message shown.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // This throws if a 200 response arrives with an empty body.
                    val teacherInformation = response.body()!!
                    // A status other than 1 leaves the grid empty and shows the server's message
                    // instead.
                    if (teacherInformation.status == 1) {
                        val teacherInfoListAdapter = TeacherInfoListAdapter(teacherInformation.employees, this@TeacherInfoActivity)
                        student_info.layoutManager = GridLayoutManager(this@TeacherInfoActivity, 2, GridLayoutManager.VERTICAL, false)
                        student_info.adapter = teacherInfoListAdapter
                        Admin_Constants.employees_TYpes = teacherInformation.employee_types
                    } else {
                        Toast.makeText(this@TeacherInfoActivity, teacherInformation.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                }
            }

            override fun onFailure(call: Call<TeacherInformation?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TeacherInfoActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onTeacherClickListner(employee: Employee, position: Int) {
        // This is assigned before startActivity, so the shared employee list is already set when
        // the next screen starts.
        Admin_Constants.employees = employee.employees
        val intent = Intent(this, SelectedEmployesActicity::class.java)
        intent.putExtra("Employee", employee.title)
        startActivity(intent)
    }
}
