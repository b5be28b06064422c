/*
 * Shows grading results for the exam chosen on SelectSessionExam. onCreate reads the saved admin
 * login and the two string extras, then sends one request with the admin barcode and the
 * Selected_Level extra, which holds the exam id. On HTTP 200 with status 1, the response's
 * grading_quality list goes to schoolResultListAdapter and is shown in a vertical RecyclerView.
 * Every other outcome closes the progress dialog and shows a toast.
 */
package com.ixmedor.AdminModule.UI.ExamsReports.Grading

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
import com.ixmedor.AdminModule.Adapters.schoolResultListAdapter
import com.ixmedor.AdminModule.Models.ExamStudentResult.GradingQualitys
import com.ixmedor.AdminModule.Models.ExamStudentResult.StudentExamLevels
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TotalSchoolResultActivity : AppCompatActivity() {
    lateinit var adapter:schoolResultListAdapter
    private lateinit var Selected_Session:String
    private lateinit var Selected_Level:String
    /**
     * A separate Admin_Save_info instance, used only to read the stored login, because this
     * activity does not extend that class.
     */
    private val adminSaveInfo = Admin_Save_info()
    private lateinit var adminLoginInfo: AdminLoginInfo
    lateinit var studentExamLevel: StudentExamLevels
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_total_school_result)
        adminLoginInfo = adminSaveInfo.Get_AdminLogin_Informations(this)!!
        // Both extras are required: the !! throws if the activity is started without them.
        Selected_Session=intent.getStringExtra("Selected_Session")!!
        Selected_Level=intent.getStringExtra("Selected_Level")!!

        Total_Students_grade(adminLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_dash1).setOnClickListener{
            finish()
        }
    }

    /**
     * Loads the results and attaches the list; the layout manager and adapter are set only in the
     * success branch, so the list stays empty on any error.
     */
    private fun Total_Students_grade(barcod:String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val aapi: AdminAPIInterface =
            StudentRetrofitInstanceClient.retrofitInstance.create(AdminAPIInterface::class.java)

        // The exam id from the Selected_Level extra decides which results come back.
        val call = aapi.ExameSchoolResult(barcod, Selected_Level,"YOUR_APP_KEY")
        Log.e("barcode", barcod)
        Log.e("selected_level", Selected_Level)
        call.enqueue(object : Callback<StudentExamLevels> {
            override fun onResponse(call: Call<StudentExamLevels>, response: Response<StudentExamLevels>) {
                // Only HTTP 200 counts as success; each branch that ends the request cancels the
                // progress dialog.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    studentExamLevel = response.body()!!
                    Log.e("Paper_ID", studentExamLevel.message)
                    // Status 1 means the body carries grading_quality; any other status shows the
                    // server's message instead of a list.
                    if(studentExamLevel.status==1){
                        Log.e("Paper_ID", studentExamLevel.message)
                        val grading_quality: List<GradingQualitys> = studentExamLevel.grading_quality
                        print(grading_quality)
                        adapter = schoolResultListAdapter(studentExamLevel.grading_quality)
                        // Vertical and not reversed, so rows appear top to bottom in the order of
                        // grading_quality.
                        findViewById<RecyclerView>(R.id.school_result_list).layoutManager = LinearLayoutManager(this@TotalSchoolResultActivity,LinearLayoutManager.VERTICAL,false)
                        findViewById<RecyclerView>(R.id.school_result_list).adapter= adapter
                    }else{
                        Toast.makeText(this@TotalSchoolResultActivity,studentExamLevel.message,Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@TotalSchoolResultActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }
            // A transport or conversion failure ends here with the generic error toast and no
            // list.
            override fun onFailure(call: Call<StudentExamLevels>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TotalSchoolResultActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }
}
