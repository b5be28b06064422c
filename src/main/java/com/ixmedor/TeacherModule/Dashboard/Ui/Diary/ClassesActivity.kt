/*
 * Loads the logged-in teacher's class entries and opens StudentsActivity for the one tapped.
 * onCreate reads the saved login info, then Classess() shows a blocking progress dialog and sends
 * an asynchronous Teacher_Classes request keyed by the teacher's barcode. The Retrofit callback
 * closes the dialog and, on a good reply, binds class_students to a ClassesListAdapter that
 * reports taps back to this activity. onClasssClickListner copies the chosen entry into shared
 * fields of Teache_Constants before starting the next screen.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Diary

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.ClassesListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onClasssClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.ClassStudent
import com.ixmedor.TeacherModule.Dashboard.Models.Clases.ClassesList
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassesActivity : TeacherSavedInfo(), onClasssClickListner {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_classes)
        Banner_Ad(this)
        // If Get_TeacherLogin_Informations returns null, the !! throws and onCreate crashes; this
        // must run before Classess(), which reads barcode.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Classess()
        findViewById<LinearLayout>(R.id.back).setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    /**
     * Each call builds a new dialog and replaces the field, and the callback cancels whichever
     * dialog the field holds when it runs.
     */
    private fun Classess() {
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // With cancelling off, the back key cannot dismiss the dialog, so only onResponse or
        // onFailure closes it.
        progressDialog.setCancelable(false)

        val teacherAPIInterface = StudentRetrofitInstanceClient.retrofitInstance!!.create(
            TeacherAPIInterface::class.java)
        // enqueue sends the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the views below can be touched directly.
        teacherAPIInterface.Teacher_Classes(teacherLoginInfo.barcode)
            .enqueue(object : Callback<ClassesList?> {
                override fun onResponse(
                    call: Call<ClassesList?>,
                    response: Response<ClassesList?>
                ) {
                    // Cancelled before any branch, so the dialog closes for every reply code.
                    progressDialog.cancel()
                    // Only 200 fills the list. Any other code shows a generic message.
                    if (response.code() == 200) {

                        // A 200 with an empty body makes body()!! throw.
                        val premium_exams_data = response!!.body()!!
                        // Status 1 takes the list path; any other value shows the message field
                        // from the body.
                        if (premium_exams_data!!.status == 1) {

                            // Passing this activity as the listener routes item taps to
                            // onClasssClickListner below.
                            val adapter = ClassesListAdapter(premium_exams_data!!.class_students,this@ClassesActivity)
                            findViewById<RecyclerView>(R.id.exams_list).apply {
                                layoutManager = LinearLayoutManager(this@ClassesActivity, LinearLayoutManager.VERTICAL, false)
                                this.adapter = adapter
                            }

                        } else {
                            Toast.makeText(this@ClassesActivity,premium_exams_data!!.message, Toast.LENGTH_LONG).show()
                        }


                    } else {
                        Toast.makeText(this@ClassesActivity, this@ClassesActivity.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

                // Reached on network or conversion errors; t is not shown or logged.
                override fun onFailure(call: Call<ClassesList?>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText( this@ClassesActivity, this@ClassesActivity.getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show() }
            })


    }

    /**
     * The fields are written before startActivity, so they already hold this entry when the next
     * screen starts.
     */
    override fun onClasssClickListner(classStudent: ClassStudent, position: Int) {
      Teache_Constants.class_Students = classStudent.students
        Teache_Constants.selected_Calss = classStudent.`class`
        Teache_Constants.selected_Calss_ID = classStudent.class_id
        Teache_Constants.selected_Section_ID = classStudent.section_id
        startActivity(Intent(this, StudentsActivity::class.java))
    }
}
