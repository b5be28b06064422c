/*
 * Shows the failed students for the exam chosen in FailStudentActivity. onCreate reads the saved
 * login through an Admin_Save_info instance and takes both intent extras. Fail_Student_Method then
 * requests results for the barcode and the exam id carried in Selected_Level. When the reply has
 * status 1, failed_students is wrapped in ShowFailStudentListAdapter and shown in a vertical
 * RecyclerView; any other outcome shows a toast instead.
 */
package com.ixmedor.AdminModule.UI.ExamsReports.FailStudent

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.ShowFailStudentListAdapter
import com.ixmedor.AdminModule.Models.FialedStudent.FialStudentModel
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowFailStudentActivity : AppCompatActivity() {

    private lateinit var progressDialog: ProgressDialog
   /**
    * This activity does not extend Admin_Save_info, so it creates a plain instance just to call
    * Get_AdminLogin_Informations.
    */
   private val adminSaveInfo = Admin_Save_info()
    private lateinit var adminLoginInfo: AdminLoginInfo
    lateinit var overAllFailResult: FialStudentModel
    var names : ArrayList<String> = ArrayList()

    lateinit var adapter : ShowFailStudentListAdapter
    private lateinit var Selected_Session: String
    private lateinit var Selected_Level: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_fail_student)

        adminLoginInfo = adminSaveInfo.Get_AdminLogin_Informations(this)!!

        findViewById<LinearLayout>(R.id.back_dashF).setOnClickListener {
            finish()
        }
        // The !! requires both extras to be present; FailStudentActivity starts this screen only
        // after both values are non-empty.
        Selected_Session = intent.getStringExtra("Selected_Session")!!
        Selected_Level = intent.getStringExtra("Selected_Level")!!
        Fail_Student_Method(adminLoginInfo.barcode)
    }


    private fun Fail_Student_Method(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(AdminAPIInterface::class.java)
        val call = aapii.ExameOverAllFailStudentResult(barcode,Selected_Level,"YOUR_APP_KEY")
        Log.e("barcode",barcode)
        Log.e("selected_level",Selected_Level)
        call.enqueue(object : Callback<FialStudentModel> {
            override fun onResponse(call: Call<FialStudentModel>, response: Response<FialStudentModel>) {
                // The dialog is cancelled separately in each branch, so every response path closes
                // it.
                if (response.code() == 200) {

                    progressDialog.cancel()
                    overAllFailResult = response.body()!!
                    Log.e("Paper_ID",overAllFailResult.message)
                    if (overAllFailResult.status == 1) {
                        Log.e("Paper_ID",overAllFailResult.message)
                         // toMutableList makes a new mutable list for the adapter, leaving the
                         // response body's list as it is.
                         adapter = ShowFailStudentListAdapter(this@ShowFailStudentActivity,overAllFailResult.failed_students.toMutableList())
                        // The layout manager is vertical and not reversed, so students appear top
                        // to bottom in response order.
                        findViewById<RecyclerView>(R.id.fail_student_result_list).layoutManager = LinearLayoutManager(this@ShowFailStudentActivity, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.fail_student_result_list).adapter = adapter

                    } else {
                        // On any status other than 1 the server message is shown and the list
                        // stays empty.
                        Toast.makeText(this@ShowFailStudentActivity, overAllFailResult.message, Toast.LENGTH_LONG).show()
                    }


                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@ShowFailStudentActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Runs on network errors or when the response cannot be converted; it closes the
            // dialog and shows the same message used for non-200 replies.
            override fun onFailure(call: Call<FialStudentModel>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@ShowFailStudentActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })

    }




}
