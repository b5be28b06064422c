/*
 * Shows the classes assessed in one exam and hands a chosen class's subjects to the next screen.
 * onCreate loads the saved teacher login, then Classess requests the assessments using the
 * teacher's barcode and the Exam_ID extra from the exams list, behind a non-cancelable progress
 * dialog. A 200 reply is stored in assesstmentsList; status 1 fills the RecyclerView through
 * AssesstmentsClassesAdapter with this activity as click listener, otherwise the server message or
 * a generic message is toasted. A tap copies the class's subjects and class name into
 * Teache_Constants before opening ClassAssesstmentActivity.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.AssesstmentsClassesAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onAssesstmentClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.Assesment
import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.AssesstmentsList
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssesstmentsClassesActivity : TeacherSavedInfo(), onAssesstmentClickListner {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    /**
     * Assigned only when a 200 reply arrives; reading it earlier throws because it is lateinit.
     */
    private lateinit var assesstmentsList: AssesstmentsList
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assesstments_classes)

        Banner_Ad(this)
        // Throws if no saved login is returned, since the barcode is needed for the request.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Classess()
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }
    }

    private fun Classess() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show() // display progress dialog
        progressDialog.setCancelable(false)
        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
        // The Exam_ID extra must be present, as put by AssesstmentsActivity; if this screen is
        // opened without it, the double bang throws before any request is sent.
        tapii.Teacher_Assesstments(teacherLoginInfo.barcode,intent.getStringExtra("Exam_ID")!!).enqueue(object : Callback<AssesstmentsList> {
            override fun onResponse(call: Call<AssesstmentsList>, response: Response<AssesstmentsList>) {
                if (response.code() == 200) {
                    progressDialog.cancel()
                    assesstmentsList = response.body()!!
                    if (assesstmentsList.status==1) {
                        // Logs the teacher barcode, the exam id and the server message, all under
                        // the tag barcode at error level.
                        Log.e("barcode",teacherLoginInfo.barcode)
                        Log.e("barcode",intent.getStringExtra("Exam_ID")!!)
                        Log.e("barcode",assesstmentsList.message)
                        val assesment = assesstmentsList.assesment
                        // This activity is passed as the listener, so a tapped row calls
                        // onAssesstmentClickListner with its Assesment and position.
                        val profits = AssesstmentsClassesAdapter(assesment, this@AssesstmentsClassesActivity)
                        findViewById<RecyclerView>(R.id.exams_list_c).layoutManager =
                            LinearLayoutManager(
                                this@AssesstmentsClassesActivity,
                                RecyclerView.VERTICAL,
                                false
                            )
                        findViewById<RecyclerView>(R.id.exams_list_c).adapter = profits
                    } else {
                        // A reply with any status other than 1 shows the server's message and
                        // leaves the list empty.
                        Toast.makeText(this@AssesstmentsClassesActivity, assesstmentsList.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@AssesstmentsClassesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }

            override fun onFailure(call: Call<AssesstmentsList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@AssesstmentsClassesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                    .show()
            }
        })
    }

    /**
     * Data for the next screen travels through shared fields on Teache_Constants rather than
     * intent extras, so both are set before startActivity, and they hold the last tapped class
     * until overwritten.
     */
    override fun onAssesstmentClickListner(assesment: Assesment, position: Int) {
        Teache_Constants.subjects = assesment.subjects
        // Backticks are needed because class is a Kotlin keyword.
        Teache_Constants.class_Name = assesment.`class`
        startActivity(Intent(this,ClassAssesstmentActivity::class.java))
    }
}
