/*
 * Lists the subjects that have test results for the logged-in student and opens a subject's
 * results on tap. onCreate loads the saved login record and copies the school name into the shared
 * Student_Constants object. It then calls Events_List, which shows a blocking progress dialog and
 * enqueues a Test_Results request for the student's barcode. A successful reply fills the
 * events_list RecyclerView with the returned students entries, and every other outcome closes the
 * dialog and shows a toast. A tap stores that entry's results in Student_Constants before starting
 * TestResultsActivity, which reads them from there rather than from the intent.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui.TestResults

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.Models.TestResults.Student
import com.ixmedor.AdminModule.Models.TestResults.TestResultSubjects
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.TestResultSubjectsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onTestSubjectClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubjectsActivity : AppCompatActivity(), onTestSubjectClickListner {
    private lateinit var progressDialog: ProgressDialog
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private var Application_Type: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subjects)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)

        // This throws if no login record has been saved.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // The value is kept in the shared Student_Constants object, where it outlives this
        // activity and is overwritten on each onCreate.
        Student_Constants.school_Name = studentLoginInfo.setting.school_name

        findViewById<LinearLayout>(R.id.back_events)!!.setOnClickListener {
            finish()
        }
        // This runs once per onCreate, so the list is fetched again whenever the activity is
        // recreated.
        Events_List(studentLoginInfo.barcode)

        // The tutorial button passes a fixed Video_Code extra to SelectedVideoPlayActivity and
        // does not depend on the loaded subjects.
        findViewById<AppCompatImageView>(R.id.tutorials_videos)!!.setOnClickListener {
            val obj = Intent(this, SelectedVideoPlayActivity::class.java)
            obj.putExtra("Video_Code", "aDYCSb9Mn2I")

            startActivity(obj)
        }


    }

    private fun Events_List( barcode: String) {

        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.subject))
        progressDialog.show()
        // The dialog cannot be cancelled by the user, so it stays until one of the callback
        // branches cancels it.
        progressDialog.setCancelable(false)

        val sapii = StudentRetrofitInstanceClient.retrofitInstance.create(
            StudentAPIInterface::class.java
        )
        sapii.Test_Results(barcode,"YOUR_APP_KEY").enqueue(object : Callback<TestResultSubjects> {
            override fun onResponse(
                call: Call<TestResultSubjects>,
                response: Response<TestResultSubjects>
            ) {
                // Only HTTP 200 fills the list. A 200 without a body throws at the !! below.
                if (response.code() == 200) {
                    // The dialog is cancelled separately in this branch, the non-200 branch and
                    // onFailure, so every outcome closes it.
                    progressDialog!!.cancel()
                    val studentResponseMessage = response.body()!!
                    // Status 1 means the students list is usable. Any other status shows the
                    // server's message and leaves the list empty.
                    if (studentResponseMessage.status == 1) {

                        findViewById<RecyclerView>(R.id.events_list)!!.layoutManager =
                            LinearLayoutManager(
                                this@SubjectsActivity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        // The activity is passed in both trailing arguments. It implements
                        // onTestSubjectClickListner, whose override below handles a tapped
                        // subject.
                        val adapter = TestResultSubjectsListAdapter(
                            studentResponseMessage!!.students,
                            this@SubjectsActivity, this@SubjectsActivity
                        )
                        findViewById<RecyclerView>(R.id.events_list)!!.adapter = adapter


                    } else {
                        Toast.makeText(
                            this@SubjectsActivity,
                            studentResponseMessage.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                } else {
                    progressDialog!!.cancel()
                    Toast.makeText(
                        this@SubjectsActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Network errors and replies that cannot be parsed arrive here and get the same
            // generic message as a non-200 code.
            override fun onFailure(call: Call<TestResultSubjects>, t: Throwable) {
                progressDialog!!.cancel()
                Toast.makeText(
                    this@SubjectsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    override fun onTestSubjectClickListner(item: Student, position: Int) {
        // This must be set before startActivity, because TestResultsActivity reads it in its
        // onCreate. Only the subject name travels as an extra, and a later tap overwrites the
        // shared value.
        Student_Constants.test_Results = item.result
        val obj = Intent(this, TestResultsActivity::class.java)
        obj.putExtra("Subject", item.subject)
        startActivity(obj)
    }
}
