/*
 * Lists the logged-in teacher's classes as the first step of composing an SMS. onCreate loads the
 * login info and then calls Classess. Classess fetches the classes for the teacher's barcode and,
 * on success, binds them to the RecyclerView with this activity as the click listener. Tapping a
 * class stores its students in Teache_Constants.class_Students and opens ClassStudentsActivity,
 * which reads that field, so the store must happen before the launch. A separate icon opens
 * SelectedVideoPlayActivity with a fixed video code.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.SMS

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

class SMSClassesActivity : TeacherSavedInfo(), onClasssClickListner {

    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_s_m_s_classes)
        Banner_Ad(this)
        // Must run before Classess, which reads teacherLoginInfo.barcode when building the
        // request; a missing login throws at the !!.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Classess()
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener{

            val intent = Intent(this, SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code","IUUqwX7hBWg")
            startActivity(intent)

        }
    }


    private fun Classess() {




        // Blocks the screen until one of the callbacks below closes it.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()

        progressDialog.setCancelable(false)
        val tapi =
            StudentRetrofitInstanceClient.getRetrofitInstance()
                .create(TeacherAPIInterface::class.java)

        tapi.Teacher_Classes(teacherLoginInfo.barcode)
            .enqueue(object :
                Callback<ClassesList> {
                override fun onResponse(
                    call: Call<ClassesList>,
                    response: Response<ClassesList>
                ) {
                    // Closed first so that every response path, successful or not, leaves the
                    // screen usable.
                    progressDialog.cancel()
                    if (response.code() == 200) {

                        // A 200 with an empty body would throw at the !!. A status other than 1
                        // shows the server's message and binds no list.
                        val model = response.body()!!
                        if (model.status == 1) {

                            // The adapter receives model.class_students, one ClassStudent per row,
                            // each carrying its own students list that is used on click.
                            val classesListAdapter = ClassesListAdapter(
                                model.class_students,
                                this@SMSClassesActivity as onClasssClickListner
                            )
                            findViewById<RecyclerView>(R.id.exams_list).layoutManager =
                                LinearLayoutManager(this@SMSClassesActivity, LinearLayoutManager.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.exams_list).adapter = classesListAdapter

                        } else {
                            Toast.makeText(
                                this@SMSClassesActivity,
                                model.message,
                                Toast.LENGTH_LONG
                            ).show()

                        }

                    } else {
                        Toast.makeText(this@SMSClassesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }

                }

                override fun onFailure(call: Call<ClassesList>, t: Throwable) {

                    progressDialog.cancel()
                    Toast.makeText(this@SMSClassesActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Hands the tapped class's students over through the shared field rather than the Intent. The
     * IDs travel as extras, and Class_ID and Section_ID are the ones ClassStudentsActivity
     * requires.
     */
    override fun onClasssClickListner(classStudent: ClassStudent, position: Int) {

        Teache_Constants.class_Students = classStudent.students

        val intent  = Intent(this,ClassStudentsActivity::class.java)
        intent.putExtra("Section_ID",classStudent.section_id)
        intent.putExtra("Session_ID",classStudent.session_id)
        intent.putExtra("Class_ID",classStudent.class_id)
        intent.putExtra("Section_ID",classStudent.section_id)
        startActivity(intent)
    }
}
