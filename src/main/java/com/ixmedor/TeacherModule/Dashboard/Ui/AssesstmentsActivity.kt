/*
 * Lists the exams for the logged-in teacher and opens the classes screen for a tapped exam.
 * onCreate loads the saved login, then Exams fetches the list over Retrofit by the teacher's
 * barcode while a blocking progress dialog is shown. A 200 reply with status 1 fills the
 * RecyclerView through ExamsListAdapter, which gets this activity as its click listener; any other
 * outcome cancels the dialog and shows a toast. Tapping an exam hands its id to
 * AssesstmentsClassesActivity as the Exam_ID extra.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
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

class AssesstmentsActivity : TeacherSavedInfo(), onExamClickListner {
    /**
     * Set in onCreate before Exams runs, because the request needs its barcode.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assesstments)
        Banner_Ad(this)
        // The double bang throws if no saved login is returned, so this screen only works once a
        // teacher login has been saved.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Exams()
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
         finish()
        }
    }

    /**
     * Enqueues the request and returns at once; the dialog stays up until one of the two callbacks
     * cancels it.
     */
    private fun Exams() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show() // display progress dialog
        // Not cancelable, so the user cannot dismiss the dialog with back or an outside touch
        // while the request runs.
        progressDialog.setCancelable(false)
        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
        tapii.Exams_List(teacherLoginInfo.barcode).enqueue(object : Callback<ExamsList> {
            override fun onResponse(call: Call<ExamsList>, response: Response<ExamsList>) {
                // Only HTTP 200 is handled as a reply; every other code, such as 404 or 500, falls
                // to the generic contact message.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    var ExamsList: ExamsList? = null
                    // Status 1 marks a usable list; any other status shows the server's own
                    // message instead of filling the list.
                    if (response.body()!!.status == 1) {
                        ExamsList = response.body()!!

                        val exams = ExamsList.exams
                        // Passing this activity as the listener routes row taps back to
                        // onExamClickListner.
                        val profits = ExamsListAdapter(exams, this@AssesstmentsActivity)
                        findViewById<RecyclerView>(R.id.exams_list).layoutManager =
                            LinearLayoutManager(
                                this@AssesstmentsActivity,
                                RecyclerView.VERTICAL,
                                false
                            )
                        findViewById<RecyclerView>(R.id.exams_list).adapter = profits

                    } else {
                        Toast.makeText(this@AssesstmentsActivity, response.body()!!.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@AssesstmentsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<ExamsList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@AssesstmentsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        })
    }


    override fun onExamClickListner(exam: Exam, position: Int) {
        // The next screen reads this with getStringExtra, so exam.id has to be stored as a String
        // or that lookup yields null.
        startActivity(Intent(this, AssesstmentsClassesActivity::class.java).putExtra("Exam_ID",exam.id))
    }
}
