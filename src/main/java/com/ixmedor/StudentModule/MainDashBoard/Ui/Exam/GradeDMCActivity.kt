/*
 * Shows the DMC entries for an exam in a vertical list. onCreate reads the saved login info and
 * starts the request right away. Student_Exams_List sends the barcode together with
 * Student_Constants.selected_Exam, which ExamsListActivity.onItemClick stores when an exam is
 * tapped. On status 1 the reply's dmc list is passed to GradeDMCListAdapter, and any other outcome
 * ends in a toast.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui.Exam

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.GradeDMCListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSubjClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.Dmc
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.ExmaDMC
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GradeDMCActivity : AppCompatActivity(),onSubjClickListner {
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var progressDialog: ProgressDialog
    private lateinit var studentExamsList: StudentExamsList
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var sessions: ArrayList<String?>
    private var Selected_Session: String?=null
    private lateinit var examdmc: ExmaDMC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grade_d_m_c)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! throws if no login info was saved, and the barcode used in the request comes from
        // this object.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        Student_Exams_List(
                studentLoginInfo.barcode,
                "4")
        findViewById<LinearLayout>(R.id.back).setOnClickListener({
            this.finish()
        })

    }

    private fun Student_Exams_List(
        barcode: String,
        session_id: String
    ) {
        // The dialog is not cancelable and is closed only in the callbacks, so the screen is
        // blocked until the request finishes.
        progressDialog = ProgressDialog(this)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(getString(R.string.loading_exams))
        progressDialog!!.show()
        progressDialog!!.setCancelable(false)
        val apiInterface: StudentAPIInterface =
                StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        // The exam id is read from the shared Student_Constants field when the request is made,
        // not passed in through the Intent.
        apiInterface.DMC(barcode, Student_Constants.selected_Exam).enqueue(object : Callback<ExmaDMC> {
            override fun onResponse(call: Call<ExmaDMC>, response: Response<ExmaDMC>) {
                // Only HTTP 200 is handled; any other code closes the dialog and shows a message.
                if (response.code() == 200) {
                    progressDialog!!.cancel()
                    // A 200 reply without a body makes !! throw here.
                    examdmc= response.body()!!
                    // Status 1 means the dmc list can be shown. Any other status shows the
                    // server's message.
                    if(examdmc.status == 1){
                        val eventsListRecyclerview = findViewById<RecyclerView>(R.id.exams_types_list)
                        eventsListRecyclerview.setLayoutManager(LinearLayoutManager(this@GradeDMCActivity, RecyclerView.VERTICAL, false))
                        val adapter = GradeDMCListAdapter(examdmc.dmc,this@GradeDMCActivity)
                        findViewById<RecyclerView>(R.id.exams_types_list).setAdapter(adapter)
                    }
                    else{
                        // The adapter is not cleared here, so any list already set stays visible
                        // under the message.
                        Toast.makeText(this@GradeDMCActivity,examdmc.message, Toast.LENGTH_LONG).show()
                    }

                }
                else {
                    progressDialog!!.cancel()
                    Toast.makeText(
                            this@GradeDMCActivity,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Called on network or parsing errors; the dialog closes and a generic message is
            // shown.
            override fun onFailure(call: Call<ExmaDMC>, t: Throwable) {
                progressDialog!!.cancel()
                Toast.makeText(
                        this@GradeDMCActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                ).show()
            }
        })
    }
    /**
     * This is required by onSubjClickListner. The body is empty, so tapping a row does nothing
     * here.
     */
    override fun onSubjClickListner(item: Dmc, position: Int) {
    }

}
