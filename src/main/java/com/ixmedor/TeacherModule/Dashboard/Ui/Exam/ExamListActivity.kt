/*
 * Fetches the signed-in teacher's exams and shows them in a vertical list, then opens the paper
 * screen for the exam the teacher taps. onCreate loads the saved teacher login and then starts the
 * fetch. Exams shows a blocking progress dialog, queues a Retrofit call keyed by the teacher's
 * barcode and, on a 200 reply with status 1, binds the exams to a RecyclerView. The adapter
 * reports taps back through onExamClickListner, which passes the exam's IDs on by Intent.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Exam

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import com.ixmedor.TeacherModule.Dashboard.Adapters.ExamsListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onExamClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Exams.Exam
import com.ixmedor.TeacherModule.Dashboard.Models.Exams.ExamsList
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class ExamListActivity : TeacherSavedInfo(), onExamClickListner {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_list)
        Banner_Ad(this)
        // This must run before Exams(), because the request reads teacherLoginInfo.barcode; the !!
        // makes a missing saved login throw here.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Exams()
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val intent= Intent(this, SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code","uHpFHjuK5U8")
            startActivity(intent)

        }

    }
    private fun Exams() {
        // A new dialog is made on each call, and setCancelable(false) stops the user from
        // dismissing it. It therefore stays up until one of the two callbacks below cancels it.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retrofit: Retrofit? = StudentRetrofitInstanceClient.getRetrofitInstance()
        val api = retrofit!!.create(TeacherAPIInterface::class.java)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the views and Toasts can be touched
        // inside them.
        api.Exams_List(teacherLoginInfo.barcode).enqueue(object : Callback<ExamsList> {
            override fun onResponse(call: Call<ExamsList>, response: Response<ExamsList>) {
                progressDialog.cancel()
                // Only HTTP 200 reaches the body check; any other code, such as 404 or 500, shows
                // the generic contact message instead.
                if (response.code() == 200) {
                    val examsList = response.body()
                    // Status 1 marks a usable list; any other status shows the server's own
                    // message text.
                    if (examsList!!.status == 1) {
                        val adapter = ExamsListAdapter(examsList.exams, this@ExamListActivity)
                        findViewById<RecyclerView>(R.id.exams_list).layoutManager = LinearLayoutManager(this@ExamListActivity, RecyclerView.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.exams_list).adapter = adapter
                    } else {
                        Toast.makeText(this@ExamListActivity, examsList.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@ExamListActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }

            }

            override fun onFailure(call: Call<ExamsList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@ExamListActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Only exam.id and exam.session_id leave this screen. SelectedExamsPapersActivity reads both
     * back with getStringExtra and requires them.
     */
    override fun onExamClickListner(exam: Exam, position: Int) {
        val intent = Intent(this, SelectedExamsPapersActivity::class.java)
        intent.putExtra("Exam_ID", exam.id)
        intent.putExtra("Session_ID", exam.session_id)
        startActivity(intent)
    }
}
