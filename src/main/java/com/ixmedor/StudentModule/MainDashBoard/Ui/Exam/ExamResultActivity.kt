/*
 * Shows the student's exam result card. onCreate loads the stored login record and starts
 * Student_Exams_List, which shows a non-cancelable progress dialog and enqueues a Retrofit DMC
 * request for the barcode and Student_Constants.selected_Exam. When the callback runs, it stores
 * the response in examdmc and binds its dmc entries to the subjectList RecyclerView through
 * ResultCardAdapter, or it reports the failure with a Toast. The dialog is cancelled on every
 * response and failure path.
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
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ResultCardAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSubjectClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.Dmc
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.ExmaDMC
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamResultActivity : AppCompatActivity(), onSubjectClickListner {
    private var studentExamsList: StudentExamsList? = null
    private var Selected_Session: String? = null
    private var sessions: ArrayList<String>? = null
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var progressDialog: ProgressDialog
    private lateinit var examdmc: ExmaDMC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! throws if no login record has been saved, before any request is made.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        Student_Exams_List(studentLoginInfo.barcode, "4")
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }

    }

    /**
     * The request is built from barcode and Student_Constants.selected_Exam. Session_ID is not
     * passed to the call.
     */
    private fun Student_Exams_List(barcode: String, Session_ID: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_exams))
        progressDialog.show()
        // With cancel disabled, the dialog stays up until one of the callbacks cancels it.
        progressDialog.setCancelable(false)
        val api = StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        val call = api.DMC(barcode, Student_Constants.selected_Exam)
        call.enqueue(object : Callback<ExmaDMC> {
            override fun onResponse(call: Call<ExmaDMC>, response: Response<ExmaDMC>) {
                // Any code other than 200, for example 404 or 500, takes the else branch and shows
                // the generic error message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    // examdmc is lateinit, so it holds a value only after this line runs. Reading
                    // it earlier throws. The !! throws if a 200 response has no body.
                    examdmc = response.body()!!
                    // A status of 1 means the server found a result card. For any other status,
                    // the server's own message is shown.
                    if (examdmc.status == 1) {
                        findViewById<RecyclerView>(R.id.subjectList).layoutManager =
                            LinearLayoutManager(this@ExamResultActivity, RecyclerView.VERTICAL, false)
                        // The activity is passed to the adapter as its onSubjectClickListner, so
                        // row clicks call onItemClick with the tapped Dmc.
                        val adapter = ResultCardAdapter(examdmc.dmc, this@ExamResultActivity)
                        findViewById<RecyclerView>(R.id.subjectList).adapter = adapter

                    } else {
                        Toast.makeText(this@ExamResultActivity, examdmc.message, Toast.LENGTH_LONG).show()

                    }

                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@ExamResultActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Called for transport or conversion errors. The user sees the same Toast as for a
            // non-200 response.
            override fun onFailure(call: Call<ExmaDMC>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@ExamResultActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

            }

        })
    }

    override fun onItemClick(item: Dmc, position: Int) {

    }

}
