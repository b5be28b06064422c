/*
 * Shows the overall results of every student for the exam chosen in OverAllResultActivity.
 * onCreate reads the saved admin login and both intent extras, then starts one request that
 * carries the barcode and the level id. A successful response with status 1 is handed to
 * ShowOverAllStudentListAdapter in a vertical RecyclerView. Other statuses show the server
 * message, and a failed call shows a generic message.
 */
package com.ixmedor.AdminModule.UI.ExamsReports.ovarallResult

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
import com.ixmedor.AdminModule.Adapters.ShowOverAllStudentListAdapter
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.OverAllResult.OverAllResult
import com.ixmedor.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowOverallStudentActivity : AppCompatActivity() {
    lateinit var overAllResult: OverAllResult
    private lateinit var Selected_Session:String
    /**
     * This activity does not extend Admin_Save_info, so it creates an instance just to call
     * Get_AdminLogin_Informations.
     */
    private val adminSaveInfo = Admin_Save_info()
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var Selected_Level:String
    private lateinit var progressDialog:ProgressDialog
    lateinit var adapter: ShowOverAllStudentListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_overall_student)
        adminLoginInfo = adminSaveInfo.Get_AdminLogin_Informations(this)!!
        // Both extras are set by OverAllResultActivity. The non-null assertions throw if the
        // activity is opened without them.
        Selected_Session = intent.getStringExtra("Selected_Session")!!
        // Holds the exam id that the first screen put under this key.
        Selected_Level = intent.getStringExtra("Selected_Level")!!
        Total_Students_result(adminLoginInfo.barcode)

        findViewById<LinearLayout>(R.id.back_dasho).setOnClickListener {
            finish()
        }

    }

    private fun Total_Students_result(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // Not cancelable, so the screen stays blocked until a callback closes the dialog.
        progressDialog.setCancelable(false)

        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(AdminAPIInterface::class.java)

        // Only the barcode and the level id go into the request.
        val call = aapii.ExameOverAllStudentResult(barcode,Selected_Level,"YOUR_APP_KEY")
        Log.e("barcode",barcode)
        Log.e("selected_level",Selected_Level)
        call.enqueue(object : Callback<OverAllResult> {
            override fun onResponse(call: Call<OverAllResult>, response: Response<OverAllResult>) {
                // Closed first, so every outcome releases the screen. Non-200 codes leave the list
                // empty with no message.
                progressDialog.cancel()
                if (response.code() == 200) {
                    // The non-null assertion throws if a 200 response arrives without a body.
                    overAllResult = response.body()!!
                    Log.e("Paper_ID",overAllResult.message)
                    if(overAllResult.status==1){
                        Log.e("Paper_ID",overAllResult.message)
                        // The adapter receives a new mutable list built from the response's
                        // overall_result.
                        adapter = ShowOverAllStudentListAdapter(overAllResult.overall_result.toMutableList())
                        findViewById<RecyclerView>(R.id.students_result_list).layoutManager = LinearLayoutManager(this@ShowOverallStudentActivity,
                            RecyclerView.VERTICAL,false)
                        findViewById<RecyclerView>(R.id.students_result_list).adapter = adapter
                    }else{
                        // Status values other than 1 show the server's own message text.
                        Toast.makeText(this@ShowOverallStudentActivity,overAllResult.message,Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onFailure(call: Call<OverAllResult>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ShowOverallStudentActivity,
                    this@ShowOverallStudentActivity.getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

        })
    }
}
