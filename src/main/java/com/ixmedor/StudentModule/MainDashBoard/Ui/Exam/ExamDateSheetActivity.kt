/*
 * Shows the exam date sheet for the logged-in student. onCreate loads the stored login record,
 * fills the exam name and session headers from Student_Constants, then calls Exsm_DateSheet with
 * the student's barcode. That method shows a blocking progress dialog and enqueues a Retrofit
 * DateSheet request keyed by the barcode and Student_Constants.selected_Exam. The callback runs
 * after onCreate has returned, dismisses the dialog on every outcome, and either binds the
 * returned date sheet to the examlist RecyclerView or shows a Toast. The headers and the request
 * both read Student_Constants as it stands when the activity is created.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui.Exam

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ExamDatesheetListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onDatesheetClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.ExmaDMC
import com.ixmedor.StudentModule.MainDashBoard.Models.DateSheet.ExamDateSheet
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.Datesheet
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.Suggestion

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamDateSheetActivity : AppCompatActivity(), onDatesheetClickListner {
    private var sessions: ArrayList<String>?=null
    private var datesheet:List<Datesheet>?=null
    private var studentExamsList: StudentExamsList?  = null
    private var Selected_Session: String?=null
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var progressDialog: ProgressDialog
    private lateinit var examdmc:ExmaDMC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_date_sheet)
        saveStudentInfo=SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! makes the activity throw here if no login record has been saved, so nothing below
        // runs without a barcode.
        studentLoginInfo=saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.exam).text= Student_Constants.exam_Name
        findViewById<TextView>(R.id.session).text= Student_Constants.exam_Session
        // The date sheet arrives asynchronously, so the list stays empty until the callback fills
        // it.
        Exsm_DateSheet(studentLoginInfo.barcode, Student_Constants.selected_Exam)
    }
    private fun Exsm_DateSheet(barcode:String,session_id:String){
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_exams))
        progressDialog.show()
        // Back presses cannot dismiss the dialog, so only the callbacks close it. Each of the
        // three outcome branches cancels it.
        progressDialog.setCancelable(false)
        val api = StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        // The request is sent with the exam held in Student_Constants.selected_Exam, not with the
        // value passed in as session_id.
        val call = api.DateSheet(barcode, Student_Constants.selected_Exam)
        call.enqueue(object : Callback<ExamDateSheet> {
            override fun onResponse(call: Call<ExamDateSheet>, response: Response<ExamDateSheet>) {
                // Only HTTP 200 counts as success. Any other code, including other 2xx codes such
                // as 204, gets the generic error Toast.
                if (response.code()==200){
                    progressDialog.cancel()
                    // This throws if a 200 response has no body that could be parsed.
                    var examfee= response.body()!!
                    // A status of 1 is the server's success flag. Any other value shows the
                    // server-supplied message instead of a list.
                    if (examfee.status==1){
                        findViewById<RecyclerView>(R.id.examlist).layoutManager=
                            LinearLayoutManager(this@ExamDateSheetActivity,RecyclerView.VERTICAL,false)
                        // The activity is passed to the adapter as its onDatesheetClickListner, so
                        // row clicks reach onItemClick below.
                        var adapter= ExamDatesheetListAdapter(examfee.datesheet,this@ExamDateSheetActivity)
                        findViewById<RecyclerView>(R.id.examlist).adapter=adapter
                        findViewById<TextView>(R.id.roll_number).text= examfee.rollnumber
                    }
                    else{
                        Toast.makeText(this@ExamDateSheetActivity, examfee.message, Toast.LENGTH_LONG).show()
                    }

                }
                else{
                    progressDialog.cancel()
                    Toast.makeText(this@ExamDateSheetActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }
            // Reached on network errors or when the response cannot be converted. It shows the
            // same Toast as a non-200 response.
            override fun onFailure(call: Call<ExamDateSheet>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@ExamDateSheetActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })

    }
    override fun onItemClick(item: Suggestion, position: Int) {

    }
}
