/*
 * Lists the students' diary replies for one notification and lets the teacher open a submitted
 * reply to comment on it. onCreate reads the notification details from the launching intent and
 * loads the saved teacher login. It then wires three filter tabs and fetches the reply list once
 * with Retrofit. Each tab writes its choice into the shared Teache_Constants.diary_Type and calls
 * Load_Students. Load_Students passes the same comments list every time, so diary_Type is the only
 * way the tab choice leaves this screen. A tapped row arrives through onStdClickListner, which
 * opens SelectedStudentDiaryActivity with intent extras and hands images over through a shared
 * field.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Diary

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.GalleryImages
import com.ixmedor.TeacherModule.Dashboard.Adapters.DiaryStudentListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onStdClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary.Comment
import com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary.StudentList
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_submitted_diary_students.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for its own adapter, so row taps come back to onStdClickListner.
 */
class SubmittedDiaryStudentsActivity : TeacherSavedInfo(),
    onStdClickListner {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    lateinit var studentList: StudentList
    private var Get_Images_List: ArrayList<GalleryImages> = ArrayList<GalleryImages>()
    /**
     * These strings are copied from the intent in onCreate. Of them, only Notification_No is sent
     * in the request below.
     */
    lateinit var Notification_ID: String
    lateinit var Notification_No: String
    lateinit var Class_ID: String
    lateinit var Section_ID: String
    lateinit var Student_ID: String
    lateinit var Date: String
    lateinit var Title: String
    lateinit var Subject: String
    lateinit var Notification: String
    lateinit var Class: String
    lateinit var Section: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submitted_diary_students)
        Banner_Ad(this)
        // Each !! throws a NullPointerException if that extra is missing. The screen that launches
        // this one must therefore supply all eleven keys.
        Notification_ID = intent.getStringExtra("Notification_ID")!!
        Notification_No = intent.getStringExtra("Notification_No")!!
        Class_ID = intent.getStringExtra("Class_ID")!!
        Section_ID = intent.getStringExtra("Section_ID")!!
        Student_ID = intent.getStringExtra("Student_ID")!!
        Date = intent.getStringExtra("Date")!!
        Title = intent.getStringExtra("Title")!!
        Subject = intent.getStringExtra("Subject")!!
        Notification = intent.getStringExtra("Notification")!!
        Class = intent.getStringExtra("Class")!!
        Section = intent.getStringExtra("Section")!!
        // This must run before Stduents_LIst because the request reads the teacher's barcode. The
        // !! crashes the screen if no login is saved.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        // Each tab handler gives itself dark text and the selected background, resets the other
        // two tabs, then rebuilds the list. If no successful response has arrived yet, the rebuild
        // returns at once.
        All_Studnets.setOnClickListener {
            Teache_Constants.diary_Type = "All"
            All_Studnets.setTextColor(Color.parseColor("#5c5d5d"))
            sumbitted.setTextColor(Color.parseColor("#FFFFFF"))
            not_sumbitted.setTextColor(Color.parseColor("#FFFFFF"))

            All_Studnets.setBackgroundResource(R.drawable.selected_tabs_buttons)
            sumbitted.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            not_sumbitted.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            Load_Students()
        }
        sumbitted.setOnClickListener {
            Teache_Constants.diary_Type = "Submitted"
            sumbitted.setTextColor(Color.parseColor("#5c5d5d"))
            All_Studnets.setTextColor(Color.parseColor("#FFFFFF"))
            not_sumbitted.setTextColor(Color.parseColor("#FFFFFF"))

            sumbitted.setBackgroundResource(R.drawable.selected_tabs_buttons)
            All_Studnets.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            not_sumbitted.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            Load_Students()
        }

        not_sumbitted.setOnClickListener {
            Teache_Constants.diary_Type = "Not Submitted"
            not_sumbitted.setTextColor(Color.parseColor("#5c5d5d"))
            sumbitted.setTextColor(Color.parseColor("#FFFFFF"))
            All_Studnets.setTextColor(Color.parseColor("#FFFFFF"))

            not_sumbitted.setBackgroundResource(R.drawable.selected_tabs_buttons)
            sumbitted.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            All_Studnets.setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            Load_Students()
        }
        // Teache_Constants is shared beyond this activity. Without this reset, the value left by
        // an earlier visit or another screen would stay in place.
        Teache_Constants.diary_Type = "All"
        Stduents_LIst()
        back_diaryy.setOnClickListener {
            finish()
        }

    }

    /**
     * Shows a progress dialog the user cannot dismiss and starts an asynchronous request for the
     * replies. Load_Students runs only from the success path below.
     */
    private fun Stduents_LIst() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString( R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val api: TeacherAPIInterface =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        // The request is keyed by the teacher's barcode and the notification number, not by
        // Notification_ID.
        api.Submitted_Dairy_Students((teacherLoginInfo).barcode,Notification_No).enqueue(object : Callback<StudentList> {
            override fun onResponse(
                call: Call<StudentList>,
                response: Response<StudentList>
            ) {

                // The dialog is cancelled first in both callbacks, so it closes whichever way the
                // call ends.
                progressDialog.cancel()
                // On any other HTTP code the dialog closes with no message. studentList also stays
                // unset, so the tabs keep doing nothing.
                if (response.code() == 200) {
                    studentList = response.body()!!
                    // Status 1 means success. Any other status shows the server's own message
                    // instead of a list.
                    if (studentList.status == 1) {
                        Load_Students()
                    } else {
                        Toast.makeText(this@SubmittedDiaryStudentsActivity, studentList.message,
                            Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Reached when the call cannot complete, for example with no network or an unreadable
            // body. The server's message is unavailable here, so a fixed string is shown.
            override fun onFailure(call: Call<StudentList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@SubmittedDiaryStudentsActivity,
                    getString( R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG).show()
            }

        })
    }

    // Only diaries submitted by the student and not yet commented on by the teacher can be opened.
    override fun onStdClickListner(comment: Comment, position: Int) {
        // An empty student_comments marks a student who has not submitted. The toast puts the
        // student's name in front of the fixed text.
        if(comment.student_comments == ""){
            Toast.makeText(this,comment.name + getString( R.string.diary_not_submitted),
                Toast.LENGTH_LONG).show()
        }else{
            // A reply with student_comments "Done" and teacher_comments "" opens the detail
            // screen. If teacher_comments is non-empty, the reply shows the already-saved message
            // instead.
            if(comment.teacher_comments == ""){
                // Images are not put in the intent but left in a shared static field for the next
                // screen. When the value is null, the field keeps whatever it held before.
                if(comment.student_images!=null){
                    Teache_Constants.student_Dairy_Images = comment.student_images
                }
                // The detail screen reads these values by these exact key names, so renaming a key
                // here breaks that handoff.
                var intent = Intent(this, SelectedStudentDiaryActivity::class.java)
                intent.putExtra("Class",comment.`class`)
                intent.putExtra("Class_ID",comment.class_id)
                intent.putExtra("Comment_ID",comment.comment_id)
                intent.putExtra("Comments",comment.comments)
                intent.putExtra("Date",comment.date)
                intent.putExtra("Name",comment.name)
                intent.putExtra("Notification",comment.notification)
                intent.putExtra("Notification_ID",comment.notification_id)
                intent.putExtra("Notification_No",comment.notification_no)
                intent.putExtra("Section",comment.section)
                intent.putExtra("Section_ID",comment.section_id)
                intent.putExtra("Student_Comments",comment.student_comments)
                intent.putExtra("Student_ID",comment.student_id)
                intent.putExtra("Subject",comment.subject)
                intent.putExtra("Teacher_Comments",comment.teacher_comments)
                intent.putExtra("Title",comment.title)
                startActivity(intent)
            }else{
                Toast.makeText(this, getString( R.string.already_save_comments),
                    Toast.LENGTH_LONG).show()
            }

        }

    }

    /**
     * studentList is lateinit and assigned only in onResponse on a 200, so this does nothing
     * before that response arrives. Each call builds a new adapter and layout manager rather than
     * updating the old ones.
     */
    fun Load_Students(){
        if (!this::studentList.isInitialized) return
        val diaryStudentListAdapter = DiaryStudentListAdapter(studentList.comments, this)
        student_list.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        student_list.adapter = diaryStudentListAdapter
    }
}
