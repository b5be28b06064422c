/*
 * Shows the signed-in teacher's classes in a list and opens a class's students when one is tapped.
 * On creation it loads the saved teacher login, then `Classess()` shows a blocking loading dialog
 * and sends an asynchronous request keyed by the teacher's barcode. A successful reply fills the
 * RecyclerView with a `ClassesListAdapter` that reports taps back to this activity. A tap stores
 * the class's students in `Teache_Constants` and starts `SelectedClassStudentsActivity` with the
 * class's ids as extras.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.StudentInfo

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

/**
 * The activity is its own click listener, so the adapter built in `onResponse` sends row taps to
 * `onClasssClickListner` here.
 */
class StudentInfoActivity : TeacherSavedInfo(), onClasssClickListner {

    /**
     * Created fresh on each `Classess()` call and closed by either Retrofit callback.
     */
    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_info)

        Banner_Ad(this)

        // Must be set before `Classess()`, because the request reads `barcode` from it; a null
        // result throws here.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!

        Classess()


        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {

            // Opens the tutorial player with a fixed video code passed as the "Video_Code" extra.
            val i = Intent(this, SelectedVideoPlayActivity::class.java)
            i.putExtra("Video_Code", "dLdDjVop7N8")
            startActivity(i)

        }

    }



    /**
     * Returns right after enqueuing, so the list is filled later, when the callback runs.
     */
    private fun Classess() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.getRetrofitInstance()?.create(TeacherAPIInterface::class.java)
            ?.Teacher_Classes(teacherLoginInfo?.barcode!!)
            ?.enqueue(object : Callback<ClassesList> {
                override fun onResponse(
                    call: Call<ClassesList>,
                    response: Response<ClassesList>
                ) {
                    // The dialog is not cancelable, so dismiss it for every response code
                    progressDialog.cancel()
                    // Only HTTP 200 is acted on; any other code just closes the dialog and leaves
                    // the list empty.
                    if (response.code() == 200) {
                        val List = response.body()!!
                        // A status of 1 means the body holds classes; any other status shows the
                        // server's `message` instead.
                        if (List.status == 1) {
                            val class_list_adapter = ClassesListAdapter(List.class_students, this@StudentInfoActivity)
                            findViewById<RecyclerView>(R.id.exams_list).layoutManager = LinearLayoutManager(this@StudentInfoActivity, RecyclerView.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.exams_list).adapter = class_list_adapter
                        }else{
                            Toast.makeText(
                                this@StudentInfoActivity,
                                List.message, Toast.LENGTH_LONG
                            ).show()
                        }


                    }
                }

                // Covers failures where no response came back, such as network errors, and shows a
                // generic message rather than the error text.
                override fun onFailure(call: Call<ClassesList>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@StudentInfoActivity,
                        getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                    ).show()
                }
            })

    }

    override fun onClasssClickListner(classStudent: ClassStudent, position: Int) {
        // The students go through a shared static field rather than the intent, so it has to be
        // set before the next activity starts and reads it.
        Teache_Constants.class_Students = classStudent.students
        val class_students_intent = Intent(this, SelectedClassStudentsActivity::class.java)
        class_students_intent.putExtra("Section_ID", classStudent.section_id)
        class_students_intent.putExtra("Session_ID", classStudent.session_id)
        class_students_intent.putExtra("Class_ID", classStudent.class_id)
        class_students_intent.putExtra("Section_ID", classStudent.section_id)
        startActivity(class_students_intent)
    }

}
