/*
 * Lists a teacher's classes and opens either a result-entry screen or a result-viewing screen for
 * the class the teacher taps. onCreate loads the saved teacher login, then fetches the class list
 * with Retrofit using the teacher's barcode and binds it to a RecyclerView. Two tab views set the
 * mode string `values` and reload the list, and the adapter's click callback reads that string to
 * choose the next activity. Before it starts that activity, the callback stores the tapped class's
 * students in a static field on Teache_Constants, so they are passed outside the intent.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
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
 * The activity is its own click listener: each ClassesListAdapter built below receives `this` and
 * calls onClasssClickListner when a row is tapped.
 */
class TeacherClassesActivity : TeacherSavedInfo(), onClasssClickListner {

    /**
     * Filled once in onCreate and read by both fetch methods for the barcode sent to the server.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    /**
     * Mode flag, either "Enter_Result" or "View_Result", set by the two tabs and read only in
     * onClasssClickListner.
     */
    private lateinit var values:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_classes)

        Banner_Ad(this)


        // Must run before Classess(), which reads the barcode; the `!!` throws and ends onCreate
        // if no login is saved.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Classess()

        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }

        // Sets the starting mode to match the first tab. No tap can arrive before onCreate
        // returns, so the flag is set before any click reads it.
        values = "Enter_Result"
        findViewById<TextView>(R.id.attendace_by_day).setOnClickListener {
            values = "Enter_Result"
           // Highlights the tapped tab and resets the other one, so the styling always shows the
           // current mode.
           findViewById<TextView>(R.id.attendace_by_day).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
           findViewById<TextView>(R.id.attendance_by_subject).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
           findViewById<TextView>(R.id.attendace_by_day).setBackgroundResource(R.drawable.custom_selected_tab_design)
           findViewById<TextView>(R.id.attendance_by_subject).setBackgroundResource(R.drawable.custom_tab_design)

           Classess()
        }

        findViewById<TextView>(R.id.attendance_by_subject).setOnClickListener {

            // Switches to view mode. The list is rebuilt next, but rows still come from the same
            // request, so only the destination on tap changes.
            values = "View_Result"
            findViewById<TextView>(R.id.attendance_by_subject).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.attendace_by_day).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.attendance_by_subject).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.attendace_by_day).setBackgroundResource(R.drawable.custom_tab_design)

            ViewClassResult()
        }


        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val video_code_intent = Intent(this, SelectedVideoPlayActivity::class.java)
            // Sends a fixed video code to the player activity under the "Video_Code" key.
            video_code_intent.putExtra("Video_Code","MlJ6jknXYH8")
            startActivity(video_code_intent)
        }

    }

    /**
     * Shows a blocking spinner, requests the teacher's classes and replaces the RecyclerView's
     * adapter with the result. Each call creates a new dialog and stores it in the field that the
     * callbacks cancel.
     */
    private fun Classess() {

        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val api_client = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure back on the main thread, so the callbacks can touch views.
        api_client.Teacher_Classes(teacherLoginInfo.barcode).enqueue(object : Callback<ClassesList> {
            override fun onResponse(call: Call<ClassesList>, response: Response<ClassesList>) {
                progressDialog.cancel()
                // A non-200 code only closes the spinner. The list keeps its previous contents and
                // no message is shown.
                if (response.code() == 200) {
                    // The body's status field separates success (1) from any other value, which
                    // shows the server's message as a long toast instead of rebuilding the list.
                    if (response.body()!!.status == 1) {

                       val classess_adapter = ClassesListAdapter(response.body()!!.class_students,
                            this@TeacherClassesActivity)
                        findViewById<RecyclerView>(R.id.exams_list).layoutManager = LinearLayoutManager(
                            this@TeacherClassesActivity,RecyclerView.VERTICAL,false)
                        findViewById<RecyclerView>(R.id.exams_list).adapter = classess_adapter
                    }else {
                        Toast.makeText(
                            this@TeacherClassesActivity,
                            response.body()!!.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }



                }
            }
            // Reached on network or parsing errors, with no HTTP response, and shows a fixed
            // message.
            override fun onFailure(call: Call<ClassesList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TeacherClassesActivity, getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })

    }

    /**
     * Makes the same request and binds the list the same way as Classess(); the tab that calls it
     * is what sets the mode.
     */
    private fun ViewClassResult() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val api_client = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java)
        api_client.Teacher_Classes(teacherLoginInfo.barcode).enqueue(object : Callback<ClassesList> {
            override fun onResponse(call: Call<ClassesList>, response: Response<ClassesList>) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    if (response.body()!!.status == 1) {

                        val classess_adapter = ClassesListAdapter(response.body()!!.class_students,
                            this@TeacherClassesActivity)
                        findViewById<RecyclerView>(R.id.exams_list).layoutManager = LinearLayoutManager(
                            this@TeacherClassesActivity,RecyclerView.VERTICAL,false)
                        findViewById<RecyclerView>(R.id.exams_list).adapter = classess_adapter
                    }else {
                        Toast.makeText(
                            this@TeacherClassesActivity,
                            response.body()!!.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }



                }
            }
            override fun onFailure(call: Call<ClassesList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TeacherClassesActivity, getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Any mode other than "Enter_Result" opens ViewTestResultActivity.
     */
    override fun onClasssClickListner(classStudent: ClassStudent, position: Int) {
        if (values.equals("Enter_Result")){
            // The student list is written to shared static state just before the activity starts,
            // so a later tap overwrites the previous class's students.
            Teache_Constants.class_Students = classStudent.students
            val test_result_intent = Intent(this,TestResultActivity::class.java)
            // The section, session and class ids go into the intent under the "Section_ID",
            // "Session_ID" and "Class_ID" keys.
            test_result_intent.putExtra("Section_ID",classStudent.section_id)
            test_result_intent.putExtra("Session_ID",classStudent.session_id)
            test_result_intent.putExtra("Class_ID",classStudent.class_id)
            test_result_intent.putExtra("Section_ID",classStudent.section_id)
            startActivity(test_result_intent)
        }else{

            // Same hand-off as the entry branch, so both result screens get the students and ids
            // under the same keys.
            Teache_Constants.class_Students = classStudent.students
            val test_result_intent = Intent(this,ViewTestResultActivity::class.java)
            test_result_intent.putExtra("Section_ID",classStudent.section_id)
            test_result_intent.putExtra("Session_ID",classStudent.session_id)
            test_result_intent.putExtra("Class_ID",classStudent.class_id)
            test_result_intent.putExtra("Section_ID",classStudent.section_id)
            startActivity(test_result_intent)

        }

    }
}
