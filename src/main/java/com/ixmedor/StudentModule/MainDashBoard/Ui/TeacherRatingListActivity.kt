/*
 * Shows the signed-in student's teachers in a vertical list fetched from the server by the
 * student's barcode, and opens a rating screen for the teacher the student taps. onCreate loads
 * the stored login info, copies the school name into the shared Student_Constants, then starts the
 * request. The asynchronous callback cancels the progress dialog and then either binds a
 * TeachersListAdapter, with this activity as its click listener, or shows a toast. onItemClick
 * puts the tapped teacher's rating into a shared Student_Constants field and passes the remaining
 * details as intent extras to RateTeacherActivity.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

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
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.TeachersListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onTeacherClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.Teacher
import com.ixmedor.StudentModule.MainDashBoard.Models.TeacherRatings.TeachersList
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements onTeacherClickListner so the adapter reports row taps back through onItemClick.
 */
class TeacherRatingListActivity : AppCompatActivity(), onTeacherClickListner {

    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    /**
     * Assigned in Teacher_List before the request is enqueued, and cancelled by every callback
     * branch.
     */
    private lateinit var progressDialog: ProgressDialog
    private var Application_Type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_rating_list)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo!!.Load_Banner_Ad(this)
        // The stored login info is forced non-null, so onCreate throws if no login info has been
        // saved.
        studentLoginInfo = saveStudentInfo!!.Get_StudnetLogin_Informations(this)!!
        Student_Constants.school_Name = studentLoginInfo!!.setting.school_name

        findViewById<LinearLayout>(R.id.back_events).setOnClickListener {
            finish()
        }

        // The request runs only after login info is loaded, because the barcode identifies the
        // student to the server.
        Teacher_List(studentLoginInfo!!.barcode)

        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {

            var in_video_list = Intent(this,SelectedVideoPlayActivity::class.java)
            // A fixed code is passed under the "Video_Code" key to the video player screen.
            in_video_list.putExtra("Video_Code", "aDYCSb9Mn2I")
            startActivity(in_video_list)

        }


    }

    private fun Teacher_List(barcode: String) {

        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.teacher_list))
        progressDialog.show()
        // Because the dialog cannot be cancelled, back presses do not dismiss it; only the
        // callbacks below close it.
        progressDialog.setCancelable(false)
        val Mys = StudentRetrofitInstanceClient.retrofitInstance!!
                .create(StudentAPIInterface::class.java)

        val apiCall = Mys.Teacher_List(barcode)
        // Retrofit on Android delivers these callbacks on the main thread, so views and toasts can
        // be used directly inside them.
        apiCall.enqueue(object : Callback<TeachersList> {
            override fun onResponse(call: Call<TeachersList>, response: Response<TeachersList>) {
                val StatusCode = response.code()
                // Only an exact 200 counts as success; any other code, such as 201 or 500, gets
                // the generic toast.
                if (StatusCode == 200) {

                    progressDialog.cancel()
                    // A 200 response with an empty body throws here.
                    val as_response = response.body()!!
                    // A status of 1 marks success in the response body; any other value shows the
                    // server's message instead of the list.
                    if (as_response.status == 1) {

                        findViewById<RecyclerView>(R.id.events_list).layoutManager = LinearLayoutManager(this@TeacherRatingListActivity, LinearLayoutManager.VERTICAL, false)
                        val adapter = TeachersListAdapter(as_response.teachers, this@TeacherRatingListActivity)
                        findViewById<RecyclerView>(R.id.events_list).adapter = adapter

                    } else {

                        Toast.makeText(
                            this@TeacherRatingListActivity,
                            as_response!!.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@TeacherRatingListActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

            }

            override fun onFailure(call: Call<TeachersList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TeacherRatingListActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })

    }


    override fun onItemClick(teacher: Teacher, position: Int, teacher_subjects: String) {

        // The rating is handed over through the shared static field rather than as an extra, and
        // each tap overwrites it.
        Student_Constants.selected_Teacher_Ratings = teacher.rating

        val in_teachers_reviews = Intent(this,RateTeacherActivity::class.java)
        in_teachers_reviews.putExtra("Teacher_Name",teacher.name)
        in_teachers_reviews.putExtra("Qualification",teacher.qualification)
        // The subjects text comes from the adapter's argument, not from the Teacher object.
        in_teachers_reviews.putExtra("Subjects",teacher_subjects)
        in_teachers_reviews.putExtra("Address",teacher.address)
        in_teachers_reviews.putExtra("Employ_ID",teacher.id)
        startActivity(in_teachers_reviews)

    }


}
