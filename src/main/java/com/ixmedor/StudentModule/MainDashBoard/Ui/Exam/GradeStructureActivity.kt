/*
 * Shows the grading scale for the logged-in student's campus. onCreate reads the saved login
 * record. Student_Exams_Grade_Structure then shows a blocking progress dialog and sends an
 * asynchronous Grade_Structure request with the barcode and the campus id from the login settings.
 * The Retrofit callback closes the dialog and either fills the exams_grades_list RecyclerView or
 * shows a toast. The callbacks and onDestroy both act on the progressDialog field, so a screen
 * closed mid-request neither leaves the dialog showing nor updates its destroyed views.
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
import com.ixmedor.StudentModule.MainDashBoard.Adapters.GradeStrucutureListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onGradeClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.Grades.Grade
import com.ixmedor.StudentModule.MainDashBoard.Models.Grades.GradesSructure
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GradeStructureActivity : AppCompatActivity(), onGradeClickListner {
    private lateinit var progressDialog: ProgressDialog
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private var Selected_Session: String? = null
    private lateinit var sessions: ArrayList<String>
    private lateinit var studentExamsList: StudentExamsList
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grade_structure)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The saved login record must exist before this screen opens. If
        // Get_StudnetLogin_Informations returns null, the !! throws and the activity crashes on
        // start.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // The request is sent once per onCreate, so a recreated activity fetches the grades again.
        Student_Exams_Grade_Structure(studentLoginInfo.barcode,"4")

        findViewById<LinearLayout>(R.id.back).setOnClickListener{

            finish()
        }

    }

    private fun Student_Exams_Grade_Structure(barcode: String, session_id: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_exams))
        progressDialog.show()
        // With setCancelable(false), Back cannot close the dialog. It stays until a callback
        // cancels it or onDestroy dismisses it.
        progressDialog.setCancelable(false)

        val sapii = StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        sapii.Grade_Structure(barcode,studentLoginInfo.setting.campus_id)
            .enqueue(object : Callback<GradesSructure> {
                override fun onResponse(call: Call<GradesSructure>, response: Response<GradesSructure>) {
                    // Callbacks can still arrive after finish(). Returning here stops a destroyed
                    // activity from cancelling its dialog, looking up its views or showing a
                    // toast.
                    if (isDestroyed) return
                    progressDialog!!.cancel()
                    // Only an HTTP 200 is processed. Any other code shows the generic message.
                    if (response.code() == 200) {
                        // A 200 reply with no body throws at this !!.
                        val sructure = response.body()!!
                        // Status 1 means the body carries the grade list. Any other status shows
                        // the server's message instead of a list.
                        if (sructure.status==1){
                            // The layout manager is set before the adapter on each successful
                            // reply, so the grades are laid out as a vertical list.
                            findViewById<RecyclerView>(R.id.exams_grades_list)!!.layoutManager = LinearLayoutManager(this@GradeStructureActivity,  LinearLayoutManager.VERTICAL, false)
                            val adapter = GradeStrucutureListAdapter(sructure.grade, this@GradeStructureActivity)
                            findViewById<RecyclerView>(R.id.exams_grades_list)!!.adapter = adapter

                        }
                        else{
                            Toast.makeText(this@GradeStructureActivity, sructure!!.message, Toast.LENGTH_LONG).show()
                        }
                    }
                    else {
                        Toast.makeText(this@GradeStructureActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<GradesSructure>, t: Throwable) {
                    if (isDestroyed) return
                    progressDialog!!.cancel()
                    Toast.makeText(this@GradeStructureActivity,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })
    }

    override fun onDestroy() {
        // The isInitialized check covers a destroy that happens before the request method assigned
        // the field. Dismissing a dialog that is still showing removes its window together with
        // the activity.
        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onGradeClickListner(item: Grade, position: Int) {
    }
}
